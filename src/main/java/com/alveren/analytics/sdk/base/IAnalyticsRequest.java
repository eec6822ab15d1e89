package com.alveren.analytics.sdk.base;

import java.io.Serializable;

/**
 * 描    述: 请求体基类
 */
public interface IAnalyticsRequest extends Serializable {
}
