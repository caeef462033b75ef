/*
 * A serializable user among a story's supporters; id is passed as argument "guid" to
 * HomepageFragment when the supporter line is tapped.
 */
package com.solralix.x548.entity;

import java.io.Serializable;

/** A user, as a story's supporter. */
public class UserEntity implements Serializable {
	private String id;
	private String headimage;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHeadimage() {
		return headimage;
	}

	public void setHeadimage(String headimage) {
		this.headimage = headimage;
	}
}
