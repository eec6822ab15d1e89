/*
 * Draws a recorded track on an AMap map. drawColorBySpeedLine clears the map and sorts each
 * point's speed into one of four levels with getSpeerDateList. It colors the polyline vertices
 * through the static agrSpeerColorHashMap, adds a large ground overlay and start/end markers, and
 * a second later fits the camera to all points with resetMoveCamera. The speed map is rebuilt by
 * getAgrSpeerColorHashMap before each drawing, and the leveling overwrites the speeds in the
 * caller's LatLngVO objects.
 */
package com.callelia.fitness.qingplus.thin.step.gps.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.step.vo.LatLngVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapViewUtils {
    /**
     * Four color values, one per speed level: index 0 serves level 1.0 and index 3 serves level
     * 4.0.
     */
    private static int[] colorList = new int[] {-15938049, -7602324, -262299, -53760};

    /**
     * Keys are the levels 1.0 to 4.0 written by getSpeerDateList; null until
     * getAgrSpeerColorHashMap runs, which drawColorBySpeedLine calls first.
     */
    public static HashMap<Float, Integer> agrSpeerColorHashMap;

    public static void drawColorBySpeedLine(Context context, AMap mAMap,
                                            PolylineOptions ooPolyline, ArrayList<LatLng> points,
                                            ArrayList<LatLngVO> myPointsList) {
        getAgrSpeerColorHashMap();
        // Removes every earlier overlay so repeated calls do not stack tracks.
        mAMap.clear();
        PolylineOptions redPolyLine = new PolylineOptions();
        // Levels the speeds in place and returns the same list; a null or empty list comes back as
        // null, so myPointsList must hold points here.
        List<LatLngVO> mListItem = getSpeerDateList(myPointsList);
        List<Integer> colorList = new ArrayList<Integer>();
        for (int i = 0; i < mListItem.size(); i++) {
            LatLng point = new LatLng(mListItem.get(i).getLatitude(), mListItem.get(i).getLongitude());
            redPolyLine.add(point);
            // Each vertex gets its level's color, so this list keeps the polyline's point order
            // and length; this local list hides the static array of the same name.
            colorList.add(colorList.size(),agrSpeerColorHashMap.get(mListItem.get(i).getSpeed()));
        }
        // points must be non-empty: the overlay is centered on its last element and drawStart
        // reads its first.
        addBgMarker(context,mAMap,points.get(points.size() - 1), R.drawable.ic_marker_bg);
        drawStart(mAMap,points);
        drawEnd(mAMap,points);
        redPolyLine.colorValues(colorList);
        /**
         * 设置线宽
         */
        redPolyLine.width(15);
        redPolyLine.useGradient(true);
        redPolyLine.zIndex(10);
        mAMap.addPolyline(redPolyLine);
        // The new thread only posts; the camera fit runs on the main looper one second later,
        // using the same leveled point list.
        new Thread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> resetMoveCamera(mAMap, myPointsList), 1000L)).start();
    }

    public static void drawStart(AMap mAMap,List<LatLng> points){
        LatLng avePoint = new LatLng(points.get(0).latitude,points.get(0).longitude);
        // 设置自定义的图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_loc_start);
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmap).position(avePoint);
        mAMap.addMarker(markerOptions);
    }
    /**
     * The end icon is added only when there are at least three points.
     */
    protected static void drawEnd(AMap mAMap,List<LatLng> points) {
        if (points.size() > 2) {
            LatLng avePoint = new LatLng(points.get(points.size() - 1).latitude, points.get(points.size() - 1).longitude);
            // 设置自定义的图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_loc_end);
            MarkerOptions markerOptions = new MarkerOptions().icon(bitmap).position(avePoint);
            mAMap.addMarker(markerOptions);
        }
    }

    /**
     * Below 2 gives 1.0, from 2 up to 4 gives 2.0, from 4 up to 10 gives 3.0, and 10 or more gives
     * 4.0; for example 5.5 becomes 3.0 and is drawn with colorList[2].
     */
    public static List<LatLngVO> getSpeerDateList(List<LatLngVO> list) {
        if (list != null && list.size() != 0) {
            for (LatLngVO item : list) {
                if (item.getSpeed() < 2) {
                    item.setSpeed((float) 1.0);
                } else if (item.getSpeed() < 4 && item.getSpeed() >= 2) {
                    item.setSpeed((float) 2.0);
                } else if (item.getSpeed() < 10 && item.getSpeed() >= 4) {
                    item.setSpeed((float) 3.0);
                }else{
                    item.setSpeed((float) 4.0);
                }
            }
        } else {
            list = null;
        }
        return list;
    }

    /**
     * Float keys built from the same float literals as getSpeerDateList's levels, so lookups by
     * those speeds match.
     */
    public static void getAgrSpeerColorHashMap() {
        agrSpeerColorHashMap = new HashMap<Float, Integer>();
        agrSpeerColorHashMap.put((float) 1.0, colorList[0]);
        agrSpeerColorHashMap.put((float) 2.0, colorList[1]);
        agrSpeerColorHashMap.put((float) 3.0, colorList[2]);
        agrSpeerColorHashMap.put((float) 4.0, colorList[3]);

    }

    public static void addBgMarker(Context context,AMap mAMap, LatLng endPoint, int icon) {
        // The overlay is centered on endPoint and is 2000*1000 = 2,000,000 meters wide and high,
        // at the same zIndex 10 as the track.
        mAMap.addGroundOverlay(new GroundOverlayOptions()
                .zIndex(10)
                .position(endPoint, 2000* 1000, 2000* 1000)
                .image(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(context.getResources(), icon))));
    }

    /**
     * Scans all points for the smallest and largest latitude and longitude, then moves the camera
     * to a box grown to hold two corners made from those extremes, with 200 pixels of padding; a
     * null or empty list leaves the camera unchanged.
     */
    public static void resetMoveCamera(AMap mAMap, ArrayList<LatLngVO> myPointsList){
        if (myPointsList != null&&myPointsList.size()!=0) {
            double minLatitude = myPointsList.get(0).getLatitude();
            double minLongtude = myPointsList.get(0).getLongitude();
            double maxLatitude = myPointsList.get(0).getLatitude();
            double maxLongtude = myPointsList.get(0).getLongitude();

            for (LatLngVO location : myPointsList) {
                if (minLatitude > location.getLatitude()) {
                    minLatitude = location.getLatitude();
                }
                if (maxLatitude < location.getLatitude()) {
                    maxLatitude = location.getLatitude();
                }
                if (maxLongtude < location.getLongitude()) {
                    maxLongtude = location.getLongitude();
                }
                if (minLongtude > location.getLongitude()) {
                    minLongtude = location.getLongitude();
                }
            }

            LatLng southwestPoint = new LatLng(minLatitude, maxLongtude);
            LatLng northeastPoint = new LatLng(maxLatitude, minLongtude);
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder().include(southwestPoint)
                            .include(northeastPoint).build(),
                    200));
        }
    }

}
