/*
 * Serializable bean for one health management entry: a display name, a picture string and an
 * integer type code, with plain getters and setters that do no checks.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import java.io.Serializable;

/**
 * One health management entry; type 1 YueChi, 2 course market, 3 YueZhi, 4 YueKang.
 */
public class HealthManageItemDTO implements Serializable {

    private String name;
    private String pic;
    /**
     * A primitive int, so it reads 0 until set, which is outside the codes listed above.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
