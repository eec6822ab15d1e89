/*
 * Bundles a title, subtitle, picture, a more string and a link type for one view entry and parcels
 * them as four strings followed by one int. Reading mirrors writing step for step, so both sides
 * must be edited together.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallViewType13Dto implements Parcelable {

    private String title;
    private String subTitle;
    private String squarePic;
    /**
     * more is a String, not a flag or count; it is parcelled with writeString and may be null.
     */
    private String more;
    private int linkType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSquarePic() {
        return squarePic;
    }

    public void setSquarePic(String squarePic) {
        this.squarePic = squarePic;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.squarePic);
        dest.writeString(this.more);
        // linkType is the only primitive and goes last; it reads back as 0 if it was never set.
        dest.writeInt(this.linkType);
    }

    public MallViewType13Dto() {
    }

    /**
     * Same five steps as writeToParcel, in the same order.
     */
    protected MallViewType13Dto(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.squarePic = in.readString();
        this.more = in.readString();
        this.linkType = in.readInt();
    }

    public static final Parcelable.Creator<MallViewType13Dto> CREATOR = new Parcelable.Creator<MallViewType13Dto>() {
        @Override
        public MallViewType13Dto createFromParcel(Parcel source) {
            return new MallViewType13Dto(source);
        }

        @Override
        public MallViewType13Dto[] newArray(int size) {
            return new MallViewType13Dto[size];
        }
    };
}
