/*
 * Carries one note comment: its text, time, flag and id, plus the sender's id, nickname and
 * picture. parse fills a new instance from one JSON object through the setters, and the getters
 * let a list read the values back.
 */
package com.callelia.fitness.json.note;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 笔记的评论; flag 0/1/2 is the kind of comment the list shows
 * @className CommentDto
 */
public class CommentDto implements Serializable {

	private String content;
	private String createtime;
	private int flag;
	private String id;
	private String senderid;
	private String sendernickname;
	private String senderpic;
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSenderid() {
		return senderid;
	}
	public void setSenderid(String senderid) {
		this.senderid = senderid;
	}
	public String getSendernickname() {
		return sendernickname;
	}
	public void setSendernickname(String sendernickname) {
		this.sendernickname = sendernickname;
	}
	public String getSenderpic() {
		return senderpic;
	}
	public void setSenderpic(String senderpic) {
		this.senderpic = senderpic;
	}

	/**
	 * Each field is read under its own name; an absent key leaves "" or 0.
	 */
	public static CommentDto parse(JSONObject jsonObject) {
		// Each call creates a fresh instance, so parsed comments share no state.
		CommentDto commentDto = new CommentDto();
		commentDto.setContent(jsonObject.optString("content"));
		// createtime is kept as the raw string; no date parsing happens here.
		commentDto.setCreatetime(jsonObject.optString("createtime"));
		// A numeric string such as "1" is coerced to 1, and a fractional number like 1.9 is cut to
		// 1. A non-numeric value gives 0.
		commentDto.setFlag(jsonObject.optInt("flag"));
		commentDto.setId(jsonObject.optString("id"));
		commentDto.setSenderid(jsonObject.optString("senderid"));
		commentDto.setSendernickname(jsonObject.optString("sendernickname"));
		commentDto.setSenderpic(jsonObject.optString("senderpic"));
		return commentDto;
	}
}
