/*
 * Draws a video-call row as one TextView with fixed text, made new on every call from the parent's
 * context; neither convertView nor the call is read.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeto.android.goddess.model.entity.call.GoddessCall;

public class VideoCallItemBuilder extends BaseCallItemBuilder {

	public VideoCallItemBuilder(Context context) {
		super(context);
	}

	@Override
	public View createItemView(GoddessCall call, View convertView, ViewGroup parent) {
		TextView textView = new TextView(parent.getContext());
		textView.setText("[这是一个视频呼叫]");
		return textView;
	}
}
