package com.callelia.fitness.business.qmall.ui.main.pay.vo;

import java.io.Serializable;

/**
 * One area level (province, city, county or street) in the address picker.
 */
public class AreasVO implements Serializable {

    private String id;
    private String name;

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

}
