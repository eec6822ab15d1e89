/*
 * Plain bean for one tab: a numeric type, a display name and an enable flag. enable starts false,
 * so a tab stays hidden until setEnable(true) is called.
 */
package com.callelia.fitness.business.qmall.ui;

import java.io.Serializable;

/**
 * A tab of the success stories screen; disabled ones are not shown.
 */
public class SuccessfulCaseTypeVO implements Serializable {

    private int type;
    private String name;
    private boolean enable;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

}
