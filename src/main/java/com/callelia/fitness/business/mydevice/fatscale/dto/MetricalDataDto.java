/*
 * Carries a target view name, one FatScaleBodyDataDto, a buy URL string and an int state through
 * an Android Parcel. writeToParcel writes viewName, bodyData, buyUrl and state in that order, and
 * the Parcel constructor must read them back in the same order, because a Parcel holds no field
 * names.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class MetricalDataDto implements Parcelable {

	/**
	 * 到哪个页面
	 */
	private String viewName;

	private FatScaleBodyDataDto bodyData;

	private String buyUrl;

	private int state;

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public FatScaleBodyDataDto getBodyData() {
		return bodyData;
	}

	public void setBodyData(FatScaleBodyDataDto bodyData) {
		this.bodyData = bodyData;
	}

	public String getBuyUrl() {
		return buyUrl;
	}

	public void setBuyUrl(String buyUrl) {
		this.buyUrl = buyUrl;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.viewName);
		dest.writeParcelable(this.bodyData, flags);
		dest.writeString(this.buyUrl);
		dest.writeInt(this.state);
	}

	public MetricalDataDto() {
	}

	protected MetricalDataDto(Parcel in) {
		this.viewName = in.readString();
		// bodyData may be null: writeParcelable records a null marker and readParcelable returns
		// null, while a present value is rebuilt with the FatScaleBodyDataDto class loader.
		this.bodyData = in.readParcelable(FatScaleBodyDataDto.class.getClassLoader());
		this.buyUrl = in.readString();
		this.state = in.readInt();
	}

	public static final Parcelable.Creator<MetricalDataDto> CREATOR = new Parcelable.Creator<MetricalDataDto>() {
		@Override
		public MetricalDataDto createFromParcel(Parcel source) {
			return new MetricalDataDto(source);
		}

		@Override
		public MetricalDataDto[] newArray(int size) {
			return new MetricalDataDto[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
