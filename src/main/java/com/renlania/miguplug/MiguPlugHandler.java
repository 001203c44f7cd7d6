/*
 * Fetches an order id for a purchase. getOrderId stores the app id, client id and pay code in the
 * static PurchaseSession, then has RequestSender post the XML built by OrderIdRequest and pass the
 * reply to OrderIdParser, which writes the parsed OrderId back into PurchaseSession. The caller
 * gets that stored id, or null when the request or parse fails.
 */
package com.renlania.miguplug;

import android.os.Handler;

import com.renlania.miguplug.log.LogUtil;
import com.renlania.miguplug.protocol.OrderIdParser;
import com.renlania.miguplug.protocol.OrderIdRequest;
import com.renlania.miguplug.protocol.RequestSender;

/**
 * This class is used to process purchase requests. You can call this method to send
 * an order id request from client to server.
 * 
 */
public class MiguPlugHandler{
    private static final String TAG = "DemoSimPayHandler";
    Handler mRespHandler;
    Handler mReqHandler;
    private static MiguPlugHandler mPurchase;

    /**
     * Returns the shared instance.
     */
    public static MiguPlugHandler getInstance(){
    	// Creates the shared instance lazily on the first call; later calls return the same
    	// object.
    	if (null == mPurchase) {
    		mPurchase = new MiguPlugHandler();			
		}
    	return mPurchase;
    }
    
    public static void main(String args[])
    {
    	MiguPlugHandler pu = new MiguPlugHandler();
    	String orderId = pu.getOrderId("YOUR_APP_ID", "YOUR_CLIENT_ID", "YOUR_PAY_CODE");
    	System.out.println(orderId);
    }

    public String getOrderId(String appid, String clientID, String paycode){
        // These values must be set before the request is built, because OrderIdRequest reads the
        // pay code and app id from PurchaseSession.
        PurchaseSession.setClientId(clientID);
        PurchaseSession.setAppId(appid);
        PurchaseSession.setPayCode(paycode);
        String respStr = null;
        OrderIdRequest getOrderIdReq = new OrderIdRequest();
        OrderIdParser getOrderIdParser = new OrderIdParser();
        try {
            PurchaseSession.init();
            respStr = RequestSender.doRequest(getOrderIdReq,PurchaseSession.getRequestUrl(),getOrderIdParser);
            // A non-null reply only means parsing succeeded; the value returned is the OrderId the
            // parser stored in PurchaseSession, not the raw XML.
            if (respStr != null) {
                LogUtil.debug(TAG, "respStr is not null respStr...");
                respStr = PurchaseSession.getOrderId();
            }else{
                LogUtil.error(TAG, "AuthManager dorequest ret = null.code=" + StatusCode.getCode());
            }
        }catch(PurchaseException e){
            // A thrown PurchaseException leaves respStr null, so network errors and exhausted
            // retries also give the caller null.
            e.printStackTrace();
        }
        return respStr;
    }

    public void setResponseHandler(Handler h) {
        this.mRespHandler = h;
    }
}
