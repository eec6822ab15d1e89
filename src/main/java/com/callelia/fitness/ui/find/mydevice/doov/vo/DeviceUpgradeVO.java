/*
 * Holds one step of the watch upgrade as a status code and a text line; status is 0 when never
 * set, and no range is enforced on it.
 */
package com.callelia.fitness.ui.find.mydevice.doov.vo;

import java.io.Serializable;

/**
 * 手表升级的一个步骤：status 0 未开始 1 进行中 2 完成 3 失败，content 为显示的文字
 */
public class DeviceUpgradeVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private int status;
    private String content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
