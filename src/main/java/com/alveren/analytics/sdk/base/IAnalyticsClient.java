package com.alveren.analytics.sdk.base;

/**
 * 描    述: 数据请求接口
 */
public interface IAnalyticsClient {

	/**
	 * No arguments or result; input and outcome stay inside the implementation.
	 */
	void execute();

}
