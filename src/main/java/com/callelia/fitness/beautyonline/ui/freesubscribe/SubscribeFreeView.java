/*
 * Declares the input checks a subscription edit screen provides.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe;

/**
 * 课程订阅编辑界面接口
 */
public interface SubscribeFreeView {

    /**
     * 验证编辑信息的完备性
     */
    public void validateCredentials();

    public void setTextWatcher();

}
