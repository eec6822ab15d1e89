/*
 * Holds two FatScaleBodyDataDto records and an int state so they can pass between Android
 * components in a Parcel. writeToParcel writes first, second, then state. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so a field added on one side must
 * be added at the same position on the other.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 调取pk接口返回的数据
 */
public class FatScalePKDataDto implements Parcelable {

	private FatScaleBodyDataDto first;

	private FatScaleBodyDataDto second;

	private int state;

	public FatScaleBodyDataDto getFirst() {
		return first;
	}

	public void setFirst(FatScaleBodyDataDto first) {
		this.first = first;
	}

	public FatScaleBodyDataDto getSecond() {
		return second;
	}

	public void setSecond(FatScaleBodyDataDto second) {
		this.second = second;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.first, flags);
		dest.writeParcelable(this.second, flags);
		dest.writeInt(this.state);
	}

	public FatScalePKDataDto() {
	}

	protected FatScalePKDataDto(Parcel in) {
		// Nested objects are rebuilt with the FatScaleBodyDataDto class loader, and a null written
		// by writeParcelable reads back as null.
		this.first = in.readParcelable(FatScaleBodyDataDto.class.getClassLoader());
		this.second = in.readParcelable(FatScaleBodyDataDto.class.getClassLoader());
		this.state = in.readInt();
	}

	public static final Creator<FatScalePKDataDto> CREATOR = new Creator<FatScalePKDataDto>() {
		@Override
		public FatScalePKDataDto createFromParcel(Parcel source) {
			return new FatScalePKDataDto(source);
		}

		@Override
		public FatScalePKDataDto[] newArray(int size) {
			return new FatScalePKDataDto[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
