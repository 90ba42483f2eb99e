/*
 * Records one user action: a description, when it happened and the score it earned, set by the
 * constructor and read only through getters.
 */
package com.qualeto.venus.model.domain.mobile;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeInfo.Id;

import java.util.Date;

/**
 * Jackson writes a minimal class name with each instance and reads it back to pick the concrete
 * class, so subclasses round-trip as themselves.
 */
@JsonTypeInfo(use = Id.MINIMAL_CLASS)
public class MobileUserAction {

	private String desctiption;
	private Date creationTime;
	private int score;
	
	MobileUserAction(){
		
	}
	
	public MobileUserAction(String desctiption, Date creationTime, int score) {
		this.desctiption = desctiption;
		this.creationTime = creationTime;
		this.score = score;
	}

	public String getDesctiption() {
		return desctiption;
	}

	public Date getCreationTime() {
		return creationTime;
	}

	public int getScore() {
		return score;
	}
	
}
