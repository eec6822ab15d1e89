/*
 * Carries one sport entry between Android components as a Parcelable. It holds the entry's id,
 * name, media strings, sort number, MET values, calculation scheme and types, plus a checked flag,
 * a current value, minutes and a unit. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR is how the platform rebuilds instances from a Parcel.
 * clone returns a field-by-field copy.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class TraditionSportDto implements Parcelable, Cloneable {

    private String id;
    private String name;
    private String videourl;

    private String pic;

    private int sortNo;
    private double mets;
    private String metsPerHour;
    private double metsPerMinute;
    private int calculationSchemas;
    private String[] types;

    private boolean checked;

    private float currentValue;

    private int minutes;

    private String unit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public double getMets() {
        return mets;
    }

    public void setMets(double mets) {
        this.mets = mets;
    }

    public String getMetsPerHour() {
        return metsPerHour;
    }

    public void setMetsPerHour(String metsPerHour) {
        this.metsPerHour = metsPerHour;
    }

    public double getMetsPerMinute() {
        return metsPerMinute;
    }

    public void setMetsPerMinute(double metsPerMinute) {
        this.metsPerMinute = metsPerMinute;
    }

    public int getCalculationSchemas() {
        return calculationSchemas;
    }

    public void setCalculationSchemas(int calculationSchemas) {
        this.calculationSchemas = calculationSchemas;
    }

    public String[] getTypes() {
        return types;
    }

    public void setTypes(String[] types) {
        this.types = types;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return "分钟";
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public TraditionSportDto() {
    }

    /**
     * This is a shallow copy through Object.clone, so the types array is shared and an element
     * changed through the copy also changes in the original. The class implements Cloneable, so
     * the catch does not run and the result is not null.
     */
    @Override
    public TraditionSportDto clone() {
        TraditionSportDto o = null;
        try {
            o = (TraditionSportDto) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Nothing here writes file descriptors, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. A new field must be written and read at the same
     * position in the Parcel constructor, or every field after it is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.videourl);
        dest.writeString(this.pic);
        dest.writeInt(this.sortNo);
        dest.writeDouble(this.mets);
        dest.writeString(this.metsPerHour);
        dest.writeDouble(this.metsPerMinute);
        dest.writeInt(this.calculationSchemas);
        // writeStringArray records the length, or -1 for null, so createStringArray can restore
        // either a null array or an empty one.
        dest.writeStringArray(this.types);
        // Parcel gets checked as one byte, 1 or 0. Reading treats any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.currentValue);
        dest.writeInt(this.minutes);
        dest.writeString(this.unit);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Being protected, it is reached from outside
     * only through CREATOR.
     */
    protected TraditionSportDto(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.videourl = in.readString();
        this.pic = in.readString();
        this.sortNo = in.readInt();
        this.mets = in.readDouble();
        this.metsPerHour = in.readString();
        this.metsPerMinute = in.readDouble();
        this.calculationSchemas = in.readInt();
        this.types = in.createStringArray();
        this.checked = in.readByte() != 0;
        this.currentValue = in.readFloat();
        this.minutes = in.readInt();
        this.unit = in.readString();
    }

    /**
     * Required by Parcelable: the platform uses it to rebuild single instances and to allocate
     * typed arrays of a given size.
     */
    public static final Creator<TraditionSportDto> CREATOR = new Creator<TraditionSportDto>() {
        @Override
        public TraditionSportDto createFromParcel(Parcel source) {
            return new TraditionSportDto(source);
        }

        @Override
        public TraditionSportDto[] newArray(int size) {
            return new TraditionSportDto[size];
        }
    };
}
