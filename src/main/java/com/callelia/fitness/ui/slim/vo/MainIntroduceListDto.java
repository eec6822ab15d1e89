package com.callelia.fitness.ui.slim.vo;

import com.alibaba.fastjson.JSONArray;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home introduction dialog: picture, name, and what a tap opens (type 0 mall, 1 web page clickUrl with param, 2 topic id, 3 feed id).
 */
public class MainIntroduceListDto implements Serializable {

    private String name;
    private String imgUrl;
    private int type;
    private String clickUrl;
    private String param;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /** The pages of a JSON array; none for an empty or missing text. */
    public static List<MainIntroduceListDto> parse(String obj) {
        return obj == null || obj.isEmpty() ? new ArrayList<MainIntroduceListDto>() : JSONArray.parseArray(obj, MainIntroduceListDto.class);
    }
}
