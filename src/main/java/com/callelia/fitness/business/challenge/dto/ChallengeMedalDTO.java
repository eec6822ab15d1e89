/*
 * Describes one medal entry, with names, explanatory text, two picture references, a state, a
 * count and a project id, as a Parcelable. writeToParcel sends the eight fields in declaration
 * order, six Strings and two ints interleaved, and the Parcel constructor, invoked by CREATOR,
 * reads them in the same interleaving. ChallengeMedalMainDTO uses this CREATOR to rebuild its
 * list.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 勋章条目
 */

public class ChallengeMedalDTO implements Parcelable{

    private String activityTypeName;
    /**
     * bigMedalPic and medalPic are kept and parcelled independently; setting one leaves the other
     * untouched.
     */
    private String bigMedalPic;
    private int challengeState;
    private String medalExplain;
    private String medalPic;
    /**
     * An int count, so an unset value reads as 0; allMedals in ChallengeMedalMainDTO, by contrast,
     * is a String.
     */
    private int medals;
    private String otherGains;
    private String projectId;

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getBigMedalPic() {
        return bigMedalPic;
    }

    public void setBigMedalPic(String bigMedalPic) {
        this.bigMedalPic = bigMedalPic;
    }

    public int getChallengeState() {
        return challengeState;
    }

    public void setChallengeState(int challengeState) {
        this.challengeState = challengeState;
    }

    public String getMedalExplain() {
        return medalExplain;
    }

    public void setMedalExplain(String medalExplain) {
        this.medalExplain = medalExplain;
    }

    public String getMedalPic() {
        return medalPic;
    }

    public void setMedalPic(String medalPic) {
        this.medalPic = medalPic;
    }

    public int getMedals() {
        return medals;
    }

    public void setMedals(int medals) {
        this.medals = medals;
    }

    public String getOtherGains() {
        return otherGains;
    }

    public void setOtherGains(String otherGains) {
        this.otherGains = otherGains;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public ChallengeMedalDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int writes at positions three and six must stay at those positions in the
        // constructor, since Parcel reads by position and a readString where writeInt was used
        // misreads that field and every later one.
        dest.writeString(this.activityTypeName);
        dest.writeString(this.bigMedalPic);
        dest.writeInt(this.challengeState);
        dest.writeString(this.medalExplain);
        dest.writeString(this.medalPic);
        dest.writeInt(this.medals);
        dest.writeString(this.otherGains);
        dest.writeString(this.projectId);
    }

    /**
     * Restores an object equal field by field to the one written, provided the order matches.
     */
    protected ChallengeMedalDTO(Parcel in) {
        this.activityTypeName = in.readString();
        this.bigMedalPic = in.readString();
        this.challengeState = in.readInt();
        this.medalExplain = in.readString();
        this.medalPic = in.readString();
        this.medals = in.readInt();
        this.otherGains = in.readString();
        this.projectId = in.readString();
    }

    public static final Parcelable.Creator<ChallengeMedalDTO> CREATOR = new Parcelable.Creator<ChallengeMedalDTO>() {
        @Override
        public ChallengeMedalDTO createFromParcel(Parcel source) {
            return new ChallengeMedalDTO(source);
        }

        @Override
        public ChallengeMedalDTO[] newArray(int size) {
            return new ChallengeMedalDTO[size];
        }
    };
}
