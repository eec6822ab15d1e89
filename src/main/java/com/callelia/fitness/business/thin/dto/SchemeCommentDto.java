/*
 * Represents one comment on a scheme, with sender fields, receiver fields, a creation time string,
 * a praise count and a praise flag, and moves it across Android parcels. All thirteen fields are
 * written and read in one fixed order, with ints and a byte among the strings, so writeToParcel
 * and the protected constructor must always be edited together. equals is not overridden, so two
 * instances are equal only when they are the same object.
 */
package com.callelia.fitness.business.thin.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SchemeCommentDto implements Parcelable {


    private String id;
    private String content;
    private String senderid;
    private String sendernickname;
    private String senderpic;
    private String senderSex;
    private int tarentoType;

    private String receiveid;
    private String receivename;
    private String receivepic;

    /**
     * Kept as a raw string; no date parsing happens here.
     */
    private String createtime;
    private int praiseAmount;
    /**
     * Its accessors are isPriase() and setPriase(), derived from this field name.
     */
    private boolean isPriase;


    public SchemeCommentDto() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSenderid() {
        return senderid;
    }

    public void setSenderid(String senderid) {
        this.senderid = senderid;
    }

    public String getSendernickname() {
        return sendernickname;
    }

    public void setSendernickname(String sendernickname) {
        this.sendernickname = sendernickname;
    }

    public String getSenderpic() {
        return senderpic;
    }

    public void setSenderpic(String senderpic) {
        this.senderpic = senderpic;
    }

    public String getSenderSex() {
        return senderSex;
    }

    public void setSenderSex(String senderSex) {
        this.senderSex = senderSex;
    }

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    public String getReceiveid() {
        return receiveid;
    }

    public void setReceiveid(String receiveid) {
        this.receiveid = receiveid;
    }

    public String getReceivename() {
        return receivename;
    }

    public void setReceivename(String receivename) {
        this.receivename = receivename;
    }

    public String getReceivepic() {
        return receivepic;
    }

    public void setReceivepic(String receivepic) {
        this.receivepic = receivepic;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public boolean isPriase() {
        return isPriase;
    }

    public void setPriase(boolean priase) {
        isPriase = priase;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is six strings, tarentoType, four strings, praiseAmount, then the praise flag
        // written as one byte, 1 for true and 0 for false.
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.senderid);
        dest.writeString(this.sendernickname);
        dest.writeString(this.senderpic);
        dest.writeString(this.senderSex);
        dest.writeInt(this.tarentoType);
        dest.writeString(this.receiveid);
        dest.writeString(this.receivename);
        dest.writeString(this.receivepic);
        dest.writeString(this.createtime);
        dest.writeInt(this.praiseAmount);
        dest.writeByte(this.isPriase ? (byte) 1 : (byte) 0);
    }

    /**
     * Must mirror writeToParcel exactly; reading an int where a string was written misaligns every
     * later field.
     */
    protected SchemeCommentDto(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.senderid = in.readString();
        this.sendernickname = in.readString();
        this.senderpic = in.readString();
        this.senderSex = in.readString();
        this.tarentoType = in.readInt();
        this.receiveid = in.readString();
        this.receivename = in.readString();
        this.receivepic = in.readString();
        this.createtime = in.readString();
        this.praiseAmount = in.readInt();
        // Any nonzero byte reads as true, so the 1 written for true restores it and 0 restores
        // false.
        this.isPriase = in.readByte() != 0;
    }

    /**
     * Android finds this by name when rebuilding comments, and SchemeCommentListDto passes it to
     * createTypedArrayList for both of its lists.
     */
    public static final Creator<SchemeCommentDto> CREATOR = new Creator<SchemeCommentDto>() {
        @Override
        public SchemeCommentDto createFromParcel(Parcel source) {
            return new SchemeCommentDto(source);
        }

        @Override
        public SchemeCommentDto[] newArray(int size) {
            return new SchemeCommentDto[size];
        }
    };
}
