package com.callelia.fitness.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class CaloriesComparisonPopWindow$$ViewBinder<T extends CaloriesComparisonPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.curve_imageview_left, "field 'leftImageview'");
    target.leftImageview = finder.castView(view, R.id.curve_imageview_left, "field 'leftImageview'");
    view = finder.findRequiredView(source, R.id.curve_imageview_right, "field 'rightImageview'");
    target.rightImageview = finder.castView(view, R.id.curve_imageview_right, "field 'rightImageview'");
    view = finder.findRequiredView(source, R.id.bg_imageview_left, "field 'bgImageViewLeft'");
    target.bgImageViewLeft = finder.castView(view, R.id.bg_imageview_left, "field 'bgImageViewLeft'");
    view = finder.findRequiredView(source, R.id.bg_imageview_right, "field 'bgImageViewRight'");
    target.bgImageViewRight = finder.castView(view, R.id.bg_imageview_right, "field 'bgImageViewRight'");
    view = finder.findRequiredView(source, R.id.calories_eat_text, "field 'caloriesEatText'");
    target.caloriesEatText = finder.castView(view, R.id.calories_eat_text, "field 'caloriesEatText'");
    view = finder.findRequiredView(source, R.id.calories_sport_text, "field 'caloriesSportText'");
    target.caloriesSportText = finder.castView(view, R.id.calories_sport_text, "field 'caloriesSportText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
  }

  @Override
  public void unbind(T target) {
    // Clears all seven bound views; the dialog must not touch them after unbinding.
    target.leftImageview = null;
    target.rightImageview = null;
    target.bgImageViewLeft = null;
    target.bgImageViewRight = null;
    target.caloriesEatText = null;
    target.caloriesSportText = null;
    target.timeText = null;
  }
}
