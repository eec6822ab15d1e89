/*
 * Holds an int status with a name and a pic string, and round-trips them through an Android
 * Parcel. writeToParcel writes status, name, then pic; the Parcel constructor reads them in the
 * same order and CREATOR calls it.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthMonitorItemDTO implements Parcelable {

    /**
     * Stored as given; this class assigns no meaning or range to its values.
     */
    private int status;
    private String name;
    private String pic;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    @Override
    public int describeContents() {
        // Zero: no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.name);
        dest.writeString(this.pic);
    }

    public HealthMonitorItemDTO() {
    }

    /**
     * The int must be read before the two strings, matching the write order; otherwise name and
     * pic come back shifted.
     */
    protected HealthMonitorItemDTO(Parcel in) {
        this.status = in.readInt();
        this.name = in.readString();
        this.pic = in.readString();
    }

    public static final Parcelable.Creator<HealthMonitorItemDTO> CREATOR = new Parcelable.Creator<HealthMonitorItemDTO>() {
        @Override
        public HealthMonitorItemDTO createFromParcel(Parcel source) {
            return new HealthMonitorItemDTO(source);
        }

        @Override
        public HealthMonitorItemDTO[] newArray(int size) {
            return new HealthMonitorItemDTO[size];
        }
    };
}
