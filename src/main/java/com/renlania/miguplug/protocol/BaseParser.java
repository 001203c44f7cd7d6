package com.renlania.miguplug.protocol;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstraction of parser, and its sub-classes are used to parse different
 * response data.
 * 
 */
public class BaseParser {
    /**
     * Parse response data.
     * 
     * @param data
     *            the response data in String type
     * @return true, if successful
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @throws XmlPullParserException
     *             the xml pull parser exception
     */
    public boolean parse(String data) throws IOException, XmlPullParserException {
        // The default reports failure. Unless a subclass overrides this, RequestSender sets code
        // 2001 and returns null.
        return false;
    }
}
