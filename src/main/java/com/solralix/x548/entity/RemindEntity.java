/*
 * A serializable list of remind type codes, held as strings and passed to the remind settings
 * screen as an extra.
 */
package com.solralix.x548.entity;

import java.io.Serializable;
import java.util.ArrayList;

/** A user's remind setting: the type codes 0 (all) to 6. */
public class RemindEntity implements Serializable {
	/**
	 * Also the column name of the remind table.
	 */
	public static final String REMIND_TYPE = "remind_type";
	private ArrayList<String> remind_type = new ArrayList<String>();

	public ArrayList<String> getRemind_type() {
		return remind_type;
	}

	public void setRemind_type(ArrayList<String> remind_type) {
		this.remind_type = remind_type;
	}
}
