/*
 * Holds a plain-text chat message: the content string sits on top of the id, creation time, sender
 * flag and local id kept by the parent classes, and equality and hashing extend the parent's with
 * the content.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileTextChatMessage extends MobileUserChatMessage{

	private String content;

	MobileTextChatMessage(){}

	public MobileTextChatMessage(String id, Date creationTime,
			boolean fromLloginUser, String localId,String content) {
		super(id,creationTime, fromLloginUser,localId);
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeds with the parent's hash so parent fields still count; a null content adds 0.
		int result = super.hashCode();
		result = prime * result
				+ ((content == null) ? 0 : content.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Exact class match, so an instance of a subclass never equals one of this class, even
		// with identical fields.
		if (getClass() != obj.getClass())
			return false;
		MobileTextChatMessage other = (MobileTextChatMessage) obj;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "MobileChatTextMessage [content=" + content + "super="+super.toString()+"]";
	}
	
}
