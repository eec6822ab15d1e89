/*
 * Enumerates two storage modes for analytics data: phone and event.
 */
package com.alveren.analytics;

/**
 * 类描述：数据存储方式
 */
public enum StoreType {
    phone, event;
}
