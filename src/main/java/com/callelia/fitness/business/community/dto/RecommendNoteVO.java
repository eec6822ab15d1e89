/*
 * Plain value holder for one recommended note, with a getter and setter for each of its seven
 * fields. equals and hashCode are based on all of those values, so two instances with equal fields
 * compare equal and land in the same bucket of a hash-based collection.
 */
package com.callelia.fitness.business.community.dto;

public class RecommendNoteVO {

    private String content;
    private String pic;
    private int praiseCount;
    private int comm;
    private String title;
    private String feedId;
    private String isPraise;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getComm() {
        return comm;
    }

    public void setComm(int comm) {
        this.comm = comm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Equality needs the exact same runtime class, so a subclass instance never equals a
     * RecommendNoteVO. Each String field matches when both are null or both are equal by content,
     * and the two int fields must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecommendNoteVO that = (RecommendNoteVO) o;

        if (praiseCount != that.praiseCount) return false;
        if (comm != that.comm) return false;
        if (content != null ? !content.equals(that.content) : that.content != null)
            return false;
        if (pic != null ? !pic.equals(that.pic) : that.pic != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (feedId != null ? !feedId.equals(that.feedId) : that.feedId != null) return false;
        return isPraise != null ? isPraise.equals(that.isPraise) : that.isPraise == null;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, using multiplier 31 and 0 for a null String,
        // so equal objects get equal hashes. Example with every String null, praiseCount 2 and
        // comm 1: content 0, pic 0, praiseCount 2, comm 31*2+1=63, title 1953, feedId 60543,
        // isPraise 1876833.
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + praiseCount;
        result = 31 * result + comm;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (feedId != null ? feedId.hashCode() : 0);
        result = 31 * result + (isPraise != null ? isPraise.hashCode() : 0);
        return result;
    }
}
