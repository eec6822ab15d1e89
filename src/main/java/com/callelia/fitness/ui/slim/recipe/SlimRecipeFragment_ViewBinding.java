/*
 * Binds the recipe fragment's eleven views by id and routes clicks from the breakfast, lunch,
 * dinner and make-sbean buttons to the fragment's onClick. The constructor runs once against the
 * inflated root and fills the fields in layout order, and the fields stay null until it finishes.
 * unbind nulls the same eleven fields. The four click listeners stay on the views, and each still
 * holds the target through its closure.
 */
package com.callelia.fitness.ui.slim.recipe;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * The type parameter lets the binding accept SlimRecipeFragment or any subclass of it.
 */
public class SlimRecipeFragment_ViewBinding<T extends SlimRecipeFragment> implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it is null after unbind.
   */
  protected T target;

    public SlimRecipeFragment_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // findRequiredView fails when the id is missing from the inflated layout, so every bound
        // id must exist in fragment_slim_recipe.
        view = Utils.findRequiredView(source, R.id.slim_recipe_make_sbean_text, "field 'mMakeSBeanText'");
        target.mMakeSBeanText = Utils.castView(view, R.id.slim_recipe_make_sbean_text, "field 'mMakeSBeanText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.slim_recipe_receive_sbean_text, "field 'mReceiveSBeanText'");
        target.mReceiveSBeanText = Utils.castView(view, R.id.slim_recipe_receive_sbean_text, "field 'mReceiveSBeanText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.slim_recipe_breakfast_calorie_text, "field 'mBreakFastCalorieText'");
        target.mBreakFastCalorieText = Utils.castView(view, R.id.slim_recipe_breakfast_calorie_text, "field 'mBreakFastCalorieText'", TextView.class);
        // The description names both the field and the onClick method, so a missing id reports
        // both in the failure.
        view = Utils.findRequiredView(source, R.id.slim_recipe_breakfast_add_button, "field 'mBreakFastAddButton' and method 'onClick'");
        // castView reuses the view found just above and throws if that view is not a Button.
        target.mBreakFastAddButton = Utils.castView(view, R.id.slim_recipe_breakfast_add_button, "field 'mBreakFastAddButton'", Button.class);
        // All four clickable views send their clicks to the single onClick, which tells them apart
        // by view id. The debouncing listener drops a click that follows another before the first
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The captured target is the fragment given to the constructor, so this call keeps
                // reaching it even after unbind clears the binding's own reference.
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.slim_recipe_lunch_calorie_textview, "field 'mLunchCalorieText'");
        target.mLunchCalorieText = Utils.castView(view, R.id.slim_recipe_lunch_calorie_textview, "field 'mLunchCalorieText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.slim_recipe_lunch_add_button, "field 'mLunchAddButton' and method 'onClick'");
        target.mLunchAddButton = Utils.castView(view, R.id.slim_recipe_lunch_add_button, "field 'mLunchAddButton'", Button.class);
        // The lunch and dinner buttons each get a listener of their own, and all of them forward
        // to the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.slim_recipe_dinner_calorie_textview, "field 'mDinnerCalorieText'");
        target.mDinnerCalorieText = Utils.castView(view, R.id.slim_recipe_dinner_calorie_textview, "field 'mDinnerCalorieText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.slim_recipe_dinner_add_button, "field 'mDinnerAddButton' and method 'onClick'");
        target.mDinnerAddButton = Utils.castView(view, R.id.slim_recipe_dinner_add_button, "field 'mDinnerAddButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This layout is bound without a listener; clicks are taken by the button bound next.
        view = Utils.findRequiredView(source, R.id.slim_recipe_make_sbean_layout, "field 'mMakeSBeanLayout'");
        target.mMakeSBeanLayout = Utils.castView(view, R.id.slim_recipe_make_sbean_layout, "field 'mMakeSBeanLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.slim_recipe_make_sbean_button, "field 'mMakeSBeanButton' and method 'onClick'");
        target.mMakeSBeanButton = Utils.castView(view, R.id.slim_recipe_make_sbean_button, "field 'mMakeSBeanButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This is the last lookup, so a missing result text id fails the bind after the earlier
        // listeners are already set.
        view = Utils.findRequiredView(source, R.id.slim_recipe_result_textview, "field 'mRecipeResultText'");
        target.mRecipeResultText = Utils.castView(view, R.id.slim_recipe_result_textview, "field 'mRecipeResultText'", TextView.class);
    }

    /**
     * Clears every bound view so the fragment holds no views after unbinding. A field added in
     * bind must also be nulled here.
     */
    @Override
    public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling the fields again.
    this.target = null;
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
