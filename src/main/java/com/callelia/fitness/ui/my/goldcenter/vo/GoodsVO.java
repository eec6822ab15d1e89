/*
 * Carries one goods item in the form fastjson reads it, with plain getters and setters; parse
 * turns a JSON array text into a list of items.
 */
package com.callelia.fitness.ui.my.goldcenter.vo;

import com.alibaba.fastjson.JSONArray;
import java.io.Serializable;
import java.util.List;

/**
 * Model：兑换商品 (a goods item of the exchange center: type is "entity", "virtual" or "qb"; scoin is its price in coins).
 */
public class GoodsVO implements Serializable {

    private String id;
    private String name;
    private String type;
    private String pic;
    /**
     * An int, so the price is a whole number of coins.
     */
    private int scoin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getScoin() {
        return scoin;
    }

    public void setScoin(int scoin) {
        this.scoin = scoin;
    }

    /**
     * fastjson matches each element's keys to these properties by name; OrderVO declares its own
     * parse, which builds OrderVO elements instead.
     */
    public static List<GoodsVO> parse(String obj) {
        return JSONArray.parseArray(obj, GoodsVO.class);
    }
}
