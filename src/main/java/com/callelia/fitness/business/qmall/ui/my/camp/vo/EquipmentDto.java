/*
 * Plain bean holding a name, a description and an int image reference, with no parsing; instances
 * are built in code, for example by EquipmentDialog.fillEquipment for MyEquipmentActivity.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.vo;

import java.io.Serializable;

/**
 * A piece of camp equipment with its picture.
 */
public class EquipmentDto implements Serializable {

    private String name;
    private String desc;
    private int imageResource;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

}
