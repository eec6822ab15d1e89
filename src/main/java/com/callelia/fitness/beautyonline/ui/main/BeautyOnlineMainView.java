/*
 * Contract for a screen that swaps status fragments by tag and reloads booking data.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.support.v4.app.Fragment;

/**
 * 切换中心页面
 */
public interface BeautyOnlineMainView {

    void showStatusView(Fragment fragment, String tag);

    /**
     * 加载预约UI数据
     */
    void loadSubscribeData();

}
