/*
 * Holds one recommended app as read from JSON: its id, name, package name, picture, description,
 * download address and an installed flag. The adapter reads these to fill a row and to choose
 * between opening and downloading the app.
 */
package com.callelia.fitness.business.setting.apprecommend.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

public class AppRecommendVO implements Serializable {


    private int appId;

    private String appName;

    private String appPackageName;

    private String appPic;

    private String description;

    private String appAddr;

    /**
     * Set from outside through setIsInstalled; the adapter uses it both for the button label and
     * to choose the click action.
     */
    private boolean isInstalled;    //安装状态


    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppPic() {
        return appPic;
    }

    public void setAppPic(String appPic) {
        this.appPic = appPic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppAddr() {
        return appAddr;
    }

    public void setAppAddr(String appAddr) {
        this.appAddr = appAddr;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setIsInstalled(boolean isInstalled) {
        this.isInstalled = isInstalled;
    }

    /**
     * Lets fastjson map each element of a JSON array string to an instance through the setters,
     * and returns the resulting list.
     */
    public static List<AppRecommendVO> parse(String jsonArray) {
        return JSONArray.parseArray(jsonArray, AppRecommendVO.class);
    }
}
