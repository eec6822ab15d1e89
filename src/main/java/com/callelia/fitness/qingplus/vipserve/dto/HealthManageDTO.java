/*
 * Carries a double bonusCount on top of CommonListDto and moves it through an Android Parcel.
 * writeToParcel writes only bonusCount and the Parcel constructor reads only that one double, so
 * fields inherited from CommonListDto are neither written nor read by this class.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.thin.dto.CommonListDto;

public class HealthManageDTO extends CommonListDto implements Parcelable {

    private double bonusCount;

    public double getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(double bonusCount) {
        this.bonusCount = bonusCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.bonusCount);
    }

    public HealthManageDTO() {
    }

    protected HealthManageDTO(Parcel in) {
        // Reads the one double that writeToParcel wrote.
        this.bonusCount = in.readDouble();
    }

    public static final Parcelable.Creator<HealthManageDTO> CREATOR = new Parcelable.Creator<HealthManageDTO>() {
        @Override
        public HealthManageDTO createFromParcel(Parcel source) {
            return new HealthManageDTO(source);
        }

        @Override
        public HealthManageDTO[] newArray(int size) {
            return new HealthManageDTO[size];
        }
    };
}
