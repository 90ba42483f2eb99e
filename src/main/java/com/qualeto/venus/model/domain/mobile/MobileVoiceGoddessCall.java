/*
 * A goddess call carrying a voice clip, an image and a thumbnail, with id, initiator, time, score,
 * price and combo/success flags kept by the parent. It defines no equals or hashCode of its own.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileVoiceGoddessCall extends MobileGoddessCall{

	private MobileVoice voice;
	private MobileImage image;
	private MobileImage thumbnail;
	
	MobileVoiceGoddessCall() {}

	/**
	 * The voice, image and thumbnail come first, and the remaining arguments go to the parent in
	 * the same order.
	 */
	public MobileVoiceGoddessCall(MobileVoice voice,MobileImage image, MobileImage thumbnail, String id,
			MobileBriefUser initiatorUser, Date creationTime, Integer score, int price,
			Boolean isCombo, Boolean isSuccess) {
		super(id, initiatorUser, creationTime, score, price, isCombo, isSuccess);
		this.voice = voice;
		this.image = image;
		this.thumbnail = thumbnail;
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
	
	public MobileImage getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(MobileImage thumbnail) {
		this.thumbnail = thumbnail;
	}

	/**
	 * Shows only the three media fields, leaving out the parent's.
	 */
	@Override
	public String toString() {
		return "MobileVoiceGoddessCall [voice=" + voice + ", image=" + image
				+ ", thumbnail=" + thumbnail + "]";
	}

}
