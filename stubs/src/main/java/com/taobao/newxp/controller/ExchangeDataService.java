// Stand-in for the ad SDK (outside code, not rebuilt).
package com.taobao.newxp.controller;

public class ExchangeDataService {
	public interface ClickErrorListener {
		void onClickPromoterError();
	}
}
