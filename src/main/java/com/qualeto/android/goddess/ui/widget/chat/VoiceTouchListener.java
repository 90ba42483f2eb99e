/*
 * Turns one press on the record button into a recording: down starts it, moves past the line above
 * the button toggle the cancel state, and up or a cancelled gesture stops it. Recorder messages
 * reach onRecorderMessage through RecordHandler, on the thread that built this listener. The panel
 * controller shows the level and hints. The optional callback may reword them and decides whether
 * the clip is kept.
 */
package com.qualeto.android.goddess.ui.widget.chat;

import android.app.Activity;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.VoiceAudition;
import com.qualeto.android.goddess.ui.VoiceAuditionListener;
import com.qualeto.android.soundtouch.VoicePlayer;

/**
 * Records a voice clip while the button is held down. Sliding the finger up off the button enters
 * the cancel zone; letting go there drops the clip. A clip shorter than a second is dropped too.
 * The audition listener hears the start, the finished file, or the stop of a dropped clip.
 */
public class VoiceTouchListener implements View.OnTouchListener {
    /**
     * Messages of the recorder threads, passed on by VoicePlayer.
     */
    private static final int MSG_LEVEL = 11;
    private static final int MSG_FILE_SAVED = 6;
    private static final int MSG_FILE_DROPPED = 8;
    /**
     * Posted only by this class to end the too-short hint. It shares the handler with the
     * recorder's codes, so it must differ from them.
     */
    private static final int MSG_HIDE_PANEL = 100;

    /**
     * A kept clip shorter than this many milliseconds, measured from press to release, is dropped.
     */
    private static final long MIN_DURATION = 1000L;
    /**
     * How long the too-short hint stays before MSG_HIDE_PANEL takes the panel down.
     */
    private static final long TOO_SHORT_HINT_TIME = 1000L;

    private final VoicePlayer player;
    private final VoiceAuditionListener listener;
    private final RecordingPanelController panelController;
    private final RecordHandler handler = new RecordHandler(this);
    /**
     * Distance in pixels above the button's top edge where the cancel zone begins: 50dp, so 100 px
     * at density 2.
     */
    private final float cancelDistance;
    private VoiceRecordCallback callback;

    private boolean recording;
    private boolean inCancelZone;
    private long startTime;
    /**
     * Press-to-release time of the last press, reported along with the saved file.
     */
    private long duration;

    public VoiceTouchListener(Activity activity, VoicePlayer player, VoiceAuditionListener listener, Button button) {
        this.player = player;
        this.listener = listener;
        this.panelController = new RecordingPanelController(activity);
        this.cancelDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                activity.getResources().getDisplayMetrics());
        button.setOnTouchListener(this);
    }

    public void setCallback(VoiceRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down, move, up and cancel are always consumed, even when recording did not start, so the
        // button's own touch handling never sees them; only other actions are passed on.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording(v);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // The cancel zone starts a little above the top of the button.
                    boolean cancel = event.getY() < -cancelDistance;
                    // The callback hears only crossings of the edge, not every move. At density 2,
                    // a y of -120 px enters the zone and a y of -80 px leaves it.
                    if (cancel != inCancelZone) {
                        inCancelZone = cancel;
                        if (callback != null) {
                            callback.onSlideChange(panelController, cancel);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (recording) {
                    stopRecording(v, inCancelZone);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    // A gesture taken away by the system counts as a release in the cancel zone,
                    // so without a callback the clip is dropped.
                    stopRecording(v, true);
                }
                return true;
            default:
                return false;
        }
    }

    private void startRecording(View v) {
        // A clip still being written by the previous press is not interrupted.
        if (player.isAuditioning()) {
            return;
        }
        recording = true;
        inCancelZone = false;
        startTime = SystemClock.elapsedRealtime();
        v.setPressed(true);
        // Drops a pending hide from an earlier too-short press, so it cannot take down this new
        // panel.
        handler.removeMessages(MSG_HIDE_PANEL);
        // This recording's recorder messages arrive through this handler.
        player.setHandler(handler);
        if (listener != null) {
            listener.onStart();
        }
        player.startAudition(VoiceAudition.DEFAULT);
        panelController.show();
        panelController.showTextOnly(R.string.hint_slide_to_cancel_rec_voice);
        if (callback != null) {
            callback.onRecordStart(panelController, v);
        }
    }

    private void stopRecording(View v, boolean cancel) {
        recording = false;
        v.setPressed(false);
        duration = SystemClock.elapsedRealtime() - startTime;
        // Without a callback the clip is kept unless it was cancelled; with one, the callback's
        // answer decides.
        boolean keep = callback != null ? callback.onRecordStop(panelController, v, cancel) : !cancel;
        // Example: released after 800 ms with keep true, keep turns false, the too-short hint
        // shows and the panel goes after 1000 ms. Otherwise the panel goes at once.
        if (keep && duration < MIN_DURATION) {
            keep = false;
            panelController.showTextOnly(R.string.hint_rec_voice_too_short);
            handler.sendEmptyMessageDelayed(MSG_HIDE_PANEL, TOO_SHORT_HINT_TIME);
        } else {
            panelController.hide();
        }
        player.stopAudition(keep);
    }

    final void onRecorderMessage(Message msg) {
        switch (msg.what) {
            case MSG_LEVEL:
                // msg.obj must be a non-null Float here, or the unboxing throws.
                panelController.setLevel((Float) msg.obj);
                break;
            case MSG_FILE_SAVED:
                if (listener != null) {
                    // The reported length is the press-to-release time of the last press, not a
                    // length read from the file.
                    listener.onAuditionReady(VoiceAudition.DEFAULT, player.getOutputPath(), duration);
                }
                break;
            case MSG_FILE_DROPPED:
                if (listener != null) {
                    listener.onStop();
                }
                break;
            case MSG_HIDE_PANEL:
                panelController.hide();
                break;
            default:
                break;
        }
    }
}
