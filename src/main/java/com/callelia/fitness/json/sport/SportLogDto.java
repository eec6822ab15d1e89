/*
 * Holds one exercise entry read from a JSON object and derives a readable type label from its
 * numeric type code. parse fills every field with opt lookups, so missing keys become "" or 0 and
 * no JSONException can escape. parseSportType then maps the code to a label.
 */
package com.callelia.fitness.json.sport;

import java.io.Serializable;

import org.json.JSONObject;

public class SportLogDto implements Serializable {

	private static final long serialVersionUID = -2544866381802597130L;

	private String sportName;         //运动项名称
	private int sportType;            //运动项类型
	private String sportTypeName;     //运动类型名称
	private int sportCount;           //运动项数量(步数、公里数、次数、分钟)
	private int sportCoin;            //运动项所获乐币(单位为个)
	private int sportCalorie;         //运动项所减热量(单位为卡)
	private String sportDate;         //运动日期

	public SportLogDto() {

	}

	public String getSportName() {
		return sportName;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	public int getSportType() {
		return sportType;
	}

	public void setSportType(int sportType) {
		this.sportType = sportType;
	}

	public String getSportTypeName() {
		return sportTypeName;
	}

	public void setSportTypeName(String sportTypeName) {
		this.sportTypeName = sportTypeName;
	}

	public int getSportCount() {
		return sportCount;
	}

	public void setSportCount(int sportCount) {
		this.sportCount = sportCount;
	}

	public int getSportCoin() {
		return sportCoin;
	}

	public void setSportCoin(int sportCoin) {
		this.sportCoin = sportCoin;
	}

	public int getSportCalorie() {
		return sportCalorie;
	}

	public void setSportCalorie(int sportCalorie) {
		this.sportCalorie = sportCalorie;
	}

	public String getSportDate() {
		return sportDate;
	}

	public void setSportDate(String sportDate) {
		this.sportDate = sportDate;
	}

	public static SportLogDto parse(JSONObject jsonObject) {
		SportLogDto sportLogDto = new SportLogDto();
		sportLogDto.setSportName(jsonObject.optString("sportname"));
		// The numeric type is read from the key "sporttypename". The next line reads the same
		// value again to produce the label, so both fields always come from that one key.
		sportLogDto.setSportType(jsonObject.optInt("sporttypename"));
		sportLogDto.setSportTypeName(parseSportType(jsonObject.optInt("sporttypename")));
		sportLogDto.setSportCount(jsonObject.optInt("sportcount"));
		sportLogDto.setSportCoin(jsonObject.optInt("sportcoin"));
		sportLogDto.setSportCalorie(jsonObject.optInt("sportcalorie"));
		sportLogDto.setSportDate(jsonObject.optString("sportdate"));
		return sportLogDto;

	}

	/**
	 * Maps codes 0 to 4 to fixed labels and returns null for any other code. For example, 3 gives
	 * "GPS伴随" and 7 gives null; a missing key arrives here as 0 and gives "局部运动".
	 */
	private static String parseSportType(int sportType) {
		String sportTypeName = null;
		switch (sportType) {
		case 0:
			sportTypeName = "局部运动";
			break;
		case 1:
			sportTypeName = "PK";
			break;
		case 2:
			sportTypeName = "专业运动";
			break;
		case 3:
			sportTypeName = "GPS伴随";
			break;
		case 4:
			sportTypeName = "个性运动";
			break;
		}
		return sportTypeName;
	}

}
