/*
 * Builds and shows a centered confirmation dialog through EventAwareAlertBuilder, using the app's
 * display metrics and the activity's event manager, with a cancel button that does nothing and a
 * confirm button that runs the caller's listener.
 */
package com.qualeto.android.goddess.util;

import android.content.DialogInterface;
import android.view.Gravity;

import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;

public class DialogUtils {
    public static void showConfirmDialog(BaseActivity activity, String message, DialogInterface.OnClickListener
            onPositiveClickListener) {
        EventAwareAlertBuilder alertBuilder = new EventAwareAlertBuilder(activity,
                ViewUtils.getDisplayMetrics2(), activity.getEventManager());
        alertBuilder.setMessage(message);
        alertBuilder.setMessageGravity(Gravity.CENTER);
        // 取消 (cancel) gets NoOpClickListener, so pressing it runs no app code; 确认 (confirm) runs
        // the listener passed in.
        alertBuilder.setNegativeButton("取消", new NoOpClickListener());
        alertBuilder.setPositiveButton("确认", onPositiveClickListener);
        alertBuilder.show();
    }
}
