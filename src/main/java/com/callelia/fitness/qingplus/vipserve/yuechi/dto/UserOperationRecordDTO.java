/*
 * Carries a record made of an int date code, diet and sport state and picture strings, and ids,
 * and round-trips it through an Android Parcel. writeToParcel writes the int dateCode and then
 * seven strings, and the protected Parcel constructor reads them back in that order; CREATOR
 * exposes that constructor to the framework.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UserOperationRecordDTO implements Parcelable {

    /**
     * Held as an int here, so it is parceled with writeInt/readInt, while YueChiHistoryRecordDTO
     * keeps the same-named field as a String.
     */
    private int dateCode;
    private String dietPic;
    private String dietState;
    private String id;
    private String sportId;
    private String sportPic;
    private String sportState;
    private String userId;

    public int getDateCode() {
        return dateCode;
    }

    public void setDateCode(int dateCode) {
        this.dateCode = dateCode;
    }

    public String getDietPic() {
        return dietPic;
    }

    public void setDietPic(String dietPic) {
        this.dietPic = dietPic;
    }

    public String getDietState() {
        return dietState;
    }

    public void setDietState(String dietState) {
        this.dietState = dietState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportPic() {
        return sportPic;
    }

    public void setSportPic(String sportPic) {
        this.sportPic = sportPic;
    }

    public String getSportState() {
        return sportState;
    }

    public void setSportState(String sportState) {
        this.sportState = sportState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dateCode goes first as an int; the constructor must read it first with readInt, and any
        // reordering here must be mirrored there.
        dest.writeInt(this.dateCode);
        dest.writeString(this.dietPic);
        dest.writeString(this.dietState);
        dest.writeString(this.id);
        dest.writeString(this.sportId);
        dest.writeString(this.sportPic);
        dest.writeString(this.sportState);
        dest.writeString(this.userId);
    }

    public UserOperationRecordDTO() {
    }

    /**
     * Reached through CREATOR; each read must match the write at the same position, and strings
     * written as null read back as null.
     */
    protected UserOperationRecordDTO(Parcel in) {
        this.dateCode = in.readInt();
        this.dietPic = in.readString();
        this.dietState = in.readString();
        this.id = in.readString();
        this.sportId = in.readString();
        this.sportPic = in.readString();
        this.sportState = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<UserOperationRecordDTO> CREATOR = new Creator<UserOperationRecordDTO>() {
        @Override
        public UserOperationRecordDTO createFromParcel(Parcel source) {
            return new UserOperationRecordDTO(source);
        }

        @Override
        public UserOperationRecordDTO[] newArray(int size) {
            // Array slots start null; the framework fills them.
            return new UserOperationRecordDTO[size];
        }
    };
}
