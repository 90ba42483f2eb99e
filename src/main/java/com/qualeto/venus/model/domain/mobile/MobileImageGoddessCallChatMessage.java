/*
 * A chat message that belongs to a goddess call and carries a picture and text content; id, time,
 * sender flag, local id and callId go to the superclass constructor.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileImageGoddessCallChatMessage extends MobileGoddessCallChatMessageV2 {

	private MobileImage image;
	private String content;

	MobileImageGoddessCallChatMessage() {
	}

	public MobileImageGoddessCallChatMessage(MobileImage image, String content,
			String id, Date creationTime, boolean fromLoginUser,
			String localId, String callId) {
		super(id, creationTime, fromLoginUser, localId, callId);
		this.image = image;
		this.content = content;
	}

	public MobileImage getImage() {
		return image;
	}

	public String getContent() {
		return content;
	}
}
