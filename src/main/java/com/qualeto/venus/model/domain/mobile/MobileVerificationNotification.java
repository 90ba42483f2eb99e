/*
 * Verification system notification with no fields of its own; id, content, read flag and creation
 * time all live in the parent.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileVerificationNotification extends MobileSystemNotification{
	
	MobileVerificationNotification(){}
	
	public MobileVerificationNotification(String id, String content,
			boolean read, Date creationTime) {
		super(id, content, read, creationTime);
	}

	/**
	 * Wraps the parent's string output.
	 */
	@Override
	public String toString() {
		return "MobileVerificationNotification [toString()=" + super.toString()
				+ "]";
	}

	
}
