/*
 * Pairs a list of ChallengeRecordDTO entries with one HistoricalDataDTO and parcels both as a
 * single object. The list goes first with writeTypedList and is rebuilt through
 * ChallengeRecordDTO.CREATOR. The nested object follows, written with its class name by
 * writeParcelable and resolved on read through HistoricalDataDTO's class loader.
 */
package com.callelia.fitness.business.challenge.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 历史徽章获得DTO
 */

public class ChallengeHistoryDTO implements Parcelable{

    private List<ChallengeRecordDTO> challengeRecordDTOS;
    private HistoricalDataDTO historicalDataDTO;

    public List<ChallengeRecordDTO> getChallengeRecordDTOS() {
        return challengeRecordDTOS;
    }

    public void setChallengeRecordDTOS(List<ChallengeRecordDTO> challengeRecordDTOS) {
        this.challengeRecordDTOS = challengeRecordDTOS;
    }

    public HistoricalDataDTO getHistoricalDataDTO() {
        return historicalDataDTO;
    }

    public void setHistoricalDataDTO(HistoricalDataDTO historicalDataDTO) {
        this.historicalDataDTO = historicalDataDTO;
    }

    public ChallengeHistoryDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of list, then nested object, must match the constructor's reads; either value
        // may be null and is restored as null.
        dest.writeTypedList(this.challengeRecordDTOS);
        dest.writeParcelable(this.historicalDataDTO, flags);
    }

    protected ChallengeHistoryDTO(Parcel in) {
        this.challengeRecordDTOS = in.createTypedArrayList(ChallengeRecordDTO.CREATOR);
        // Uses the loader that loaded HistoricalDataDTO so the recorded class name resolves to the
        // app class.
        this.historicalDataDTO = in.readParcelable(HistoricalDataDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<ChallengeHistoryDTO> CREATOR = new Parcelable.Creator<ChallengeHistoryDTO>() {
        @Override
        public ChallengeHistoryDTO createFromParcel(Parcel source) {
            return new ChallengeHistoryDTO(source);
        }

        @Override
        public ChallengeHistoryDTO[] newArray(int size) {
            return new ChallengeHistoryDTO[size];
        }
    };
}
