package com.callelia.fitness.ui.slim.vo;

import com.alibaba.fastjson.JSONArray;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One user who finished a training: id, avatar url, name and the time (ms) of finishing.
 */
public class SportUserListDto implements Serializable {

    private String userid;
    private String url;
    private String name;
    private long time;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** The users of a JSON array; none for an empty or missing text. */
    public static List<SportUserListDto> parse(String obj) {
        return obj == null || obj.isEmpty() ? new ArrayList<SportUserListDto>() : JSONArray.parseArray(obj, SportUserListDto.class);
    }
}
