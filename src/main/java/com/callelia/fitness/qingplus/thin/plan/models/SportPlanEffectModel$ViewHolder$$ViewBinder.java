package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the holder's fields from the row layout. findRequiredView fails if either id is missing
 * from the inflated view.
 */
public class SportPlanEffectModel$ViewHolder$$ViewBinder<T extends SportPlanEffectModel.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
  }

  /**
   * Drops the view references so the holder keeps no views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.textTitle = null;
    target.imgView = null;
  }
}
