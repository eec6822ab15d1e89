/*
 * Wraps a push-info response made of a list of PushInfoDto entries and one PushUserDto, and makes
 * the pair parcelable and serializable. The Parcel constructor reads back exactly what
 * writeToParcel wrote: the list as a typed list, then the user as a nested Parcelable.
 */
package com.callelia.fitness.push.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class PushInfoListDto implements Parcelable, Serializable {


    private static final long serialVersionUID = 8843804750694746846L;

    private List<PushInfoDto> pushInfoDto;       //推送信息

    private PushUserDto fitExtUserInfoDto;

    public PushInfoListDto() {

    }

    public List<PushInfoDto> getPushInfoDto() {
        return pushInfoDto;
    }

    public void setPushInfoDto(List<PushInfoDto> pushInfoDto) {
        this.pushInfoDto = pushInfoDto;
    }

    public PushUserDto getFitExtUserInfoDto() {
        return fitExtUserInfoDto;
    }

    public void setFitExtUserInfoDto(PushUserDto fitExtUserInfoDto) {
        this.fitExtUserInfoDto = fitExtUserInfoDto;
    }


    public static final Creator<PushInfoListDto> CREATOR = new Creator<PushInfoListDto>() {
        @Override
        public PushInfoListDto createFromParcel(Parcel in) {
            return new PushInfoListDto(in);
        }

        @Override
        public PushInfoListDto[] newArray(int size) {
            return new PushInfoListDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedList records a null list as a marker, so createTypedArrayList gives null back
        // on read rather than an empty list.
        parcel.writeTypedList(this.pushInfoDto);
        // The nested user is written with its class name; reading it back needs PushUserDto's
        // class loader, which the constructor supplies.
        parcel.writeParcelable(this.fitExtUserInfoDto, flags);
    }


    protected PushInfoListDto(Parcel in) {
        this.pushInfoDto = in.createTypedArrayList(PushInfoDto.CREATOR);
        this.fitExtUserInfoDto = in.readParcelable(PushUserDto.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "PushInfoListDto{" +
                "pushInfoDto=" + pushInfoDto +
                ", fitExtUserInfoDto=" + fitExtUserInfoDto +
                '}';
    }
}
