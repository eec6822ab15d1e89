/*
 * Bean for one package item, with parse turning a JSON array into a list of these through
 * fastjson, which matches the keys itemName, itemPic, count and description to the setters of the
 * same names.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import java.util.List;
import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a service package.
 */
public class ServicePackageItemVO implements Serializable {

    private String itemName;
    private String itemPic;
    private int count;
    private String description;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Never null: empty or bad text gives an empty list.
     */
    public static List<ServicePackageItemVO> parse(String raw) {
        // Starts null so that a parse that throws and one that yields no list both fall through to
        // the empty list below.
        List<ServicePackageItemVO> list = null;
        try {
            list = JSON.parseArray(raw, ServicePackageItemVO.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<ServicePackageItemVO>();
    }

}
