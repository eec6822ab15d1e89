/*
 * Parcelable holder for five string fields describing one challenge project, with getters, setters
 * and a matching Parcel constructor and writeToParcel.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One YueKang challenge project the user has not joined, with the item to buy to join it.
 */
public class YKChallengeProjectDTO implements Parcelable {

    private String productItemId;
    private String projectName;
    private String projectTitle;
    private String backgroundPic;
    /**
     * Kept as a String rather than a number; callers that need arithmetic must parse it.
     */
    private String partakeNum;

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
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

    /**
     * No equals or hashCode override exists, so two instances compare by identity; models holding
     * this DTO see a new object with equal fields as different.
     */
    public YKChallengeProjectDTO() {
    }

    /**
     * Reads in the same order writeToParcel writes: productItemId, projectName, projectTitle,
     * backgroundPic, partakeNum; all are strings, so a reordering would silently swap values
     * instead of failing.
     */
    protected YKChallengeProjectDTO(Parcel in) {
        this.productItemId = in.readString();
        this.projectName = in.readString();
        this.projectTitle = in.readString();
        this.backgroundPic = in.readString();
        this.partakeNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productItemId);
        dest.writeString(this.projectName);
        dest.writeString(this.projectTitle);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.partakeNum);
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<YKChallengeProjectDTO> CREATOR = new Creator<YKChallengeProjectDTO>() {
        @Override
        public YKChallengeProjectDTO createFromParcel(Parcel source) {
            return new YKChallengeProjectDTO(source);
        }

        @Override
        public YKChallengeProjectDTO[] newArray(int size) {
            return new YKChallengeProjectDTO[size];
        }
    };
}
