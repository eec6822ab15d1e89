/*
 * Stand-in for the AMap 3D SDK's map view (the SDK's renderer is native and does not run on this host; a
 * renderer is not rebuilt): a plain view that holds its map. No tiles, markers or lines are drawn; the
 * lifecycle calls have nothing to start or free. The rest of the SDK (camera updates, the models, the
 * offline map) stays the served jar's; this class and AMap, UiSettings take the jar's place by name.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }
}
