/*
 * Describes one measured result item and moves it through an Android Parcel: its name, numeric
 * value, unit, intro and description text, and two enum tags. writeToParcel and the Parcel
 * constructor keep the same field order: the five plain fields, then the data-type ordinal, then
 * the indicator ordinal.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class FatScaleResultItemDto implements Parcelable {

	private String name;

	private double value;

	private String unit;

	/**
	 * 简介
	 */
	private String intro;

	private String desc;

	private FatScaleDataTypeEnums  fatScaleDataTypeEnums;

	private FatScaleIndicatorEnums fatScaleIndicatorEnums;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public FatScaleDataTypeEnums getFatScaleDataTypeEnums() {
		return fatScaleDataTypeEnums;
	}

	public void setFatScaleDataTypeEnums(FatScaleDataTypeEnums fatScaleDataTypeEnums) {
		this.fatScaleDataTypeEnums = fatScaleDataTypeEnums;
	}

	public FatScaleIndicatorEnums getFatScaleIndicatorEnums() {
		return fatScaleIndicatorEnums;
	}

	public void setFatScaleIndicatorEnums(FatScaleIndicatorEnums fatScaleIndicatorEnums) {
		this.fatScaleIndicatorEnums = fatScaleIndicatorEnums;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeDouble(this.value);
		dest.writeString(this.unit);
		dest.writeString(this.intro);
		dest.writeString(this.desc);
		// Each enum is stored as its ordinal, with -1 standing for null; for example, the third
		// constant of FatScaleDataTypeEnums is written as 2 and a null field as -1.
		dest.writeInt(this.fatScaleDataTypeEnums == null ? -1 : this.fatScaleDataTypeEnums.ordinal());
		dest.writeInt(this.fatScaleIndicatorEnums == null ? -1 : this.fatScaleIndicatorEnums.ordinal());
	}

	public FatScaleResultItemDto() {
	}

	/**
	 * Reached only through CREATOR, and its reads must stay in the exact order that writeToParcel
	 * uses, since a Parcel holds no field names.
	 */
	protected FatScaleResultItemDto(Parcel in) {
		this.name = in.readString();
		this.value = in.readDouble();
		this.unit = in.readString();
		this.intro = in.readString();
		this.desc = in.readString();
		int tmpFatScaleDataTypeEnums = in.readInt();
		// The ordinal is turned back into a constant with values()[ordinal], so writer and reader
		// must share the same constant order. Reordering or removing constants changes what a
		// stored ordinal decodes to, and an ordinal past the end throws
		// ArrayIndexOutOfBoundsException.
		this.fatScaleDataTypeEnums = tmpFatScaleDataTypeEnums == -1 ? null : FatScaleDataTypeEnums.values()[tmpFatScaleDataTypeEnums];
		int tmpFatScaleIndicatorEnums = in.readInt();
		this.fatScaleIndicatorEnums = tmpFatScaleIndicatorEnums == -1 ? null : FatScaleIndicatorEnums.values()[tmpFatScaleIndicatorEnums];
	}

	public static final Creator<FatScaleResultItemDto> CREATOR = new Creator<FatScaleResultItemDto>() {
		@Override
		public FatScaleResultItemDto createFromParcel(Parcel source) {
			return new FatScaleResultItemDto(source);
		}

		@Override
		public FatScaleResultItemDto[] newArray(int size) {
			return new FatScaleResultItemDto[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
