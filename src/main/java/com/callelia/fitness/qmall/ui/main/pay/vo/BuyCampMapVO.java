/*
 * Serializable holder for a camp type id, a camp recruit id and a list of time strings;
 * parseObject builds one from JSON text with fastjson.
 */
package com.callelia.fitness.qmall.ui.main.pay.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyCampMapVO implements Serializable {
	
	/**
	 * Starts as an empty list, so getTimeList returns a list even before any times are set.
	 */
	private List<String> timeList = new ArrayList<String>();
	
	
	public String camptypeid;
	public String camprecruitid;
	
	
	public String getCamptypeid() {
		return camptypeid;
	}
	public void setCamptypeid(String camptypeid) {
		this.camptypeid = camptypeid;
	}
	public String getCamprecruitid() {
		return camprecruitid;
	}
	public void setCamprecruitid(String camprecruitid) {
		this.camprecruitid = camprecruitid;
	}
	public List<String> getTimeList() {
		return timeList;
	}
	public void setTimeList(List<String> timeList) {
		this.timeList = timeList;
	}
	public static BuyCampMapVO parseObject(String json) {
		return JSON.parseObject(json, BuyCampMapVO.class);
	}
	
}
