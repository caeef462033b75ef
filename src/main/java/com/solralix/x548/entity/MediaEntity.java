package com.solralix.x548.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** A video of a story with its files. */
public class MediaEntity implements Serializable {
	/**
	 * Starts empty, not null; the setter may replace the list.
	 */
	private ArrayList<XFile> mediaDetails = new ArrayList<XFile>();

	public ArrayList<XFile> getMediaDetails() {
		return mediaDetails;
	}

	public void setMediaDetails(ArrayList<XFile> mediaDetails) {
		this.mediaDetails = mediaDetails;
	}
}
