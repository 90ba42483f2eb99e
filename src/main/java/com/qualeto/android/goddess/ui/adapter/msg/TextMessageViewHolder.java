/*
 * Caches the row's text view lookup so each bind skips findViewById, and keeps the builder that
 * created it.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

public class TextMessageViewHolder {
	TextView textView;
	final TextChatItemBuilder2 builder;
	
	TextMessageViewHolder(TextChatItemBuilder2 builder, View cvsView) {
		this.builder = builder;
		textView = (TextView) cvsView.findViewById(R.id.text_view);
	}
}
