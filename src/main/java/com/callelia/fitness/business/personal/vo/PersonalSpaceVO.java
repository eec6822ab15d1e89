/*
 * Holds a user's personal-space profile: identity, nickname and declaration, medals, level and
 * experience, social counters, body data, a follow flag, and partner and plan fields. Instances
 * come from parse, which hands JSON text to fastjson's JSON.parseObject, so fields are filled by
 * matching JSON keys to the bean's properties. The rest is plain getters and setters, with no
 * shared state or required call order. Two getters substitute defaults for null: getCodeid returns
 * an empty string and getMedals a fresh empty list.
 */
package com.callelia.fitness.business.personal.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人空间
 */
public class PersonalSpaceVO implements Serializable {

    //用户id
    private String userid;

    //用户编号
    private String codeid;

    //合作者id
    private String partnerid;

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

    /**
     * The type and description are separate fields, and nothing here keeps them consistent. The
     * partner's type is held apart in partnerTarentoType.
     */
    private int tarentoType;

    private String tarentoDesc;


    //昵称
    private String nickname;

    //个人宣言
    private String declaration;

    //徽章
    private List<String> medals;

    //用户等级
    private String level;

    //经验值
    private int exp;

    //关注数
    private int followcount;

    //粉丝数
    private int fanscount;

    //帖子数
    private int notecount;

    //赞数
    private int praisecount;

    //性别
    private String sex;

    //年龄
    private String age;

    //身高
    private String height;

    //头像
    private String pic;

    //地点
    private String cityname;

    //当前标识 1：是关注状态    0：不是关注状态
    private int followflag;

    /**
     * The partner fields are set independently of partnerid. Nothing here requires a picture or
     * type to accompany a partner id, or the reverse.
     */
    private String partnerpic;

    private int partnerTarentoType;

    //成长专员标示 1：是   0：否
    private int isPrivilege = 0;

    private int showQingSecretary;

    private String myPlanId;

    //当前真实体重
    private double intWeight;

    //目标体重
    private double tarWeight;

    /**
     * Never returns null: a missing code id comes back as an empty string, so callers can
     * concatenate or compare it without a null check.
     */
    public String getCodeid() {
        return codeid == null ? "" : codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    /**
     * With no medals set, each call returns a new empty ArrayList that is not stored, so items
     * added to it are lost. A list that was set is returned as the same instance, so changes to it
     * do alter this object.
     */
    public List<String> getMedals() {
        return medals == null ? new ArrayList<String>() : medals;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getFollowcount() {
        return followcount;
    }

    public void setFollowcount(int followcount) {
        this.followcount = followcount;
    }

    public int getFollowflag() {
        return followflag;
    }

    public void setFollowflag(int followflag) {
        this.followflag = followflag;
    }

    public int getFanscount() {
        return fanscount;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getNotecount() {
        return notecount;
    }

    public void setNotecount(int notecount) {
        this.notecount = notecount;
    }

    public String getPartnerpic() {
        return partnerpic;
    }

    public void setPartnerpic(String partnerpic) {
        this.partnerpic = partnerpic;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public int getPartnerTarentoType() {
        return partnerTarentoType;
    }

    public void setPartnerTarentoType(int partnerTarentoType) {
        this.partnerTarentoType = partnerTarentoType;
    }

    public int getIsPrivilege() {
        return isPrivilege;
    }

    public void setIsPrivilege(int isPrivilege) {
        this.isPrivilege = isPrivilege;
    }

    public int getShowQingSecretary() {
        return showQingSecretary;
    }

    public void setShowQingSecretary(int showQingSecretary) {
        this.showQingSecretary = showQingSecretary;
    }

    public String getMyPlanId() {
        return myPlanId;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public double getIntWeight() {
        return intWeight;
    }

    public void setIntWeight(double intWeight) {
        this.intWeight = intWeight;
    }

    public double getTarWeight() {
        return tarWeight;
    }

    public void setTarWeight(double tarWeight) {
        this.tarWeight = tarWeight;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Keys absent from the text leave their fields at the Java defaults: null, 0 or 0.0, with
     * isPrivilege explicitly 0. Nothing here catches a fastjson exception, so malformed text
     * surfaces to the caller.
     */
    public static PersonalSpaceVO parse(String jsonStr) {

        return JSON.parseObject(jsonStr, PersonalSpaceVO.class);
    }
}
