package com.callelia.fitness.ui.my.goldcenter.vo;

import com.alibaba.fastjson.JSONArray;
import java.io.Serializable;
import java.util.List;

/**
 * Model：兑换订单 (an exchanged goods order as the server sends it; isUse / isExpires are 0 or 1).
 */
public class OrderVO implements Serializable {

    private String goodsname;
    private String goodstype;
    private String type;
    private String pic;
    private String code;
    private String time;
    private String deadline;
    private int isUse;
    private int isExpires;

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getIsExpires() {
        return isExpires;
    }

    public void setIsExpires(int isExpires) {
        this.isExpires = isExpires;
    }

    public static List<OrderVO> parse(String obj) {
        return JSONArray.parseArray(obj, OrderVO.class);
    }
}
