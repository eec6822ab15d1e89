/*
 * Holds the hasReport value, read by parseVO from the hasReport key. A missing key yields 0, and a
 * null object throws NullPointerException.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 状态类(是否有课程报告)
 *
 *
 */
public class StatusInfoVO implements Serializable {


	private static final long serialVersionUID = 1L;
	
	private int hasReport;

	public int getHasReport() {
		return hasReport;
	}

	public void setHasReport(int hasReport) {
		this.hasReport = hasReport;
	}
	
	public static StatusInfoVO parseVO(JSONObject jsonObject) {

		StatusInfoVO dto = new StatusInfoVO();

		dto.setHasReport(jsonObject.optInt("hasReport"));
		


		return dto;

	}

}
