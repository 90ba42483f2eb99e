/*
 * Opens a screen chosen by the type of the tapped invitation notification, after marking that
 * notification as read.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.ui.activity.CertificationActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.MyProfileActivity;

class InvitationClickListener implements View.OnClickListener {
    final InvitationNotificationAdapter adapter;

    InvitationClickListener(InvitationNotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Set as an unkeyed tag by InvitationNotificationAdapter.getView.
        InvitationNotification invitationNotification = (InvitationNotification) v.getTag();
        // Changes only the flag on this notification object, before any screen is opened.
        invitationNotification.setRead(true);

        // Types other than these three only get marked read. The two Activity casts need the
        // adapter's context to be an Activity, while MainActivity accepts any Context.
        switch (invitationNotification.getType()) {
            case CALL_CREATION:
                MainActivity.startWithPostCall(adapter.context);
                break;
            case ALBUM_UPLOAD:
                MyProfileActivity.launchWithUploadPhoto((Activity) adapter.context);
                break;
            case PHOTO_VERIFICATION:
                CertificationActivity.start((Activity) adapter.context);
                break;
        }
    }
}
