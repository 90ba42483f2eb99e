/*
 * Lets the user record a voice clip by holding a button, play it back with a progress wheel,
 * optionally attach an image, and send all of it with createVoiceCall. recordState, recordPath,
 * recordDuration and imagePath make up the screen state, and refreshViews turns that state into
 * visibility, labels, the progress wheel and the menu. A playback toggle starts or stops the
 * shared player together with progressTimer. A successful NoteHolder event opens
 * GoddessCallEventActivity and closes this screen. The recorded file is deleted on re-record and
 * in onDestroy.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.action.ChatVoiceQueue;
import com.qualeto.android.goddess.model.device.CountdownTimer;
import com.qualeto.android.goddess.model.event2.NoteHolder;
import com.qualeto.android.goddess.ui.widget.ChoiceDialog;
import com.qualeto.android.goddess.ui.widget.ProgressWheel;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.chat.VoiceTouchListener;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;
import com.qualeto.android.soundtouch.VoicePlayer;

import java.io.File;

/**
 * Image picking itself happens in BaseImageHandlerActivity, which hands the result back through
 * handleImage.
 */
public class PostVoiceCallActivity extends BaseImageHandlerActivity {
  @Bind(R.id.image) SimpleDraweeView imageView;
  @Bind(R.id.record_button) Button recordButton;
  @Bind(R.id.record_desc) TextView recordDescView;
  @Bind(R.id.record_again) TextView recordAgainView;
  @Bind(R.id.play_button) Button playButton;
  @Bind(R.id.pick_image) ImageView pickImageView;
  @Bind(R.id.progress) ProgressWheel progressWheel;

  /*package*/ RecordState recordState = RecordState.INIT;
  /*package*/ long recordDuration = 0;
  /*package*/ String recordPath = null;
  /*package*/ String imagePath;

  /**
   * Built around recordButton with a PostVoiceRecordListener; its callback is a
   * PostVoiceChatHandler that holds this activity.
   */
  private VoiceTouchListener recordHelper;
  private VoicePlayer audioPlayer;
  private MenuItem2 sendMenuItem;
  /**
   * Started for recordDuration with a step of 100 when playback begins, and cancelled when
   * playback is stopped by a tap.
   */
  private CountdownTimer progressTimer;

  public static void launch(Context context) {
    // With FLAG_ACTIVITY_CLEAR_TOP, if an instance is already in the task, the activities above it
    // are cleared instead of a second copy being stacked.
    context.startActivity(new Intent(context, PostVoiceCallActivity.class)
                              .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.post_voice_call);
    ButterKnife.bind(this);

    getMimiActionBar().setNavIcon(R.drawable.action_bar_chat);

    // audioPlayer and the record helper both take their player from the ChatVoiceQueue singleton.
    audioPlayer = ChatVoiceQueue.getInstance().getSoundPlayer();
    progressTimer = new PostVoiceTimerTask(this);
    recordHelper = new VoiceTouchListener(this,
                                          ChatVoiceQueue.getInstance().getSoundPlayer(),
                                          new PostVoiceRecordListener(this), recordButton);
    recordHelper.setCallback(new PostVoiceChatHandler(this));

    refreshViews();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Send is enabled only once a recording path exists; refreshViews calls invalidateOptionsMenu
    // so this check runs again after each state change.
    sendMenuItem = new MenuItem2("send", 0, "发起");
    sendMenuItem.setEnabled(recordPath != null);
    addMenu(sendMenuItem);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onMenuItemClicked(MenuItem2 item) {
    if (item.getId().equals("send")) {
      // imagePath may still be null if no image was picked; the result comes back as a NoteHolder
      // in onEvent.
      app.getGoddessCallService().createVoiceCall(this, imagePath, recordPath, recordDuration);
    }
  }

  @Override
  protected void onResume() {
    // Queued chat voice playback is cancelled both when the screen comes forward and when it
    // leaves.
    ChatVoiceQueue.getInstance().cancelAll();
    super.onResume();
  }

  @Override
  protected void onPause() {
    ChatVoiceQueue.getInstance().cancelAll();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    ChatVoiceQueue.getInstance().resetPlayer();
    // The recording is only kept for the life of this screen; leaving it removes the file.
    if(recordPath != null) {
      FileUtils.delete(new File(recordPath));
    }
    super.onDestroy();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.record_again)
  public void clickOnRecordAgain(View v) {
    // Resetting to INIT and nulling recordPath hides the finished-state controls and, through the
    // menu rebuild, disables send.
    recordState = RecordState.INIT;
    if (recordPath != null) {
      FileUtils.delete(new File(recordPath));
      recordPath = null;
    }
    // Stops any playback of the discarded clip before the views refresh.
    audioPlayer.stop();
    refreshViews();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.pick_image)
  public void clickOnPickImage() {
    SimpleArrayMap<Integer, Integer> options = new SimpleArrayMap<>();

    // Labels follow PostVoicePhotoSourceListener: 1 opens the camera, 2 the album.
    options.put(1, R.string.take_camera);
    options.put(2, R.string.pick_photo);

    ChoiceDialog choiceDialog = new ChoiceDialog(this, getResources().getDisplayMetrics(), getEventManager());

    // The chosen key, 1 or 2, is delivered to PostVoicePhotoSourceListener.
    choiceDialog.showOptions(options, new PostVoicePhotoSourceListener(this));
    choiceDialog.show();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.image)
  public void clickOnImage(View v) {
    // Key 5 is the remove entry; PostVoiceImageMenuListener receives it along with keys 3 and 4.
    final int OPTION_REMOVE = 5;

    SimpleArrayMap<Integer, Integer> options = new SimpleArrayMap<>();

    // Labels follow PostVoiceImageMenuListener: 3 previews the image, 4 picks another.
    options.put(3, R.string.action_viewer_image);
    options.put(4, R.string.action_replace_image);
    options.put(OPTION_REMOVE, R.string.remove);

    ChoiceDialog choiceDialog = new ChoiceDialog(this, getResources().getDisplayMetrics(), getEventManager());

    choiceDialog.showOptions(options, new PostVoiceImageMenuListener(this));
    choiceDialog.show();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.play_button)
  public void clickOnPlay(View v) {
    // Acts as a toggle: when idle it plays recordPath and starts the timer; when playing it
    // cancels the timer first, then stops the player.
    if (!audioPlayer.isPlaying()) {
      audioPlayer.play(recordPath, new PostVoiceTaskListener(this));
      progressTimer.start(recordDuration, 100L);
    } else {
      progressTimer.cancel();
      audioPlayer.stop();
      // The player has just stopped, so updateProgress takes its not-playing branch and resets the
      // wheel to 0.
      updateProgress();
    }
    refreshViews();
  }

  @SuppressWarnings("unused")
  public void onEvent(NoteHolder noteHolder) {
    // On success the first-call flag is cleared if set, then the event screen opens and this one
    // finishes; on failure a toast shows only for a non-blank error message, so a blank error
    // shows nothing.
    if (noteHolder.isSuccess()) {
      if (app.getServiceDao().isFirstCall()) {
        app.getServiceDao().setFirstCall(false);
      }
      GoddessCallEventActivity.start(this, noteHolder.getNote());
      finish();
    } else if (org.apache.commons.lang.StringUtils.isNotBlank(noteHolder.getErrorMessage())) {
      ToastUtils.showToastWithDuration(noteHolder.getErrorMessage(), 0);
    }
  }

  @Override
  protected void handleImage(String imagePath) {
    // An empty path only shows a toast and keeps any earlier image; a valid path is stored and
    // shown, though refreshViews hides the image again while the state is not FINISH.
    if (org.apache.commons.lang.StringUtils.isEmpty(imagePath)) {
      ToastUtils.showToastResId(R.string.image_illegal);
    } else {
      ViewUtils.setViewVisibility(imageView, View.VISIBLE);
      this.imagePath = imagePath;
      imageView.setImageURI(Uri.fromFile(new File(imagePath)));
    }
  }

  /*package*/ final void updateProgress() {
    // A null player or one that is not playing leaves the wheel at 0.
    if (audioPlayer.getMediaPlayer() == null || !audioPlayer.getMediaPlayer().isPlaying()) {
      progressWheel.setProgress(0);
      return;
    }
    // 360 * position / duration is int arithmetic, so the quotient is already truncated before
    // Math.ceil; for example, position 1100 of duration 3000 gives 396000 / 3000 = 132 degrees.
    MediaPlayer mediaPlayer = audioPlayer.getMediaPlayer();

    // the progress wheel spans 360 degrees
    progressWheel.setProgress((int) Math.ceil(360 * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration()));
  }

  /*package*/ final void refreshViews() {
    // The finished-state controls use INVISIBLE rather than GONE, so they keep their layout space
    // in the INIT and START states; the image also needs a picked path.
    boolean isFinish = recordState == RecordState.FINISH;
    ViewUtils.setViewVisibility(recordAgainView, isFinish ? View.VISIBLE : View.INVISIBLE);
    ViewUtils.setViewVisibility(playButton, isFinish ? View.VISIBLE : View.INVISIBLE);
    ViewUtils.setViewVisibility(imageView, (isFinish && imagePath != null) ? View.VISIBLE : View.INVISIBLE);
    ViewUtils.setViewVisibility(pickImageView, isFinish ? View.VISIBLE : View.INVISIBLE);

    // The play button's background shows whether playback is running.
    playButton.setBackgroundResource(audioPlayer.isPlaying() ? R.drawable.ic_voice_play : R.drawable.ic_voice_play_2);

    // In FINISH the label combines a stop or play prompt with the clip length in seconds from
    // DateFormatter.
    switch (recordState) {
      case INIT:
        recordDescView.setText("按住 录音");
        break;
      case START:
        recordDescView.setText("松开 结束");
        break;
      case FINISH:
        String prefix = audioPlayer.isPlaying() ? "点击停止" : "点击播放";
        recordDescView.setText(prefix + DateFormatter.getSeconds(recordDuration) + "″");
        break;
    }

    updateProgress();
    // Rebuilds the options menu so the send item's enabled state follows recordPath.
    invalidateOptionsMenu();
  }
}
