/*
 * Callbacks a course-time selection screen implements: progress and toast display, the loading,
 * error and hidden states, and parseCourseData, which receives a CourseDto of class times.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.view;

import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseDto;

/**
 * 选择课程时间
 *
 *
 */
public interface SelectCourseClassView {

	public void showProgress(String msg);

	public void disProgress();

	public void showToast(String msg);

	public void setLoading();

	public void setLoadingError();

	public void setLoadingHide();

	public void parseCourseData(CourseDto courseDto);
}
