package com.callelia.fitness.ui.slim.recipe;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class SlimRecipeFragment$$ViewBinder<T extends SlimRecipeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the inflated layout, so every bound
        // id must exist in fragment_slim_recipe.
        view = finder.findRequiredView(source, R.id.slim_recipe_make_sbean_text, "field 'mMakeSBeanText'");
        target.mMakeSBeanText = finder.castView(view, R.id.slim_recipe_make_sbean_text, "field 'mMakeSBeanText'");
        view = finder.findRequiredView(source, R.id.slim_recipe_receive_sbean_text, "field 'mReceiveSBeanText'");
        target.mReceiveSBeanText = finder.castView(view, R.id.slim_recipe_receive_sbean_text, "field 'mReceiveSBeanText'");
        view = finder.findRequiredView(source, R.id.slim_recipe_breakfast_calorie_text, "field 'mBreakFastCalorieText'");
        target.mBreakFastCalorieText = finder.castView(view, R.id.slim_recipe_breakfast_calorie_text, "field 'mBreakFastCalorieText'");
        view = finder.findRequiredView(source, R.id.slim_recipe_breakfast_add_button, "field 'mBreakFastAddButton' and method 'onClick'");
        target.mBreakFastAddButton = finder.castView(view, R.id.slim_recipe_breakfast_add_button, "field 'mBreakFastAddButton'");
        // All four clickable views send their clicks to the single onClick, which tells them apart
        // by view id. The debouncing listener drops a click that follows another before the first
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.slim_recipe_lunch_calorie_textview, "field 'mLunchCalorieText'");
        target.mLunchCalorieText = finder.castView(view, R.id.slim_recipe_lunch_calorie_textview, "field 'mLunchCalorieText'");
        view = finder.findRequiredView(source, R.id.slim_recipe_lunch_add_button, "field 'mLunchAddButton' and method 'onClick'");
        target.mLunchAddButton = finder.castView(view, R.id.slim_recipe_lunch_add_button, "field 'mLunchAddButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.slim_recipe_dinner_calorie_textview, "field 'mDinnerCalorieText'");
        target.mDinnerCalorieText = finder.castView(view, R.id.slim_recipe_dinner_calorie_textview, "field 'mDinnerCalorieText'");
        view = finder.findRequiredView(source, R.id.slim_recipe_dinner_add_button, "field 'mDinnerAddButton' and method 'onClick'");
        target.mDinnerAddButton = finder.castView(view, R.id.slim_recipe_dinner_add_button, "field 'mDinnerAddButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.slim_recipe_make_sbean_layout, "field 'mMakeSBeanLayout'");
        target.mMakeSBeanLayout = finder.castView(view, R.id.slim_recipe_make_sbean_layout, "field 'mMakeSBeanLayout'");
        view = finder.findRequiredView(source, R.id.slim_recipe_make_sbean_button, "field 'mMakeSBeanButton' and method 'onClick'");
        target.mMakeSBeanButton = finder.castView(view, R.id.slim_recipe_make_sbean_button, "field 'mMakeSBeanButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.slim_recipe_result_textview, "field 'mRecipeResultText'");
        target.mRecipeResultText = finder.castView(view, R.id.slim_recipe_result_textview, "field 'mRecipeResultText'");
    }

    /**
     * Clears every bound view so the fragment holds no views after unbinding. A field added in
     * bind must also be nulled here.
     */
    @Override
    public void unbind(T target) {
        target.mMakeSBeanText = null;
        target.mReceiveSBeanText = null;
        target.mBreakFastCalorieText = null;
        target.mBreakFastAddButton = null;
        target.mLunchCalorieText = null;
        target.mLunchAddButton = null;
        target.mDinnerCalorieText = null;
        target.mDinnerAddButton = null;
        target.mMakeSBeanLayout = null;
        target.mMakeSBeanButton = null;
        target.mRecipeResultText = null;
    }
}
