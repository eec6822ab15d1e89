/*
 * Stand-in for the AMap 3D SDK's map controls (the map is a plain stand-in, see MapView): keeps whether the
 * my-location button and the zoom controls are on; the plain map shows neither.
 */
package com.amap.api.maps;

public class UiSettings {

    boolean myLocationButtonEnabled = true;
    boolean zoomControlsEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
