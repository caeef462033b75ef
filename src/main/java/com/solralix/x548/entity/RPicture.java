/*
 * A serializable width and height pair, so a size can travel inside an XFile in intent extras.
 */
package com.solralix.x548.entity;

import java.io.Serializable;

/** One size of a picture. */
public class RPicture implements Serializable {
	private int width;
	private int height;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
