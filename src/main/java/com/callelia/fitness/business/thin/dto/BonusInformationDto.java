/*
 * Carries price and description texts, a cash pledge text, an account brief and two int values
 * between Android components, either as a Parcelable or through Java serialization. The parcel
 * constructor and writeToParcel share one fixed field order. equals and hashCode both cover all
 * six fields, so equal objects hash alike.
 */
package com.callelia.fitness.business.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 塑身奖惩信息实体类
 */
public class BonusInformationDto implements Parcelable, Serializable {
    /**
     * Pinned to 1; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String price;
    private String priceDesc;
    /**
     * Starts at 1, as does schemeFirst, only for objects built with the no-argument constructor;
     * the parcel constructor overwrites both with the parcelled values.
     */
    private int challenger = 1;
    private String cashPledgeText;
    private int schemeFirst = 1;
    private String accountBrief;

    public BonusInformationDto() {
    }

    /**
     * Reads price, priceDesc and cashPledgeText, then challenger and schemeFirst, then
     * accountBrief, the same order writeToParcel uses; this is not declaration order, and moving
     * one read without its write shifts every later field.
     */
    protected BonusInformationDto(Parcel in) {
        price = in.readString();
        priceDesc = in.readString();
        cashPledgeText = in.readString();
        challenger = in.readInt();
        schemeFirst = in.readInt();
        accountBrief = in.readString();
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public int getChallenger() {
        return challenger;
    }

    public void setChallenger(int challenger) {
        this.challenger = challenger;
    }

    public String getCashPledgeText() {
        return cashPledgeText;
    }

    public void setCashPledgeText(String cashPledgeText) {
        this.cashPledgeText = cashPledgeText;
    }

    public int getSchemeFirst() {
        return schemeFirst;
    }

    public void setSchemeFirst(int schemeFirst) {
        this.schemeFirst = schemeFirst;
    }

    public String getAccountBrief() {
        return accountBrief;
    }

    public void setAccountBrief(String accountBrief) {
        this.accountBrief = accountBrief;
    }

    /**
     * Compares the two ints first, then each string null-safely: two nulls match, but a null never
     * equals a non-null value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BonusInformationDto that = (BonusInformationDto) o;

        if (challenger != that.challenger) {
            return false;
        }
        if (schemeFirst != that.schemeFirst) {
            return false;
        }
        if (price != null ? !price.equals(that.price) : that.price != null) {
            return false;
        }
        if (priceDesc != null ? !priceDesc.equals(that.priceDesc) : that.priceDesc != null) {
            return false;
        }
        if (cashPledgeText != null ? !cashPledgeText.equals(that.cashPledgeText) : that.cashPledgeText != null) {
            return false;
        }
        return accountBrief != null ? accountBrief.equals(that.accountBrief) : that.accountBrief == null;

    }

    /**
     * Folds in the fields with multiplier 31, null strings counting as 0. With every string null
     * and both ints 1: 0, 0, 0, then 31*0+1=1, 31*1+1=32, 31*32+0=992.
     */
    @Override
    public int hashCode() {
        int result = price != null ? price.hashCode() : 0;
        result = 31 * result + (priceDesc != null ? priceDesc.hashCode() : 0);
        result = 31 * result + (cashPledgeText != null ? cashPledgeText.hashCode() : 0);
        result = 31 * result + challenger;
        result = 31 * result + schemeFirst;
        result = 31 * result + (accountBrief != null ? accountBrief.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        dest.writeString(priceDesc);
        dest.writeString(cashPledgeText);
        dest.writeInt(challenger);
        dest.writeInt(schemeFirst);
        dest.writeString(accountBrief);
    }

    /**
     * Android finds this public static field by name to rebuild instances from a parcel.
     */
    public static final Creator<BonusInformationDto> CREATOR = new Creator<BonusInformationDto>() {
        @Override
        public BonusInformationDto createFromParcel(Parcel in) {
            return new BonusInformationDto(in);
        }

        @Override
        public BonusInformationDto[] newArray(int size) {
            return new BonusInformationDto[size];
        }
    };
}
