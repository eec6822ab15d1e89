/*
 * Holds the detail of one topic as returned by TopicApi.getTopicDetail: background and detail-page
 * image URLs, id, name, description text, a participant count and share data. All of it is exposed
 * through plain getters and setters with no validation.
 */
package com.callelia.fitness.business.topic.vo;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

public class TopicDetailVO {

    /**
     * 背景图片
     */
    private String bgPicUrl;

    /**
     * 唯一Id
     */
    private String id;

    /**
     * 描述
     */
    private String labelDetails;

    /**
     * 标题
     */
    private String name;

    /**
     * 参与数量
     */
    private int count;

    /**
     * 详情页图片
     */
    private String detailPic;

    /**
     * Nothing here initialises the share payload, so it stays null until setShareInfoDto is called
     * or the response deserializer fills it.
     */
    private ShareInfoDto shareInfoDto;

    public String getBgPicUrl() {
        return bgPicUrl;
    }

    public void setBgPicUrl(String bgPicUrl) {
        this.bgPicUrl = bgPicUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelDetails() {
        return labelDetails;
    }

    public void setLabelDetails(String labelDetails) {
        this.labelDetails = labelDetails;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * count is a primitive int, so a value missing from the response reads as 0 rather than null.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDetailPic() {
        return detailPic;
    }

    public void setDetailPic(String detailPic) {
        this.detailPic = detailPic;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

}
