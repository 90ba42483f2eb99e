/*
 * Chat message holding one voice clip, with id, time, sender flag and local id kept by the parent
 * classes.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileVoiceChatMessage extends MobileUserChatMessage{

	private MobileVoice voice;

	MobileVoiceChatMessage(){}

	public MobileVoiceChatMessage(String id, Date creationTime,
			boolean fromLloginUser, String localId, MobileVoice voice) {
		super(id, creationTime, fromLloginUser, localId);
		this.voice = voice;
	}

	public MobileVoice getVoice() {
		return voice;
	}

	public void setVoice(MobileVoice voice) {
		this.voice = voice;
	}

	/**
	 * Prints only the voice clip, not the inherited fields.
	 */
	@Override
	public String toString() {
		return "MobileVoiceChatMessage [voice=" + voice + "]";
	}

	
}
