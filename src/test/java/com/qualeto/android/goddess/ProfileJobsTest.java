/*
 * Exercises the signed-in user's own profile screen against the stub server. openMyProfile creates
 * the user in the store, signs in and walks from the tab avatar to MyProfileActivity. Each edit
 * opens a field's editor, and save waits for that editor to finish and hands its result back.
 * Assertions compare the profile screen's texts with the store's user fields, read through held.
 * The photo tests also install the fake gallery and camera from PhoneApps and answer their
 * requests.
 */
package com.qualeto.android.goddess;

import static com.qualeto.android.goddess.AppDriver.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;

import com.qualeto.android.goddess.ui.activity.DeletableImagesActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.MyProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Job 41: the user's own profile and album, from the tab avatar through the personal center. */
public class ProfileJobsTest extends AppTestBase {

    /**
     * Store record of the signed-in user, set by openMyProfile; the assertions read its fields
     * through held.
     */
    private Store.User me;

    /**
     * photos is how many album pictures the store user starts with; the photo tests count from it.
     */
    private Activity openMyProfile(String gender, int photos) {
        me = AppDriver.server().createUser("13900000041", "secret12", "阿明", gender, null, photos);
        assertEquals(MainActivity.class, app.signIn("13900000041", "secret12").getClass());
        app.click(R.id.tab_avatar);
        app.settle();
        app.click(R.id.profile_container);
        Activity profile = app.settle();
        assertEquals(MyProfileActivity.class, profile.getClass());
        return profile;
    }

    /**
     * Every read of the store user's fields goes through AppDriver.held rather than touching the
     * object directly.
     */
    private Object held(java.util.function.Supplier<Object> read) {
        return AppDriver.held(read);
    }

    /** Opens a field's editor from the profile screen. */
    private void edit(int row) {
        app.click(row);
        app.settle();
    }

    /** The editor's "保存": it closes once the server took the value, and the profile screen gets its result. */
    private void save() {
        // Taken before the click, because once the editor finishes app.top() no longer points at
        // it.
        Activity editor = app.top();
        app.clickText("保存");
        // Saving goes through the server, so the editor only finishes later; waiting keeps
        // returnResult from running early.
        AppDriver.waitFor("the editor to close", editor::isFinishing);
        // Without this hand-off the profile screen would not get the editor's result, and its
        // texts checked below would stay stale.
        app.returnResult(editor);
    }

    @Test
    public void editProfileFields() {
        openMyProfile("FEMALE", 1);
        edit(R.id.nick);
        app.type(R.id.edit, "小美");
        save();
        edit(R.id.profession);
        app.clickItem("模特");
        save();
        edit(R.id.salary);
        app.click(R.id.edit_view);
        // Picks the third salary option (index 2). The store then holds 3 and the screen shows
        // "5000-10000".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        save();
        edit(R.id.section_item_status);
        app.type(R.id.edit_view, "今天 心情好");
        save();
        edit(R.id.age);
        app.click(R.id.edit);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 means May, giving May 3, 1995.
        picker.updateDate(1995, 4, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date dialog's callback reach the editor before saving.
        AppDriver.idle();
        save();
        edit(R.id.height);
        app.type(R.id.edit, "168");
        save();
        edit(R.id.city);
        app.click(R.id.edit);
        // The city list is its own activity; its result must be returned before the editor can
        // save.
        Activity cities = app.next();
        app.clickItem("上海");
        // The same name is tapped twice before the list's result is returned.
        app.clickItem("上海");
        app.returnResult(cities);
        save();

        assertEquals(MyProfileActivity.class, app.top().getClass());
        // The status was typed with a space but is expected without one, both here and in the
        // store.
        assertTrue(app.screen(), app.texts().containsAll(java.util.List.of("小美", "模特", "5000-10000", "今天心情好", "金牛座", "168cm", "上海")));
        assertEquals("小美", held(() -> me.nickname));
        assertEquals("模特", held(() -> me.profession));
        assertEquals(3, held(() -> me.salary));
        assertEquals("今天心情好", held(() -> me.statusMessage));
        assertEquals(168, held(() -> me.height));
        // The store keeps the city's id, not the name picked in the list.
        assertEquals("310100", held(() -> me.cityId));
        // Date.getYear counts from 1900, so 95 confirms the year 1995.
        assertEquals(1995 - 1900, new java.util.Date((Long) held(() -> me.birthday)).getYear());
    }

    /** A photo picked in the gallery and cropped goes to the album; tapping it opens the viewer, whose delete removes it. */
    @Test
    public void uploadAndDeleteAlbumPhoto() throws Exception {
        // Starts with one album photo, so a successful upload brings the store's album to 2.
        Activity profile = openMyProfile("MALE", 1);
        PhoneApps.installPhotoApps();
        app.click(R.id.add_photo);
        // Chooser item 1; answerPhotoRequest handles both the camera and the gallery request,
        // whichever one the app sends.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PhoneApps.answerPhotoRequest(profile);
        PhoneApps.crop(app);
        // The upload is asynchronous, so the test polls the store until the second photo arrives.
        AppDriver.waitFor("the upload", () -> (Integer) held(() -> me.album.size()) == 2);
        GridView grid = app.view(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());

        // Opens the viewer on the first grid cell, which shows "1/2".
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        assertEquals(DeletableImagesActivity.class, app.settle().getClass());
        assertTrue(app.texts().contains("1/2"));
        // Id of the store's second photo, taken before the delete. Once the delete is done it must
        // be gone, so the cell tapped at position 0 was the new upload.
        String newest = (String) held(() -> me.album.get(1).id);
        app.click(R.id.delete);
        Activity viewer = app.top();
        // Confirms the delete dialog that R.id.delete opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        AppDriver.waitFor("the viewer to close", viewer::isFinishing);
        // After the viewer finishes, the profile screen is the one that receives its result.
        assertEquals(MyProfileActivity.class, app.returned().getClass());
        assertEquals(1, held(() -> me.album.size()));
        assertNotEquals(newest, held(() -> me.album.get(0).id));
        // The grid is looked up again because the profile screen rebuilt it after the delete.
        assertEquals(1, ((GridView) app.view(R.id.grid)).getAdapter().getCount());
    }

    /**
     * The avatar row sends the cropped picture as the avatar, not to the album; a single album photo
     * can't be deleted in the viewer.
     */
    @Test
    public void avatarGoesToTheProfileAndTheLastPhotoStays() throws Exception {
        Activity profile = openMyProfile("MALE", 1);
        PhoneApps.installPhotoApps();
        // The avatar is read before the change, so the wait below can detect that it changed.
        String before = (String) held(() -> me.avatar);
        app.click(R.id.avatar_layout);
        // Chooser item 0, while the album test uses item 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        PhoneApps.answerPhotoRequest(profile);
        PhoneApps.crop(app);
        AppDriver.waitFor("the avatar", () -> !before.equals(held(() -> me.avatar)));
        // The album keeps its single photo, so the cropped picture went only to the avatar.
        assertEquals(1, held(() -> me.album.size()));

        GridView grid = app.view(R.id.grid);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        app.settle();
        // With one photo left, the viewer hides its delete control.
        assertEquals(View.GONE, app.view(R.id.delete).getVisibility());
    }

    /** The editors' own checks: each wrong value gets its message and nothing is sent; clearing a field empties it on the server. */
    @Test
    public void editorsCheckTheirFieldsAndClear() {
        // Starts with no photos and with height, weight and status unset, which the null checks
        // below rely on.
        openMyProfile("MALE", 0);
        edit(R.id.nick);
        // Contains '<', which the nickname rule forbids.
        app.type(R.id.edit, "a<b>");
        app.clickText("保存");
        assertEquals("昵称为2-8个汉字或4-16个英文字母且不能包含<>/", dialogMessage());
        // Eleven characters, over the eight-character limit.
        app.type(R.id.edit, "超过八个汉字的长昵称啊");
        app.clickText("保存");
        assertEquals("昵称为2-8个汉字或4-16个英文字母且不能包含<>/", dialogMessage());
        app.back();
        edit(R.id.height);
        // 300 is rejected even though the message names 0~300, so the upper bound is exclusive;
        // 1000 for weight below behaves the same way.
        app.type(R.id.edit, "300");
        app.clickText("保存");
        assertEquals("身高需0~300cm之间", dialogMessage());
        app.back();
        edit(R.id.weight);
        app.type(R.id.edit, "1000");
        app.clickText("保存");
        assertEquals("体重需0~1000kg之间", dialogMessage());
        app.back();
        edit(R.id.section_item_status);
        // 71 characters, one over the limit of 70.
        app.type(R.id.edit_view, "长".repeat(71));
        app.clickText("保存");
        assertEquals("签名需1~70个字符。", dialogMessage());
        app.back();
        // None of the rejected values reached the server: the nickname is unchanged and the other
        // fields are still null.
        assertEquals("阿明", held(() -> me.nickname));
        assertNull(held(() -> me.height));
        assertNull(held(() -> me.weight));
        assertNull(held(() -> me.statusMessage));

        // a birthday and a salary, then both cleared
        edit(R.id.age);
        // Confirms the picker's default date without setting one; the test only needs some
        // birthday to be stored.
        app.click(R.id.edit);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        save();
        edit(R.id.salary);
        app.click(R.id.edit_view);
        // The first salary option, whose label the last assertion expects to be gone after
        // clearing.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        save();
        assertTrue(held(() -> me.birthday) != null && held(() -> me.salary) != null);
        edit(R.id.age);
        app.click(R.id.clear);
        save();
        edit(R.id.salary);
        app.click(R.id.clear_view);
        // The latest alert dialog is dismissed without choosing an item, so the cleared salary is
        // what gets saved.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        save();
        assertNull(held(() -> me.birthday));
        assertNull(held(() -> me.salary));
        assertFalse(app.screen(), app.texts().contains("3000以下"));
    }
}
