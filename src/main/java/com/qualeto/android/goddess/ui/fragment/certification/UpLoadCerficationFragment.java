/*
 * Shows the certification photo and lets the user replace it or submit it, switching to a
 * submitted state on success. The picture path travels in the fragment arguments. refreshImage
 * reads it back and, while the current user's status is VERIFYING, shows the verified photo with
 * the submitted state instead of the local file. Clicks go to the host activity through
 * ChangePicListener and SubmitListener, and an EmptyNoticeQ event reports the outcome of a submit.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.IdentityVerificationStatus;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.event2.EmptyNoticeQ;
import com.qualeto.android.goddess.ui.fragment.BaseFragment;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class UpLoadCerficationFragment extends BaseFragment {
    @Bind(R.id.image)
    SimpleDraweeView image;
    @Bind(R.id.change_pic)
    Button changePic;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.submit_done_layout)
    LinearLayout submitDoneLayout;
    @Bind(R.id.submit_layout)
    LinearLayout submitLayout;
    @Bind(R.id.submit_desc)
    TextView submitDesc;

    private String imagePath;

    public static final UpLoadCerficationFragment newInstance(String imagePath){
        final UpLoadCerficationFragment upLoadCerficationFragment = new UpLoadCerficationFragment();
        upLoadCerficationFragment.setImagePath(imagePath);
        return upLoadCerficationFragment;
    }

    /**
     * Before the fragment is added, a fresh Bundle becomes its arguments. Once added, the existing
     * arguments are edited in place and the image is redrawn, since arguments cannot be replaced
     * on an active fragment.
     */
    public void setImagePath(String imagePath) {
        Bundle arguments;
        if (isAdded()) {
            arguments = getArguments();
        } else {
            arguments = new Bundle();
        }
        // The key's spelling must match the reads in refreshImage.
        arguments.putString("iamge_path", imagePath);
        if (isAdded()) {
            refreshImage();
        } else {
            setArguments(arguments);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.fragment_certification_upload,container,false);
        ButterKnife.bind(this, ret);
        return ret;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The height is four fifths of the screen width, e.g. 864 px on a 1080 px screen.
        image.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        refreshImage();
    }

    /**
     * A successful result shows the submitted state. A failure shows a retry toast ("Submission
     * failed, please retry") and leaves the form as it was.
     */
    public void onEvent(EmptyNoticeQ event) {
        if (event.isSuccess()) {
            showSubmitState(true);
        } else {
            ToastUtils.showToast("提交失败，请重试");
        }
    }

    private void refreshImage() {
        // imagePath is updated in both branches, so clickOnSubmit sends the most recently read
        // argument.
        imagePath = getArguments().getString("iamge_path");
        if (app.getCurrentUser().getVerificationStatus() == IdentityVerificationStatus.VERIFYING) {
            Image photo = app.getCurrentUser().getDetail().getVerifiedPhoto();
            if (photo != null) {
                image.setImageURI(Uri.parse(photo.getUrl()));
            }
            showSubmitState(true);
        } else {
            image.setImageURI(Uri.parse("file://" + getArguments().getString("iamge_path")));
            showSubmitState(false);
        }
    }


    @OnClick(R.id.change_pic)
    public void clickOnChangePic() {
        // Nothing happens if the host activity doesn't implement ChangePicListener.
        if (getActivity() instanceof ChangePicListener) {
            ((ChangePicListener)getActivity()).onChangePic();
        }
    }

    @OnClick(R.id.submit)
    public void clickOnSubmit() {
        // Sends the path last read by refreshImage, which is null if refreshImage hasn't run.
        // Nothing happens unless the host implements SubmitListener.
        if (getActivity() instanceof SubmitListener) {
            ((SubmitListener)getActivity()).onSubmit(imagePath);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * true shows the done layout and hides the submit controls and description; false does the
     * opposite.
     */
    private void showSubmitState(boolean isShow) {
        ViewUtils.setViewVisibility(submitDoneLayout, isShow ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(submitLayout, isShow ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(submitDesc, isShow ? View.GONE : View.VISIBLE);
    }
}
