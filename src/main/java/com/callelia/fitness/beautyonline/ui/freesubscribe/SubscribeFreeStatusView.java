/*
 * Declares the status load and the tagged fragment placement that the status activity implements.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.support.v4.app.Fragment;

public interface SubscribeFreeStatusView {

    /**
     * 加载数据
     */
    public void loadSubscribeFreeData();

    /**
     * 添加fragment
     */
    public void showStatusView(Fragment fragment, String tag);
}
