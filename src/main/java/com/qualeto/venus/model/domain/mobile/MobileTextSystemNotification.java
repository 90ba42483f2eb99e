/*
 * Text system notification with no fields of its own; it passes id, content, read flag and
 * creation time to its parent.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileTextSystemNotification extends MobileSystemNotification{

	MobileTextSystemNotification(){}
	
	public MobileTextSystemNotification(String id, String content,
			boolean read, Date creationTime) {
		super(id, content, read, creationTime);
	}

}
