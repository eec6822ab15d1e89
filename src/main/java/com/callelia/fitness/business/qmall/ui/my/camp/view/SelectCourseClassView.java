/*
 * Callbacks the course selection presenter drives: loading states, toasts, a progress indicator
 * and the parsed coach schedule.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.view;

import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDto;

public interface SelectCourseClassView {
    void setLoading();

    void setLoadingError();

    void setLoadingHide();

    void showToast(String message);


    void parseCourseData(CourseDto courseDto);

    void disProgress();

    void showProgress(String message);
}
