/*
 * A serializable picture whose mid is a numeric string used in picture server addresses; its sizes
 * sit in a map under keys like "300-150".
 */
package com.solralix.x548.entity;

import java.io.Serializable;
import java.util.HashMap;

/** A stored picture: its mid and its sizes by key such as "300-150". */
public class XFile implements Serializable {
	private String mid;
	private HashMap<String, RPicture> mediaInfoHashMap = new HashMap<String, RPicture>();

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public HashMap<String, RPicture> getMediaInfoHashMap() {
		return mediaInfoHashMap;
	}

	public void setMediaInfoHashMap(HashMap<String, RPicture> mediaInfoHashMap) {
		this.mediaInfoHashMap = mediaInfoHashMap;
	}

	/**
	 * Returns null when no size is stored under the key.
	 */
	public RPicture getRPicture(String key) {
		return getMediaInfoHashMap().get(key);
	}
}
