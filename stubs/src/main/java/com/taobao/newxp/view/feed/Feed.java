// Stand-in for the ad SDK (outside code, not rebuilt).
package com.taobao.newxp.view.feed;

/** One ad of the feed. */
public class Feed {
}
