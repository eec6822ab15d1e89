/*
 * Holds one device's details, and parse builds a container of the same class from a JSON reply. In
 * that container, the list holds one item per entry of data.deviceDetails, and the version comes
 * from data.version. Items carry the per-device strings and pictures, while the container carries
 * only the version and the list. The class implements Serializable, so every field type here is
 * serializable.
 */
package com.callelia.fitness.business.mydevice.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceDetailsVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String deviceid;
	private String name;
	private String firm;
	private String type;
	private String price;
	private String remark;
	private String vertion;
	private String img;
	private String buyUrl;
	/**
	 * Set only on the container that parse returns. It stays null if parsing throws before the
	 * list is attached.
	 */
	private ArrayList<DeviceDetailsVO> mDeviceDetailsDtoList;
	private ArrayList<String> pics;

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

	/**
	 * When no list was set, this returns a new empty list on each call without storing it, so
	 * adding to that list does not change this object.
	 */
	public ArrayList<String> getPics() {
		if (this.pics == null) {
			return new ArrayList<String>();
		}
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

	public String getBuyUrl() {
		return buyUrl;
	}

	public void setBuyUrl(String buyUrl) {
		this.buyUrl = buyUrl;
	}

	public ArrayList<DeviceDetailsVO> getmDeviceDetailsDtos() {
		return mDeviceDetailsDtoList;
	}

	public void setmDeviceDetailsDtos(
			ArrayList<DeviceDetailsVO> mDeviceDetailsDtoList) {
		this.mDeviceDetailsDtoList = mDeviceDetailsDtoList;
	}

	/**
	 * Any exception is printed and swallowed, including invalid JSON or a missing "data" or
	 * "deviceDetails" (optJSONObject/optJSONArray return null and the next call throws
	 * NullPointerException). The caller then gets the container with a null version and a null
	 * list, so it must check both.
	 */
	public static DeviceDetailsVO parse(String json) {

		DeviceDetailsVO result = new DeviceDetailsVO();
		ArrayList<DeviceDetailsVO> mDeviceDetailsDtoList = new ArrayList<DeviceDetailsVO>();

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);

			JSONObject dataObject = jsonObject.optJSONObject("data");
			JSONArray devicesArry = dataObject.optJSONArray("deviceDetails");

			for (int i = 0; i < devicesArry.length(); i++) {
				DeviceDetailsVO item = new DeviceDetailsVO();
				JSONObject deviceObject = devicesArry.getJSONObject(i);

				// Each missing string key gets an empty string, except img, which gets "11".
				// optString returns non-string values such as the number 3 as the text "3".
				if (deviceObject.has("deviceid")) {
					item.setDeviceid(deviceObject.optString("deviceid"));
				} else {
					item.setDeviceid("");
				}

				if (deviceObject.has("firm")) {
					item.setFirm(deviceObject.optString("firm"));
				} else {
					item.setFirm("");
				}

				if (deviceObject.has("img")) {
					item.setImg(deviceObject.optString("img"));
				} else {
					item.setImg("11");
				}

				if (deviceObject.has("name")) {
					item.setName(deviceObject.optString("name"));
				} else {
					item.setName("");
				}

				// There is no default here: without "pics", the item's list stays null and getPics
				// hands out an empty list. If "pics" is present but is not an array, optJSONArray
				// returns null, length() throws, and the whole parse ends.
				if (deviceObject.has("pics")) {
					JSONArray JSONArray = deviceObject.optJSONArray("pics");
					ArrayList<String> pics = new ArrayList<String>();
					for (int j = 0; j < JSONArray.length(); j++) {
						// Each element is stored as its toString text, so the number 5 becomes
						// "5".
						pics.add(JSONArray.get(j).toString());
					}
					item.setPics(pics);
				}

				if (deviceObject.has("price")) {
					item.setPrice(deviceObject.optString("price"));
				} else {
					item.setPrice("");
				}

				if (deviceObject.has("remark")) {
					item.setRemark(deviceObject.optString("remark"));
				} else {
					item.setRemark("");
				}

				if (deviceObject.has("type")) {
					item.setType(deviceObject.optString("type"));
				} else {
					item.setType("");
				}

				if (deviceObject.has("buyUrl")) {
					item.setBuyUrl(deviceObject.optString("buyUrl"));
				} else {
					item.setBuyUrl("");
				}

				mDeviceDetailsDtoList.add(item);
			}

			// The version is read only after every item has parsed, so a failure in any item also
			// leaves the version unset. An absent key gives "0".
			if (dataObject.has("version")) {
				result.setVertion(dataObject.optString("version"));
			} else {
				result.setVertion("0");
			}

			result.setmDeviceDetailsDtos(mDeviceDetailsDtoList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
