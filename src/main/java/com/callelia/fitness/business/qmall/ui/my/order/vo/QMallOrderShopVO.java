package com.callelia.fitness.business.qmall.ui.my.order.vo;

import com.alibaba.fastjson.JSON;
import java.util.List;

/**
 * A shop order row: the order summary, its product lines and the number of pieces.
 */
public class QMallOrderShopVO extends QMallOrder {

    private int count;
    private List<QmallOrderItemVO> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<QmallOrderItemVO> getItems() {
        return items;
    }

    public void setItems(List<QmallOrderItemVO> items) {
        this.items = items;
    }

    public static List<QMallOrderShopVO> parseArray(String raw) {
        return JSON.parseArray(raw, QMallOrderShopVO.class);
    }

}
