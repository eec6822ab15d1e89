/*
 * initProvinceDatas flattens a province, city, district map into the three static tables and
 * replaces both maps on each call. A null map makes it parse the asset instead. Cities and
 * districts are keyed by their own name only, so a city name found under two provinces keeps the
 * districts of the last one read. The parsed map keeps the file's order in the arrays.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区数据: 填充省份数组, 以省名为键的城市数组和以城名为键的区县数组, 供SelectDistrictDialog使用。
 * 给出的地区表(省 -> 市 -> 区县)优先; 没有时解析assets/province_data.xml
 * (&lt;province name&gt;&lt;city name&gt;&lt;district name/&gt;...)。
 */
public class DistrictXmlParserUtils {

    public static final String DISTRICT_FILE = "province_data.xml";

    public static String[] mProvinceDatas;
    public static Map<String, String[]> mCitisDatasMap = new HashMap<>();
    public static Map<String, String[]> mDistrictDatasMap = new HashMap<>();

    public static void initProvinceDatas(Context context, Map<String, Map<String, List<String>>> citysAreaMap) {
        Map<String, Map<String, List<String>>> areas = citysAreaMap;
        if (areas == null) {
            areas = parse(context);
        }
        mCitisDatasMap = new HashMap<>();
        mDistrictDatasMap = new HashMap<>();
        mProvinceDatas = areas.keySet().toArray(new String[0]);
        for (Map.Entry<String, Map<String, List<String>>> province : areas.entrySet()) {
            mCitisDatasMap.put(province.getKey(), province.getValue().keySet().toArray(new String[0]));
            for (Map.Entry<String, List<String>> city : province.getValue().entrySet()) {
                mDistrictDatasMap.put(city.getKey(), city.getValue().toArray(new String[0]));
            }
        }
    }

    private static Map<String, Map<String, List<String>>> parse(Context context) {
        Map<String, Map<String, List<String>>> areas = new LinkedHashMap<>();
        try (InputStream in = context.getAssets().open(DISTRICT_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            Map<String, List<String>> cities = null;
            List<String> districts = null;
            // Only start tags count. A province opens a new city map, and a city opens a new
            // district list in the current province. A district joins the current city, and the
            // null checks skip city or district tags that come before any enclosing tag.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getAttributeValue(null, "name");
                if ("province".equals(parser.getName())) {
                    cities = new LinkedHashMap<>();
                    areas.put(name, cities);
                } else if ("city".equals(parser.getName()) && cities != null) {
                    districts = new ArrayList<>();
                    cities.put(name, districts);
                } else if ("district".equals(parser.getName()) && districts != null) {
                    districts.add(name);
                }
            }
        } catch (Exception e) {
            LogUtil.e("DistrictXmlParserUtils", "parse " + DISTRICT_FILE + ": " + e);
        }
        return areas;
    }
}
