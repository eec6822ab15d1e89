package com.callelia.fitness.qingplus.main.dto;

import java.io.Serializable;

/**
 * 首页广告: its picture, and where a tap jumps (type and flag as QJPushUtils.jumpUi reads them).
 */
public class MainAdvertDto implements Serializable {

    private String pic;
    private int type;
    private String flag;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
