/*
 * Binds the ingredients screen's title bar, its date gallery and a divider view, then the food
 * containers for breakfast, lunch, dinner and snacks, plus a separate snacks container. The first
 * failed lookup or cast throws, and any field after it stays unset. unbind clears all nine fields
 * and may run only once.
 */
package com.callelia.fitness.ui.slim.diet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.view.DietDateSelectGallery;

/**
 * T is bounded to SlimDietIngredientsActivity, and each bound field is assigned directly on that
 * target.
 */
public class SlimDietIngredientsActivity_ViewBinding<T extends com.callelia.fitness.ui.slim.diet.SlimDietIngredientsActivity> implements Unbinder {
  protected T target;

  public SlimDietIngredientsActivity_ViewBinding(final T target, View source) {
    // Stored before the lookups so that unbind can later find the same activity.
    this.target = target;
    View view;
    // findRequiredView fails when the id is absent and castView fails when the view has another
    // type. The layout and the field types must therefore agree.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    // DietDateSelectGallery is the app's own view type. The layout must declare that class or a
    // subclass at this id.
    view = Utils.findRequiredView(source, R.id.date_select_gallery, "field 'gallery'");
    target.gallery = Utils.castView(view, R.id.date_select_gallery, "field 'gallery'", DietDateSelectGallery.class);
    view = Utils.findRequiredView(source, R.id.gallery_lineview, "field 'galleryLineView'");
    // No cast is needed because the field is a plain View.
    target.galleryLineView = view;
    // snacksLayout and snacksFoodLayout are distinct ids bound to different types, a
    // RelativeLayout and a LinearLayout. Swapping them in the layout fails the cast.
    view = Utils.findRequiredView(source, R.id.snacks_layout, "field 'snacksLayout'");
    target.snacksLayout = Utils.castView(view, R.id.snacks_layout, "field 'snacksLayout'", RelativeLayout.class);
    // The four meal food containers must all be LinearLayouts, and they are bound in breakfast,
    // lunch, dinner, snacks order.
    view = Utils.findRequiredView(source, R.id.breakfast_food_layout, "field 'breakfastFoodLayout'");
    target.breakfastFoodLayout = Utils.castView(view, R.id.breakfast_food_layout, "field 'breakfastFoodLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lunch_food_layout, "field 'lunchFoodLayout'");
    target.lunchFoodLayout = Utils.castView(view, R.id.lunch_food_layout, "field 'lunchFoodLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dinner_food_layout, "field 'dinnerFoodLayout'");
    target.dinnerFoodLayout = Utils.castView(view, R.id.dinner_food_layout, "field 'dinnerFoodLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.snacks_food_layout, "field 'snacksFoodLayout'");
    target.snacksFoodLayout = Utils.castView(view, R.id.snacks_food_layout, "field 'snacksFoodLayout'", LinearLayout.class);
  }

  /**
   * Clears every bound field so no views stay referenced after unbinding. The fields are null from
   * then on.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLeft = null;
    target.titleText = null;
    target.gallery = null;
    target.galleryLineView = null;
    target.snacksLayout = null;
    target.breakfastFoodLayout = null;
    target.lunchFoodLayout = null;
    target.dinnerFoodLayout = null;
    target.snacksFoodLayout = null;
  }
}
