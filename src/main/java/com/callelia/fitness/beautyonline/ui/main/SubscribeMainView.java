/*
 * Contract the main subscription presenter uses to give the course list to its screen and read it
 * back.
 */
package com.callelia.fitness.beautyonline.ui.main;

import com.callelia.fitness.beautyonline.ui.main.adapter.BeautyCourseAdapter;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyCourseVO;

import java.util.List;

public interface SubscribeMainView {

    /**
     * 设置adapter
     * @param listItems 适配的数据list
     */
    public void setAdapter(List<BeautyCourseVO> listItems);


    /**
     * Returns the adapter last set through setAdapter; the presenter uses it to turn a tapped
     * position into a course.
     */
    public BeautyCourseAdapter getAdapter();

}
