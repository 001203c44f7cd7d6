/*
 * A mutable tree of tag and text nodes. find walks it depth-first in pre-order, matching tags
 * without regard to case and starting with the node itself; get and set build lookup and update on
 * that search.
 */
package com.dm.ymc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Element {
	private String mTag = "";
	private String mText = "";
	private List<Element> mChildren = new ArrayList<Element>();

	public Element(String tag) {
		if (null != tag) mTag = tag;
	}
	
	public Element(String tag, String text) {
		if (null != tag && null != text) {
			mTag = tag;
			mText = text;
		}
	}
	
	public String getTag() {
		return mTag;
	}
	
	public void setTag(String tag) {
		if (null != tag) mTag = tag;
	}
	
	public Element find(String tag) {
		// find every tag include itself
		if (mTag.equalsIgnoreCase(tag)) {
			return this;
		}
		else if (null == mChildren || mChildren.isEmpty()) {
			return null;
		}
		else {
			Iterator<Element> iter = mChildren.iterator();
			while (iter.hasNext()) {
				Element el = iter.next();
				Element found = el.find(tag);
				if (null != found) {
					return found;
				}
			}
		}
		return null;
	}
	
	public String get(String tag) {
		Element element = find(tag);
		if (null == element) {
			return "";
		}
		else {
			return element.getText();
		}
	}
	
	/**
	 * Updates the first match anywhere in the subtree, and adds a new direct child only when there
	 * is no match. With null text, the new child keeps an empty tag and empty text, because the
	 * two-argument constructor sets both fields or neither.
	 */
	public void set(String tag, String text) {
		Element element = find(tag);
		if (null == element) {
			mChildren.add(new Element(tag, text));
		}
		else {
			element.setText(text);
		}
	}
	
	public String getText() {
		return mText;
	}
	
	public void setText(String text) {
		if (null != text) mText = text;
	}

	public List<Element> getChildren() {
		return mChildren;
	}
	
	public boolean isLeaf() {
		return mChildren == null || mChildren.size() == 0;
	}
}
