/*
 * Declares a constant prefix string, named for request identifiers.
 */
package com.alveren.analytics.sdk.common;

/**
 * 类描述：本地常量
 */
public class Const {
    public static final String REQUEST_ID_PREFIX = "analytics-";
}
