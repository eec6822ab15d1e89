/*
 * Carries one recipe entry as a Parcelable: getters and setters over seven fields, plus a Parcel
 * constructor and writeToParcel that must stay in step.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One YueChi recipe; isLocked 0 means locked; jumpUrl is its page.
 */
public class YueChiDietMenuDTO implements Parcelable {

    private String id;
    private String menuName;
    private String menuPic;
    private String appMenuPic;
    private String jumpUrl;
    /**
     * A new instance starts at 0, so under the class's convention it reads as locked until a
     * setter or parcel supplies another value.
     */
    private int isLocked;
    private String tagName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuPic() {
        return menuPic;
    }

    public void setMenuPic(String menuPic) {
        this.menuPic = menuPic;
    }

    public String getAppMenuPic() {
        return appMenuPic;
    }

    public void setAppMenuPic(String appMenuPic) {
        this.appMenuPic = appMenuPic;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Within this class tagName is assigned only by the Parcel constructor; there is no setter.
     */
    public String getTagName() {
        return tagName;
    }

    public YueChiDietMenuDTO() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: id, menuName, menuPic,
     * appMenuPic, jumpUrl, isLocked, tagName; adding or moving a field in one method without the
     * other shifts every later read.
     */
    protected YueChiDietMenuDTO(Parcel in) {
        this.id = in.readString();
        this.menuName = in.readString();
        this.menuPic = in.readString();
        this.appMenuPic = in.readString();
        this.jumpUrl = in.readString();
        this.isLocked = in.readInt();
        this.tagName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.menuName);
        dest.writeString(this.menuPic);
        dest.writeString(this.appMenuPic);
        dest.writeString(this.jumpUrl);
        dest.writeInt(this.isLocked);
        dest.writeString(this.tagName);
    }

    /**
     * Android's unparceling looks up this public static field by the name CREATOR; newArray serves
     * arrays of the type.
     */
    public static final Creator<YueChiDietMenuDTO> CREATOR = new Creator<YueChiDietMenuDTO>() {
        @Override
        public YueChiDietMenuDTO createFromParcel(Parcel source) {
            return new YueChiDietMenuDTO(source);
        }

        @Override
        public YueChiDietMenuDTO[] newArray(int size) {
            return new YueChiDietMenuDTO[size];
        }
    };
}
