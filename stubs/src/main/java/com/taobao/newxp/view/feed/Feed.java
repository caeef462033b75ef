package com.taobao.newxp.view.feed;

/** Stand-in for the ad SDK (outside code, not rebuilt): one ad of the feed. */
public class Feed {
}
