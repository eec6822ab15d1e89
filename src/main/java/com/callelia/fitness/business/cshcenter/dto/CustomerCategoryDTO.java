/*
 * Describes one customer service category and flattens it into a Parcel: a name, a picture, an
 * explanation, an enabled int, a device string list, an id and csId, and the WeChat accounts
 * attached to it. The nested wechatList is written with writeTypedList and rebuilt through
 * CshWechatDTO.CREATOR, so each element goes through that class's own parcel code.
 * CustomerServiceDTO holds a list of these.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//服务类型model
public class CustomerCategoryDTO implements Parcelable {
    private List<String> device;
    /**
     * An int flag stored as given; nothing here checks its value, and it reads as 0 when never
     * set.
     */
    private int enabled;
    private String explain;
    private String id;
    private String name;
    private String pic;
    private String csId;
    private List<CshWechatDTO> wechatList;

    public List<String> getDevice() {
        return device;
    }

    public void setDevice(List<String> device) {
        this.device = device;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public List<CshWechatDTO> getWechatList() {
        return wechatList;
    }

    public void setWechatList(List<CshWechatDTO> wechatList) {
        this.wechatList = wechatList;
    }

    public CustomerCategoryDTO() {
    }

    /**
     * Field order here is the wire format: a string list, one int, five strings, then the typed
     * list. The Parcel constructor reads in the same order, and a null list is written as a marker
     * that reads back as null rather than empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.device);
        dest.writeInt(this.enabled);
        dest.writeString(this.explain);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.csId);
        dest.writeTypedList(this.wechatList);
    }

    protected CustomerCategoryDTO(Parcel in) {
        this.device = in.createStringArrayList();
        this.enabled = in.readInt();
        this.explain = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        this.csId = in.readString();
        // Each element is rebuilt by CshWechatDTO's protected Parcel constructor, in the order the
        // elements were written.
        this.wechatList = in.createTypedArrayList(CshWechatDTO.CREATOR);
    }

    public static final Creator<CustomerCategoryDTO> CREATOR = new Creator<CustomerCategoryDTO>() {
        @Override
        public CustomerCategoryDTO createFromParcel(Parcel source) {
            return new CustomerCategoryDTO(source);
        }

        @Override
        public CustomerCategoryDTO[] newArray(int size) {
            return new CustomerCategoryDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
