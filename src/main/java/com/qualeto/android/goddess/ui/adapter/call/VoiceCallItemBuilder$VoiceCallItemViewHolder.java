/*
 * Holds the views of a voice call's media area and keeps its play state in step with the shared
 * VoicePlayer. bindVoice runs on every bind: it records the voice, shows its duration, picks the
 * button background by whether this voice is the one now playing, and starts or cancels the
 * progress ticker to match. Tapping the image opens the image viewer with a one-album list, as the
 * image call holder does.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.action.VoicePlayer;
import com.qualeto.android.goddess.model.device.CountdownTimer;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.entity.call.Voice;
import com.qualeto.android.goddess.ui.activity.ImagesActivity;
import com.qualeto.android.goddess.ui.widget.ProgressWheel;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.Arrays;

public class VoiceCallItemBuilder$VoiceCallItemViewHolder {
    final VoiceCallItemBuilder builder;
    Voice voice;
    @Bind({R.id.image})
    SimpleDraweeView imageView;
    @Bind({R.id.duration})
    TextView durationView;
    @Bind({R.id.play_button})
    ImageView playButton;
    @Bind({R.id.progress})
    ProgressWheel progressWheel;
    /**
     * Created once per holder and reused across binds, so a recycled row must stop it when its new
     * voice is not the one playing.
     */
    private CountdownTimer progressTicker;
    private View.OnClickListener playClickListener;

    VoiceCallItemBuilder$VoiceCallItemViewHolder(VoiceCallItemBuilder builder, View view) {
        this.builder = builder;
        this.progressTicker = new VoiceCallTimerListener(this);
        this.playClickListener = new VoiceCallToggleListener(this);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.image})
    public void clickOnImage(View view) {
        GoddessCall call = (GoddessCall) view.getTag();
        Album album = new Album(null, call.getImage(), call.getThumbnail());
        ImagesActivity.start(this.builder.context, Arrays.asList(new Album[]{album}), 0);
    }

    final void bindVoice(Voice voice) {
        this.voice = voice;
        boolean currentPlaying = VoicePlayer.getInstance().isCurrent(voice);
        this.durationView.setText(CommonUtils.formatDuration(voice.getDuration()));
        // Stores the voice on the button for code that reads the button's tag.
        this.playButton.setTag(voice);
        this.playButton.setBackgroundResource(currentPlaying ? 2130837665 : 2130837664);
        if (currentPlaying) {
            // Starts only when stopped, so repeated binds during playback keep a single running
            // ticker, with an interval of 100 over the voice's duration.
            if (!this.progressTicker.isRunning()) {
                this.progressTicker.start(voice.getDuration(), 100L);
            }
            // Progress is read from the player, so a rebound row resumes at the current point
            // instead of at zero.
            this.progressWheel.setProgress(VoicePlayer.getInstance().getProgress(voice));
        } else {
            // Reset and cancel, so a row recycled from a playing voice shows no leftover progress.
            this.progressWheel.setProgress(0);
            if (this.progressTicker.isRunning()) {
                this.progressTicker.cancel();
            }
        }
        this.playButton.setOnClickListener(this.playClickListener);
    }
}
