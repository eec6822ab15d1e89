/*
 * Holds one award entry as six strings (user picture, description, user, title, price and unit)
 * and makes it a Parcelable with value equality. equals and hashCode cover all six fields.
 * writeToParcel and the protected constructor share one field order, which matches declaration
 * order.
 */
package com.callelia.fitness.business.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ThinAwardDto implements Parcelable {
    private String userPic;
    private String awardDesc;
    private String awardUser;

    private String awardTitle;
    private String awardPrice;
    private String awardUnit;

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getAwardDesc() {
        return awardDesc;
    }

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }

    public String getAwardUser() {
        return awardUser;
    }

    public void setAwardUser(String awardUser) {
        this.awardUser = awardUser;
    }

    public String getAwardTitle() {
        return awardTitle;
    }

    public void setAwardTitle(String awardTitle) {
        this.awardTitle = awardTitle;
    }

    public String getAwardPrice() {
        return awardPrice;
    }

    public void setAwardPrice(String awardPrice) {
        this.awardPrice = awardPrice;
    }

    public String getAwardUnit() {
        return awardUnit;
    }

    public void setAwardUnit(String awardUnit) {
        this.awardUnit = awardUnit;
    }

    /**
     * Compares each string null-safely: two nulls match, null against a non-null value does not.
     * The class must match exactly, so a subclass instance never equals a ThinAwardDto.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ThinAwardDto that = (ThinAwardDto) o;

        if (userPic != null ? !userPic.equals(that.userPic) : that.userPic != null) {
            return false;
        }
        if (awardDesc != null ? !awardDesc.equals(that.awardDesc) : that.awardDesc != null) {
            return false;
        }
        if (awardUser != null ? !awardUser.equals(that.awardUser) : that.awardUser != null) {
            return false;
        }
        if (awardTitle != null ? !awardTitle.equals(that.awardTitle) : that.awardTitle != null) {
            return false;
        }
        if (awardPrice != null ? !awardPrice.equals(that.awardPrice) : that.awardPrice != null) {
            return false;
        }
        return awardUnit != null ? awardUnit.equals(that.awardUnit) : that.awardUnit == null;

    }

    /**
     * Combines the six field hashes in declaration order with multiplier 31, null counting as 0,
     * so equal objects always hash alike. With every field null the result is 0. If only awardUnit
     * is set, to a string with hash h, the result is h, since the earlier zeros stay zero.
     */
    @Override
    public int hashCode() {
        int result = userPic != null ? userPic.hashCode() : 0;
        result = 31 * result + (awardDesc != null ? awardDesc.hashCode() : 0);
        result = 31 * result + (awardUser != null ? awardUser.hashCode() : 0);
        result = 31 * result + (awardTitle != null ? awardTitle.hashCode() : 0);
        result = 31 * result + (awardPrice != null ? awardPrice.hashCode() : 0);
        result = 31 * result + (awardUnit != null ? awardUnit.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in declaration order; the protected constructor must read them in the
     * same order or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userPic);
        dest.writeString(this.awardDesc);
        dest.writeString(this.awardUser);
        dest.writeString(this.awardTitle);
        dest.writeString(this.awardPrice);
        dest.writeString(this.awardUnit);
    }

    public ThinAwardDto() {
    }

    protected ThinAwardDto(Parcel in) {
        this.userPic = in.readString();
        this.awardDesc = in.readString();
        this.awardUser = in.readString();
        this.awardTitle = in.readString();
        this.awardPrice = in.readString();
        this.awardUnit = in.readString();
    }

    /**
     * Android looks this up by name to rebuild instances; newArray only returns an array of nulls
     * of the given size.
     */
    public static final Creator<ThinAwardDto> CREATOR = new Creator<ThinAwardDto>() {
        @Override
        public ThinAwardDto createFromParcel(Parcel source) {
            return new ThinAwardDto(source);
        }

        @Override
        public ThinAwardDto[] newArray(int size) {
            return new ThinAwardDto[size];
        }
    };
}
