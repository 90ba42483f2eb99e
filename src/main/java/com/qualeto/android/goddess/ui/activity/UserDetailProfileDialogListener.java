/*
 * Launches MyProfileActivity from UserDetailActivity when the dialog reports a click.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class UserDetailProfileDialogListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDetailProfileDialogListener(final UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which is ignored, so every button routed to this listener opens the profile screen.
        MyProfileActivity.launch(activity);
    }
}
