/*
 * Holds one delivery address and can travel between screens either as Serializable or as
 * Parcelable. The Parcelable path has three parts that must agree: writeToParcel writes six
 * strings in a fixed order, the Parcel constructor reads them back in the same order, and CREATOR
 * is what Android calls to rebuild the object. Adding a field means adding it to both the write
 * and the read at the same position, or every later field shifts onto the wrong property.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Delivery address edited on the user info screen. An address read from the list keeps its id, so
 * that an edit, a delete or a default names it.
 */
public class OrderAddressVO implements Serializable, Parcelable {

    private String id;
    private String userId;
    private String name;
    private String phone;
    private String district;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderAddressVO() {
    }

    /**
     * Read order must stay id, userId, name, phone, district, address to match writeToParcel.
     */
    protected OrderAddressVO(Parcel in) {
        id = in.readString();
        userId = in.readString();
        name = in.readString();
        phone = in.readString();
        district = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(district);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<OrderAddressVO> CREATOR = new Creator<OrderAddressVO>() {
        @Override
        public OrderAddressVO createFromParcel(Parcel in) {
            return new OrderAddressVO(in);
        }

        @Override
        public OrderAddressVO[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new OrderAddressVO[size];
        }
    };
}
