/*
 * Keeps a button text, an openPopup int, a link URL and type, and a popup image string. Its parcel
 * layout is string, int, string, int, string, the same shape as MallAdvertDto, so only the CREATOR
 * used on read decides which of the two types comes back.
 */
package com.callelia.fitness.qingplus.mall.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MallViewType16Dto implements Parcelable {

    private String btnText;
    /**
     * Only stored and parcelled; any meaning given to particular values is not set in this class.
     */
    private int openPopup;
    private String linkUrl;
    private int linkType;
    private String popupImg;

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public int getOpenPopup() {
        return openPopup;
    }

    public void setOpenPopup(int openPopup) {
        this.openPopup = openPopup;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getPopupImg() {
        return popupImg;
    }

    public void setPopupImg(String popupImg) {
        this.popupImg = popupImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.btnText);
        dest.writeInt(this.openPopup);
        dest.writeString(this.linkUrl);
        dest.writeInt(this.linkType);
        // popupImg goes last here and is read last in the Parcel constructor.
        dest.writeString(this.popupImg);
    }

    public MallViewType16Dto() {
    }

    protected MallViewType16Dto(Parcel in) {
        this.btnText = in.readString();
        this.openPopup = in.readInt();
        this.linkUrl = in.readString();
        this.linkType = in.readInt();
        this.popupImg = in.readString();
    }

    public static final Parcelable.Creator<MallViewType16Dto> CREATOR = new Parcelable.Creator<MallViewType16Dto>() {
        @Override
        public MallViewType16Dto createFromParcel(Parcel source) {
            return new MallViewType16Dto(source);
        }

        @Override
        public MallViewType16Dto[] newArray(int size) {
            return new MallViewType16Dto[size];
        }
    };
}
