/*
 * Runs the identity-certification flow as a series of fragments. onCreate shows a loading dialog
 * and requests the current user's detail, and the UserIndex event that follows chooses the first
 * screen from the verification status. Unverified users see the info screen. From there they
 * record a video, preview it, pick and crop a photo, and then submit both files. The step
 * indicator marks step one while recording and step two once a photo is being uploaded. The
 * recorded video path and its selected index are kept in fields until submit, and the video file
 * is deleted in onDestroy. After a successful submit, back closes the activity instead of popping
 * a fragment.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.IdentityVerificationStatus;
import com.qualeto.android.goddess.model.event2.EmptyNoticeQ;
import com.qualeto.android.goddess.model.event2.UserIndex;
import com.qualeto.android.goddess.ui.fragment.certification.ChangePicListener;
import com.qualeto.android.goddess.ui.fragment.certification.CertificationActionListener;
import com.qualeto.android.goddess.ui.fragment.certification.InfoFragment;
import com.qualeto.android.goddess.ui.fragment.certification.NextStepListener;
import com.qualeto.android.goddess.ui.fragment.certification.OnVideoRecordedListener;
import com.qualeto.android.goddess.ui.fragment.certification.RecordVideoFragment;
import com.qualeto.android.goddess.ui.fragment.certification.SubmitListener;
import com.qualeto.android.goddess.ui.fragment.certification.UpLoadCerficationFragment;
import com.qualeto.android.goddess.ui.fragment.certification.VerfiedFragment;
import com.qualeto.android.goddess.ui.fragment.certification.ViewVideoFragment;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.LoadingDialog;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.io.File;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CertificationActivity extends BaseImageHandlerActivity implements CertificationActionListener, OnVideoRecordedListener, ChangePicListener, SubmitListener, NextStepListener {

    public static final Logger logger = LoggerFactory.getLogger(CertificationActivity.class);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CertificationActivity.class));
    }

    @Bind(R.id.fl_info_container)
    FrameLayout infoContainer;
    @Bind(R.id.status_one_line)
    View statusOneLine;
    @Bind(R.id.status_one)
    TextView statusOne;
    @Bind(R.id.status_two_line)
    View statusTwoLine;
    @Bind(R.id.status_two)
    TextView statusTwo;
    @Bind(R.id.status_one_desc)
    TextView statusOneDesc;
    @Bind(R.id.status_two_desc)
    TextView statusTwoDesc;
    @Bind(R.id.status_layout)
    LinearLayout statusLayout;
    @Bind(R.id.status_desc_layout)
    LinearLayout statusDescLayout;

    private InfoFragment infoFragment;
    private RecordVideoFragment recordVideoFragment;
    private VerfiedFragment verifiedFragment;
    private UpLoadCerficationFragment upLoadFragment;
    private ViewVideoFragment viewVideoFragment;

    private String imagePath;
    private String videoPath;
    /**
     * Index passed along with the recorded video. Submit is refused while it is 0.
     */
    private int selectedIndex;

    /**
     * Set from the result of the submission. When it is true, onBackPressed finishes the activity.
     */
    private boolean submitSucceeded;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        app.getUserService().loadUserDetail(app.getCurrentUser().getId());
    }

    /**
     * re_certify is added only for verified users, in onCreateOptionsMenu. Choosing it swaps the
     * info screen back into the info container and clears the menu, so the item can't be chosen
     * twice.
     */
    @Override
    public void onMenuItemClicked(MenuItem2 menuItem) {
        if (StringUtils.equals(menuItem.getId(), "re_certify")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_info_container, getInfoFragment(), InfoFragment.class.getName()).commit();
            getMimiActionBar().clearMenu();
        }
        super.onMenuItemClicked(menuItem);
    }

    /**
     * Removes the info screen with a back-stack entry, so back brings it back, then shows the
     * recording step.
     */
    @Override
    public void onCertificationAction() {
        getSupportFragmentManager().beginTransaction().remove(getInfoFragment()).addToBackStack((String) null).commit();
        showRecordVideoFragment();
    }

    private void showRecordVideoFragment() {
        setStepStatus(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, getRecordVideoFragment(), RecordVideoFragment.class.getName()).commit();
    }

    /**
     * Step one: the first label is selected and enabled and the second part is unselected. Step
     * two: the first label is deselected and disabled and the second label, line and description
     * are selected. The first line and description stay selected in both steps, and both layouts
     * are always made visible.
     */
    public void setStepStatus(boolean isFirstStep) {
        ViewUtils.setViewVisibility(statusDescLayout, View.VISIBLE);
        ViewUtils.setViewVisibility(statusLayout, View.VISIBLE);

        statusOne.setSelected(isFirstStep);
        statusOneLine.setSelected(true);
        statusOneDesc.setSelected(true);
        statusOne.setEnabled(isFirstStep);

        statusTwo.setSelected(!isFirstStep);

        statusTwoLine.setSelected(!isFirstStep);

        statusTwoDesc.setSelected(!isFirstStep);

    }

    /**
     * Stores the path and index that onSubmit needs, then shows the preview on the back stack so
     * back returns to recording.
     */
    @Override
    public void onVideoRecorded(String videoPath, int selectedIndex) {
        this.videoPath = videoPath;
        this.selectedIndex = selectedIndex;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, getViewVideoFragment(videoPath), ViewVideoFragment.class.getName()).addToBackStack((String) null).commit();
    }

    /**
     * Both the next-step and change-picture actions open the same camera-or-album chooser.
     */
    @Override
    public void onNextStep() {
        showPickPhotoDialog();
    }

    @Override
    public void onChangePic() {
        showPickPhotoDialog();
    }

    /**
     * Sends the picked image to the crop screen. The cropped path comes back through
     * onActivityResult with request code 4.
     */
    @Override
    protected void handleImage(String path) {
        CropImageActivity.start(this, path);
    }

    /**
     * Submits only when the video file and the photo file both exist and an index was chosen.
     * Otherwise it returns without telling the user.
     */
    @Override
    public void onSubmit(String pictureVerifyName) {
        if (FileUtils.exists(videoPath) && FileUtils.exists(pictureVerifyName) && selectedIndex != 0) {
            app.getUserService().submitVerification(this, selectedIndex, new File(videoPath), new File(pictureVerifyName));
        }
    }

    /**
     * Adds the re_certify item only when the profile is verified. onEvent(UserIndex) calls
     * invalidateOptionsMenu so this is run again after the status has loaded.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMyProfile().getVerificationStatus() == IdentityVerificationStatus.VERIFIED) {
            addMenu("re_certify", 0, "重新认证");
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void onEvent(EmptyNoticeQ emptyNoticeQ) {
        submitSucceeded = emptyNoticeQ.isSuccess();
    }

    /**
     * VERIFYING goes straight to the upload screen in the main container with an empty image path
     * and marks step two. VERIFIED shows the verified screen in the info container. Any other
     * status, including null, shows the info screen.
     */
    public void onEvent(UserIndex e) {
        loadingDialog.dismiss();
        final IdentityVerificationStatus status = getMyProfile().getVerificationStatus();
        if (status == IdentityVerificationStatus.VERIFYING) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, getUpLoadFragment(""), UpLoadCerficationFragment.class.getName()).commit();
            setStepStatus(false);
        } else if (status == IdentityVerificationStatus.VERIFIED) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_info_container, getVerifiedFragment(), VerfiedFragment.class.getName()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_info_container, getInfoFragment(), InfoFragment.class.getName()).commit();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        if (submitSucceeded) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Removes the recorded video file once the activity is destroyed, whether or not it was
     * submitted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!StringUtils.isEmpty(videoPath) && FileUtils.exists(videoPath)) {
            final File file = new File(videoPath);
            file.delete();
        }
    }

    /**
     * Only request code 4 is handled, and its result must carry a "path" extra. An empty path
     * shows an error toast. Otherwise the upload screen is shown with that path and the step
     * indicator moves to step two.
     */
    @Override
    protected void onActivityResult(int requestCode, Intent data) {
        if (requestCode == 4) {
            final String path = data.getStringExtra("path");
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showToast("图片处理失败，请重试");
            } else {
                imagePath = path;
                final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.fl_container, getUpLoadFragment(path), UpLoadCerficationFragment.class.getName());
                // only push a back stack entry if the upload step is not already on top
                if (!StringUtils.equals(UpLoadCerficationFragment.class.getName(), getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName())) {
                    ft.addToBackStack(UpLoadCerficationFragment.class.getName());
                }
                ft.commit();
                setStepStatus(false);
            }
        }
    }

    /**
     * Shows a titled list chooser built from the capture_image_type array.
     * CertificationImageDialogListener is given this activity to act on the choice.
     */
    private void showPickPhotoDialog() {
        final EventAwareAlertBuilder builder = new EventAwareAlertBuilder(
                this, getResources().getDisplayMetrics(), getEventManager()
        );
        builder.setTitle(R.string.choose_capture_image_type_title);
        builder.setItems(R.array.capture_image_type, new CertificationImageDialogListener(this));
        builder.show();
    }

    /**
     * Looks in three places: the cached field, then a fragment the manager already holds under the
     * class-name tag (for example after recreation), and only then a new instance. The next two
     * getters work the same way.
     */
    private VerfiedFragment getVerifiedFragment() {
        if (verifiedFragment == null) {
            verifiedFragment = (VerfiedFragment) getSupportFragmentManager().findFragmentByTag(VerfiedFragment.class.getName());
        }
        if (verifiedFragment == null) {
            verifiedFragment = VerfiedFragment.newInstance();
        }
        return verifiedFragment;
    }

    private InfoFragment getInfoFragment() {
        if (infoFragment == null) {
            infoFragment = (InfoFragment) getSupportFragmentManager().findFragmentByTag(InfoFragment.class.getName());
        }
        if (infoFragment == null) {
            infoFragment = InfoFragment.newInstance();
        }
        return infoFragment;
    }

    private RecordVideoFragment getRecordVideoFragment() {
        if (recordVideoFragment == null) {
            recordVideoFragment = (RecordVideoFragment) getSupportFragmentManager().findFragmentByTag(RecordVideoFragment.class.getName());
        }
        if (recordVideoFragment == null) {
            recordVideoFragment = RecordVideoFragment.newInstance();
        }
        return recordVideoFragment;
    }

    /**
     * Unlike the getters above, this one looks the fragment up by tag on every call and updates
     * the path on an existing instance instead of making a new one. getViewVideoFragment below
     * works the same way for the video path.
     */
    private UpLoadCerficationFragment getUpLoadFragment(String imagePath) {
        upLoadFragment = (UpLoadCerficationFragment) getSupportFragmentManager().findFragmentByTag(UpLoadCerficationFragment.class.getName());
        if (upLoadFragment == null) {
            upLoadFragment = UpLoadCerficationFragment.newInstance(imagePath);
        } else {
            upLoadFragment.setImagePath(imagePath);
        }
        return upLoadFragment;

    }

    private ViewVideoFragment getViewVideoFragment(String path) {
        viewVideoFragment = (ViewVideoFragment) getSupportFragmentManager().findFragmentByTag(ViewVideoFragment.class.getName());
        if (viewVideoFragment == null) {
            viewVideoFragment = ViewVideoFragment.newInstance(path);
        } else {
            viewVideoFragment.setVideoPath(path);
        }
        return viewVideoFragment;
    }
}
