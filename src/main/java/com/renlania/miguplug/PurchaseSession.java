package com.renlania.miguplug;

/**
 * The state of one order id request: the ids it is made for, the order
 * server's url and the order id the server answered.
 * 
 * The order server's url is the system property {@link #URL_SETTING}.
 */
public final class PurchaseSession {
    public static final String URL_SETTING = "miguplug.orderserver";
    private static final String DEFAULT_URL = "http://localhost:8686/";

    /**
     * All state is static, so the process holds one session, shared by every caller.
     */
    private static String appId;
    private static String clientId;
    private static String payCode;
    /**
     * Stays null until init() is called.
     */
    private static String requestUrl;
    private static String orderId;

    /**
     * Reads the order server's url and clears the last order id; the ids
     * already set stay.
     */
    public static void init() {
        // The property is read on each init, so a value set before init takes effect. An unset
        // property gives DEFAULT_URL.
        requestUrl = System.getProperty(URL_SETTING, DEFAULT_URL);
        // getOrderId gives null from here until setOrderId is called.
        orderId = null;
    }

    public static String getRequestUrl() {
        return requestUrl;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(final String id) {
        appId = id;
    }

    /**
     * The client id, sent as the channel id.
     */
    public static String getChannelId() {
        return clientId;
    }

    public static void setClientId(final String id) {
        clientId = id;
    }

    public static String getPayCode() {
        return payCode;
    }

    public static void setPayCode(final String code) {
        payCode = code;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static void setOrderId(final String id) {
        orderId = id;
    }
}
