/*
 * Bundles a challenge summary so the whole result can travel as a single Parcel: one nested member
 * object, three lists of other record types from this package, and five numeric totals.
 * writeToParcel writes the nested object first, then each list through its element type's own
 * writeToParcel, then the scalars. The Parcel constructor reads them back in the same order, using
 * each element type's CREATOR. A change to a nested type's parcel layout therefore also changes
 * what this class reads.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 青Plus 约课 奖金挑战拉数据
 */
public class YKBonusChallengeDTO implements Parcelable{

    /**
     * Each nested and element type must implement Parcelable, because they are written with
     * writeParcelable and writeTypedList.
     */
    private YKAssistantMemberDTO assistantMemberDTO;
    private List<YKAssistantMemberOnProjectDTO> assistantMemberOnProjects;
    private List<YKBeingChallengeDTO> beingChallenges;
    private List<YKChallengeProjectDTO> challengeProjects;
    private int clocks;
    private double fullTimeRate;
    private int isHistory;
    private int partakes;
    private int successTimes;

    public YKAssistantMemberDTO getAssistantMemberDTO() {
        return assistantMemberDTO;
    }

    public void setAssistantMemberDTO(YKAssistantMemberDTO assistantMemberDTO) {
        this.assistantMemberDTO = assistantMemberDTO;
    }

    public List<YKAssistantMemberOnProjectDTO> getAssistantMemberOnProjects() {
        return assistantMemberOnProjects;
    }

    public void setAssistantMemberOnProjects(List<YKAssistantMemberOnProjectDTO> assistantMemberOnProjects) {
        this.assistantMemberOnProjects = assistantMemberOnProjects;
    }

    public List<YKBeingChallengeDTO> getBeingChallenges() {
        return beingChallenges;
    }

    public void setBeingChallenges(List<YKBeingChallengeDTO> beingChallenges) {
        this.beingChallenges = beingChallenges;
    }

    public List<YKChallengeProjectDTO> getChallengeProjects() {
        return challengeProjects;
    }

    public void setChallengeProjects(List<YKChallengeProjectDTO> challengeProjects) {
        this.challengeProjects = challengeProjects;
    }

    public int getClocks() {
        return clocks;
    }

    public void setClocks(int clocks) {
        this.clocks = clocks;
    }

    public double getFullTimeRate() {
        return fullTimeRate;
    }

    public void setFullTimeRate(double fullTimeRate) {
        this.fullTimeRate = fullTimeRate;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public int getPartakes() {
        return partakes;
    }

    public void setPartakes(int partakes) {
        this.partakes = partakes;
    }

    public int getSuccessTimes() {
        return successTimes;
    }

    public void setSuccessTimes(int successTimes) {
        this.successTimes = successTimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the content and passes flags through, and
        // a null member is written as a null marker.
        dest.writeParcelable(this.assistantMemberDTO, flags);
        // A null list is written as a -1 length marker and a null element as a 0 marker, so both
        // come back as null rather than as empty values.
        dest.writeTypedList(this.assistantMemberOnProjects);
        dest.writeTypedList(this.beingChallenges);
        dest.writeTypedList(this.challengeProjects);
        dest.writeInt(this.clocks);
        // fullTimeRate is the only double, so it must be read back with readDouble at this exact
        // position.
        dest.writeDouble(this.fullTimeRate);
        dest.writeInt(this.isHistory);
        dest.writeInt(this.partakes);
        dest.writeInt(this.successTimes);
    }

    public YKBonusChallengeDTO() {
    }

    protected YKBonusChallengeDTO(Parcel in) {
        // The class loader of YKAssistantMemberDTO lets the Parcel resolve the class name stored
        // by writeParcelable.
        this.assistantMemberDTO = in.readParcelable(YKAssistantMemberDTO.class.getClassLoader());
        // createTypedArrayList returns a new ArrayList, or null when the writer sent a null list.
        this.assistantMemberOnProjects = in.createTypedArrayList(YKAssistantMemberOnProjectDTO.CREATOR);
        this.beingChallenges = in.createTypedArrayList(YKBeingChallengeDTO.CREATOR);
        this.challengeProjects = in.createTypedArrayList(YKChallengeProjectDTO.CREATOR);
        this.clocks = in.readInt();
        this.fullTimeRate = in.readDouble();
        this.isHistory = in.readInt();
        this.partakes = in.readInt();
        this.successTimes = in.readInt();
    }

    public static final Creator<YKBonusChallengeDTO> CREATOR = new Creator<YKBonusChallengeDTO>() {
        @Override
        public YKBonusChallengeDTO createFromParcel(Parcel source) {
            return new YKBonusChallengeDTO(source);
        }

        @Override
        public YKBonusChallengeDTO[] newArray(int size) {
            return new YKBonusChallengeDTO[size];
        }
    };
}
