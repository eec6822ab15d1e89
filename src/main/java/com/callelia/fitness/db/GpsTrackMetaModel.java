/*
 * Maps one row of the GPSTRACKMETA table through ORMLite. Every column takes its Java field name,
 * so renaming a field renames its column.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 一次户外跑步的汇总：起止时间、用时(秒)、距离、消耗、平均配速、每公里配速(逗号分隔)和轨迹截图
 */
@DatabaseTable(tableName = "GPSTRACKMETA")
public class GpsTrackMetaModel implements Serializable {

	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape. Changing the
	 * fields makes earlier serialized copies fail to load.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private long startTime;
	@DatabaseField
	private long endTime;
	@DatabaseField
	private int runTime;
	@DatabaseField
	private float distance;
	@DatabaseField
	private int calories;
	@DatabaseField
	private int avgPace;
	/**
	 * Holds every per-kilometre pace in one string; a reader splits it on commas to get the
	 * values.
	 */
	@DatabaseField
	private String allPace;
	/**
	 * Stored as text; the class neither opens nor checks it.
	 */
	@DatabaseField
	private String localImageUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getRunTime() {
		return runTime;
	}

	public void setRunTime(int runTime) {
		this.runTime = runTime;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public int getCalories() {
		return calories;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public int getAvgPace() {
		return avgPace;
	}

	public void setAvgPace(int avgPace) {
		this.avgPace = avgPace;
	}

	public String getAllPace() {
		return allPace;
	}

	public void setAllPace(String allPace) {
		this.allPace = allPace;
	}

	public String getLocalImageUrl() {
		return localImageUrl;
	}

	public void setLocalImageUrl(String localImageUrl) {
		this.localImageUrl = localImageUrl;
	}
}
