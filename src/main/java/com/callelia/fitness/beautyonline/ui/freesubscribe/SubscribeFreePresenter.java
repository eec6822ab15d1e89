/*
 * Lists what the sign-up activity calls on its presenter: the FreeCourseVO it fills, the target
 * array for its picker, setup from a Bundle, a phone-code request and submission.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.os.Bundle;

import com.callelia.fitness.beautyonline.ui.freesubscribe.vo.FreeCourseVO;
import com.callelia.fitness.beautyonline.ui.main.vo.PackagesTypeVO;

public interface SubscribeFreePresenter {
    void initFreeCourse();

    void getPhoneCode();

    void submitSubscribe();

    FreeCourseVO getFreeCourse();

    void initBeautyTarget(Bundle b);

    PackagesTypeVO[] getPackagesTypeArray();
}
