/*
 * Moves PostVoiceCallActivity's recording state through INIT, START and FINISH as audition events
 * arrive, and refreshes the activity's views after each change.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.entity.chat.VoiceAudition;
import com.qualeto.android.goddess.ui.VoiceAuditionListener;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.soundtouch.AmrConverter;
import com.qualeto.android.soundtouch.VoicePaths;

import java.io.File;

class PostVoiceRecordListener implements VoiceAuditionListener {
  final PostVoiceCallActivity activity;

  PostVoiceRecordListener(PostVoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {
    activity.recordState = RecordState.START;
    activity.refreshViews();
  }

  @Override public void onAuditionReady(VoiceAudition audition, String path, long msDuration) {
    // A zero-length or absent file counts as a failed capture. The file is deleted, a toast about
    // recording permission is shown, and the state is left as it was.
    if (new File(path).length() > 0) {
      activity.recordDuration = msDuration;
      activity.recordState = RecordState.FINISH;
      // The stored path points into the voice directory under the audition file's name, and that
      // file is then converted to AMR before the views refresh.
      activity.recordPath = VoicePaths.getVoiceDir() + new File(path).getName();
      AmrConverter.convertToAmr(activity.recordPath);
      activity.refreshViews();
    } else {
      if (path != null) {
        FileUtils.delete(new File(path));
      }
      ToastUtils.showToast("请在设置中打开录音权限");
    }
  }

  @Override public void onStop() {
    activity.recordState = RecordState.INIT;
    activity.refreshViews();
  }
}
