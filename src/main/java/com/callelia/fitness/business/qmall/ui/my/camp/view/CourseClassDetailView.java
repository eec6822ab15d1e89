/*
 * Callbacks the course detail presenter uses to drive its screen: loading states, toasts, a
 * progress indicator and rendering the detail.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.view;

import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseClassDetailVO;

public interface CourseClassDetailView {
    void setLoading();

    void setLoadingError();

    void setLoadingHide();

    void showToast(String message);

    void updateDataView(CourseClassDetailVO courseClassDetailVO);

    void disProgress();

    void showProgress(String message);
}
