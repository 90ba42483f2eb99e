/*
 * Describes a voice clip by id, URL and duration, with setters for each, and value equality over
 * all three fields so equal clips hash alike.
 */
package com.qualeto.venus.model.domain.mobile;

public class MobileVoice {

	private String id;
	private String url;
	private long duration;

	MobileVoice() {
	}

	public MobileVoice(String id, String url, long duration) {
		this.id = id;
		this.url = url;
		this.duration = duration;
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

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit duration into an int by XOR-ing its high and low halves; for a duration
		// of 5 the high half is 0, so 5 is added.
		result = prime * result + (int) (duration ^ (duration >>> 32));
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass never equals a plain MobileVoice.
		if (getClass() != obj.getClass())
			return false;
		MobileVoice other = (MobileVoice) obj;
		// Compared first because it is the cheapest check, before the string fields.
		if (duration != other.duration)
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "MobileVoice [id=" + id + ", url=" + url + ", duration="
				+ duration + "]";
	}

}
