package com.callelia.fitness.ui.find.coach.subscribe.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * FUNC:教练列表顶端的轮播活动，type 为 0 时不可点击
 */
public class CoachActivityVO implements Serializable {

	private static final long serialVersionUID = 3926014471523084102L;

	private String type;//0 不跳转 1 签到 2 抽奖 4 教练公告
	private String clickUrl;//点击后打开的页面
	private String androidUrl;//轮播图片

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public String getAndroidUrl() {
		return androidUrl;
	}

	public void setAndroidUrl(String androidUrl) {
		this.androidUrl = androidUrl;
	}

	/**
	 * The JSON text of an array; blank text gives an empty list.
	 */
	public static List<CoachActivityVO> parse(String json) {
		List<CoachActivityVO> list = JSONArray.parseArray(json, CoachActivityVO.class);
		return list == null ? new ArrayList<CoachActivityVO>() : list;
	}
}
