/*
 * Holds one history entry with a date code, diet and sport state and picture strings, and ids, and
 * moves it through an Android Parcel. All eight fields are strings, written by writeToParcel and
 * read back by the protected Parcel constructor in one shared order, with CREATOR as the
 * framework's entry point.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class YueChiHistoryRecordDTO implements Parcelable {

    /**
     * A String here, unlike the int dateCode in UserOperationRecordDTO, so it uses
     * writeString/readString and may be null.
     */
    private String dateCode;
    private String dietPic;
    private String dietState;
    private String id;
    private String sportId;
    private String sportPic;
    private String sportState;
    private String userId;

    public String getDateCode() {
        return dateCode;
    }

    public void setDateCode(String dateCode) {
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
        // 0: no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because every field is a String, a misordered read would not fail but would silently put
        // one field's value into another.
        dest.writeString(this.dateCode);
        dest.writeString(this.dietPic);
        dest.writeString(this.dietState);
        dest.writeString(this.id);
        dest.writeString(this.sportId);
        dest.writeString(this.sportPic);
        dest.writeString(this.sportState);
        dest.writeString(this.userId);
    }

    public YueChiHistoryRecordDTO() {
    }

    /**
     * Reads must follow the write order exactly; for example, swapping the dietPic and dietState
     * reads would give each field the other's value.
     */
    protected YueChiHistoryRecordDTO(Parcel in) {
        this.dateCode = in.readString();
        this.dietPic = in.readString();
        this.dietState = in.readString();
        this.id = in.readString();
        this.sportId = in.readString();
        this.sportPic = in.readString();
        this.sportState = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<YueChiHistoryRecordDTO> CREATOR = new Creator<YueChiHistoryRecordDTO>() {
        @Override
        public YueChiHistoryRecordDTO createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor so parceled data is read in one place.
            return new YueChiHistoryRecordDTO(source);
        }

        @Override
        public YueChiHistoryRecordDTO[] newArray(int size) {
            return new YueChiHistoryRecordDTO[size];
        }
    };
}
