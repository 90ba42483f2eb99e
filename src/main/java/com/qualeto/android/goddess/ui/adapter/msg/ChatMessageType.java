/*
 * Display categories for chat rows; the factory maps numeric message codes onto most of these.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

/**
 * 和消息列表显示相关的消息类型
 */
public enum ChatMessageType {
	TEXT,
	IMAGE,
	TRANSIENT_IMAGE,
	GODDESS_CALL,
	GODDESS_CALL_IMAGE,
	GODDESS_CALL_VOICE,
	GODDESS_CALL_VIDEO,
	GIFT,

	SYSTEM,
	SUMMONS,
	VOICE,
	SYS_RETRACTED
}
