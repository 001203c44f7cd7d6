/*
 * Reads the order id reply XML with a pull parser, copying the text of any OrderId element into
 * PurchaseSession and skipping everything else.
 */
package com.renlania.miguplug.protocol;

import com.renlania.miguplug.PurchaseSession;
import com.renlania.miguplug.log.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This class is used to parse the order id response xml and store the
 * OrderId value it contains.
 * 
 */
public class OrderIdParser extends BaseParser {
	private final String tag = OrderIdParser.class.getSimpleName();

	@Override
	public final boolean parse(String data) throws IOException,
			XmlPullParserException {
		LogUtil.error(tag, "enter parse data is: \n" + data);
		boolean parseFlag = true;
		// Null or empty data returns false without touching the session, which RequestSender turns
		// into status 2001 and a null result.
		if (data != null && data.length() > 0) {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new ByteArrayInputStream(data.getBytes()), "utf-8");

			// Start to parse the xml file
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {

				case XmlPullParser.START_TAG:
					String nodeName = parser.getName();
					// MsgType text is read and discarded; nextText moves the parser to the
					// element's end tag, so the following next() continues after it.
					if ("MsgType".equals(nodeName)) {
						parser.nextText();
					}else if ("OrderId".equals(nodeName)) {
						String value = parser.nextText();
						// If several OrderId elements appear, the last one wins; a reply with no
						// OrderId still returns true and leaves any earlier session value in
						// place.
						PurchaseSession.setOrderId(value);
					}
					break;

				default:
					break;
				}
				eventType = parser.next();
			}
		} else {
			parseFlag = false;
		}
		return parseFlag;
	}
}
