/*
 * Abstract base for chat messages sent by users; it adds a flag for whether the logged-in user
 * sent the message, plus a local id, to the id and creation time the parent keeps.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public abstract class MobileUserChatMessage extends MobileChatMessage{

	private boolean fromLoginUser;
	private String localId;
	
	MobileUserChatMessage(){}
	public MobileUserChatMessage(String id, Date creationTime,
			boolean fromLoginUser, String localId) {
		super(id, creationTime);
		this.fromLoginUser = fromLoginUser;
		this.localId = localId;
	}
	public boolean isFromLoginUser() {
		return fromLoginUser;
	}
	public String getLocalId() {
		return localId;
	}
	/**
	 * Nests the parent's toString, so the output shows the fields of the whole chain.
	 */
	@Override
	public String toString() {
		return "MobileUserChatMessage [fromLoginUser=" + fromLoginUser + ", localId=" + localId
				+ ", super="+super.toString()+"]";
	}
	
	
}
