/*
 * Serializes the order id request as XML. It reads the pay code, app id and channel id from
 * PurchaseSession, adds the current time and fixed MsgType and PayType values, and writes them in
 * a fixed order as child elements of Request. RequestSender calls buildRequest on each retry, so
 * every attempt gets a fresh timestamp.
 */
package com.renlania.miguplug.protocol;

import android.util.Xml;

import com.renlania.miguplug.PurchaseSession;
import com.renlania.miguplug.log.LogUtil;

import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * This class is used to build the order id request xml.
 * 
 * Typical xml format is as below:
 * 
 * <?xml version="1.0" encoding="UTF-8" standalone="yes"?> <Request>
 * <MsgType>GetOrderIdReq</MsgType> <PayCode>PayCode</PayCode>
 * <AppId>APPId</AppId> <Timestamp>000000000000</Timestamp>
 * <ChannelId>Id</ChannelId> <PayType>1002</PayType> </Request>
 * 
 * 
 */
public class OrderIdRequest extends BaseRequest {
	private final String tag = OrderIdRequest.class.getSimpleName();

	@Override
	public final String buildRequest() {
		XmlSerializer xmlSer = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		String paycode = PurchaseSession.getPayCode();
		String appId = PurchaseSession.getAppId();
		// Seconds since the epoch, not milliseconds: 1700000000123 ms becomes 1700000000.
		String time = Long.toString(System.currentTimeMillis() / 1000);
		String channelId = PurchaseSession.getChannelId();

		try {

			xmlSer.setOutput(writer);
			// Writes the XML declaration with encoding UTF-8 and standalone set to yes.
			xmlSer.startDocument("UTF-8", true);
			xmlSer.startTag("", "Request");
			// <MsgType>GetOrderIdReq</MsgType>
			xmlSer.startTag("", "MsgType");
			xmlSer.text("GetOrderIdReq");
			xmlSer.endTag("", "MsgType");
			// <PayCode>paycode</PayCode>
			xmlSer.startTag("", "PayCode");
			xmlSer.text(paycode);
			xmlSer.endTag("", "PayCode");
			// <AppId>appId</AppId>
			xmlSer.startTag("", "AppId");
			xmlSer.text(appId);
			xmlSer.endTag("", "AppId");
			// <Timestamp>t</Timestamp>
			xmlSer.startTag("", "Timestamp");
			xmlSer.text(time);
			xmlSer.endTag("", "Timestamp");
			// <ChannelId>%s</ChannelId>
			xmlSer.startTag("", "ChannelId");
			xmlSer.text(channelId);
			xmlSer.endTag("", "ChannelId");
			// <PayType>1002</PayType>
			xmlSer.startTag("", "PayType");
			xmlSer.text("1002");
			xmlSer.endTag("", "PayType");

			xmlSer.endTag("", "Request");
			xmlSer.endDocument();
		} catch (Exception e) {
			// Any failure returns null instead of partial XML; RequestSender treats null as a
			// build failure and returns without sending anything.
			LogUtil.errorWithException(tag,
					"create GetOrderIdReq xml file failed!!", e);
			return null;
		}
		return writer.toString();
	}
}
