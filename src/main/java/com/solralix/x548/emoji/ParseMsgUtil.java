package com.solralix.x548.emoji;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;

public class ParseMsgUtil {
	/** The message's HTML markup as styled text. */
	public static SpannableStringBuilder convetToHtml(String msg, Context context) {
		// Tags such as <b> become spans; the tags are dropped from the text.
		return new SpannableStringBuilder(Html.fromHtml(msg));
	}
}
