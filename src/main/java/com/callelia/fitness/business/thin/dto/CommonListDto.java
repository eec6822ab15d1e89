/*
 * Describes one typed section of a list: an int type code, display texts, an event id and a raw
 * fastjson JSONArray payload plus a JSONObject extra. The payload stays untyped until a caller
 * asks for a concrete class through getData or getExt, which re-parse the stored JSON on each
 * call. isDataEmpty lets callers skip sections with no items.
 */
package com.callelia.fitness.business.thin.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class CommonListDto implements Serializable {

    /**
     * 类型
     */
    private int type;
    private String title;
    private String viewName;
    private String eventId;
    private JSONObject ext;

    /**
     * 数据列表
     */
    private JSONArray array;

    public JSONObject getExt() {
        return ext;
    }

    public void setExt(JSONObject ext) {
        this.ext = ext;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JSONArray getArray() {
        return array;
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Turns the stored array into a list of clazz by printing it to JSON text and parsing that
     * again, so every call builds new objects. Returns null both when array is null and when
     * parsing throws, so callers cannot tell the two apart.
     */
    public <T> List<T> getData(Class<T> clazz) {
        try {
            if (array == null) {
                return null;
            }
            return JSON.parseArray(array.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same round trip for ext: null when ext is null or parsing into clazz throws, with the stack
     * trace printed.
     */
    public <T> T getExt(Class<T> clazz) {
        try {
            if(ext == null) {
                return null;
            }
            return JSON.parseObject(ext.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public String toString() {
        // Prints type, title, viewName and array; eventId and ext are left out of the text.
        return "CommonListDto{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", viewName='" + viewName + '\'' +
                ", array=" + array +
                '}';
    }

    /**
     * Named int codes for the type field; the values are not consecutive.
     */
    public static class TYPE {

        public static final int RECOMMEND_USERS = 1;
        public static final int PLAN_SET = 2;
        public static final int RECOMMEND_PLAN = 4;
        public static final int RECOMMEND_TOPIC = 6;
        public static final int RECOMMEND_GOODS = 7;
        public static final int RECOMMEND_DETAIL_ARTICLE = 8;   //最新推荐( 详情--> 文章)
        public static final int RECOMMEND_DETAIL_PLAN = 9;      //最新推荐( 详情--> 方案集)
        public static final int RECOMMEND_FEED = 10;            //最新推荐( 详情--> 动态)
        public static final int RECOMMEND_USEFUL_ARTICLE = 11;  //最新推荐( 详情--> 文章)

        public static final int PLAN_IMAGE = 12;                //菜单中的图片列表
        public static final int PLAN_HORIZONTAL_DISPLAY = 13;   //所有菜单的横向列表

        public static final int MY_PLAN = 14;                       //我的方案
        public static final int PLAN_BONUS_CHALLENGE = 15;          //方案奖励的挑战列表

        public static final int PLAN_PRIZE_WINNER = 16;             //方案奖励的中奖名单
        public static final int PLAN_PRIZE_PLAN = 17;               //方案奖励的中奖名单（带方案）

        public static final int THIN_MY_DIET_PLAN = 18;                 //我参与的饮食挑战
        public static final int THIN_MY_SPORT_PLAN = 19;                //我参与的运动挑战
        public static final int THIN_MY_PRIZE_CHALLENGE = 20;           //我参与的挑战
        public static final int THIN_CUSTOM_PLAN = 22;                  //自定义方案
        public static final int THIN_ACTIVITY = 23;                     //活动

        public static final int THIN_SECRETARY_EXCHANGE = 24;           //塑身秘书end、集市
    }

    /**
     * True for a null array as well as an empty one, so callers need no separate null check.
     */
    public boolean isDataEmpty() {
        return null == array || array.size() == 0;
    }
}
