/*
 * Holds a product label's type and text, and can travel in a Parcel: type is written first and
 * content second, and they are read back in that order.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Label badge of a product: type 1 round, type 3 flag.
 */
public class MallLabelDto implements Parcelable {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * An empty label to be filled through the setters; the Parcel constructor is a separate path.
     */
    public MallLabelDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes must match the Parcel constructor below; a new field has to be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.content);
    }

    protected MallLabelDto(Parcel in) {
        this.type = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<MallLabelDto> CREATOR = new Parcelable.Creator<MallLabelDto>() {
        @Override
        public MallLabelDto createFromParcel(Parcel source) {
            return new MallLabelDto(source);
        }

        @Override
        public MallLabelDto[] newArray(int size) {
            return new MallLabelDto[size];
        }
    };

}
