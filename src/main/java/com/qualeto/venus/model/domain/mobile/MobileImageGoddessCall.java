package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

/**
 * A goddess call that shows a picture: the full image, its thumbnail and text content, with id,
 * caller, time, reply counts and flags passed on to MobileGoddessCall.
 */
public class MobileImageGoddessCall extends MobileGoddessCall {

	private MobileImage image;
	private MobileImage thumbnail;
	private String content;

	MobileImageGoddessCall() {}

	/**
	 * Image, thumbnail and content come first; the remaining seven arguments go to the superclass
	 * in the order they are listed.
	 */
	public MobileImageGoddessCall(MobileImage image, MobileImage thumbnail, String content,
			String id, MobileBriefUser caller, Date creationTime, Integer replyCount,
			int replyCountLimit, Boolean replied, Boolean callerLiked) {
		super(id, caller, creationTime, replyCount, replyCountLimit, replied, callerLiked);
		this.image = image;
		this.thumbnail = thumbnail;
		this.content = content;
	}

	public MobileImage getImage() {
		return image;
	}

	public MobileImage getThumbnail() {
		return thumbnail;
	}

	public String getContent() {
		return content;
	}
}
