/*
 * A serializable timeline story passed between screens as an intent extra; its lists start empty
 * rather than null.
 */
package com.solralix.x548.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** One timeline story. */
public class StarPoint implements Serializable {
	/**
	 * In MainActivityTest, show types 1 and 2 get view type 1, 3 gets 2, 4 and 5 get 3, and 0 and
	 * 7 get 0.
	 */
	private int showType;
	/**
	 * May hold HTML markup, shown as styled text.
	 */
	private String title;
	/**
	 * Held as decimal text; a time still in the future shows the pin flag.
	 */
	private String spDate; // 置顶截止时间(毫秒)
	/**
	 * Zero hides the comment count.
	 */
	private int commentCount;
	private int upCount;
	private ArrayList<XFile> photos = new ArrayList<XFile>();
	private ArrayList<MediaEntity> videos = new ArrayList<MediaEntity>();
	/**
	 * When empty, the supporter line is hidden; a supporter's id opens their homepage.
	 */
	private ArrayList<UserEntity> lastSupportUsers = new ArrayList<UserEntity>();
	/**
	 * Fills the "$var" of the support text.
	 */
	private int lastSupportCount;

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSpDate() {
		return spDate;
	}

	public void setSpDate(String spDate) {
		this.spDate = spDate;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getUpCount() {
		return upCount;
	}

	public void setUpCount(int upCount) {
		this.upCount = upCount;
	}

	public ArrayList<XFile> getPhotos() {
		return photos;
	}

	public void setPhotos(ArrayList<XFile> photos) {
		this.photos = photos;
	}

	public ArrayList<MediaEntity> getVideos() {
		return videos;
	}

	public void setVideos(ArrayList<MediaEntity> videos) {
		this.videos = videos;
	}

	public ArrayList<UserEntity> getLastSupportUsers() {
		return lastSupportUsers;
	}

	public void setLastSupportUsers(ArrayList<UserEntity> lastSupportUsers) {
		this.lastSupportUsers = lastSupportUsers;
	}

	public int getLastSupportCount() {
		return lastSupportCount;
	}

	public void setLastSupportCount(int lastSupportCount) {
		this.lastSupportCount = lastSupportCount;
	}
}
