/*
 * Stand-in for ihsanbal LoggingInterceptor's Level (not served): how much of each call is logged.
 */
package com.ihsanbal.logging;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
