/*
 * Holds an advert's picture and redirect URI and passes them between Android components as a
 * Parcelable. writeToParcel writes the two strings as pic then redirectUri, and the Parcel
 * constructor reads them back in that same order. CREATOR is the hook the platform calls to
 * rebuild an instance from a parcel.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * FD广告
 */
public class FDAdvertVO implements Parcelable {

    private String pic;//图片
    private String redirectUri;//重定向Uri

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
        dest.writeString(this.redirectUri);
    }

    public FDAdvertVO() {
    }

    /**
     * Reads in the exact write order; swapping either side would put the redirect URI into pic and
     * the picture into redirectUri.
     */
    protected FDAdvertVO(Parcel in) {
        this.pic = in.readString();
        this.redirectUri = in.readString();
    }

    public static final Creator<FDAdvertVO> CREATOR = new Creator<FDAdvertVO>() {
        @Override
        public FDAdvertVO createFromParcel(Parcel source) {
            return new FDAdvertVO(source);
        }

        @Override
        public FDAdvertVO[] newArray(int size) {
            return new FDAdvertVO[size];
        }
    };
}
