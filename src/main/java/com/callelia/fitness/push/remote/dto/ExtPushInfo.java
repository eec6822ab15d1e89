/*
 * Holds seven push-related values (addDay, pushTime, loginCount, lastLoginTime, loginYesterday,
 * minute, type) as a plain bean that can travel through Android Parcels and through Java
 * serialization. On the parcel path, writeToParcel emits the seven fields in a fixed order, and
 * the protected Parcel constructor reads them back in that same order. CREATOR links that
 * constructor to the Parcelable framework. Setters and the no-argument constructor let an instance
 * be filled field by field.
 */
package com.callelia.fitness.push.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ExtPushInfo implements Parcelable, Serializable {


    /**
     * Fixed serialization version; Java deserialization rejects a stream whose class carries a
     * different id.
     */
    private static final long serialVersionUID = -6084237357339387038L;

    /**
     * Six values are kept as strings, so any numeric meaning is left to the reader; only type is
     * an int, and it defaults to 0.
     */
    private String addDay;
    private String pushTime;
    private String loginCount;
    private String lastLoginTime;
    private String loginYesterday;
    private String minute;
    private int type;




    public String getAddDay() {
        return addDay;
    }

    public void setAddDay(String addDay) {
        this.addDay = addDay;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(String loginCount) {
        this.loginCount = loginCount;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLoginYesterday() {
        return loginYesterday;
    }

    public void setLoginYesterday(String loginYesterday) {
        this.loginYesterday = loginYesterday;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    public static final Creator<ExtPushInfo> CREATOR = new Creator<ExtPushInfo>() {
        @Override
        public ExtPushInfo createFromParcel(Parcel in) {
            return new ExtPushInfo(in);
        }

        @Override
        public ExtPushInfo[] newArray(int size) {
            return new ExtPushInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is the wire format: adding, removing or reordering a field here without
        // the same change in the Parcel constructor shifts every later read.
        parcel.writeString(this.addDay);
        parcel.writeString(this.pushTime);
        parcel.writeString(this.loginCount);
        parcel.writeString(this.lastLoginTime);
        parcel.writeString(this.loginYesterday);
        parcel.writeString(this.minute);
        parcel.writeInt(this.type);
     }


    public ExtPushInfo() {
    }

    protected ExtPushInfo(Parcel in) {

        this.addDay = in.readString();
        this.pushTime = in.readString();
        this.loginCount = in.readString();
        this.lastLoginTime = in.readString();
        this.loginYesterday = in.readString();
        this.minute = in.readString();
        this.type = in.readInt();

    }

    @Override
    public String toString() {
        // Strings are quoted and unset ones print as 'null', while type prints bare.
        return "ExtPushInfo{" +
                "addDay='" + addDay + '\'' +
                ", pushTime='" + pushTime + '\'' +
                ", loginCount='" + loginCount + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", loginYesterday='" + loginYesterday + '\'' +
                ", minute='" + minute + '\'' +
                ", type=" + type +
                '}';
    }
}
