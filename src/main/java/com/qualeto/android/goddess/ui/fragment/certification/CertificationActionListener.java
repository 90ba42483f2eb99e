/*
 * Declares a single no-argument callback, onCertificationAction, for a certification action.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

public interface CertificationActionListener {
    void onCertificationAction();
}
