package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

/**
 * A notice inside a chat that comes from the system rather than from either user, so it is not a
 * MobileUserChatMessage and carries no sender flag or local id.
 */
public class MobileSystemChatMessage extends MobileChatMessage {

	private String content;

	MobileSystemChatMessage() {}

	public MobileSystemChatMessage(String id, Date time, String content) {
		super(id, time);
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
