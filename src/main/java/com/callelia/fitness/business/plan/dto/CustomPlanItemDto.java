/*
 * Carries one step of a custom plan as a Parcelable: the current and total step numbers, a title,
 * tips, and the CustomPlanChoiceDto options for that step. Both sides of the parcel use the order
 * currentStep, items, tips, title, totalStep. Nothing here checks that currentStep stays within
 * totalStep.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CustomPlanItemDto implements Parcelable {

    private int currentStep;

    private List<CustomPlanChoiceDto> items;

    private String tips;

    private String title;

    private int totalStep;

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public List<CustomPlanChoiceDto> getItems() {
        return items;
    }

    public void setItems(List<CustomPlanChoiceDto> items) {
        this.items = items;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentStep);
        // writeList writes each choice with its class name. readList later resolves that name with
        // CustomPlanChoiceDto's class loader.
        dest.writeList(this.items);
        dest.writeString(this.tips);
        dest.writeString(this.title);
        dest.writeInt(this.totalStep);
    }

    public CustomPlanItemDto() {
    }

    /**
     * Reads in the order that writeToParcel writes. Adding a field means inserting it at the same
     * position in both methods.
     */
    protected CustomPlanItemDto(Parcel in) {
        this.currentStep = in.readInt();
        // A new list is filled in place, so items is non-null after unparcelling even if it was
        // empty or null when written.
        this.items = new ArrayList<CustomPlanChoiceDto>();
        in.readList(this.items, CustomPlanChoiceDto.class.getClassLoader());
        this.tips = in.readString();
        this.title = in.readString();
        this.totalStep = in.readInt();
    }

    /**
     * The static field Parcelable expects, used when a step is read back from a Bundle or Intent.
     */
    public static final Creator<CustomPlanItemDto> CREATOR = new Creator<CustomPlanItemDto>() {
        @Override
        public CustomPlanItemDto createFromParcel(Parcel source) {
            return new CustomPlanItemDto(source);
        }

        @Override
        public CustomPlanItemDto[] newArray(int size) {
            return new CustomPlanItemDto[size];
        }
    };
}
