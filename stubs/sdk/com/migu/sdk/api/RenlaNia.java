/*
 * Stand-in for the Migu billing SDK's entry class (the real SDK jar can't be had).
 * It bills nothing: pay answers through the callback at once, unpaid (2, failed)
 * unless a test has called setPaid(true), and always unpaid without an order id.
 */
package com.migu.sdk.api;

import android.app.Activity;
import android.content.Context;

public class RenlaNia {
	private static boolean paid;

	/** For tests only: makes pay answer paid (1) when it has an order id. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void initializeApp(Activity activity, Object listener) {
	}

	public static void exitApp(Context context) {
	}

	public static void pay(Context context, String orderId, String itemId,
			String price, String extra, String userData,
			PayCallBack.IPayCallback callback) {
		callback.onResult(paid && orderId != null ? 1 : 2, orderId, "");
	}
}
