/*
 * Holds the data for one view entry: name, category, intro text, picture and three ints (linkType,
 * arrow, whileBg). The four strings are parcelled first and the three ints after, in declaration
 * order, and the Parcel constructor reads them back in that same sequence. No field is validated
 * or defaulted beyond Java defaults, so unset strings parcel as null and unset ints as 0.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallViewType0Dto implements Parcelable {

    private String name;
    private String category;
    private String introduce;
    private String squarePic;
    private int linkType;
    /**
     * arrow and whileBg are ints, stored and parcelled unchanged; this class gives their values no
     * meaning.
     */
    private int arrow;
    private int whileBg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSquarePic() {
        return squarePic;
    }

    public void setSquarePic(String squarePic) {
        this.squarePic = squarePic;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public int getWhileBg() {
        return whileBg;
    }

    public void setWhileBg(int whileBg) {
        this.whileBg = whileBg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first; a reader that took an int here would misalign every value after it.
        dest.writeString(this.name);
        dest.writeString(this.category);
        dest.writeString(this.introduce);
        dest.writeString(this.squarePic);
        dest.writeInt(this.linkType);
        dest.writeInt(this.arrow);
        dest.writeInt(this.whileBg);
    }

    public MallViewType0Dto() {
    }

    protected MallViewType0Dto(Parcel in) {
        this.name = in.readString();
        this.category = in.readString();
        this.introduce = in.readString();
        this.squarePic = in.readString();
        // First int read; linkType, arrow and whileBg must keep this order to match the three
        // writeInt calls.
        this.linkType = in.readInt();
        this.arrow = in.readInt();
        this.whileBg = in.readInt();
    }

    public static final Parcelable.Creator<MallViewType0Dto> CREATOR = new Parcelable.Creator<MallViewType0Dto>() {
        @Override
        public MallViewType0Dto createFromParcel(Parcel source) {
            // Calls the protected constructor, which is why that constructor is not private.
            return new MallViewType0Dto(source);
        }

        @Override
        public MallViewType0Dto[] newArray(int size) {
            return new MallViewType0Dto[size];
        }
    };
}
