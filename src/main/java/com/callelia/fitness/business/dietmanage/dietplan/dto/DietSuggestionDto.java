/*
 * Carries a suggestion text and a plan link, parcelled as two strings, planUrl then suggestion,
 * which the Parcel constructor reads back in that same order.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class DietSuggestionDto implements Parcelable {
    private String planUrl;
    private String suggestion;

    protected DietSuggestionDto(Parcel in) {
        this.planUrl = in.readString();
        this.suggestion = in.readString();
    }

    public String getPlanUrl() {
        return planUrl;
    }

    public void setPlanUrl(String planUrl) {
        this.planUrl = planUrl;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.planUrl);
        dest.writeString(this.suggestion);
    }

    /**
     * Android finds this CREATOR by reflection after readParcelable reads the class name, for
     * example when DietPlanIndexDto restores its suggestion map.
     */
    public static final Creator<DietSuggestionDto> CREATOR = new Creator<DietSuggestionDto>() {
        @Override
        public DietSuggestionDto createFromParcel(Parcel in) {
            return new DietSuggestionDto(in);
        }

        @Override
        public DietSuggestionDto[] newArray(int size) {
            return new DietSuggestionDto[size];
        }
    };
}
