/*
 * Chat message for a video goddess call, adding a video and text content to the id, time, sender
 * flag, local id and call id kept by the parents.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileVideoGoddessCallChatMessage extends MobileGoddessCallChatMessageV2{
	
	private MobileVideo video;
	private String content;

	MobileVideoGoddessCallChatMessage() {
	}
	
	/**
	 * The video and content come first, and the rest goes up the chain in the same order.
	 */
	public MobileVideoGoddessCallChatMessage(MobileVideo video,String content,
			String id, Date creationTime, boolean fromLloginUser,
			String localId, String callId) {
		super(id, creationTime, fromLloginUser, localId, callId);
		this.video = video;
		this.content = content;
	}

	public MobileVideo getVideo() {
		return video;
	}

	public void setVideo(MobileVideo video) {
		this.video = video;
	}
	

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Shows only video and content, leaving out the fields the parents keep.
	 */
	@Override
	public String toString() {
		return "MobileVideoGoddessCallChatMessage [video=" + video
				+ ", content=" + content + "]";
	}
	
}
