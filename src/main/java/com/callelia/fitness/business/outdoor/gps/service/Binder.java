/*
 * Contract that ServiceBinder implements: start, stop, pause and resume recording, and receive
 * each location fix.
 */
package com.callelia.fitness.business.outdoor.gps.service;

import com.amap.api.location.AMapLocation;

interface Binder {
    public void startRecord();
    public void stopRecord();
    public void pauseRecord();
    public void resumeRecord();

    void getLocation(AMapLocation location);
}
