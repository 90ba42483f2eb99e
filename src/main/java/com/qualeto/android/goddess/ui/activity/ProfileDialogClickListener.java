/*
 * Opens MyProfileActivity from a BaseCallImageHandlerActivity dialog; `which` is ignored, so any
 * button wired to this listener does the same.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class ProfileDialogClickListener
        implements DialogInterface.OnClickListener {
    final BaseCallImageHandlerActivity activity;

    ProfileDialogClickListener(BaseCallImageHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyProfileActivity.launch(this.activity);
    }
}
