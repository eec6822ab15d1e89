/*
 * Stand-in for the AMap 3D SDK's map (its renderer is native and does not run here; not rebuilt): it keeps
 * what the app puts on the map (markers, lines, ground overlays, the camera) without drawing it, hands the
 * location source its listener while the my-location layer is on, and a screenshot is a plain bitmap of
 * the map view.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;

import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<PolylineOptions> lines = new ArrayList<>();
    final List<GroundOverlayOptions> overlays = new ArrayList<>();
    CameraUpdate camera;
    MyLocationStyle myLocationStyle;
    Location myLocation;
    private LocationSource locationSource;
    private boolean myLocationEnabled;

    AMap(MapView view) {
        this.view = view;
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public final void animateCamera(CameraUpdate update) {
        camera = update;
    }

    public final void addPolyline(PolylineOptions options) {
        lines.add(options);
    }

    public final void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public final void addGroundOverlay(GroundOverlayOptions options) {
        overlays.add(options);
    }

    public final void clear() {
        markers.clear();
        lines.clear();
        overlays.clear();
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public final void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** On: the location source is activated with the listener that takes the fixes it finds; off: deactivated. */
    public final void setMyLocationEnabled(boolean enabled) {
        if (locationSource != null && enabled != myLocationEnabled) {
            if (enabled) {
                locationSource.activate(location -> myLocation = location);
            } else {
                locationSource.deactivate();
            }
        }
        myLocationEnabled = enabled;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The view as it shows, drawn into a bitmap on the main thread, handed to the listener. */
    public final void getMapScreenShot(OnMapScreenShotListener listener) {
        view.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, 1);
        });
    }
}
