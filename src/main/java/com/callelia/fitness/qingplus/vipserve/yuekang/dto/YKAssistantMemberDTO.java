/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance passed through an Intent or Bundle arrives as an empty object; CREATOR
 * lets Android rebuild it and arrays of it.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's YueKang assistant membership, as the server sends it.
 */
public class YKAssistantMemberDTO implements Parcelable {

    public YKAssistantMemberDTO() {
    }

    protected YKAssistantMemberDTO(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<YKAssistantMemberDTO> CREATOR = new Creator<YKAssistantMemberDTO>() {
        @Override
        public YKAssistantMemberDTO createFromParcel(Parcel source) {
            return new YKAssistantMemberDTO(source);
        }

        @Override
        public YKAssistantMemberDTO[] newArray(int size) {
            return new YKAssistantMemberDTO[size];
        }
    };
}
