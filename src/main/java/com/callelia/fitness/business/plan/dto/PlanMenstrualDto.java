/*
 * Pairs a state string with a list of plans and makes both Parcelable, storing each course through
 * PlanDto's own parcel code.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlanMenstrualDto implements Parcelable {

    private String state;
    private List<PlanDto> courses;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<PlanDto> getCourses() {
        return courses;
    }

    public void setCourses(List<PlanDto> courses) {
        this.courses = courses;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.state);
        // A typed list writes each element with PlanDto.writeToParcel and no class name, so the
        // read side must use PlanDto.CREATOR.
        dest.writeTypedList(this.courses);
    }

    public PlanMenstrualDto() {
    }

    protected PlanMenstrualDto(Parcel in) {
        this.state = in.readString();
        // Builds each course with PlanDto.CREATOR, so any change to PlanDto's parcel order affects
        // these courses too. A list written as null comes back as null.
        this.courses = in.createTypedArrayList(PlanDto.CREATOR);
    }

    public static final Creator<PlanMenstrualDto> CREATOR = new Creator<PlanMenstrualDto>() {
        @Override
        public PlanMenstrualDto createFromParcel(Parcel source) {
            return new PlanMenstrualDto(source);
        }

        @Override
        public PlanMenstrualDto[] newArray(int size) {
            return new PlanMenstrualDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
