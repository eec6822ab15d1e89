package com.callelia.fitness.ui.slim.diet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.view.DietDateSelectGallery;

public class SlimDietIngredientsActivity$$ViewBinder<T extends com.callelia.fitness.ui.slim.diet.SlimDietIngredientsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and castView fails when the view has another
    // type. The layout and the field types must therefore agree.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = (TextView) finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.date_select_gallery, "field 'gallery'");
    target.gallery = (DietDateSelectGallery) finder.castView(view, R.id.date_select_gallery, "field 'gallery'");
    view = finder.findRequiredView(source, R.id.gallery_lineview, "field 'galleryLineView'");
    // No cast is needed because the field is a plain View.
    target.galleryLineView = view;
    view = finder.findRequiredView(source, R.id.snacks_layout, "field 'snacksLayout'");
    target.snacksLayout = (RelativeLayout) finder.castView(view, R.id.snacks_layout, "field 'snacksLayout'");
    view = finder.findRequiredView(source, R.id.breakfast_food_layout, "field 'breakfastFoodLayout'");
    target.breakfastFoodLayout = (LinearLayout) finder.castView(view, R.id.breakfast_food_layout, "field 'breakfastFoodLayout'");
    view = finder.findRequiredView(source, R.id.lunch_food_layout, "field 'lunchFoodLayout'");
    target.lunchFoodLayout = (LinearLayout) finder.castView(view, R.id.lunch_food_layout, "field 'lunchFoodLayout'");
    view = finder.findRequiredView(source, R.id.dinner_food_layout, "field 'dinnerFoodLayout'");
    target.dinnerFoodLayout = (LinearLayout) finder.castView(view, R.id.dinner_food_layout, "field 'dinnerFoodLayout'");
    view = finder.findRequiredView(source, R.id.snacks_food_layout, "field 'snacksFoodLayout'");
    target.snacksFoodLayout = (LinearLayout) finder.castView(view, R.id.snacks_food_layout, "field 'snacksFoodLayout'");
  }

  /**
   * Clears every bound field so no views stay referenced after unbinding. The fields are null from
   * then on.
   */
  @Override public void unbind(T target) {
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
