package com.solralix.x548;

import com.solralix.x548.Analytics.AnalyticBaseActivity;

/** Its screen is not part of this code; it names the extras that ClassifiedInfoActivity reads. */
public class RemindSettingActivity extends AnalyticBaseActivity {
	/**
	 * The type extra carries a RemindEntity, the user extra a string.
	 */
	public static String typeKey = "remind_type";
	public static String userID = "userid";
}
