/*
 * Holds one entry of challenge history, with ids, a state, a name, a time interval text and an
 * icon reference, and parcels it for ChallengeHistoryDTO's list. The parcel order differs from the
 * field declaration order: icon is declared third but written and read last. So writeToParcel and
 * the Parcel constructor, not the field list, define the layout.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 挑战历史条目数据
 */

public class ChallengeRecordDTO implements Parcelable{

    private String achievementId;
    private int challengeState;
    /**
     * Declared here but parcelled last, after timeInterval.
     */
    private String icon;
    private String projectId;
    private String projectName;
    private String timeInterval;

    public String getAchievementId() {
        return achievementId;
    }

    public void setAchievementId(String achievementId) {
        this.achievementId = achievementId;
    }

    public int getChallengeState() {
        return challengeState;
    }

    public void setChallengeState(int challengeState) {
        this.challengeState = challengeState;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ChallengeRecordDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is achievementId, challengeState, projectId, projectName, timeInterval, icon; a
        // new field must go in at the same position both here and in the constructor.
        dest.writeString(this.achievementId);
        dest.writeInt(this.challengeState);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.timeInterval);
        dest.writeString(this.icon);
    }

    protected ChallengeRecordDTO(Parcel in) {
        this.achievementId = in.readString();
        this.challengeState = in.readInt();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.timeInterval = in.readString();
        // Last read, matching the last write; reading it earlier would shift Strings into the
        // wrong fields.
        this.icon = in.readString();
    }

    /**
     * Declared with the bare Creator name, inherited from Parcelable.
     */
    public static final Creator<ChallengeRecordDTO> CREATOR = new Creator<ChallengeRecordDTO>() {
        @Override
        public ChallengeRecordDTO createFromParcel(Parcel source) {
            return new ChallengeRecordDTO(source);
        }

        @Override
        public ChallengeRecordDTO[] newArray(int size) {
            return new ChallengeRecordDTO[size];
        }
    };
}
