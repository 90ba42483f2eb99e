/*
 * Records a profile visit: the brief user who visited, when, and whether the visit has been read,
 * set by the constructor and read through getters.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileUserVisit {

	private MobileBriefUser visitUser;
	private Date visitTime;
	private boolean isRead;

	MobileUserVisit() {
	}

	public MobileUserVisit(MobileBriefUser visitUser, Date visitTime,
			boolean isRead) {
		this.visitUser = visitUser;
		this.visitTime = visitTime;
		this.isRead = isRead;
	}

	public MobileBriefUser getVisitUser() {
		return visitUser;
	}

	public Date getVisitTime() {
		return visitTime;
	}

	public boolean isRead() {
		return isRead;
	}

}
