/*
 * Pairs an int finishAmount with one nested HealthBodyDataDto, inheriting the rest from
 * CommonListDto, and sends both through an Android Parcel. The int goes first and the nested
 * record second, and the Parcel constructor reads them in that order.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.thin.dto.CommonListDto;

public class HealthMonitorDTO extends CommonListDto implements Parcelable {
    private int finishAmount;
    private HealthBodyDataDto bodyfatRecordLogDto;

    public int getFinishAmount() {
        return finishAmount;
    }

    public void setFinishAmount(int finishAmount) {
        this.finishAmount = finishAmount;
    }

    public HealthBodyDataDto getBodyfatRecordLogDto() {
        return bodyfatRecordLogDto;
    }

    public void setBodyfatRecordLogDto(HealthBodyDataDto bodyfatRecordLogDto) {
        this.bodyfatRecordLogDto = bodyfatRecordLogDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.finishAmount);
        // writeParcelable stores the nested record's class name before its fields, and a null
        // record is written as null rather than failing.
        dest.writeParcelable(this.bodyfatRecordLogDto, flags);
    }

    public HealthMonitorDTO() {
    }

    protected HealthMonitorDTO(Parcel in) {
        this.finishAmount = in.readInt();
        // HealthBodyDataDto's class loader lets readParcelable find that class's CREATOR; a null
        // written by writeToParcel comes back as null.
        this.bodyfatRecordLogDto = in.readParcelable(HealthBodyDataDto.class.getClassLoader());
    }

    public static final Parcelable.Creator<HealthMonitorDTO> CREATOR = new Parcelable.Creator<HealthMonitorDTO>() {
        @Override
        public HealthMonitorDTO createFromParcel(Parcel source) {
            return new HealthMonitorDTO(source);
        }

        @Override
        public HealthMonitorDTO[] newArray(int size) {
            return new HealthMonitorDTO[size];
        }
    };
}
