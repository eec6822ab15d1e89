/*
 * Holds one filter option's label, checked state and hidden-radio flag, and lets it travel between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must use the same field
 * order: the name string, then the checked byte, then the hidden-radio byte.
 */
package com.callelia.fitness.qingplus.widget.radiobutton;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterRadioItemModel implements Parcelable {

    public boolean isChecked = false;
    public String name;
    public boolean hiddenRadio = false;

    public FilterRadioItemModel(String name, boolean isChecked, boolean hiddenRadio) {
        this.name = name;
        this.isChecked = isChecked;
        this.hiddenRadio = hiddenRadio;
    }

    /**
     * Leaves both isChecked and hiddenRadio at their default of false.
     */
    public FilterRadioItemModel(String name) {
        this.name = name;
    }

    public void setText(String name) {
        this.name = name;
    }

    public String getText() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Booleans are written as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hiddenRadio ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel wrote, and treats any nonzero byte as true. Reordering
     * either method alone would shift the fields.
     */
    protected FilterRadioItemModel(Parcel in) {
        this.name = in.readString();
        this.isChecked = in.readByte() != 0;
        this.hiddenRadio = in.readByte() != 0;

    }

    /**
     * Android uses this factory to rebuild items, or arrays of items, from a Parcel.
     */
    public static final Creator<FilterRadioItemModel> CREATOR = new Creator<FilterRadioItemModel>() {
        @Override
        public FilterRadioItemModel createFromParcel(Parcel source) {
            return new FilterRadioItemModel(source);
        }

        @Override
        public FilterRadioItemModel[] newArray(int size) {
            return new FilterRadioItemModel[size];
        }
    };
}
