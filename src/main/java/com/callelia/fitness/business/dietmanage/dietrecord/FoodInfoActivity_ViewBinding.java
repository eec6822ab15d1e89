/*
 * Binds the food detail screen's name text, calorie text, nutrient container and add button to
 * views looked up by id, using ButterKnife. The constructor fills these four fields and `unbind`
 * clears them.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FoodInfoActivity_ViewBinding implements Unbinder {
    private FoodInfoActivity target;

    @UiThread
    public FoodInfoActivity_ViewBinding(FoodInfoActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodInfoActivity_ViewBinding(FoodInfoActivity target, View source) {
        this.target = target;

        target.mFoofNameTv = Utils.findRequiredViewAsType(source, R.id.act_courseInfo_name_tv, "field 'mFoofNameTv'", TextView.class);
        target.mCourseCalTv = Utils.findRequiredViewAsType(source, R.id.act_courseInfo_cal_tv, "field 'mCourseCalTv'", TextView.class);
        target.nutrientLayout = Utils.findRequiredViewAsType(source, R.id.act_courseInfo_food_layout, "field 'nutrientLayout'", LinearLayout.class);
        target.textAdd = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'textAdd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodInfoActivity target = this.target;
        // A second unbind throws, which makes sure the target's references are cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFoofNameTv = null;
        target.mCourseCalTv = null;
        target.nutrientLayout = null;
        target.textAdd = null;
    }
}
