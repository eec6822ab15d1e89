package com.callelia.fitness.beautyonline.ui.subscribe.pay.vo;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import java.util.List;

/**
 * 美丽在线 coach as the server sends it.
 */
public class BeautyCoachVO implements Serializable {

    private String coachId;
    private String coachName;
    private String coachPic;
    private String profile;

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachPic() {
        return coachPic;
    }

    public void setCoachPic(String coachPic) {
        this.coachPic = coachPic;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public static List<BeautyCoachVO> parse(String json) {
        return JSON.parseArray(json, BeautyCoachVO.class);
    }
}
