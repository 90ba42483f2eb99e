/*
 * Shows one of two alert dialogs, chosen by the int extra "type", on an otherwise empty activity.
 * Type 1 offers to open the main screen, and its dismiss goes to a FinishOnDismissListener. Type 2
 * shows a guide message, and its dismiss goes to a ResetOnDismissListener. Any other value is
 * logged and the activity closes.
 */
package com.qualeto.android.goddess.ui.activity;

import android.os.Bundle;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogActivity extends BaseActivity {
    private static final Logger logger = LoggerFactory.getLogger(DialogActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as 0 and falls into the unsupported branch.
        int dialogType = getIntent().getIntExtra("type", 0);

        if (dialogType == 1) {
            EventAwareAlertBuilder dialog = new EventAwareAlertBuilder(this, getResources().getDisplayMetrics(), eventManager);
            dialog.setMessage(R.string.xg_aso_last_version);
            dialog.setNegativeButton(R.string.xg_aso_dont_ask, null);
            dialog.setPositiveButton(R.string.xg_aso_open_feedback, new OpenMainOnClickListener(this));
            // show() returns the dialog, so the dismiss listener is set on the dialog that is
            // actually shown.
            dialog.show().setOnDismissListener(new FinishOnDismissListener(this));
        } else if (dialogType == 2) {
            EventAwareAlertBuilder dialog = new EventAwareAlertBuilder(this, getResources().getDisplayMetrics(), eventManager);
            dialog.setTitle(R.string.ok_2);
            dialog.setMessage(R.string.forgetpw_guide);
            dialog.setNegativeButton(R.string.ok, null);
            dialog.show().setOnDismissListener(new ResetOnDismissListener(this));
        } else {
            // Closing here keeps an unknown type from leaving a blank activity on screen.
            logger.warn("Unsupported dialog type : " + dialogType);
            finish();
        }
    }
}
