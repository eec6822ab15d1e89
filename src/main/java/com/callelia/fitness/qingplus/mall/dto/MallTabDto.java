/*
 * Describes one mall tab, with its item id, displayed name and type, and is Serializable so it can
 * be put in a Bundle or an Intent.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;

/**
 * A tab of the mall; type 3 is the all products grid.
 */
public class MallTabDto implements Serializable {

    private String itemId;
    private String name;
    private int type;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
