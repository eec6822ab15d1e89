/*
 * Carries one user's profile values (codeid, userid, partnerid, nickname, tarentotype, sex, pic,
 * height, weight, birthdays, devicesystem, registerTime) for push use, with plain getters and
 * setters. The values move through Android Parcels or Java serialization. writeToParcel and the
 * protected Parcel constructor mirror each other field for field, and CREATOR connects that
 * constructor to the Parcelable framework. PushInfoListDto embeds one instance and parcels it as a
 * nested Parcelable.
 */
package com.callelia.fitness.push.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PushUserDto implements Parcelable, Serializable {


    /**
     * Fixed serialization version; a serialized stream whose class carries a different id is
     * rejected on read.
     */
    private static final long serialVersionUID = 6462289658006898787L;

    private String codeid;
    private String userid;
    private String partnerid;
    private String nickname;
    private String tarentotype;
    private String sex;
    private String pic;
    private String height;
    /**
     * Height is kept as a string, while weight is a double defaulting to 0.0, so the two are
     * parceled with different calls.
     */
    private double weight;
    private String birthdays;       //出生日期
    private String devicesystem;        //设备系统
    private String registerTime;


    public String getCodeid() {
        return codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getTarentotype() {
        return tarentotype;
    }

    public void setTarentotype(String tarentotype) {
        this.tarentotype = tarentotype;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getBirthdays() {
        return birthdays;
    }

    public void setBirthdays(String birthdays) {
        this.birthdays = birthdays;
    }

    public String getDevicesystem() {
        return devicesystem;
    }

    public void setDevicesystem(String devicesystem) {
        this.devicesystem = devicesystem;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }



    /**
     * Lets the framework rebuild instances from a Parcel and allocate typed arrays; the
     * readParcelable call in PushInfoListDto finds and uses it.
     */
    public static final Creator<PushUserDto> CREATOR = new Creator<PushUserDto>() {
        @Override
        public PushUserDto createFromParcel(Parcel in) {
            return new PushUserDto(in);
        }

        @Override
        public PushUserDto[] newArray(int size) {
            return new PushUserDto[size];
        }
    };

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Eleven strings and one double are written in this exact order; a Parcel carries no field
        // names, so the constructor must read the same sequence.
        parcel.writeString(this.codeid);
        parcel.writeString(this.userid);
        parcel.writeString(this.partnerid);
        parcel.writeString(this.nickname);
        parcel.writeString(this.tarentotype);
        parcel.writeString(this.sex);
        parcel.writeString(this.pic);
        parcel.writeString(this.height);
        // This writeDouble pairs with readDouble in the constructor; swapping either one for a
        // string call would misalign every field after it.
        parcel.writeDouble(this.weight);
        parcel.writeString(this.birthdays);
        parcel.writeString(this.devicesystem);
        parcel.writeString(this.registerTime);
    }

    /**
     * The empty constructor leaves every string null and weight at 0.0 until the setters fill
     * them.
     */
    public PushUserDto() {
    }

    protected PushUserDto(Parcel in) {
        this.codeid = in.readString();
        this.userid = in.readString();
        this.partnerid = in.readString();
        this.nickname = in.readString();
        this.tarentotype = in.readString();
        this.sex = in.readString();
        this.pic = in.readString();
        this.height = in.readString();
        this.weight = in.readDouble();
        this.birthdays = in.readString();
        this.devicesystem = in.readString();
        this.registerTime = in.readString();
    }

    @Override
    public String toString() {
        // Strings appear in quotes, and unset ones as 'null'; weight prints as a plain double such
        // as 0.0.
        return "PushUserDto{" +
                "codeid='" + codeid + '\'' +
                ", userid='" + userid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", tarentotype='" + tarentotype + '\'' +
                ", sex='" + sex + '\'' +
                ", pic='" + pic + '\'' +
                ", height='" + height + '\'' +
                ", weight=" + weight +
                ", birthdays='" + birthdays + '\'' +
                ", devicesystem='" + devicesystem + '\'' +
                ", registerTime='" + registerTime + '\'' +
                '}';
    }
}
