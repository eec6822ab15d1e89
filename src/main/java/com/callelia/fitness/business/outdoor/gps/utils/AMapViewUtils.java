/*
 * Draws a finished outdoor route on an AMap map, colouring the line by speed band, and then fits
 * the camera to the route. drawColorBySpeedLine drives the flow. It rebuilds the shared
 * band-to-colour map and clears the map. It then turns every point's speed into a band from 1 to 4
 * in place, draws a background overlay and start and end markers from the key points, and adds a
 * gradient polyline. One second later it posts resetMoveCamera to the main thread. The static
 * colour map is shared state and must be built before any band lookup.
 */
package com.callelia.fitness.business.outdoor.gps.utils;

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
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapViewUtils {

    /*绘制速度颜色*/
    // 四个速度等级依次对应的轨迹颜色
    private static int[] colorList = new int[]{0xFF0CCDFF, 0xFF8BFF6C, 0xFFFBFF65, 0xFFFF2E00};
    /**
     * Maps band keys 1f to 4f to the colours in colorList; it is null until
     * getAgrSpeerColorHashMap runs, and each call of that method replaces it with a fresh map.
     */
    public static HashMap<Float, Integer> agrSpeerColorHashMap;

    /**
     * 绘制颜色
     *
     * @param activity  上下文
     * @param aMap      地图实例
     * @param options   未使用，方法内新建速度颜色线
     * @param latLngs   地图关键点
     * @param voArrayList 运动数据坐标点
     */
    public static void drawColorBySpeedLine(final Context activity, AMap aMap, PolylineOptions options,
                                            ArrayList<LatLng> latLngs, final ArrayList<LatLngVO> voArrayList) {
        // Must run before the loop below, which looks up each point's colour by band in this map.
        getAgrSpeerColorHashMap();
        // Removes the overlays from earlier draws so repeated calls do not stack markers and lines
        // on top of each other.
        aMap.clear();

        options = new PolylineOptions();
        // 速度分类处理
        List<LatLngVO> locationStatusList = getSpeerDateList(voArrayList);
        // 添加对应的线段颜色并加点进去
        List<Integer> colorList = new ArrayList<>();

        // Adds points and colours in step, one colour per vertex, so colorValues lines up with the
        // polyline's points; e.g. a point whose speed was 5.5 becomes band 3 and gets 0xFFFBFF65.
        for (int i = 0; i < locationStatusList.size(); i++) {
            options.add(new LatLng(locationStatusList.get(i).getLatitude(),
                    locationStatusList.get(i).getLongitude()));
            colorList.add(colorList.size(), agrSpeerColorHashMap
                    .get(locationStatusList.get(i).getSpeed()));
        }
        // add marker
        addBgMarker(activity, aMap, latLngs.get(latLngs.size() - 1), R.drawable.ic_marker_bg);
        // latLngs must be non-empty: the background overlay above reads its last entry and the
        // start marker reads its first.
        drawStart(aMap, latLngs);
        drawEnd(aMap, latLngs);
        options.colorValues(colorList);
        options.width(15);
        // With gradient on, each segment blends from one vertex colour to the next instead of
        // changing abruptly where the band changes.
        options.useGradient(true);
        options.zIndex(10);
        aMap.addPolyline(options);
        // The camera fit waits 1000 ms and is posted to the main looper, so it runs after the
        // overlays above are added; voArrayList now holds band numbers as speeds, but only
        // coordinates are read there.
        new Thread(() -> new Handler(Looper.getMainLooper()).postDelayed(() -> AMapViewUtils.resetMoveCamera(aMap, voArrayList),1000)).start();
    }

    /**
     * 绘制开始
     *
     * @param latLngs latLngs
     */
    public static void drawStart(AMap aMap,List<LatLng> latLngs) {
        LatLng startPoint = new LatLng(latLngs.get(0).latitude,
                latLngs.get(0).longitude);
        BitmapDescriptor moveDeactiveBD = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_map_loc_start);
        aMap.addMarker(new MarkerOptions().icon(moveDeactiveBD)
                .position(startPoint));
    }

    /**
     * 绘制结束
     *
     * @param latLngs latLngs
     */
    protected static void drawEnd(AMap aMap,List<LatLng> latLngs) {
        // The end marker needs more than two key points, so a route of one or two points shows
        // only the start icon.
        if (latLngs.size() > 2) {
            LatLng endPoint = new LatLng(
                    latLngs.get(latLngs.size() - 1).latitude,
                    latLngs.get(latLngs.size() - 1).longitude);
            BitmapDescriptor moveDeactiveBD = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_map_loc_end);
            aMap.addMarker(new MarkerOptions().icon(moveDeactiveBD)
                    .position(endPoint));
        }
    }

    /**
     * 速度细分
     *
     * @param locationStatusList 绘制速度线
     */
    public static List<LatLngVO> getSpeerDateList(
            List<LatLngVO> locationStatusList) {
        // Null or empty input returns null rather than an empty list.
        if (locationStatusList == null || locationStatusList.size() == 0) {
            return null;
        }
        // Overwrites each point's speed with its band in place, so the caller's list loses the raw
        // speeds: below 2 gives 1, 2 to under 4 gives 2, 4 to under 10 gives 3, and 10 or more
        // gives 4; e.g. 3.9 gives 2 and 10.0 gives 4.
        for (LatLngVO locationStatus : locationStatusList) {
            float speed = locationStatus.getSpeed();

            if (speed < 2.0) {
                locationStatus.setSpeed(1);
            } else if (speed < 4.0 && speed >= 2.0) {
                locationStatus.setSpeed(2);
            } else if (speed < 10.0 && speed >= 4.0) {
                locationStatus.setSpeed(3);
            } else {
                locationStatus.setSpeed(4);
            }
        }
        return locationStatusList;
    }

    /**
     * 处理速度map集合
     */
    public static void getAgrSpeerColorHashMap() {
        // Keys are Float so they match the boxed float that getSpeed returns once speeds have been
        // banded.
        agrSpeerColorHashMap = new HashMap<>();

        agrSpeerColorHashMap.put(1f, colorList[0]);
        agrSpeerColorHashMap.put(2f, colorList[1]);
        agrSpeerColorHashMap.put(3f, colorList[2]);
        agrSpeerColorHashMap.put(4f, colorList[3]);
    }

    /**
     * 添加背景覆盖物
     * @param activity 上下文
     * @param aMap 地图实例
     * @param latLng 覆盖物位置
     * @param color 背景图片资源id
     */
    public  static void addBgMarker(Context activity, AMap aMap, LatLng latLng, int color) {
        GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
        // Centres the image on latLng with a width and height of 2000000 each and z-index 10, the
        // same as the route polyline; despite its name, the color parameter is a drawable id that
        // is decoded to a bitmap.
        groundOverlayOptions.zIndex(10).position(latLng, 2000000F, 2000000F).image(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(activity.getResources(), color)));
        aMap.addGroundOverlay(groundOverlayOptions);
    }

    /**
     * 跑步结束后根据跑步路线 进行地图缩放 以完全显示所有线路
     *
     * @param voList 保存的运动坐标点
     */
    public static void resetMoveCamera(AMap aMap,ArrayList<LatLngVO> voList) {
        if (voList == null) {
            return;
        }
        if (voList.size() == 0) {
            return;
        }
        // Seeds all four extremes from the first point, so the loop only ever widens them.
        double minLatitude = voList.get(0).getLatitude();
        double minLongitude = voList.get(0).getLongitude();
        double maxLatitude = voList.get(0).getLatitude();
        double maxLongitude = voList.get(0).getLongitude();
        for (LatLngVO voDB : voList) {
            if (minLatitude > voDB.getLatitude()) {
                minLatitude = voDB.getLatitude();
            }
            if (maxLatitude < voDB.getLatitude()) {
                maxLatitude = voDB.getLatitude();
            }
            if (maxLongitude < voDB.getLongitude()) {
                maxLongitude = voDB.getLongitude();
            }
            if (minLongitude > voDB.getLongitude()) {
                minLongitude = voDB.getLongitude();
            }
        }
        // These are opposite corners of the bounding box, so including both gives the whole box;
        // e.g. points (30.1,120.0) and (30.3,120.2) give corners (30.1,120.2) and (30.3,120.0).
        LatLng latLng1 = new LatLng(minLatitude, maxLongitude);
        LatLng latLng2 = new LatLng(maxLatitude, minLongitude);
        // Padding of 200 pixels keeps the route away from the map's edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                new LatLngBounds.Builder().include(latLng1).include(latLng2)
                        .build(), 200));
    }
}
