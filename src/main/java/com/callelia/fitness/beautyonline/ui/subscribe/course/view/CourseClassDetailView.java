/*
 * Callbacks a course-class detail screen implements: show or dismiss a progress indicator, show a
 * toast, switch between loading, error and hidden states, and receive a parsed
 * CourseClassDetailVO.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.view;

import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseClassDetailVO;

/**
 * 课程详情
 *
 *
 */
public interface CourseClassDetailView {

	public void showProgress(String msg);

	public void disProgress();

	public void showToast(String msg);

	public void setLoading();

	public void setLoadingError();

	public void setLoadingHide();

	public void updateDataView(CourseClassDetailVO courseClassDetailVO);

}
