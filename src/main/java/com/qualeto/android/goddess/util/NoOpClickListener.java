/*
 * Dialog click listener that does nothing; DialogUtils uses it for the cancel button.
 */
package com.qualeto.android.goddess.util;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
