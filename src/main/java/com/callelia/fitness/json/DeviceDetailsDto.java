/*
 * Serializable holder for device details that also acts as a container: parse builds one outer
 * object whose version and list of per-device entries come from the "data" object of a JSON
 * response. Each entry copies string fields from one element of "deviceDetails", falling back to
 * fixed defaults when a key is absent. Only the outer object carries a version and a list; the
 * entries leave both unset. Any exception during parsing is swallowed, so callers get a partly
 * filled object rather than an error.
 */
package com.callelia.fitness.json;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceDetailsDto implements Serializable{

	private static final long	serialVersionUID	= 1L;

	private String				deviceid;

	private String				name;

	/**
	 * Set by parse from the response's "version" key, or to "0" when that key is absent; only the
	 * outer object returned by parse receives a value here.
	 */
	private String				vertion;

	private String				firm;

	private String				type;

	private String				price;

	private ArrayList<String>	pics;

	private String				img;
	
	private String				remark;
	
	/**
	 * Per-device entries, held only on the outer object; it stays null when parse stops on an
	 * exception before the list is attached.
	 */
	private ArrayList<DeviceDetailsDto> mDeviceDetailsDtoList;

	public DeviceDetailsDto() {

	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVertion() {
		return vertion;
	}

	public void setVertion(String vertion) {
		this.vertion = vertion;
	}

	public String getFirm() {
		return firm;
	}

	public void setFirm(String firm) {
		this.firm = firm;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public ArrayList<String> getPics() {
		return pics;
	}

	public void setPics(ArrayList<String> pics) {
		this.pics = pics;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ArrayList<DeviceDetailsDto> getmDeviceDetailsDtos() {
		return mDeviceDetailsDtoList;
	}

	public void setmDeviceDetailsDtos(ArrayList<DeviceDetailsDto> mDeviceDetailsDtos) {
		this.mDeviceDetailsDtoList = mDeviceDetailsDtos;
	}
	
	/**
	 * Expects a response shaped like {"data":{"deviceDetails":[...],"version":...}}. The list is
	 * attached only after every element is read, so an exception at any point leaves both version
	 * and list null on the returned object, which itself is never null.
	 */
	public static DeviceDetailsDto parse(String json){
		DeviceDetailsDto mDeviceDetailsDto = new DeviceDetailsDto();
		ArrayList<DeviceDetailsDto> mDeviceDetailsDtos = new ArrayList<DeviceDetailsDto>();
		try {
			// optJSONObject yields null when "data" is missing or not an object; the next line
			// then throws a NullPointerException, which the catch below absorbs.
			JSONObject mData = new JSONObject(json).optJSONObject("data");
			JSONArray mJsonArray = mData.optJSONArray("deviceDetails");
			for (int i = 0; i < mJsonArray.length(); i++) {
				DeviceDetailsDto mDeviceDetailsModel = new DeviceDetailsDto();
				JSONObject mObject = mJsonArray.getJSONObject(i);
				// Each absent key falls back to an empty string, so getters on the entries return
				// "" rather than null; img is the one exception and gets the fixed value set
				// below.
				if (mObject.has("deviceid")) {
					mDeviceDetailsModel.setDeviceid(mObject.optString("deviceid"));
				} else {
					mDeviceDetailsModel.setDeviceid("");
				}
				
				if (mObject.has("firm")) {
					mDeviceDetailsModel.setFirm(mObject.optString("firm"));
				} else {
					mDeviceDetailsModel.setFirm("");
				}
				
				if (mObject.has("img")) {
					mDeviceDetailsModel.setImg(mObject.optString("img"));
				} else {
					mDeviceDetailsModel.setImg("11");
				}
				
				if (mObject.has("name")) {
					mDeviceDetailsModel.setName(mObject.optString("name"));
				} else {
					mDeviceDetailsModel.setName("");
				}
				
				if (mObject.has("pics")) {
					JSONArray mPicArray = mObject.optJSONArray("pics");
					new ArrayList<String>();
					for (int j = 0; j < mPicArray.length(); j++) {
					}
				} 
				
				if (mObject.has("price")) {
					mDeviceDetailsModel.setPrice(mObject.optString("price"));
				} else {
					mDeviceDetailsModel.setPrice("");
				}
				
				if (mObject.has("remark")) {
					mDeviceDetailsModel.setRemark(mObject.optString("remark"));
				} else {
					mDeviceDetailsModel.setRemark("");
				}
				
				if (mObject.has("type")) {
					mDeviceDetailsModel.setType(mObject.optString("type"));
				} else {
					mDeviceDetailsModel.setType("");
				}
				mDeviceDetailsDtos.add(mDeviceDetailsModel);
			}
			
			// Version is read from the "data" object, not from an entry; for example
			// {"data":{"deviceDetails":[]}} yields an empty list and version "0".
			if(mData.has("version")){
				mDeviceDetailsDto.setVertion(mData.optString("version"));
			}else{
				mDeviceDetailsDto.setVertion("0");
			}
			
			mDeviceDetailsDto.setmDeviceDetailsDtos(mDeviceDetailsDtos);
		} catch (Exception e) {
		}
		// Returned even after a failure; any fields not yet reached keep their null defaults.
		return mDeviceDetailsDto;
	}
}
