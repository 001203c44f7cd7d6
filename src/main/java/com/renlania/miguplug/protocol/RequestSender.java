package com.renlania.miguplug.protocol;

import com.renlania.miguplug.PurchaseSession;
import com.renlania.miguplug.PurchaseException;
import com.renlania.miguplug.StatusCode;
import com.renlania.miguplug.log.LogUtil;
import com.renlania.miguplug.net.HttpClientFactory;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class is used to send http post to server and receive response from
 * server if any.
 * 
 * 
 */
public class RequestSender {

	private static final String tag = RequestSender.class.getSimpleName();

	/**
	 * The static request sender. It needs the request to build the body, the
	 * url to post to, and the parser to parse the response.
	 * 
	 * @param req 
	 *            the request builder
	 * @param url 
	 *            the url
	 * @param bp 
	 *            the response parser
	 * @return the response string, or null if the request could not be built
	 *            or the response could not be parsed
	 * @throws PurchaseException
	 *            the purchase exception
	 */
	public static String doRequest(BaseRequest req, String url, BaseParser bp)
			throws PurchaseException {
		// Outcomes are the parsed response string, or null when the body cannot be built or the
		// response fails to parse. A null client or a matched host error throws PurchaseException
		// 122, and three failed attempts throw 115.
		LogUtil.error(tag, "enter doRequest");
		String respStr = null;

		HttpClientFactory.isReady();
		PurchaseSession.init();
		// 1. Create a default HttpClient
		HttpClient httpclient = HttpClientFactory.createClient();
		if (null == httpclient) {
			LogUtil.error(tag, "doRequest PurchaseException ：client == null");
			throw new PurchaseException(122);
		}
		
		// 2. Create an instance of HttpPost.
		HttpPost post = new HttpPost(url);

		// Up to three attempts. Only a non-200 status or an exception not matched below leads to
		// another attempt.
		for (int retry = 0; retry < 3; retry++) {
			String reqStr = null;
			try {

				// The body is rebuilt on each attempt, so its timestamp is refreshed.
				reqStr = req.buildRequest();
				if (reqStr == null) {
					LogUtil.error(tag,
							"failed to make query request.code=");
					return respStr;
				}
			} catch (Exception ex) {
				LogUtil.errorWithException(tag,
						"failed to make query request.exception.code=", ex);
				return respStr;
			}

			StringEntity se;
			try {
				se = new StringEntity(reqStr);
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
				return respStr;
			}
			// The same HttpPost is reused, and each attempt replaces its entity.
			post.setEntity(se);
			
			try {
				HttpResponse response;
				long begin = System.currentTimeMillis();
				response = httpclient.execute(post);
				long end = System.currentTimeMillis();
				LogUtil.debug(tag, "Req/Resp Time: " + (end - begin));
				int resultCode = response.getStatusLine().getStatusCode();
				LogUtil.debug(tag, String.valueOf(resultCode));
				if (resultCode == HttpStatus.SC_OK) {
					// utf-8 is used only when the response entity names no charset.
					respStr = EntityUtils.toString(response.getEntity(),"utf-8");
					boolean parseRet = false;
					try {
						parseRet = bp.parse(respStr);
					} catch (XmlPullParserException ex) {
						LogUtil.errorWithException(tag, "failed to parse response", ex);
					}
					// A parse failure is final: status 2001 is set and no retry follows.
					if(!parseRet){
						StatusCode.setCode(2001);
						return null;
					}
					else return respStr;
				}
			} catch (Exception ex) {
				String e_msg = ex.getMessage();
				LogUtil.error(tag, "e_msg = "+e_msg);
				if(e_msg!=null){// unknown host: no address associated with hostname
					// Matches when every word occurs somewhere in the message, in any order.
					// Matched errors end the request at once without retry.
					if((e_msg.indexOf("Unable")>=0)&&(e_msg.indexOf("to")>=0)
							&&(e_msg.indexOf("resolve")>=0)&&(e_msg.indexOf("host")>=0)
							&&(e_msg.indexOf("No")>=0)&&(e_msg.indexOf("address")>=0)
							&&(e_msg.indexOf("associated")>=0)&&(e_msg.indexOf("with")>=0)
							&&(e_msg.indexOf("hostname")>=0)){
						throw new PurchaseException(122);
						
					}else if((e_msg.indexOf("network")>=0)&&(e_msg.indexOf("parse")>=0)
							&&(e_msg.indexOf("failed")>=0)&&(e_msg.indexOf("refused")>=0)){
						throw new PurchaseException(122);
					}
				}
				// Other exceptions, including an IOException from the parser, fall through to the
				// next attempt.
				ex.printStackTrace();
				LogUtil.errorWithException(tag, "network parse failed e.msg:"+ex.getMessage(), ex);
				continue;
			}
		}
		LogUtil.error(tag, "http response network timeout");
		LogUtil.error(tag, " 抛出异常 PurchaseException");
		// Reached only after all three attempts got a non-200 status or an unmatched exception.
		throw new PurchaseException(115);
	}

}
