/*
 * Carries one named filter group and its FilterRadioItemModel options as a Parcelable. The parcel
 * holds the name, then the children as a generic list. CourseMarketDto writes these groups with
 * writeTypedList and reads them back through CREATOR.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

import java.util.ArrayList;
import java.util.List;

public class CourseMarketFilterDto implements Parcelable {

    private String name;

    private List<FilterRadioItemModel> children;

    public CourseMarketFilterDto() {

    }

    public CourseMarketFilterDto(String name, List<FilterRadioItemModel> children) {
        this.name = name;
        this.children = children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeList writes each child with Parcel.writeValue, which throws for a child type it
        // cannot write.
        dest.writeList(this.children);
    }

    protected CourseMarketFilterDto(Parcel in) {
        this.name = in.readString();

        // A new list is filled in place, so children is non-null after unparcelling.
        // FilterRadioItemModel's class loader resolves the written element classes.
        this.children = new ArrayList<>();
        in.readList(this.children, FilterRadioItemModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static field Parcelable expects. CourseMarketDto passes it to createTypedArrayList.
     */
    public static final Creator<CourseMarketFilterDto> CREATOR = new Creator<CourseMarketFilterDto>() {
        @Override
        public CourseMarketFilterDto createFromParcel(Parcel in) {
            return new CourseMarketFilterDto(in);
        }

        @Override
        public CourseMarketFilterDto[] newArray(int size) {
            return new CourseMarketFilterDto[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FilterRadioItemModel> getChildren() {
        return children;
    }

    public void setChildren(List<FilterRadioItemModel> children) {
        this.children = children;
    }
}
