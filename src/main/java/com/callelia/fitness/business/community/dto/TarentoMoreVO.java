/*
 * Carries one recommended user for the experts list: identity, avatar, sex, expert type and
 * description, the follow relation and a list of feed pictures. RecommendTarentoFragment builds
 * one RecommendTarentoModel_ from each instance it receives.
 */
package com.callelia.fitness.business.community.dto;

import com.callelia.fitness.business.personal.vo.FeedPicVO;
import java.io.Serializable;
import java.util.List;

/**
 * A recommended user with a few of his feed pictures. relation: 0 none, 1 following, 2 followed by, 3 mutual.
 */
public class TarentoMoreVO implements Serializable {

    /**
     * Spelled userId here, while TarentoVO spells the same idea userid. Code that converts between
     * the two must use each class's own accessor.
     */
    private String userId;
    private String nickname;
    private String userpic;
    private String sex;
    /**
     * Passed on as an int. This class gives its values no meaning or range.
     */
    private int tarentoType;
    private String tarentoDesc;
    /**
     * Uses the codes 0 to 3 from the class comment. Left unset, it is 0, meaning no relation.
     */
    private int relation;
    /**
     * May be null when the server sends no pictures. The setter stores the given list as it is, so
     * later changes to that list show through this object.
     */
    private List<FeedPicVO> picList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    public String getTarentoDesc() {
        return tarentoDesc;
    }

    public void setTarentoDesc(String tarentoDesc) {
        this.tarentoDesc = tarentoDesc;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public List<FeedPicVO> getPicList() {
        return picList;
    }

    public void setPicList(List<FeedPicVO> picList) {
        this.picList = picList;
    }
}
