/*
 * Holds four strings for one area entry, with plain getters and setters and no logic or
 * validation. Every field stays null until it is set.
 */
package com.callelia.fitness.json;

import java.io.Serializable;

/**
 * 城市: an entry of assets/area_v3.json (id, name, first letter) with the pinyin of its name.
 * @className Province
 */
public class Province implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable while the fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String names;
	private String mCityFirstCode;
	private String mCityNamePingYing;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNames() {
		return names;
	}
	public void setNames(String names) {
		this.names = names;
	}
	/**
	 * The accessor names keep the field's m prefix, so callers use getmCityFirstCode as spelled.
	 */
	public String getmCityFirstCode() {
		return mCityFirstCode;
	}
	public void setmCityFirstCode(String mCityFirstCode) {
		this.mCityFirstCode = mCityFirstCode;
	}
	public String getmCityNamePingYing() {
		return mCityNamePingYing;
	}
	public void setmCityNamePingYing(String mCityNamePingYing) {
		this.mCityNamePingYing = mCityNamePingYing;
	}
}
