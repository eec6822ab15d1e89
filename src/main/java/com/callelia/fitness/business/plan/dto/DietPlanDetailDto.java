/*
 * Carries one diet plan's detail as plain get/set fields: header text and picture, the recipe list
 * in items, the author, a comment, a list of CommonListDto entries and share data. Nothing is
 * derived or checked. Unlike PlanDetailDto it is not Parcelable and has listUrl and joinNum but no
 * guidePageUrl.
 */
package com.callelia.fitness.business.plan.dto;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;

import java.util.List;

/**
 * A diet plan with its recipes, author, comment and share data.
 */
public class DietPlanDetailDto {

    private String id;
    private String name;
    private String desc;
    private String pic;
    private String listUrl;
    /**
     * Kept as a String, so it must be parsed before any arithmetic.
     */
    private String joinNum;
    /**
     * This and showComment are ints, so they read 0 when never set.
     */
    private int subscribed;
    private int showComment;
    /**
     * No default; stays null until set, so callers that iterate recipes must check for null.
     */
    private List<DietPlanItemDto> items;
    private PlanAuthorInfoDto author;
    private SchemeCommentDto comment;
    private List<CommonListDto> thinList;
    private ShareInfoDto shareInfoDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public int getShowComment() {
        return showComment;
    }

    public void setShowComment(int showComment) {
        this.showComment = showComment;
    }

    public List<DietPlanItemDto> getItems() {
        return items;
    }

    public void setItems(List<DietPlanItemDto> items) {
        this.items = items;
    }

    public PlanAuthorInfoDto getAuthor() {
        return author;
    }

    public void setAuthor(PlanAuthorInfoDto author) {
        this.author = author;
    }

    public SchemeCommentDto getComment() {
        return comment;
    }

    public void setComment(SchemeCommentDto comment) {
        this.comment = comment;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }
}
