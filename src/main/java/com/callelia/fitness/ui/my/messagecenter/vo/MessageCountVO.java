/*
 * Serializable holder for per-category message counts plus a new-message flag. Most members are
 * plain get/set pairs. Two getters compute totals from the stored counters instead of returning a
 * set value.
 */
package com.callelia.fitness.ui.my.messagecenter.vo;

import java.io.Serializable;

public class MessageCountVO implements Serializable {

	private int bulletin;//通知
	private int sysmsg;//系统消息
	private int commentary;
	private int letterMsg;//私信
	private int comment;//评论
	private int like;//点赞
	private int followMsg;//新粉丝
	private int partnerrelation;

	/**
	 * systemMsg, not sysmsg, is the counter that feeds both computed totals below.
	 */
	private int systemMsg;

	/**
	 * Overwritten by every call to getSysmsgandbulletin, so whatever the setter stored lasts only
	 * until the next read.
	 */
	private int sysmsgandbulletin;

	private boolean hasNewMsg;


	public int getBulletin() {
		return bulletin;
	}

	public void setBulletin(int bulletin) {
		this.bulletin = bulletin;
	}

	public int getSysmsg() {
		return sysmsg;
	}

	public void setSysmsg(int sysmsg) {
		this.sysmsg = sysmsg;
	}

	public int getCommentary() {
		return commentary;
	}

	public void setCommentary(int commentary) {
		this.commentary = commentary;
	}

	public int getLetterMsg() {
		return letterMsg;
	}

	public void setLetterMsg(int letterMsg) {
		this.letterMsg = letterMsg;
	}

	public int getComment() {
		return comment;
	}

	public void setComment(int comment) {
		this.comment = comment;
	}

	public int getLike() {
		return like;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public int getFollowMsg() {
		return followMsg;
	}

	public void setFollowMsg(int followMsg) {
		this.followMsg = followMsg;
	}

	public int getPartnerrelation() {
		return partnerrelation;
	}

	public void setPartnerrelation(int partnerrelation) {
		this.partnerrelation = partnerrelation;
	}

	public int getSystemMsg() {
		return systemMsg;
	}

	public void setSystemMsg(int systemMsg) {
		this.systemMsg = systemMsg;
	}

	public int getSysmsgandbulletin() {
		// Recomputed on each read from bulletin and systemMsg, e.g. bulletin 2 and systemMsg 3
		// give 5, whatever setSysmsgandbulletin was given.
		sysmsgandbulletin = this.bulletin+this.systemMsg;
		return sysmsgandbulletin;
	}

	public void setSysmsgandbulletin(int sysmsgandbulletin) {
		this.sysmsgandbulletin = sysmsgandbulletin;
	}

	public boolean isHasNewMsg() {
		return hasNewMsg;
	}

	public void setHasNewMsg(boolean hasNewMsg) {
		this.hasNewMsg = hasNewMsg;
	}

    /**
     * Sums six counters; sysmsg, commentary, partnerrelation and sysmsgandbulletin are left out,
     * and hasNewMsg is not consulted. For example, bulletin 1, letterMsg 2 and the rest 0 give 3.
     */
    public int getNoReadCount(){
        return this.bulletin + this.letterMsg + this.systemMsg + this.comment + this.like + this.followMsg;
    }
}
