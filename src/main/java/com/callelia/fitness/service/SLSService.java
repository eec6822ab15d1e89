/*
 * Passes each event name straight through to CustomEventUtil.onEvent; the instance keeps no state.
 */
package com.callelia.fitness.service;

import android.content.Context;

import com.callelia.fitness.util.CustomEventUtil;

/**
 * 统计：页面与点击事件，交给 CustomEventUtil 记下
 */
public class SLSService {

	public void slsStatis(Context context, String event) {
		CustomEventUtil.onEvent(context, event);
	}
}
