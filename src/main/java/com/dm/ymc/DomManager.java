/*
 * Turns an XML string into a tree of Element objects with a pull parser, keeping a stack of the
 * open elements so each new tag becomes a child of the one enclosing it. The first tag read
 * becomes the returned root, and any parse failure prints its trace and gives null.
 */
package com.dm.ymc;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;

public class DomManager {

	/**
	 * 把xml解析成Element树: 根元素, 按文档顺序的子元素, 叶子的文本
	 */
	public static Element parseData(String data) {
		Element root = null;
		Deque<Element> stack = new ArrayDeque<Element>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(data));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					Element element = new Element(parser.getName());
					if (root == null) {
						root = element;
					} else {
						stack.peek().getChildren().add(element);
					}
					stack.push(element);
					break;
				case XmlPullParser.TEXT:
					if (!stack.isEmpty()) {
						// Each text event replaces the open element's text, so only the last
						// trimmed chunk before its end tag stays.
						stack.peek().setText(parser.getText().trim());
					}
					break;
				case XmlPullParser.END_TAG:
					stack.pop();
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return root;
	}
}
