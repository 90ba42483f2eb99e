/*
 * Describes a video: id, URL, duration, size and a snapshot image, each replaceable through
 * setters. It does not override equals or hashCode, so two instances match only when they are the
 * same object, which matters to classes that compare videos.
 */
package com.qualeto.venus.model.domain.mobile;

public class MobileVideo {

	private String id;
	private String url;
	private long duration;
	private long size;
	private MobileImage snapshot;

	MobileVideo() {
	}

	public MobileVideo(String id, String url, long duration, long size,
			MobileImage snapshot) {
		this.id = id;
		this.url = url;
		this.duration = duration;
		this.size = size;
		this.snapshot = snapshot;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public long getDuration() {
		return duration;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public MobileImage getSnapshot() {
		return snapshot;
	}

	public void setSnapshot(MobileImage snapshot) {
		this.snapshot = snapshot;
	}

	/**
	 * The snapshot is printed through its own toString.
	 */
	@Override
	public String toString() {
		return "MobileVideo [id=" + id + ", url=" + url + ", duration="
				+ duration + ", size=" + size + ", snapshot=" + snapshot + "]";
	}

}
