/*
 * A user's chat message that carries a picture: the full image and its thumbnail, on top of the
 * id, creation time, sender flag and local id handed to the superclass constructor.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileImageChatMessage extends MobileUserChatMessage {

	private MobileImage image;
	private MobileImage thumbnail;

	MobileImageChatMessage() {}

	public MobileImageChatMessage(String id, Date creationTime,
			boolean fromLoginUser, String localId, MobileImage image, MobileImage thumbnail) {
		super(id, creationTime, fromLoginUser, localId);
		this.image = image;
		this.thumbnail = thumbnail;
	}

	public MobileImage getImage() {
		return image;
	}

	public MobileImage getThumbnail() {
		return thumbnail;
	}
}
