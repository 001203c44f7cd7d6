/*
 * Checked error that RequestSender throws when it cannot create a client or reach the server.
 */
package com.renlania.miguplug;

public final class PurchaseException extends Exception {

	public PurchaseException(final int errCode) {
		super();
	}
}
