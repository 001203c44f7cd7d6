/*
 * Process-wide status holder; RequestSender sets 2001 when a response fails to parse, and
 * MiguPlugHandler logs the value.
 */
package com.renlania.miguplug;

public final class StatusCode {
    private static int code = 0;

    public static int getCode() {
        return StatusCode.code;
    }

    public static void setCode(final int statusCode) {
        StatusCode.code = statusCode;
    }
}
