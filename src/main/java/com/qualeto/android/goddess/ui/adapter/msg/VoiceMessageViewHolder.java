/*
 * Holds the voice row's status icon and duration text, looked up once when the row view is first
 * inflated.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

public class VoiceMessageViewHolder {
	ImageView statusView;
	TextView durationView;
	
	VoiceMessageViewHolder(View cvsView) {
		durationView = (TextView) cvsView.findViewById(R.id.duration_view);
		statusView = (ImageView) cvsView.findViewById(R.id.status_view);
	}
}
