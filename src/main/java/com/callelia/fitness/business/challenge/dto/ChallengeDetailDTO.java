/*
 * Gathers one challenge record's detail, with its states, counts, picture references, a clock-info
 * list, a string list and a nested PartakeInfoDTO, and parcels it as a single Parcelable.
 * writeToParcel writes fourteen values in one fixed sequence mixing Strings, ints, a typed list, a
 * nested Parcelable and a string list, and the Parcel constructor reads them back in the identical
 * sequence. The typed list relies on ChallengeClockInfoDTO.CREATOR and the nested object on
 * PartakeInfoDTO being Parcelable, so a change to either type's parcel layout changes what this
 * object reads and writes.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 挑战记录详情Dto
 */

public class ChallengeDetailDTO implements Parcelable {

    private String achievementId;
    /**
     * challengeState and projectState are separate ints, parcelled at the second and twelfth
     * positions.
     */
    private int challengeState;
    /**
     * The element type needs a CREATOR, which createTypedArrayList uses to rebuild each entry.
     */
    private List<ChallengeClockInfoDTO> clockInfoDtos;
    private String clocks;
    private String lackClocks;
    private String medalPic;
    /**
     * Parcelled with writeParcelable, which records the class name before the content; a null
     * value is allowed and read back as null.
     */
    private PartakeInfoDTO partakeInfoDTO;
    private List<String> pics;
    private String productItemId;
    private String projectId;
    private String projectName;
    private int projectState;
    private String signUpPic;
    private int type;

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

    public List<ChallengeClockInfoDTO> getClockInfoDtos() {
        return clockInfoDtos;
    }

    public void setClockInfoDtos(List<ChallengeClockInfoDTO> clockInfoDtos) {
        this.clockInfoDtos = clockInfoDtos;
    }

    public String getClocks() {
        return clocks;
    }

    public void setClocks(String clocks) {
        this.clocks = clocks;
    }

    public String getLackClocks() {
        return lackClocks;
    }

    public void setLackClocks(String lackClocks) {
        this.lackClocks = lackClocks;
    }

    public String getMedalPic() {
        return medalPic;
    }

    public void setMedalPic(String medalPic) {
        this.medalPic = medalPic;
    }

    public PartakeInfoDTO getPartakeInfoDTO() {
        return partakeInfoDTO;
    }

    public void setPartakeInfoDTO(PartakeInfoDTO partakeInfoDTO) {
        this.partakeInfoDTO = partakeInfoDTO;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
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

    public int getProjectState() {
        return projectState;
    }

    public void setProjectState(int projectState) {
        this.projectState = projectState;
    }

    public String getSignUpPic() {
        return signUpPic;
    }

    public void setSignUpPic(String signUpPic) {
        this.signUpPic = signUpPic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * All references start null and ints 0; writeToParcel handles these null lists and the null
     * nested object without extra checks.
     */
    public ChallengeDetailDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.achievementId);
        dest.writeInt(this.challengeState);
        // A null list goes through as a -1 length marker and comes back as null.
        dest.writeTypedList(this.clockInfoDtos);
        dest.writeString(this.clocks);
        dest.writeString(this.lackClocks);
        dest.writeString(this.medalPic);
        // flags is passed on so the nested object is written in the same context as this one.
        dest.writeParcelable(this.partakeInfoDTO, flags);
        // writeStringList pairs with createStringArrayList; a null list and null entries both
        // survive the round trip.
        dest.writeStringList(this.pics);
        dest.writeString(this.productItemId);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeInt(this.projectState);
        dest.writeString(this.signUpPic);
        dest.writeInt(this.type);
    }

    protected ChallengeDetailDTO(Parcel in) {
        this.achievementId = in.readString();
        this.challengeState = in.readInt();
        this.clockInfoDtos = in.createTypedArrayList(ChallengeClockInfoDTO.CREATOR);
        this.clocks = in.readString();
        this.lackClocks = in.readString();
        this.medalPic = in.readString();
        // readParcelable resolves the class name that writeParcelable recorded through this
        // loader, which must be able to see app classes.
        this.partakeInfoDTO = in.readParcelable(PartakeInfoDTO.class.getClassLoader());
        // An ArrayList after reading unless null was written, whatever List type was set before.
        this.pics = in.createStringArrayList();
        this.productItemId = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.projectState = in.readInt();
        this.signUpPic = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<ChallengeDetailDTO> CREATOR = new Parcelable.Creator<ChallengeDetailDTO>() {
        @Override
        public ChallengeDetailDTO createFromParcel(Parcel source) {
            return new ChallengeDetailDTO(source);
        }

        @Override
        public ChallengeDetailDTO[] newArray(int size) {
            return new ChallengeDetailDTO[size];
        }
    };
}
