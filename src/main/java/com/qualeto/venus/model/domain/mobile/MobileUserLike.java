/*
 * Records a like: the brief user who gave it, an intimacy score and when it was made, all set by
 * the constructor and read through getters.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileUserLike {

	private MobileBriefUser user;
	private long intimacyScore;
	private Date creationTime;
	
	MobileUserLike(){}

	public MobileUserLike(MobileBriefUser user, long intimacyScore,
			Date creationTime) {
		this.user = user;
		this.intimacyScore = intimacyScore;
		this.creationTime = creationTime;
	}

	public MobileBriefUser getUser() {
		return user;
	}

	public long getIntimacyScore() {
		return intimacyScore;
	}

	public Date getCreationTime() {
		return creationTime;
	}
	
}
