/*
 * Describes one ordering tab: id, name, a sortable int, a checked state and a sortKind int, held
 * as mutable fields and parcelled in declaration order. isChecked is the only boolean, and Parcel
 * stores it as a single byte.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallOrderTabInfoDto implements Parcelable {

    private String id;
    private String name;
    private int sortable;
    /**
     * Defaults to false on a new instance; the accessors use the isChecked/setChecked bean naming.
     */
    private boolean isChecked;
    private int sortKind;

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

    public int getSortable() {
        return sortable;
    }

    public void setSortable(int sortable) {
        this.sortable = sortable;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getSortKind() {
        return sortKind;
    }

    public void setSortKind(int sortKind) {
        this.sortKind = sortKind;
    }

    public MallOrderTabInfoDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // sortable and sortKind are plain ints with no range checks; whatever was set is written
        // as is.
        dest.writeInt(this.sortable);
        // Written as a byte: true becomes 1, false becomes 0.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortKind);
    }

    protected MallOrderTabInfoDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.sortable = in.readInt();
        // Any non-zero byte counts as true, so the 1 written above reads back as true and 0 as
        // false.
        this.isChecked = in.readByte() != 0;
        this.sortKind = in.readInt();
    }

    public static final Parcelable.Creator<MallOrderTabInfoDto> CREATOR = new Parcelable.Creator<MallOrderTabInfoDto>() {
        @Override
        public MallOrderTabInfoDto createFromParcel(Parcel source) {
            return new MallOrderTabInfoDto(source);
        }

        @Override
        public MallOrderTabInfoDto[] newArray(int size) {
            return new MallOrderTabInfoDto[size];
        }
    };
}
