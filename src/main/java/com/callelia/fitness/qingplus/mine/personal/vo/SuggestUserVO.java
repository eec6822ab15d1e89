/*
 * Plain data holder for one suggested user, with a getter and setter for each field and no checks
 * or conversions in either.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

/**
 * A user suggested to follow: who it is and the follow relation (0 none, 1 follows me,
 * 2 I follow, 3 both).
 */
public class SuggestUserVO {

    /**
     * Kept as the String it was given; nothing here checks that it is non-empty.
     */
    private String userid;
    private String nickname;
    private String userPic;
    private String sex;
    /**
     * Both int fields start at 0 and keep that value when the source never sets them, so an unset
     * relation cannot be told apart from a relation of 0. The String fields start as null.
     */
    private int tarentoType;
    private String tag;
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

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
