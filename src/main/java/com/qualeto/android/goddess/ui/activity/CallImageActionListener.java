/*
 * Maps the four choices of a call dialog to actions for a BaseCallImageHandlerActivity. Camera and
 * album are handed back to the activity's own handlers. The video choice launches
 * PostVoiceCallActivity and the voice choice starts MyPositionActivity, each with the activity as
 * context.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.activity.position.MyPositionActivity;
import com.qualeto.android.goddess.ui.widget.call.CallDialogListener;

class CallImageActionListener
        implements CallDialogListener {
    final BaseCallImageHandlerActivity activity;

    CallImageActionListener(BaseCallImageHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clickOnVideo() {
        PostVoiceCallActivity.launch(this.activity);
    }

    @Override
    public void clickOnCamera() {
        this.activity.clickOnCamera();
    }

    @Override
    public void clickOnAlbum() {
        this.activity.clickOnAlbum();
    }

    @Override
    public void clickOnVoice() {
        MyPositionActivity.start(this.activity);
    }
}
