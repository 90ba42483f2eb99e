/*
 * Chat message for a voice goddess call, adding a voice clip and an image to the id, time, sender
 * flag, local id and call id kept by the parents.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileVoiceGoddessCallChatMessage extends MobileGoddessCallChatMessageV2{

	private MobileVoice voice;
	private MobileImage image;
	
	MobileVoiceGoddessCallChatMessage() {
	}
	/**
	 * The voice and image come first, and the rest goes up the chain in the same order.
	 */
	public MobileVoiceGoddessCallChatMessage(MobileVoice voice,MobileImage image,
			String id, Date creationTime, boolean fromLloginUser,
			String localId, String callId) {
		super(id, creationTime, fromLloginUser, localId, callId);
		this.voice = voice;
		this.image = image;
	}

	
	public MobileVoice getVoice() {
		return voice;
	}
	public void setVoice(MobileVoice voice) {
		this.voice = voice;
	}
	public MobileImage getImage() {
		return image;
	}
	public void setImage(MobileImage image) {
		this.image = image;
	}
	/**
	 * Shows only voice and image, leaving out the inherited fields.
	 */
	@Override
	public String toString() {
		return "MobileVoiceGoddessCallChatMessage [voice=" + voice + ", image="
				+ image + "]";
	}
	
	
}
