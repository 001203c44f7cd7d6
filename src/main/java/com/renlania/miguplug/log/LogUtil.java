package com.renlania.miguplug.log;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This is the wrapper class for android log utilities.
 * 
 */
public class LogUtil implements InvocationHandler {
    private static final String TAG = LogUtil.class.getSimpleName();
    private final Object target;

    /**
     * Creates a handler that passes each call on to the given target.
     * 
     * @param target
     *            the listener that the proxy stands for
     */
    public LogUtil(final Object target) {
        this.target = target;
    }

    /**
     * Log by level.
     * 
     * @param level
     *            the level
     * @param tag
     *            the tag
     * @param msg
     *            the message
     */
    private static void logByLevel(final int level, final String tag, final String msg) {
            // Only DEBUG, ERROR and WARN are mapped; any other level is logged at info.
            switch (level) {
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            default:
                Log.i(tag, msg);
                break;
            }
    }

    /**
     * Debug.
     * 
     * @param tag
     *            the tag
     * @param msg
     *            the message
     */
    public static void debug(final String tag, final String msg) {
        logByLevel(Log.DEBUG, tag, msg);
    }

    /**
     * Error with exception.
     * 
     * @param tag
     *            the tag
     * @param msg
     *            the message
     * @param ex
     *            the ex
     */
    public static void errorWithException(final String tag, final String msg, final Exception ex) {
        // Calls Log.e directly because logByLevel has no way to pass the throwable.
        Log.e(tag, msg, ex);
    }

    /**
     * Error.
     * 
     * @param tag
     *            the tag
     * @param msg
     *            the message
     */
    public static void error(final String tag, final String msg) {
        logByLevel(Log.ERROR, tag, msg);
    }

    /**
     * Logs the name of the invoked method and invokes it on the target.
     */
    @Override
    public Object invoke(final Object proxy, Method method, final Object[] args)
        throws IllegalAccessException, InvocationTargetException {
        // Every proxied call is logged at error level under a fixed tag, whatever the method.
        logByLevel(Log.ERROR, "PurchaseListener", method.getName());
        // Exceptions thrown by the target reach the caller wrapped in InvocationTargetException.
        // The proxy passes args as null for methods without parameters.
        return method.invoke(target, args);
    }
}
