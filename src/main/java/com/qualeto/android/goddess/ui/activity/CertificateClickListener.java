/*
 * Forwards a debounced click on the certificate item to MyProfileActivity.clickOnCertificate,
 * which takes no view, so rapid repeat taps reach the activity once.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CertificateClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder viewBinder;
    final MyProfileActivity activity;

    CertificateClickListener(MyProfileActivity$$ViewBinder viewBinder, MyProfileActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickOnCertificate();
    }
}
