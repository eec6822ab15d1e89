/*
 * Carries a WeChat account string with a QR code URL and an introduction picture URL. It is
 * parcelable so it can be nested in the wechatList of CustomerCategoryDTO.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

//微信号model
public class CshWechatDTO implements Parcelable {
    private String wechat;
    private String qrCodeUrl;
    private String introducePicUrl;

    /**
     * Only the two URLs are set here; wechat stays null until setWechat is called. There is no
     * no-argument constructor, so the parcel path goes through the protected constructor below.
     */
    public CshWechatDTO(String qrCodeUrl, String introducePicUrl) {
        this.qrCodeUrl = qrCodeUrl;
        this.introducePicUrl = introducePicUrl;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getIntroducePicUrl() {
        return introducePicUrl;
    }

    public void setIntroducePicUrl(String introducePicUrl) {
        this.introducePicUrl = introducePicUrl;
    }

    /**
     * The order wechat, qrCodeUrl, introducePicUrl must match the reads in the Parcel constructor;
     * all three are strings, so a mismatch would swap values silently rather than fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wechat);
        dest.writeString(qrCodeUrl);
        dest.writeString(introducePicUrl);
    }

    protected CshWechatDTO(Parcel in) {
        wechat = in.readString();
        qrCodeUrl = in.readString();
        introducePicUrl = in.readString();
    }

    /**
     * CustomerCategoryDTO passes this to createTypedArrayList to rebuild its wechatList.
     */
    public static final Creator<CshWechatDTO> CREATOR = new Creator<CshWechatDTO>() {
        @Override
        public CshWechatDTO createFromParcel(Parcel source) {
            return new CshWechatDTO(source);
        }

        @Override
        public CshWechatDTO[] newArray(int size) {
            return new CshWechatDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
