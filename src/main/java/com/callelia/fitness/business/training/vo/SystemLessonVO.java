/*
 * Holds a recommended system lesson package: its name, picture, sub-name, play type, subscription
 * value, introduction texts, per-section videos, share data, the advert shown between sections,
 * and its completion progress. It implements Serializable, so Java serialization of an instance
 * also walks its nested objects and list elements. No serialVersionUID is declared, so the runtime
 * derives one from the class structure, and adding or removing fields changes it.
 */
package com.callelia.fitness.business.training.vo;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐的系统课包
 */
public class SystemLessonVO implements Serializable {

    private String name;//名称

    private String pic;

    private int playType;

    private String subName;

    private int subscribed;

    private LessonIntroduceVO introduce;

    /**
     * setVideoItems keeps the caller's list itself, so later changes to that list show through
     * getVideoItems.
     */
    private List<SingleLessonVO> videoItems;

    private ShareInfoDto shareInfoDto; // 分享数据

    /**
     * Same object as the caller passed in; getPopupAdInfo returns that reference, not a copy.
     */
    private FDAdvertVO popupAdInfo;//节间广告
    private int progress;//课包完成进度

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ShareInfoDto getShareInfoDto() {
        return shareInfoDto;
    }

    public void setShareInfoDto(ShareInfoDto shareInfoDto) {
        this.shareInfoDto = shareInfoDto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public LessonIntroduceVO getIntroduce() {
        return introduce;
    }

    public void setIntroduce(LessonIntroduceVO introduce) {
        this.introduce = introduce;
    }

    public List<SingleLessonVO> getVideoItems() {
        return videoItems;
    }

    public void setVideoItems(List<SingleLessonVO> videoItems) {
        this.videoItems = videoItems;
    }

    public FDAdvertVO getPopupAdInfo() {
        return popupAdInfo;
    }

    public void setPopupAdInfo(FDAdvertVO popupAdInfo) {
        this.popupAdInfo = popupAdInfo;
    }

}
