/*
 * Represents one challenge project entry with five String fields and an int type, parcelled so
 * that BonusChallengeDTO can carry lists of it. writeToParcel writes the fields in declaration
 * order and the Parcel constructor reads them back in that order. CREATOR is declared with the
 * bare Creator name, which resolves to Parcelable.Creator through the implemented interface.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 挑战项目条目
 */

public class ChallengeProjectDTO implements Parcelable {

    private String id;
    private String backgroundPic;
    /**
     * partakeNum is a String, so any numeric use needs parsing by the caller.
     */
    private String partakeNum;
    private String projectName;
    private String projectTitle;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getPartakeNum() {
        return partakeNum;
    }

    public void setPartakeNum(String partakeNum) {
        this.partakeNum = partakeNum;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChallengeProjectDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five writeString calls then one writeInt; the constructor must read five Strings and
        // then one int in the same order, or type and the fields before it are misread.
        dest.writeString(this.id);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.partakeNum);
        dest.writeString(this.projectName);
        dest.writeString(this.projectTitle);
        dest.writeInt(this.type);
    }

    protected ChallengeProjectDTO(Parcel in) {
        this.id = in.readString();
        this.backgroundPic = in.readString();
        this.partakeNum = in.readString();
        this.projectName = in.readString();
        this.projectTitle = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<ChallengeProjectDTO> CREATOR = new Creator<ChallengeProjectDTO>() {
        @Override
        public ChallengeProjectDTO createFromParcel(Parcel source) {
            return new ChallengeProjectDTO(source);
        }

        @Override
        public ChallengeProjectDTO[] newArray(int size) {
            // Returns an array of nulls for the Parcel framework to fill when a typed array is
            // read.
            return new ChallengeProjectDTO[size];
        }
    };
}
