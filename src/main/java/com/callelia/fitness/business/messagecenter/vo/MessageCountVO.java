package com.callelia.fitness.business.messagecenter.vo;

import java.io.Serializable;

/**
 * Holds unread counts per message kind. Only some of them feed the totals computed below.
 */
public class MessageCountVO implements Serializable {

    private int bulletin;
    private int sysmsg;

    private int commentary;
    private int letterMsg;
    private int comment;
    private int like;
    private int followMsg;
    private int systemMsg;
    private int announceCount;
    private int sysmsgandbulletin;

    private int qsUnreadCount;
    private int accSerUnreadCount;

    //是否有新消息
    private boolean hasNewMsg;

    private int partnerapply;
    private int partnerrelation;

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

    public int getAnnounceCount() {
        return announceCount;
    }

    public void setAnnounceCount(int announceCount) {
        this.announceCount = announceCount;
    }

    public int getSysmsgandbulletin() {
        // Recomputed from announceCount + systemMsg on every call, and the field is overwritten. A
        // value from the setter lasts only until the next get. Example: 2 announcements and 3
        // system messages give 5.
        sysmsgandbulletin = announceCount + systemMsg;
        return sysmsgandbulletin;
    }

    public void setSysmsgandbulletin(int sysmsgandbulletin) {
        this.sysmsgandbulletin = sysmsgandbulletin;
    }

    public int getQsUnreadCount() {
        return qsUnreadCount;
    }

    public void setQsUnreadCount(int qsUnreadCount) {
        this.qsUnreadCount = qsUnreadCount;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    /**
     * The total counts system messages and bulletins plus letters, comments, likes and follows. It
     * leaves out sysmsg, bulletin, commentary, qsUnreadCount, accSerUnreadCount and the partner
     * counts. Example: 5 + 1 letter + 4 comments + 0 likes + 1 follow = 11.
     */
    public int getNoReadCount() {
        return getSysmsgandbulletin() + letterMsg + comment + like + followMsg;
    }

    public int getUnReadCount() {
        return 0;
    }

    public int getPartnerapply() {
        return partnerapply;
    }

    public void setPartnerapply(int partnerapply) {
        this.partnerapply = partnerapply;
    }

    public int getAccSerUnreadCount() {
        return accSerUnreadCount;
    }

    public void setAccSerUnreadCount(int accSerUnreadCount) {
        this.accSerUnreadCount = accSerUnreadCount;
    }

}
