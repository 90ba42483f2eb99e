package com.qualeto.android.goddess;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.ui.activity.CertificationPhotoActivity;
import com.qualeto.android.goddess.ui.activity.ChatSelectImageActivity;
import com.qualeto.android.goddess.ui.activity.CropImageActivity;
import com.qualeto.android.goddess.ui.activity.DeletableImagesActivity;
import com.qualeto.android.goddess.ui.activity.authenticator.AuthenticatorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Every activity of the manifest can be created for a logged-in user, with its layout inflated and
 * bound, and shows its label as its title; an activity that needs extras gets them through the app's
 * own start method.
 */
public class ActivitiesTest extends AppTestBase {

    @Test
    public void everyActivityCreates() throws Exception {
        String me = AppDriver.server().createUser("13800000009", "secret12", "阿明", "MALE", null, 1).id;
        Activity home = app.signIn("13800000009", "secret12");
        File picture = new File(home.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, Consumer<Activity>> starters = new HashMap<>();
        starters.put("com.qualeto.android.goddess.js.WebViewActivity",
                a -> com.qualeto.android.goddess.js.WebViewActivity.startWithPath(a, "faq"));
        starters.put("com.qualeto.android.goddess.ui.activity.webview.WebViewActivity",
                a -> com.qualeto.android.goddess.ui.activity.webview.WebViewActivity.openPath(a, "faq"));
        starters.put(CertificationPhotoActivity.class.getName(), a -> CertificationPhotoActivity.start(a, me));
        starters.put(ChatSelectImageActivity.class.getName(), a -> ChatSelectImageActivity.startForResult(a, picture.getPath()));
        starters.put(CropImageActivity.class.getName(), a -> CropImageActivity.start(a, picture.getPath()));
        starters.put(DeletableImagesActivity.class.getName(), a -> DeletableImagesActivity.start3(a,
                Collections.singletonList(new Album("1", new Image(picture.getPath(), 64, 64), new Image(picture.getPath(), 64, 64))), 0));
        starters.put(AuthenticatorActivity.class.getName(), a -> AuthenticatorActivity.start(a, 1));

        Context ctx = RuntimeEnvironment.getApplication();
        ActivityInfo[] infos = ctx.getPackageManager()
                .getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : infos) {
            Intent intent = new Intent().setComponent(new ComponentName(ctx, info.name));
            if (starters.containsKey(info.name)) {
                starters.get(info.name).accept(home);
                intent = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            }
            try {
                ActivityController<? extends Activity> c = Robolectric.buildActivity(
                        Class.forName(info.name).asSubclass(Activity.class), intent).create();
                if (!c.get().isFinishing()) {
                    c.start().postCreate(null).resume().visible();
                    // A screen with a label of its own shows it as its title.
                    if (info.labelRes != 0 && !ctx.getString(info.labelRes).contentEquals(((TextView) c.get().getActionBar()
                            .getCustomView().findViewById(R.id.title)).getText())) {
                        failed.add(info.name + ": title is not its label");
                    }
                    ViewGroup content = c.get().findViewById(android.R.id.content);
                    // The base of the profile editors and WeChat's pay callback have no layout of their own.
                    if (content.getChildCount() == 0 && !c.get().isFinishing()
                            && !info.name.endsWith(".ProfileEditActivity") && !info.name.endsWith(".WXPayEntryActivity")) {
                        failed.add(info.name + ": no content");
                    }
                }
                c.pause().stop().destroy();
            } catch (Throwable t) {
                Throwable root = t;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failed.add(info.name + ": " + root);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
