/*
 * Holds a topic's detail as returned by getTopicDetail, with one plain getter and setter per field
 * and no checks or derived values.
 */
package com.callelia.fitness.qingplus.home.topic.vo;

import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;

/**
 * 专题详情 VO。
 */
public class TopicDetailVO {
    private String bgPicUrl;
    private String id;
    private String labelDetails;
    private String name;
    /**
     * Being an int, count reads as 0 rather than null when it was never set, so 0 cannot be told
     * apart from missing.
     */
    private int count;
    private String detailPic;

    /**
     * The nested share data stays null until setShareInfoDto is called, so readers of
     * getShareInfoDto must handle null.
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
