package com.callelia.fitness.ui.my.goldcenter.vo;

import com.alibaba.fastjson.JSONArray;
import java.util.List;

/**
 * Model：兑换订单 (an exchanged goods order as the server sends it; isUse / isExpires are 0 or 1). It is the order's
 * goods (id, name, type, pic), which the order's 兑换 hands to the exchange form.
 */
public class OrderVO extends GoodsVO {

    private String goodsname;
    private String goodstype;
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

    /** Raw List: a List<OrderVO> could not hide GoodsVO.parse's List<GoodsVO>. */
    @SuppressWarnings("rawtypes")
    public static List parse(String obj) {
        return JSONArray.parseArray(obj, OrderVO.class);
    }
}
