/*
 * Holds one comment and is filled key by key in PartnerCommentListDto.parse from JSON keys that
 * match the field names, with empty strings for absent keys.
 */
package com.callelia.fitness.json.partner;

import java.io.Serializable;

public class PartnerCommentDto implements Serializable{

	private static final long serialVersionUID = 8029204874410222886L;
	
	private String content;
	
	private String commlogo;
	
	private String commname;
	
	private String commsex;
	
	private String commuseid;
	
	/**
	 * Kept as the raw text of the "date" key; nothing here turns it into a date type.
	 */
	private String date;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCommsex() {
		return commsex;
	}

	public void setCommsex(String commsex) {
		this.commsex = commsex;
	}

	public String getCommname() {
		return commname;
	}

	public void setCommname(String commname) {
		this.commname = commname;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCommlogo() {
		return commlogo;
	}

	public void setCommlogo(String commlogo) {
		this.commlogo = commlogo;
	}

	public String getCommuseid() {
		return commuseid;
	}

	public void setCommuseid(String commuseid) {
		this.commuseid = commuseid;
	}
	
	
}
