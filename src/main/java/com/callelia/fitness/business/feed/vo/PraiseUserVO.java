/*
 * Holds one user who praised a feed post: post id, user id, name, sex, declaration, url and
 * tarentoType. It is a serializable bean that fastjson fills through its setters. Equality and
 * hashing both use all seven fields, so two instances match only when every field matches, with
 * null matching null.
 */
package com.callelia.fitness.business.feed.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class PraiseUserVO implements Serializable {
    private String feedid;       //帖子id
    private String userid;       //用户id
    private String name;       //用户名
    private String sex;       //性别
    private String declaration;
    private String url;
    private int tarentoType;

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        // Callers never get null here, because a null sex reads as "". equals and hashCode still
        // use the raw field, so an instance with sex null is not equal to one with sex "".
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    /**
     * getClass is compared rather than instanceof, so a subclass instance is never equal to a
     * PraiseUserVO. String fields are compared null-safely, one pair at a time.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PraiseUserVO that = (PraiseUserVO) o;

        if (tarentoType != that.tarentoType) return false;
        if (feedid != null ? !feedid.equals(that.feedid) : that.feedid != null) return false;
        if (userid != null ? !userid.equals(that.userid) : that.userid != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (sex != null ? !sex.equals(that.sex) : that.sex != null) return false;
        return declaration != null ? declaration.equals(that.declaration) : that.declaration == null;
    }

    /**
     * Combines the fields in a fixed order with multiplier 31, and a null field adds 0. For
     * example, if every string is null and tarentoType is 5, each step stays 0 and the last step
     * gives 31*0+5 = 5.
     */
    @Override
    public int hashCode() {
        int result = feedid != null ? feedid.hashCode() : 0;
        result = 31 * result + (userid != null ? userid.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (sex != null ? sex.hashCode() : 0);
        result = 31 * result + (declaration != null ? declaration.hashCode() : 0);
        result = 31 * result + tarentoType;
        return result;
    }

    /**
     * Delegates to fastjson, which turns each element of a JSON array text into a PraiseUserVO.
     */
    public static List<PraiseUserVO> parseArray(String text) {
        return JSON.parseArray(text, PraiseUserVO.class);
    }
}
