/*
 * Holds one staff entry made of four strings: name, picture, type name and user id. It serves as
 * the element type of CustomerServiceVO.instructorList. As a Parcelable, its parcel layout is the
 * four strings in field order. equals and hashCode use all four fields, which is why
 * CustomerServiceVO compares its list by content.
 */
package com.callelia.fitness.qingplus.mine.personal.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @package com.callelia.fitness.qingplus.mine.personal.vo
 * @description 服务人员实体信息
 */
public class ServicePersonnelVO implements Parcelable{

    private String name;
    private String pic;
    private String typeName;
    private String userId;



    /**
     * Requires exactly the same class, so an instance of a subclass never equals a
     * ServicePersonnelVO. Each field matches when the values are equal or both are null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServicePersonnelVO that = (ServicePersonnelVO) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (pic != null ? !pic.equals(that.pic) : that.pic != null) return false;
        if (typeName != null ? !typeName.equals(that.typeName) : that.typeName != null)
            return false;
        return userId != null ? userId.equals(that.userId) : that.userId == null;
    }

    /**
     * Combines the four field hashes with factor 31 in the order name, pic, typeName, userId, with
     * null counted as 0. For example, all four null gives 0. Objects that are equal under equals
     * get the same value.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, pic, typeName, userId. CustomerServiceVO writes a list of these with
     * writeTypedList, which calls this method once for each element.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.typeName);
        dest.writeString(this.userId);
    }

    public ServicePersonnelVO() {
    }

    /**
     * Reads the four strings back in write order. CREATOR calls this when CustomerServiceVO
     * rebuilds its instructor list.
     */
    protected ServicePersonnelVO(Parcel in) {
        this.name = in.readString();
        this.pic = in.readString();
        this.typeName = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<ServicePersonnelVO> CREATOR = new Creator<ServicePersonnelVO>() {
        @Override
        public ServicePersonnelVO createFromParcel(Parcel source) {
            return new ServicePersonnelVO(source);
        }

        @Override
        public ServicePersonnelVO[] newArray(int size) {
            return new ServicePersonnelVO[size];
        }
    };
}
