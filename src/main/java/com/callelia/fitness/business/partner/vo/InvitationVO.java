/*
 * Holds one partner invitation, filled either from a JSON array through fastjson or from an
 * Android Parcel when it is passed between screens. The Parcel path has two halves that must
 * mirror each other: writeToParcel writes the sixteen fields in one fixed order, and the protected
 * constructor reads them back in that same order. CREATOR is the entry point Android calls to
 * rebuild an object from a Parcel. parseArray relies on the public no-argument constructor and the
 * getter and setter pairs to map JSON keys onto fields.
 */
package com.callelia.fitness.business.partner.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * A partner invitation: who invites (user fields) and what partner he asks for (req fields).
 */
public class InvitationVO implements Parcelable {

    /**
     * parseArray fills these through the setters, so keep a getter and setter pair for every field
     * you add or rename.
     */
    private String userid;
    private String name;
    private String picurl;
    private String sex;
    private int age;
    private String city;
    private String cityid;
    private double bmi;
    private String size;
    private double currentweight;
    private double targetweight;
    private String declaration;
    private String reqsex;
    private String reqcity;
    private String reqidentity;
    private String reqother;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public double getCurrentweight() {
        return currentweight;
    }

    public void setCurrentweight(double currentweight) {
        this.currentweight = currentweight;
    }

    public double getTargetweight() {
        return targetweight;
    }

    public void setTargetweight(double targetweight) {
        this.targetweight = targetweight;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getReqsex() {
        return reqsex;
    }

    public void setReqsex(String reqsex) {
        this.reqsex = reqsex;
    }

    public String getReqcity() {
        return reqcity;
    }

    public void setReqcity(String reqcity) {
        this.reqcity = reqcity;
    }

    public String getReqidentity() {
        return reqidentity;
    }

    public void setReqidentity(String reqidentity) {
        this.reqidentity = reqidentity;
    }

    public String getReqother() {
        return reqother;
    }

    public void setReqother(String reqother) {
        this.reqother = reqother;
    }

    /**
     * parseArray needs this empty constructor, because it creates each element before setting its
     * fields.
     */
    public InvitationVO() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving, adding or dropping a field on one
     * side only shifts every later value, for example a string being read where an int was
     * written.
     */
    protected InvitationVO(Parcel in) {
        this.userid = in.readString();
        this.name = in.readString();
        this.picurl = in.readString();
        this.sex = in.readString();
        this.age = in.readInt();
        this.city = in.readString();
        this.cityid = in.readString();
        this.bmi = in.readDouble();
        this.size = in.readString();
        this.currentweight = in.readDouble();
        this.targetweight = in.readDouble();
        this.declaration = in.readString();
        this.reqsex = in.readString();
        this.reqcity = in.readString();
        this.reqidentity = in.readString();
        this.reqother = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userid);
        dest.writeString(this.name);
        dest.writeString(this.picurl);
        dest.writeString(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.city);
        dest.writeString(this.cityid);
        dest.writeDouble(this.bmi);
        dest.writeString(this.size);
        dest.writeDouble(this.currentweight);
        dest.writeDouble(this.targetweight);
        dest.writeString(this.declaration);
        dest.writeString(this.reqsex);
        dest.writeString(this.reqcity);
        dest.writeString(this.reqidentity);
        dest.writeString(this.reqother);
    }

    /**
     * Android calls createFromParcel when an invitation is read back from a Parcel, and newArray
     * when an array of them is needed.
     */
    public static final Creator<InvitationVO> CREATOR = new Creator<InvitationVO>() {
        @Override
        public InvitationVO createFromParcel(Parcel source) {
            return new InvitationVO(source);
        }

        @Override
        public InvitationVO[] newArray(int size) {
            return new InvitationVO[size];
        }
    };

    /**
     * Expects the text of a JSON array of invitation objects. Keys with no matching setter are
     * skipped, and fields with no key keep their defaults of null, 0 or 0.0.
     */
    public static List<InvitationVO> parseArray(String data) {
        return JSON.parseArray(data, InvitationVO.class);
    }
}
