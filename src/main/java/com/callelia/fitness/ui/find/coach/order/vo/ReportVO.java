/*
 * Holds one check-up report from a coach as plain fields for fastjson: the coach's name and
 * picture, the report date and text, and a star rating.
 */
package com.callelia.fitness.ui.find.coach.order.vo;

import java.io.Serializable;

/**
 * FUNC:教练给出的体检报告
 */
public class ReportVO implements Serializable {

	private static final long serialVersionUID = 3926014471523084106L;

	private String coachName;
	private String coachPic;
	private String reportDate;
	private String reportContent;
	/**
	 * A double, so half stars such as 4.5 survive. It is 0.0 when the JSON omits the field.
	 */
	private double star;

	public String getCoachName() {
		return coachName;
	}

	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}

	public String getCoachPic() {
		return coachPic;
	}

	public void setCoachPic(String coachPic) {
		this.coachPic = coachPic;
	}

	public String getReportDate() {
		return reportDate;
	}

	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}

	public String getReportContent() {
		return reportContent;
	}

	public void setReportContent(String reportContent) {
		this.reportContent = reportContent;
	}

	public double getStar() {
		return star;
	}

	public void setStar(double star) {
		this.star = star;
	}
}
