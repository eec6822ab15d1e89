/*
 * Holds one type entry, an id and a description. parse turns a JSONObject into this bean by
 * converting it to a string and letting fastjson map the keys to fields by name.
 */
package com.callelia.fitness.beautyonline.ui.main.vo;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import org.json.JSONObject;

/**
 * 美丽在线 target type (packagesType) as the server sends it; the picker wheel shows its description.
 */
public class PackagesTypeVO implements Serializable {

    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A null object throws NullPointerException. Keys missing from the JSON leave their fields
     * null.
     */
    public static PackagesTypeVO parse(JSONObject object) {
        return JSON.parseObject(object.toString(), PackagesTypeVO.class);
    }

    @Override
    public String toString() {
        // Returns null when no description was set.
        return description;
    }
}
