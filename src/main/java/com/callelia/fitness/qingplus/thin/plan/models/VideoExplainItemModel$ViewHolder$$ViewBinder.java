/*
 * Looks up the two views of an item row by id and stores them in the holder's fields. unbind
 * clears those fields again, so the holder stops pointing at the views.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class VideoExplainItemModel$ViewHolder$$ViewBinder<T extends VideoExplainItemModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description if the layout has no view with this id,
    // and castView then converts the result to the field's type.
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.text_sport_info, "field 'textSportInfo'");
    target.textSportInfo = finder.castView(view, R.id.text_sport_info, "field 'textSportInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the holder's links to the views.
    target.imgView = null;
    target.textSportInfo = null;
  }
}
