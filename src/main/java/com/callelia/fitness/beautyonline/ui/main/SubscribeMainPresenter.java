package com.callelia.fitness.beautyonline.ui.main;

import android.os.Bundle;

/**
 * 课程订阅主界面presenter
 */
public interface SubscribeMainPresenter {

    /**
     * 初始化课程数据
     * @param bundle 数据
     */
    public void initCourseData(Bundle bundle);

    /**
     * 显示课程
     * @param position 选中项
     */
    public void showCourse(int position);

}
