/*
 * Stand-in for the Migu billing SDK's PayCallBack (the real SDK jar can't be had).
 * Only what the app calls.
 */
package com.migu.sdk.api;

public class PayCallBack {

	public interface IPayCallback {
		/** payResult: 1 paid, 2 failed, 3 cancelled. */
		void onResult(int payResult, String orderId, String message);
	}
}
