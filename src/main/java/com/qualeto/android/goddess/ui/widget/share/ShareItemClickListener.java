/*
 * Runs the share for the tapped target's ShareAction, read from the tag that ShareDialog set on
 * the view. The dialog is then closed if one was created, so the share always runs before the
 * dismiss.
 */
package com.qualeto.android.goddess.ui.widget.share;

import android.view.View;

import com.qualeto.android.goddess.model.entity.share.ShareAction;
import com.qualeto.android.goddess.model.share.ShareHandler;

class ShareItemClickListener implements View.OnClickListener {
  final ShareHandler callback;
  final ShareDialog dialog;

  ShareItemClickListener(ShareDialog dialog, ShareHandler callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    ShareAction action = (ShareAction) v.getTag();
    callback.share(action);

    if (dialog.dialog != null) {
      dialog.dialog.dismiss();
    }
  }
}
