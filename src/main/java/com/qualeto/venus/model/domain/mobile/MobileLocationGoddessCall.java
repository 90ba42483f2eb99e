/*
 * A goddess call tied to a place, holding the map image, its thumbnail, text content and
 * coordinates, with the call's common fields passed on to MobileGoddessCall.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

/**
 * A call tied to a place: the map image, its thumbnail and the WGS-84 coordinates.
 */
public class MobileLocationGoddessCall extends MobileGoddessCall {

	private MobileImage image;
	private MobileImage thumbnail;
	private String content;
	/**
	 * Primitive doubles, so they are never null; the no-argument constructor leaves both at 0.0.
	 */
	private double latitude;
	private double longitude;

	MobileLocationGoddessCall() {}

	/**
	 * The location fields come first; the last seven arguments are passed unchanged to the
	 * superclass constructor.
	 */
	public MobileLocationGoddessCall(MobileImage image, MobileImage thumbnail, String content,
			double latitude, double longitude, String id, MobileBriefUser caller,
			Date creationTime, Integer replyCount, int replyCountLimit, Boolean replied,
			Boolean callerLiked) {
		super(id, caller, creationTime, replyCount, replyCountLimit, replied, callerLiked);
		this.image = image;
		this.thumbnail = thumbnail;
		this.content = content;
		this.latitude = latitude;
		this.longitude = longitude;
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

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
