/*
 * Album entry that holds a single video, while the parent keeps the album id.
 */
package com.qualeto.venus.model.domain.mobile;

public class MobileVideoAlbum extends MobileAlbum{

	private MobileVideo video;

	MobileVideoAlbum(){}

	public MobileVideoAlbum(String id,MobileVideo video) {
		super(id);
		this.video = video;
	}

	public MobileVideo getVideo() {
		return video;
	}

	public void setVideo(MobileVideo video) {
		this.video = video;
	};
	
	/**
	 * Prints only the video, not the id the parent keeps.
	 */
	@Override
	public String toString() {
		return "MobileVideoAlbum [video=" + video + "]";
	}
	
}
