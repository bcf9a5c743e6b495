// Stand-in for ihsanbal LoggingInterceptor (not served): how much of each exchange is logged.
package com.ihsanbal.logging;

public enum Level {
    /** The request line and the response status with its time. */
    BASIC
}
