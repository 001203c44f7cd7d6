/*
 * Builds Apache HttpClient instances with 15-second connect and read timeouts for RequestSender.
 */
package com.renlania.miguplug.net;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

import com.renlania.miguplug.log.LogUtil;

/**
 * This class is used to create the HttpClient.
 * 
 */
public class HttpClientFactory {

	private static final String tag = HttpClientFactory.class.getSimpleName();

	/**
	 * Milliseconds: 15 * 1000 = 15000, applied as SO_TIMEOUT, the longest wait for data on an open
	 * socket.
	 */
	private static int socketTimeout = 15 * 1000;

	/**
	 * Also 15000 ms, the longest wait to establish a connection.
	 */
	private static int connectTimeout = 15 * 1000;

	/**
	 * Always reports ready.
	 */
	public static boolean isReady() {
		return true;
	}

	/**
	 * Create and set HttpClient params.
	 * 
	 * @return the http client
	 */
	public static HttpClient createClient() {

		HttpParams params = new BasicHttpParams();
		params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
				new Integer(connectTimeout));
		params.setParameter(CoreConnectionPNames.SO_TIMEOUT, new Integer(
				socketTimeout));
		HttpClient httpclient = null;
		// A failure here is logged and null is returned; RequestSender checks for null and throws
		// PurchaseException(122).
		try {
			httpclient = new DefaultHttpClient(params);
		} catch (Exception ex) {
			LogUtil.errorWithException(tag, "DefaultHttpClient err", ex);
		}

		return httpclient;
	}

}
