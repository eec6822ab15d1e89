/*
 * Carries one recommended user as a Serializable bean. FriendCircleFragment turns each instance
 * into one RecommendUserItemModel_ in its recommended-users row.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * A recommended user (tarento) of the search page. relation: 0 none, 1 following, 2 followed by, 3 mutual.
 */
public class TarentoVO implements Serializable {

    /**
     * FriendCircleFragment uses this value as the Epoxy id of the user's model in the carousel.
     */
    private String userid;
    private String nickname;
    private String pic;
    private String sex;
    private String tarentoDesc;
    /**
     * Uses the codes 0 to 3 from the class comment and defaults to 0 (none) when unset.
     */
    private int relation;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
}
