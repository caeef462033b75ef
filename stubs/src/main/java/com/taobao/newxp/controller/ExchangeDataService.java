package com.taobao.newxp.controller;

/** Stand-in for the ad SDK (outside code, not rebuilt). */
public class ExchangeDataService {
	public interface ClickErrorListener {
		void onClickPromoterError();
	}
}
