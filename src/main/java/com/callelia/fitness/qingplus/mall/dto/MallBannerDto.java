/*
 * Carries one banner entry, pairing an id and eventId with a nested MallLinkDataDto and a picture
 * string, and makes the whole tree parcelable. Writing hands the nested link data to its own
 * writeToParcel through writeParcelable, so the banner, its link data and the product inside that
 * are flattened in one pass and rebuilt in the same order on read.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallBannerDto implements Parcelable {

    private String id;
    private String eventId;
    private MallLinkDataDto linkData;
    private String squarePic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public MallLinkDataDto getLinkData() {
        return linkData;
    }

    public void setLinkData(MallLinkDataDto linkData) {
        this.linkData = linkData;
    }

    public String getSquarePic() {
        return squarePic;
    }

    public void setSquarePic(String squarePic) {
        this.squarePic = squarePic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.eventId);
        // writeParcelable also records the class name, and a null linkData is written as a null
        // marker that reads back as null.
        dest.writeParcelable(this.linkData, flags);
        dest.writeString(this.squarePic);
    }

    public MallBannerDto() {
    }

    protected MallBannerDto(Parcel in) {
        this.id = in.readString();
        this.eventId = in.readString();
        // The class loader lets readParcelable resolve MallLinkDataDto from the class name stored
        // in the parcel.
        this.linkData = in.readParcelable(MallLinkDataDto.class.getClassLoader());
        this.squarePic = in.readString();
    }

    public static final Parcelable.Creator<MallBannerDto> CREATOR = new Parcelable.Creator<MallBannerDto>() {
        @Override
        public MallBannerDto createFromParcel(Parcel source) {
            return new MallBannerDto(source);
        }

        @Override
        public MallBannerDto[] newArray(int size) {
            return new MallBannerDto[size];
        }
    };
}
