/*
 * Plain holder for one comment's six string fields.
 */
package com.callelia.fitness.business.partner.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * @description 评论
 */
public class PartnerCommentVO implements Serializable{
	
	private String content;
	private String commsex;
	private String commname;
	private String date;
	private String commlogo;
	private String commuseid;
	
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
	
	/**
	 * Builds comments from a JSON array string through fastjson, which fills each property through
	 * its setter by key name. There is no empty-input guard here, unlike FindFriendVO.parseArray.
	 */
	public static List<PartnerCommentVO> parseArray(String strData){
		List<PartnerCommentVO> priceList = null;
		priceList = JSON.parseArray(strData, PartnerCommentVO.class);
		return priceList;
	}
}
