package com.callelia.fitness.service;

/**
 * Called when a tab that is already selected is tapped again.
 */
public interface OnTabReselectListener {
    /**
     * When the tab is reselected, this method will be called. You can scroll the contents to top now.
     * 当Tab被重新选择是，会调用该方法。你可以将内容滑动到顶部。
     */
    public void onTabReselect();
}
