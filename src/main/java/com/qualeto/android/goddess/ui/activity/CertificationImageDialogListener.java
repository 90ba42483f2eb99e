/*
 * Routes a choice made in the certification image dialog to either the camera handler or the album
 * handler of CertificationActivity.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class CertificationImageDialogListener implements DialogInterface.OnClickListener {
    final CertificationActivity activity;

    CertificationImageDialogListener(final CertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which is the item index, so the dialog's items must list camera at 0 and album at 1; any
        // other value, including the negative button constants, only logs an error.
        if (which == 1) {
            activity.clickOnAlbum();
        } else if (which == 0) {
            activity.clickOnCamera();
        } else {
            CertificationActivity.logger.error("image operation not supported!");
        }
    }
}
