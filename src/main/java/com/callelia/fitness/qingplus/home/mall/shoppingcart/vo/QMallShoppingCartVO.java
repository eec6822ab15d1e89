package com.callelia.fitness.qingplus.home.mall.shoppingcart.vo;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart: its lines and the order body handed on to the pay screen.
 */
public class QMallShoppingCartVO implements Serializable {

    private String body;
    private List<QMallShoppingCartListVO> items = new ArrayList<QMallShoppingCartListVO>();

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<QMallShoppingCartListVO> getItems() {
        return items;
    }

    public void setItems(List<QMallShoppingCartListVO> items) {
        this.items = items;
    }

    /**
     * Never null; a cart without lines keeps an empty list.
     */
    public static QMallShoppingCartVO parse(String raw) {
        QMallShoppingCartVO vo = JSON.parseObject(raw, QMallShoppingCartVO.class);
        if (vo == null) vo = new QMallShoppingCartVO();
        if (vo.getItems() == null) vo.setItems(new ArrayList<QMallShoppingCartListVO>());
        return vo;
    }

}
