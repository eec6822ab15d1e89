/*
 * Holds a url, an int isBuy, a user id and a list of ServicePersonnelVO entries, and passes them
 * between Android components as a Parcelable. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them, and the list is rebuilt through
 * ServicePersonnelVO.CREATOR.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @package com.callelia.fitness.qingplus.mine.personal.vo
 * @description 客服实体
 */
public class CustomerServiceVO implements Parcelable{

    private String url;
    /**
     * A plain int that defaults to 0. equals compares it first, and hashCode starts from it.
     */
    private int isBuy;
    private String userId;//	是	String	客服用户id
    private List<ServicePersonnelVO> instructorList;//	是	Array	客服列表


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ServicePersonnelVO> getInstructorList() {
        return instructorList;
    }

    public void setInstructorList(List<ServicePersonnelVO> instructorList) {
        this.instructorList = instructorList;
    }


    /**
     * Compares only isBuy, userId and instructorList, so two objects that differ only in url are
     * equal. List equality relies on ServicePersonnelVO.equals for each element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomerServiceVO that = (CustomerServiceVO) o;

        if (isBuy != that.isBuy) return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        return instructorList != null ? instructorList.equals(that.instructorList) : that.instructorList == null;
    }

    @Override
    public int hashCode() {
        int result = isBuy;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (instructorList != null ? instructorList.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is isBuy, userId, instructorList, url, and it must stay in step with the
     * Parcel constructor. A new field has to be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isBuy);
        dest.writeString(this.userId);
        dest.writeTypedList(this.instructorList);
        dest.writeString(this.url);
    }

    public CustomerServiceVO() {
    }

    /**
     * Reads in write order. For example, a parcel holding 1, "u1", a two-entry list and a url
     * restores isBuy 1, userId "u1", a two-element list and that url. If a null list was written,
     * createTypedArrayList returns null.
     */
    protected CustomerServiceVO(Parcel in) {
        this.isBuy = in.readInt();
        this.userId = in.readString();
        this.instructorList = in.createTypedArrayList(ServicePersonnelVO.CREATOR);
        this.url = in.readString();
    }

    public static final Parcelable.Creator<CustomerServiceVO> CREATOR = new Parcelable.Creator<CustomerServiceVO>() {
        @Override
        public CustomerServiceVO createFromParcel(Parcel source) {
            return new CustomerServiceVO(source);
        }

        @Override
        public CustomerServiceVO[] newArray(int size) {
            return new CustomerServiceVO[size];
        }
    };
}
