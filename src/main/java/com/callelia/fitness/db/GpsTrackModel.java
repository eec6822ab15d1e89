/*
 * Maps one row of the GPSTRACK table through ORMLite: one recorded point with its coordinates,
 * motion values, time and pointDistance. Each column takes its Java field name.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 跑步轨迹上的一个定位点
 */
@DatabaseTable(tableName = "GPSTRACK")
public class GpsTrackModel implements Serializable {

	/**
	 * Nothing in a point names the run it belongs to. The only values it shares with a
	 * GpsTrackMetaModel row are times, which can be compared with that row's startTime and
	 * endTime.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private double latitude;
	@DatabaseField
	private double longitude;
	@DatabaseField
	private float speed;
	@DatabaseField
	private float bearing;
	@DatabaseField
	private float accuracy;
	@DatabaseField
	private double altitude;
	@DatabaseField
	private long time;
	/**
	 * A long, so any fraction in the value is lost before it reaches this field.
	 */
	@DatabaseField
	private long pointDistance;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getBearing() {
		return bearing;
	}

	public void setBearing(float bearing) {
		this.bearing = bearing;
	}

	public float getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}

	public double getAltitude() {
		return altitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getPointDistance() {
		return pointDistance;
	}

	public void setPointDistance(long pointDistance) {
		this.pointDistance = pointDistance;
	}
}
