/*
 * Carries one option of a custom plan step as a Parcelable: an id, a display name and tips, all
 * strings, written and read in that same order.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomPlanChoiceDto implements Parcelable {

    private String id;

    private String optionName;

    private String optionTips;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionTips() {
        return optionTips;
    }

    public void setOptionTips(String optionTips) {
        this.optionTips = optionTips;
    }

    @Override
    public String toString() {
        // For example, id "1", optionName "A" and a null optionTips give
        // CustomPlanChoiceDto{id='1', optionName='A', optionTips='null'}.
        return "CustomPlanChoiceDto{" +
                "id='" + id + '\'' +
                ", optionName='" + optionName + '\'' +
                ", optionTips='" + optionTips + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, optionName, optionTips must match the Parcel constructor below.
        dest.writeString(this.id);
        dest.writeString(this.optionName);
        dest.writeString(this.optionTips);
    }

    public CustomPlanChoiceDto() {
    }

    protected CustomPlanChoiceDto(Parcel in) {
        this.id = in.readString();
        this.optionName = in.readString();
        this.optionTips = in.readString();
    }

    /**
     * The static field Parcelable expects. It rebuilds each choice, including those inside a
     * CustomPlanItemDto's list.
     */
    public static final Creator<CustomPlanChoiceDto> CREATOR = new Creator<CustomPlanChoiceDto>() {
        @Override
        public CustomPlanChoiceDto createFromParcel(Parcel source) {
            return new CustomPlanChoiceDto(source);
        }

        @Override
        public CustomPlanChoiceDto[] newArray(int size) {
            return new CustomPlanChoiceDto[size];
        }
    };
}
