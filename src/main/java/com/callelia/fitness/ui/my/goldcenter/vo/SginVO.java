package com.callelia.fitness.ui.my.goldcenter.vo;

import java.io.Serializable;

/**
 * One day of the sign-in week in SginInfoVO's data: its id, the coins it rewards (num) and whether
 * it is signed (isSgin).
 */
public class SginVO implements Serializable {

    private String id;

    private int num;

    private boolean isSgin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSgin() {
        return isSgin;
    }

    public void setIsSgin(boolean isSgin) {
        this.isSgin = isSgin;
    }
}
