/*
 * Carries the result of a finished challenge session between Android components and to and from
 * URL query strings. The Parcel constructor and writeToParcel are a pair. They must read and write
 * the same fields in the same order, including the length-prefixed videoUrlMap and the serialized
 * httpRecordModel at the end. toUrlParams and parseObjByUrlParams are a second, narrower round
 * trip that covers only eight query fields. Video paths, status, isLastDay, resolution, the map
 * and httpRecordModel do not pass through it.
 */
package com.callelia.fitness.business.m7exercise.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UrlParseUtils;

import java.util.HashMap;
import java.util.Map;

public class ChallengeFinishInfoVO implements Parcelable {

    private String videoPath;
    private String videoPicUrl;

    private String userid;
    private int calorie;
    private int time;
    private String sportid;
    private int day;
    private String starttime;
    private String orderno;
    private String name;
    private int status;
    /**
     * Starts at 1 for objects built with the no-arg constructor; the Parcel constructor overwrites
     * it with the value that was sent.
     */
    private int isLastDay = 1;
    private String resolution;
    private Map<String, String> videoUrlMap;
    private HttpRecordModel httpRecordModel;

    public ChallengeFinishInfoVO() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If a field is added, removed or
     * reordered on one side but not the other, every later read lands on the wrong data.
     */
    protected ChallengeFinishInfoVO(Parcel in) {
        userid = in.readString();
        calorie = in.readInt();
        time = in.readInt();
        sportid = in.readString();
        day = in.readInt();
        starttime = in.readString();
        orderno = in.readString();
        name = in.readString();
        videoPath = in.readString();
        videoPicUrl = in.readString();
        status = in.readInt();
        isLastDay = in.readInt();
        resolution = in.readString();
        // The count written ahead of the entries. A map that was null on the sending side is
        // written as 0, so the receiver gets an empty HashMap rather than null.
        int length = in.readInt();
        videoUrlMap = new HashMap<String, String>(length);
        for (int i = 0; i < length; i++) {
            String key = in.readString();
            String value = in.readString();
            videoUrlMap.put(key, value);
        }
        // Read last because it is written last; the cast expects the sender to have written an
        // HttpRecordModel or null here.
        httpRecordModel = (HttpRecordModel) in.readSerializable();
    }

    public HttpRecordModel getHttpRecordModel() {
        return httpRecordModel;
    }

    public void setHttpRecordModel(HttpRecordModel httpRecordModel) {
        this.httpRecordModel = httpRecordModel;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public Map<String, String> getVideoUrlMap() {
        return videoUrlMap;
    }

    public void setVideoUrlMap(Map<String, String> videoUrlMap) {
        this.videoUrlMap = videoUrlMap;
    }

    public int getIsLastDay() {
        return isLastDay;
    }

    public void setIsLastDay(int isLastDay) {
        this.isLastDay = isLastDay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getSportid() {
        return sportid;
    }

    public void setSportid(String sportid) {
        this.sportid = sportid;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    /**
     * Values are appended as they are, without encoding, and a null String field becomes the text
     * null. Example: calorie 120, name Run and day 3, with the rest unset, gives
     * ?calorie=120&name=Run&userid=null&time=0&sportid=null&day=3&starttime=null&orderno=null.
     */
    public String toUrlParams() {
        StringBuilder params = new StringBuilder();
        params.append("?");
        params.append("calorie=").append(getCalorie());
        params.append("&");
        params.append("name=").append(getName());
        params.append("&");
        params.append("userid=").append(getUserid());
        params.append("&");
        params.append("time=").append(getTime());
        params.append("&");
        params.append("sportid=").append(getSportid());
        params.append("&");
        params.append("day=").append(getDay());
        params.append("&");
        params.append("starttime=").append(getStarttime());
        params.append("&");
        params.append("orderno=").append(getOrderno());
        return params.toString();
    }

    /**
     * Returns null for null or empty input. Otherwise each missing key falls back to 0 for the int
     * fields and to an empty string for the text fields. A field is null only if the parsed map
     * itself maps that key to null. A present but non-numeric calorie, time or day makes
     * Integer.valueOf throw NumberFormatException, and nothing here catches it.
     */
    public static ChallengeFinishInfoVO parseObjByUrlParams(String urlParams) {
        if (StringUtils.isEmpty(urlParams)) {
            return null;
        }
        Map<String, String> params = UrlParseUtils.URLRequest(urlParams);
        ChallengeFinishInfoVO challengeFinishInfoVO = new ChallengeFinishInfoVO();
        challengeFinishInfoVO.setCalorie(Integer.valueOf(params.containsKey("calorie") ? params.get("calorie") : "0"));
        challengeFinishInfoVO.setName(params.containsKey("name") ? params.get("name") : "");
        challengeFinishInfoVO.setUserid(params.containsKey("userid") ? params.get("userid") : "");
        challengeFinishInfoVO.setTime(Integer.valueOf(params.containsKey("time") ? params.get("time") : "0"));
        challengeFinishInfoVO.setSportid(params.containsKey("sportid") ? params.get("sportid") : "");
        challengeFinishInfoVO.setDay(Integer.valueOf(params.containsKey("day") ? params.get("day") : "0"));
        challengeFinishInfoVO.setStarttime(params.containsKey("starttime") ? params.get("starttime") : "");
        challengeFinishInfoVO.setOrderno(params.containsKey("orderno") ? params.get("orderno") : "");
        return challengeFinishInfoVO;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor and allocate
     * typed arrays.
     */
    public static final Creator<ChallengeFinishInfoVO> CREATOR = new Creator<ChallengeFinishInfoVO>() {
        @Override
        public ChallengeFinishInfoVO createFromParcel(Parcel in) {
            return new ChallengeFinishInfoVO(in);
        }

        @Override
        public ChallengeFinishInfoVO[] newArray(int size) {
            return new ChallengeFinishInfoVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userid);
        out.writeInt(calorie);
        out.writeInt(time);
        out.writeString(sportid);
        out.writeInt(day);
        out.writeString(starttime);
        out.writeString(orderno);
        out.writeString(name);
        out.writeString(videoPath);
        out.writeString(videoPicUrl);
        out.writeInt(status);
        out.writeInt(isLastDay);
        out.writeString(resolution);
        out.writeInt(videoUrlMap == null ? 0 : videoUrlMap.size());
        if (videoUrlMap != null) {
            for (Map.Entry<String, String> entry : videoUrlMap.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
        out.writeSerializable(httpRecordModel);
    }
}
