/*
 * Handles a tap on a share button: it reads the ShareAction stored as the view's tag, shares it,
 * then dismisses the dialog if one was created.
 */
package com.qualeto.android.goddess.model.share;

import android.view.View;

import com.qualeto.android.goddess.model.entity.share.ShareAction;

class ShareItemClickListener implements View.OnClickListener {

	final CustomShareHandler owner;

	ShareItemClickListener(CustomShareHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ShareAction shareAction = (ShareAction) v.getTag();
		owner.share(shareAction);
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
	}

}
