/*
 * A goddess call carrying a video and a text content, with id, initiator, time, score, price and
 * combo/success flags kept by the parent. Equality and hashing look only at video and content.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileVideoGoddessCall extends MobileGoddessCall{

	private MobileVideo video;
	private String content;
	
	MobileVideoGoddessCall(){}

	/**
	 * The video and content come first, and the remaining arguments go to the parent in the same
	 * order.
	 */
	public MobileVideoGoddessCall(MobileVideo video,String content, String id, MobileBriefUser initiatorUser,
			Date creationTime, Integer score, int price,Boolean isCombo,
			Boolean isSuccess) {
		super(id, initiatorUser, creationTime, score, price, isCombo, isSuccess);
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

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from 1 rather than the parent's hash, so parent fields take no part in the hash.
		int result = 1;
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + ((video == null) ? 0 : video.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof lets a subclass instance equal this one. Since MobileVideo keeps Object's
		// equals, two calls match only if they share the same video object and have equal content,
		// even if their ids differ.
		if (!(obj instanceof MobileVideoGoddessCall))
			return false;
		MobileVideoGoddessCall other = (MobileVideoGoddessCall) obj;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		if (video == null) {
			if (other.video != null)
				return false;
		} else if (!video.equals(other.video))
			return false;
		return true;
	}

	/**
	 * Shows only video and content; the parent's fields are left out.
	 */
	@Override
	public String toString() {
		return "MobileVideoGoddessCall [video=" + video + ", content="
				+ content + "]";
	}
	
	
}
