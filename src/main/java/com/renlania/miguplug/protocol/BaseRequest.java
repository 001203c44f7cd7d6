package com.renlania.miguplug.protocol;

/**
 * Abstraction of request, and its sub-classes are used to build different
 * request body.
 * 
 */
public class BaseRequest {
    /**
     * Create request string.
     * 
     * @return the request string in String type
     */
    public String buildRequest() {
        // A null body makes doRequest return null without sending anything.
        return null;
    }
}
