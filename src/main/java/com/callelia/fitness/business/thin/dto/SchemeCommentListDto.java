/*
 * Carries two lists of SchemeCommentDto, a main list and a hot list, across Android parcels with
 * typed list calls. Only each element's own fields travel, not its class name.
 */
package com.callelia.fitness.business.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SchemeCommentListDto implements Parcelable {


    private List<SchemeCommentDto> dtoList;

    private List<SchemeCommentDto> hotDtoList;

    public List<SchemeCommentDto> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<SchemeCommentDto> dtoList) {
        this.dtoList = dtoList;
    }

    public List<SchemeCommentDto> getHotDtoList() {
        return hotDtoList;
    }

    public void setHotDtoList(List<SchemeCommentDto> hotDtoList) {
        this.hotDtoList = hotDtoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lists are written in this order and read back in the same order; swapping either
        // side swaps their contents.
        dest.writeTypedList(this.dtoList);
        dest.writeTypedList(this.hotDtoList);
    }

    public SchemeCommentListDto() {
    }

    protected SchemeCommentListDto(Parcel in) {
        // createTypedArrayList rebuilds each element through SchemeCommentDto.CREATOR and returns
        // a new ArrayList.
        this.dtoList = in.createTypedArrayList(SchemeCommentDto.CREATOR);
        this.hotDtoList = in.createTypedArrayList(SchemeCommentDto.CREATOR);
    }

    public static final Creator<SchemeCommentListDto> CREATOR = new Creator<SchemeCommentListDto>() {
        @Override
        public SchemeCommentListDto createFromParcel(Parcel source) {
            return new SchemeCommentListDto(source);
        }

        @Override
        public SchemeCommentListDto[] newArray(int size) {
            return new SchemeCommentListDto[size];
        }
    };
}
