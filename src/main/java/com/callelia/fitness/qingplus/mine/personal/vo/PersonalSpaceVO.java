/*
 * Holds a user's profile data: ids, nickname, signature, medals, level, experience, follow, fan,
 * note and praise counts, and talent types. parse builds an instance from a JSON string. The class
 * is Serializable rather than Parcelable. Two getters replace null with a default: getCodeid
 * returns an empty string and getMedals returns an empty list. All other getters return the field
 * as stored.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 个人空间信息vo
 */
public class PersonalSpaceVO implements Serializable{

    private String userid;
    private String codeid;
    private String partnerid;
    private String nickname;// 昵称
    private String declaration;// 个性签名
    private List<String> medals;// 课巢勋章
    private String level;// 等级
    /**
     * Int fields such as exp, followcount, fanscount, notecount and praisecount stay 0 when parse
     * finds no value for them, because 0 is the Java default.
     */
    private int exp;// 在课巢中的经验
    /**
     * Held as a String, so the codes arrive as text, such as "1" rather than 1.
     */
    private String sex;// 性别 0：未知 1：男 2：女
    private String age;// 年龄
    private String height;// 身高
    private String pic;// 头像路径
    private int followcount;// 关注数
    // 关注标志 0：无关注 1：关注了 2：被对方关注 3：相互关注 4：彼此
    // 备注：该标志主要是与查看对方账户那个用户进行判断，如果查看的是自己，那么这个字段没用。
    private int followflag;
    private int fanscount;// 被对方关注数
    private String cityname;// 所在城市
    private int notecount;// 发布日记数量
    private String partnerpic;// 机构标识图片
    private int praisecount;// 获赞数
    // 达人类型 0：非达人 ， 1：普通达人，2：机构达人 ,3:名人达人
    private int tarentoType;
    //对应达人类型描述（如果是名人达人，为名人描述;如果是机构达人，为机构描述；如果是普通达人，为普通描述；非达人：空）
    private String tarentoDesc;
    //计划发布者身份 1：普通达人，2：机构达人,3:名人达人
    private int partnerTarentoType;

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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns "" in place of null so callers can use the value directly. The field itself is still
     * null.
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
     * When medals is null, this returns a new empty ArrayList that is not stored, so items added
     * to it are lost. Use setMedals to keep a list. A non-null list is returned as the object
     * itself, so changes to it change this object.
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

    /**
     * Maps a JSON object string onto a new PersonalSpaceVO with fastjson's JSON.parseObject.
     * Values come from keys that match these properties.
     */
    public static PersonalSpaceVO parse(String json) {
        return JSON.parseObject(json, PersonalSpaceVO.class);
    }

}
