/*
 * Records a short certification video while the user holds the record button, then hands the file
 * path and its length in whole seconds to the host activity. onTouch drives the states. A press
 * starts recording if the preview is prepared, and sliding up more than 100 px arms cancellation.
 * A release then stops or cancels, and a system cancel always cancels. stopRecording discards
 * clips under 3 seconds and checks the file exists before calling OnVideoRecordedListener. The
 * preview starts in onStart and the camera is released in onStop.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.fragment.BaseFragment;
import com.qualeto.android.goddess.ui.widget.VideoSurfaceView;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class RecordVideoFragment extends BaseFragment implements View.OnTouchListener {

    @Bind(R.id.video_surface)
    VideoSurfaceView videoSurface;

    @Bind(R.id.progress)
    ProgressBar progress;

    @Bind(R.id.switch_camera)
    Button switchCamera;

    @Bind(R.id.video_layout)
    RelativeLayout videoLayout;

    @Bind(R.id.record_time_line)
    View recordTimeLine;

    @Bind(R.id.record)
    Button record;

    @Bind(R.id.record_layout)
    RelativeLayout recordLayout;

    @Bind(R.id.record_desc)
    TextView recordDesc;

    @Bind(R.id.cancel_notice)
    ImageView cancelNotice;

    @Bind(R.id.permission_desc)
    TextView permissionDesc;

    /**
     * Set during a drag while the finger is more than 100 px above where it went down. It is read
     * on release to choose between cancel and stop.
     */
    boolean cancelling;

    /**
     * Y position of the press that started recording. It keeps its old value if the surface was
     * not prepared at press time.
     */
    float startY;

    private CountDownTimer countDownTimer;

    /**
     * Wall-clock milliseconds used only to compute the clip length in stopRecording.
     * cancelRecording resets both to zero.
     */
    private long recordStartTime;

    private long recordEndTime;

    private String videoPath;

    public static final RecordVideoFragment newInstance() {
        return new RecordVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_certification_video, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewTreeObserver viewTreeObserver = recordLayout.getViewTreeObserver();

        // RecordLayoutListener gets this fragment and is registered for global layout passes of
        // recordLayout's view tree.
        RecordLayoutListener recordLayoutListener = new RecordLayoutListener(this);
        viewTreeObserver.addOnGlobalLayoutListener(recordLayoutListener);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
        // The video area takes the full screen width at a 5:4 width-to-height ratio. A 1080 px
        // wide screen gives 1080 × 4 / 5 = 864 px high.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (getResources().getDisplayMetrics().widthPixels * 4) / 5;
        videoLayout.setLayoutParams(layoutParams);

        record.setOnTouchListener(this);

        // The switch button is hidden when the device reports one camera or none.
        ViewUtils.setViewVisibility(switchCamera, Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.GONE);

        videoSurface.setVideoCallbacks(new RecordCameraListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        videoSurface.startPreview();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoSurface.releaseCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.switch_camera)
    void onSwitchCameraClick() {
        progress.setVisibility(View.VISIBLE);
        videoSurface.switchCamera();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A new press clears any cancel state left from the last gesture. If the surface is not
        // prepared, nothing records.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            cancelling = false;
            setCancelState(false);
            if (videoSurface.isPrepared()) {
                startRecording();
                startY = motionEvent.getY();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (cancelling) {
                cancelRecording();
            } else {
                stopRecording();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Sliding up more than 100px marks the recording for cancellation
            if ((startY - motionEvent.getY()) > 100) {
                cancelling = true;
            } else {
                cancelling = false;
            }
            // Recomputed on every move, so sliding back disarms cancellation. With a start at 800,
            // a finger at 650 gives 150 and arms it, and a finger at 750 gives 50 and disarms it.
            setCancelState(cancelling);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // A system cancel always discards the clip, whatever the cancelling flag says.
            cancelRecording();
        }

        // Returning true for every action keeps this listener receiving the rest of the gesture
        // after ACTION_DOWN.
        return true;
    }

    /**
     * The selected state on both views signals that a release will cancel.
     */
    private void setCancelState(boolean flag) {
        recordTimeLine.setSelected(flag);
        cancelNotice.setSelected(flag);
    }

    private void startRecording() {
        // The guard keeps a repeated press from restarting the recorder or resetting
        // recordStartTime.
        if (!videoSurface.isRecording()) {
            videoSurface.startRecording();
            recordStartTime = System.currentTimeMillis();
            recordTimeLine.setVisibility(View.VISIBLE);
            cancelNotice.setVisibility(View.VISIBLE);
        }
    }

    final void stopRecording() {
        if (videoSurface.isRecording()) {
            recordEndTime = System.currentTimeMillis();
            // Integer division truncates to whole seconds. 2,999 ms gives 2 and is cancelled as
            // too short, while 3,000 ms gives 3 and is kept.
            long recordDuration = (recordEndTime - recordStartTime) / 1000;
            if (recordDuration < 3) {
                videoSurface.cancelRecording();
                ToastUtils.showToast("拍摄时间过短");
            } else {
                videoPath = videoSurface.stopRecording();
                // A missing or empty path shows a toast, hides the timeline and notice, and
                // returns early, so the activity is not told.
                if (org.apache.commons.lang.StringUtils.isEmpty(videoPath) || !FileUtils.exists(videoPath)) {
                    ToastUtils.showToast("视频文件不存在！");
                    recordTimeLine.setVisibility(View.INVISIBLE);
                    cancelNotice.setVisibility(View.GONE);
                    return;
                }
                // The length passed is the truncated value, for example 7 for a 7,600 ms clip.
                if (getActivity() instanceof OnVideoRecordedListener) {
                    ((OnVideoRecordedListener) getActivity()).onVideoRecorded(videoPath, (int) recordDuration);
                }
            }
            recordTimeLine.setVisibility(View.INVISIBLE);
            cancelNotice.setVisibility(View.GONE);
        }
    }

    private void cancelRecording() {
        if (videoSurface.isRecording()) {
            // Both timestamps are zeroed, and the discarded clip is never reported to the
            // activity.
            recordStartTime = recordEndTime = 0;
            videoSurface.cancelRecording();
            recordTimeLine.setVisibility(View.INVISIBLE);
            cancelNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Created lazily on first call and then reused: a RecordTimeLineTimer for this fragment built
     * with the arguments 10000 and 50.
     */
    final CountDownTimer getCountDownTimer() {
        if (countDownTimer == null) {
            countDownTimer = new RecordTimeLineTimer(this, 10000, 50);
        }
        return countDownTimer;
    }

}
