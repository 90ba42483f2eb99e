/*
 * Shows and edits the signed-in user's profile. onCreate binds the views, draws them from the
 * cached current user through refreshViews, and asks the user service to load the full detail. A
 * successful UserIndex event then fills the profession and salary option lists and sets
 * profileLoaded, which the profession and salary taps wait for. Field taps open separate edit
 * screens, and result codes 55 to 60 cause a redraw and RESULT_OK for the caller. Photo taps open
 * a source dialog; the picked image goes through handleImage to a crop screen, and result code 4
 * uploads it as the avatar or as an album photo, depending on modifyAvatar.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.entity.IdentityVerificationStatus;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.AlbumNotice;
import com.qualeto.android.goddess.model.event2.EmptyBadge;
import com.qualeto.android.goddess.model.event2.UserIndex;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.ui.widget.ChatInfoItemSummaryView;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.PhotoGridView;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Bound fields are filled by the matching binder when ButterKnife.bind runs in onCreate, and they
 * are null before that.
 */
public class MyProfileActivity extends BaseImageHandlerActivity {
    @Bind(R.id.add_photo_hint_text_view) TextView addPhotoHintView;
    @Bind(R.id.photo_gird_view) PhotoGridView photoGridView;
    @Bind(R.id.avatar) SimpleDraweeView avatarView;
    @Bind(R.id.nick) ChatInfoItemSummaryView sectionItemNickView;
    @Bind(R.id.age) ChatInfoItemSummaryView sectionItemAgeView;
    @Bind(R.id.zodiac) ChatInfoItemSummaryView sectionItemZodiacView;
    @Bind(R.id.height) ChatInfoItemSummaryView sectionItemHeightView;
    @Bind(R.id.weight) ChatInfoItemSummaryView sectionItemWeightView;
    @Bind(R.id.status) TextView sectionItemStatusView;
    @Bind(R.id.city) ChatInfoItemSummaryView sectionItemCityView;
    @Bind(R.id.profession) ChatInfoItemSummaryView sectionItemProfessionView;
    @Bind(R.id.salary) ChatInfoItemSummaryView sectionItemSalaryView;
    @Bind(R.id.certificate_not_certify) TextView certificateNotCertify;
    @Bind(R.id.certificate_notice) TextView certificateNotice;
    @Bind(R.id.certificate_certified) TextView certificateCertified;
    @Bind(R.id.certificate_photo) AvatarView certificatePhoto;
    @Bind(R.id.section_item_status) LinearLayout sectionItemStatus;
    @Bind(R.id.certificate_title) TextView certificateTitle;
    @Bind(R.id.scroll_content) ScrollView scrollContent;

    /**
     * Scroll offset taken in onPause and restored in onResume. It starts at 0, so the first resume
     * scrolls to the top.
     */
    private float scrollPosition;
    /**
     * Profession choices from the last successful UserIndex event; the list stays empty until
     * then.
     */
    private ArrayList<String> professionOptions = new ArrayList<>();
    /**
     * Salary choices keyed by integer. The TreeMap keeps them in ascending key order, and each
     * successful UserIndex event replaces them all.
     */
    private TreeMap<Integer, String> salaryRangeOptions = new TreeMap<>();

    /**
     * True when the next image from the code 4 result should become the avatar, false when it
     * should join the album. It is saved in the instance state so the choice survives recreation
     * while the picker and cropper are in front.
     */
    private boolean modifyAvatar = false;

    /**
     * Set when a UserIndex event succeeds and never reset, so profession and salary editing stay
     * blocked until the options have arrived.
     */
    private boolean profileLoaded = false;

    /**
     * Starts the screen for a result with request code 54, so the caller receives the RESULT_OK
     * that is set after an edit.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MyProfileActivity.class);
        activity.startActivityForResult(intent, 54);
    }

    /**
     * Same as launch, but the extra makes onCreate open the add-photo dialog straight away.
     */
    public static void launchWithUploadPhoto(Activity activity) {
        Intent intent = new Intent(activity, MyProfileActivity.class);
        intent.putExtra("uploadPhoto",true);
        activity.startActivityForResult(intent, 54);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);

        // Only the avatar/album choice is restored; the scroll position and loaded options are
        // rebuilt.
        if(savedInstanceState != null) {
            modifyAvatar = savedInstanceState.getBoolean("modifyAvatar");
        }

        // Draws from cached data first, so the screen is filled before the detail load answers.
        // The answer arrives later as a UserIndex event.
        refreshViews();
        app.getUserService().loadUserDetail(app.getCurrentUser().getId());

        if(app.getCurrentUser().getDetail().getGender() == Gender.MALE) {
            addPhotoHintView.setText(R.string.my_photo_add_photo_man);
        } else {
            addPhotoHintView.setText(R.string.my_photo_add_photo);
        }

        // The savedInstanceState check keeps a recreated screen from opening the dialog a second
        // time.
        if(savedInstanceState == null && getIntent().getBooleanExtra("uploadPhoto",false)) {
            clickOnAddPhoto();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("modifyAvatar", modifyAvatar);
    }

    /**
     * On success, clearing before filling means repeated events replace the options rather than
     * append to them. On failure the server message is shown, or a fixed fallback text when that
     * message is empty.
     */
    public void onEvent(UserIndex e) {
        if(e.isSuccess()) {
            profileLoaded = true;
            professionOptions.clear();
            professionOptions.addAll(e.getTags());
            salaryRangeOptions.clear();
            salaryRangeOptions.putAll(e.getLabels());
            refreshViews();
        } else {
            if(TextUtils.isEmpty(e.getErrorMessage())) {
                ToastUtils.showToast("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
            } else {
                ToastUtils.showToast(e.getErrorMessage());
            }
        }
    }

    public void onEvent(AlbumNotice e) {
        if(e.isSuccess()) {
            refreshViews();
        } else {
            if(TextUtils.isEmpty(e.getErrorMessage())) {
                ToastUtils.showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            } else {
                ToastUtils.showToast(e.getErrorMessage());
            }
        }
    }

    /**
     * modifyAvatar is reset before the result check. After success or failure alike, the next
     * image goes to the album unless the avatar is tapped again.
     */
    public void onEvent(EmptyBadge e) {
        modifyAvatar = false;
        if(e.isSuccess()) {
            refreshViews();
        } else {
            if(TextUtils.isEmpty(e.getErrorMessage())) {
                ToastUtils.showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            } else {
                ToastUtils.showToast(e.getErrorMessage());
            }
        }
    }

    @OnClick(R.id.add_photo)
    public void clickOnAddPhoto() {
        modifyAvatar = false;
        showImageSourceDialog(R.string.my_photo_choose_album_photo);
    }

    @OnClick(R.id.avatar_layout)
    public void clickOnAvatar(View v) {
        modifyAvatar = true;
        showImageSourceDialog(R.string.choose_avatar);
    }

    @OnClick(R.id.certificate)
    public void clickOnCertificate() {
        CertificationActivity.start(this);
    }

    /**
     * Both photo flows share this dialog. Its item listener is built with this activity, and the
     * chosen image comes back through handleImage.
     */
    private void showImageSourceDialog(int title) {
        EventAwareAlertBuilder builder = new EventAwareAlertBuilder(this, displayMetrics, eventManager);
        builder.setTitle(title);
        builder.setItems(R.array.source_from, new MyProfileDialogListener(this));
        builder.show();
    }

    @OnClick(R.id.nick)
    public void clickOnNick(View v) {
        NormalProfileEditActivity.start(this, ProfileField.NICK, app.getCurrentUser().getNick());
    }

    @OnClick(R.id.age)
    public void clickOnAge(View v) {
        app.getCurrentUser().getDetail().getAge();
        DateProfileEditActivity.start(this, ProfileField.AGE, app.getCurrentUser().getDetail().getBirthDay());
    }

    /**
     * Zodiac has no editor of its own; it opens the same birthday editor as age.
     */
    @OnClick(R.id.zodiac)
    public void clickOnZodiac(View v) {
        clickOnAge(v);
    }

    @OnClick(R.id.height)
    public void clickOnHeight(View v) {
        // Height and weight are passed as text, or as null when unset. Calling String.valueOf on a
        // null Integer would give the text "null" instead.
        Integer height = app.getCurrentUser().getDetail().getHeight();
        NormalProfileEditActivity.start(this, ProfileField.HEIGHT, height == null ? null : String.valueOf(height));
    }

    @OnClick(R.id.weight)
    public void clickOnWeight(View v) {
        Integer weight = app.getCurrentUser().getDetail().getWeight();
        NormalProfileEditActivity.start(this, ProfileField.WEIGHT, weight == null ? null : String.valueOf(weight));
    }

    @OnClick(R.id.section_item_status)
    public void clickOnStatus(View v) {
        StatusProfileEditActivity.open(this, ProfileField.STATUS, app.getCurrentUser().getDetail().getStatusMessage());
    }

    @OnClick(R.id.city)
    public void clickOnCity(View v) {
        CityProfileEditActivity.start(this, ProfileField.CITY, getMyProfile().getDetail().getLivingCity());
    }

    @OnClick(R.id.profession)
    public void clickOnProfession(View v) {
        // Taps made before the detail load succeeds are ignored without a message.
        if(profileLoaded) {
            ProfessionProfileEditActivity.launch(this, ProfileField.PROFESSION, professionOptions, app.getCurrentUser().getDetail().getProfession());
        }
    }

    @OnClick(R.id.salary)
    public void clickOnSalary(View v) {
        if(profileLoaded) {
            SalaryProfileEditActivity.open(this, ProfileField.SALARY_RANGE, salaryRangeOptions, app.getCurrentUser().getDetail().getSalaryRange());
        }
    }

    /**
     * Code 4 carries a "path" extra. An empty path shows a fixed error toast; otherwise the file
     * goes to updateProfile as the avatar or to uploadPhoto for the album, as modifyAvatar
     * decides.
     */
    @Override
    protected void onActivityResult(int resultCode, Intent data) {
        if(resultCode == 4) {
            String cropPicture = data.getStringExtra("path");
            if(TextUtils.isEmpty(cropPicture)) {
                ToastUtils.showToast("\u56fe\u7247\u5904\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            } else {
                if(modifyAvatar) {
                    app.getUserService().updateProfile(this, "avatar", new File(cropPicture));
                } else {
                    app.getUserService().uploadPhoto(this, cropPicture);
                }
            }
        } else if(resultCode == 55 ||
                resultCode == 56 ||
                resultCode == 57 ||
                resultCode == 58 ||
                resultCode == 59 ||
                resultCode == 60) {
            // Any of codes 55 to 60 redraws from the current user and sets RESULT_OK for the
            // caller that launched this screen with request code 54.
            refreshViews();
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume picks up changes made while the screen was hidden.
        refreshViews();
        // The saved offset is a float and is cast back to int; the horizontal position is kept as
        // it is.
        scrollContent.smoothScrollTo(scrollContent.getScrollX(), (int) scrollPosition);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scrollPosition = scrollContent.getScrollY();
    }

    @Override
    protected void handleImage(String path) {
        // An empty path skips cropping and shows a fixed error toast.
        if(!TextUtils.isEmpty(path)) {
            CropImageActivity.start(this, path);
        } else {
            ToastUtils.showToast("\u6570\u636e\u5904\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
    }

    /**
     * Every summary falls back to the die_wo_message string when its value is null or empty. For
     * example, a height of 170 shows 170 followed by ProfileField.HEIGHT's unit, while a null
     * height shows the fallback.
     */
    private void refreshViews() {
        User my = app.getCurrentUser();

        List<Album> myAlbum = my.getDetail().getPhotos();
        photoGridView.setAlbums(myAlbum, my.getId(), false);
        // A new album listener is set on each redraw and replaces the previous one.
        photoGridView.setAlbumClickListener(new MyProfileAlbumListener(this));

        String me = getString(R.string.die_wo_message);

        avatarView.setImageURI(Uri.parse(my.getAvatar().getUrl()));
        sectionItemNickView.setSummaryText(TextUtils.isEmpty(my.getNick()) ? me : my.getNick());
        sectionItemAgeView.setSummaryText(my.getDetail().getAge() == null ? me :String.valueOf( my.getDetail().getAge()));
        sectionItemZodiacView.setSummaryText(TextUtils.isEmpty(my.getDetail().getZodiacSign()) ? me : my.getDetail().getZodiacSign());

        sectionItemHeightView.setSummaryText(my.getDetail().getHeight() == null ? me : my.getDetail().getHeight() + ProfileField.HEIGHT.getUnit());
        sectionItemWeightView.setSummaryText(my.getDetail().getWeight() == null ? me : my.getDetail().getWeight() + ProfileField.WEIGHT.getUnit());

        sectionItemStatusView.setText(TextUtils.isEmpty(my.getDetail().getStatusMessage()) ? me : my.getDetail().getStatusMessage());
        sectionItemCityView.setSummaryText(my.getDetail().getLivingCity() == null ? me : my.getDetail().getLivingCity().getName());

        sectionItemProfessionView.setSummaryText(TextUtils.isEmpty(my.getDetail().getProfession()) ? me : my.getDetail().getProfession());
        sectionItemSalaryView.setSummaryText(!TextUtils.isEmpty(my.getDetail().getSalaryRange()) ?
                my.getDetail().getSalaryRange() : me);

        // finished is true only for VERIFIED, and it decides which pair of certificate views is
        // visible.
        boolean finished = false;
        IdentityVerificationStatus verificationStatus = my.getVerificationStatus();
        if(verificationStatus == IdentityVerificationStatus.VERIFIED) {
            // When the verified photo is null, the photo view is still shown but keeps whatever
            // image it had before.
            if(my.getDetail().getVerifiedPhoto() != null) {
                certificatePhoto.setImageURI(Uri.parse(my.getDetail().getVerifiedPhoto().getUrl()));
            }
            finished = true;
        } else if(verificationStatus == IdentityVerificationStatus.VERIFYING){
            certificateNotCertify.setText(R.string.my_certificate_waiting);
            certificateNotice.setText(R.string.my_certificate_waiting_hint);
        } else {
            certificateNotCertify.setText(R.string.my_certificate_not_certify);
            certificateNotice.setText(R.string.my_certificate_action);
        }

        ViewUtils.setViewVisibility(certificateNotice, finished ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(certificateNotCertify, finished ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(certificatePhoto, finished ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(certificateCertified, finished ? View.VISIBLE : View.GONE);
    }

    /**
     * Redraws only when StringUtils.equals holds for the event user's id and the current user's id.
     */
    public void onEvent(UserHolder event) {
        // StringUtils.equals is null-safe, so two null ids also count as a match and trigger a
        // redraw.
        if(StringUtils.equals(event.getUser().getId(), app.getCurrentUser().getId())) {
            refreshViews();
        }
    }
}
