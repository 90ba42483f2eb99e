/*
 * Opens the call detail screen when a voice item is tapped, reading the call id from the clicked
 * view's tag.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;

/**
 * 女神召唤消息列表语音消息点击响应监听器
 */
class GoddessCallVoiceClickListener implements View.OnClickListener {
	
	final GoddessCallVoiceChatItemBuilder itemBuilder;

	GoddessCallVoiceClickListener(GoddessCallVoiceChatItemBuilder itemBuilder) {
		this.itemBuilder = itemBuilder;
	}

	@Override
	public void onClick(View v) {
		// 被点击view的tag中保存了callId
		String callId = (String) v.getTag();
		// The owning builder's context launches the screen; a tag that is not a String fails the
		// cast.
		GoddessCallDetailActivity.start(itemBuilder.context, callId);
	}

}
