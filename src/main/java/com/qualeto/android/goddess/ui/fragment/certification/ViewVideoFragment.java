/*
 * Plays a recorded video in a loop inside a box four fifths as tall as the screen is wide, and
 * lets the user continue or re-record. The file path comes from the fragment arguments and
 * playback starts on a background thread. Once the player reports the video's size,
 * updateVideoLayout scales the view to the screen width and centres it vertically with a negative
 * margin.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.activity.CertificationActivity;
import com.qualeto.android.goddess.ui.fragment.BaseFragment;
import com.qualeto.android.goddess.util.FileUtils;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ViewVideoFragment extends BaseFragment {
    public static Logger logger = LoggerFactory.getLogger(ViewVideoFragment.class);

    @Bind(R.id.video)
    VideoView video;
    @Bind(R.id.record_desc)
    TextView recordDesc;
    @Bind(R.id.re_record)
    Button reRecord;
    @Bind(R.id.next_step)
    Button nextStep;
    @Bind(R.id.record_done_layout)
    LinearLayout recordDoneLayout;
    @Bind(R.id.video_layout)
    ViewGroup videoLayout;

    private String videoPath;
    private int screenWidth;
    /**
     * Set by VideoPreparedListener; zero until the player is prepared.
     */
    int videoWidth;
    int videoHeight;

    public static ViewVideoFragment newInstance(String videoPath) {
        final ViewVideoFragment ret = new ViewVideoFragment();
        ret.setVideoPath(videoPath);
        return ret;
    }

    public void setVideoPath(String videoPath) {
        Bundle arguments = new Bundle();
        arguments.putString("video_path", videoPath);
        this.setArguments(arguments);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_view_video,container,false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();

        // For example, a 1080 px screen gives a 1080x864 container.
        layoutParams.height = screenWidth * 4 / 5;
        layoutParams.width = screenWidth;
        videoLayout.setLayoutParams(layoutParams);

        videoPath = getArguments().getString("video_path");
        video.setVideoPath( "file://" + (new File(videoPath)).getAbsolutePath());
        playVideo();

        video.setOnCompletionListener(new VideoCompletionListener(this));
        video.setOnPreparedListener(new VideoPreparedListener(this));
        video.setOnErrorListener(new VideoErrorListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts playback and reapplies any known video size. The setStepStatus call
        // requires the host to be a CertificationActivity, since the cast throws otherwise.
        playVideo();
        updateVideoLayout();
        ((CertificationActivity)getActivity()).setStepStatus(true);
    }

    public void playVideo() {
        // Starts playback on a new thread rather than the calling one; each call spawns its own
        // thread.
        new Thread(new VideoStartTask(this)).start();
    }

    @OnClick(R.id.next_step)
    public void clickOnNextStep() {
        // Nothing happens if the host doesn't implement NextStepListener.
        if (getActivity() instanceof NextStepListener) {
            ((NextStepListener)getActivity()).onNextStep();
        }
    }

    @OnClick(R.id.re_record)
    public void clickOnRerecord() {
        // Removes the recorded file if it exists, then passes a back press to the activity.
        if (FileUtils.exists(videoPath)) {
            (new File(videoPath)).delete();
        }
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped before unbind, which sets video to null.
        video.stopPlayback();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    final void updateVideoLayout() {
        // Zero dimensions mean the player isn't prepared yet, and the check also prevents division
        // by zero. For example, a 720x1280 video on a 1080 px screen gets height 1080*1280/720 =
        // 1920. With the 864 px container, topMargin = -(1920-864)/2 = -528, which centres it.
        if (videoWidth != 0 && videoHeight != 0) {
            ViewGroup.LayoutParams videoParams = video.getLayoutParams();
            videoParams.width = screenWidth;
            videoParams.height = screenWidth * videoHeight / videoWidth;
            // This cast requires the video view's parent to be a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoParams;
            lp.topMargin = -Math.abs((lp.height - videoLayout.getLayoutParams().height) / 2);
            video.setLayoutParams(videoParams);
        }
    }

}
