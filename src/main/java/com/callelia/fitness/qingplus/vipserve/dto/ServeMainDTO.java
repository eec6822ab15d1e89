/*
 * Holds a list of CommonListDto entries behind a getter and setter and declares a Parcelable
 * CREATOR. Its only constructor takes a Parcel and is protected, so code outside the package and
 * its subclasses gets instances through CREATOR.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.List;

public class ServeMainDTO implements Parcelable{

    private List<CommonListDto> thinList;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected ServeMainDTO(Parcel in) {
    }

    public static final Parcelable.Creator<ServeMainDTO> CREATOR = new Parcelable.Creator<ServeMainDTO>() {
        @Override
        public ServeMainDTO createFromParcel(Parcel source) {
            return new ServeMainDTO(source);
        }

        @Override
        public ServeMainDTO[] newArray(int size) {
            // Gives an array of nulls sized as requested.
            return new ServeMainDTO[size];
        }
    };
}
