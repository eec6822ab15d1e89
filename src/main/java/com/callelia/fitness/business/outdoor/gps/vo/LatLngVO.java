package com.callelia.fitness.business.outdoor.gps.vo;

import java.io.Serializable;

/**
 * One point of a GPS run: position, speed (km/h, or its level 1-4 once sorted for colouring) and time.
 */
public class LatLngVO implements Serializable {

    private double latitude;
    private double longitude;
    private float speed;
    private long time;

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
