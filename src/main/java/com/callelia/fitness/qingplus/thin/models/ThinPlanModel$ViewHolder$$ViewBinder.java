package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills each holder field from the view with the matching id. A missing id fails with the quoted
 * field name.
 */
public class ThinPlanModel$ViewHolder$$ViewBinder<T extends ThinPlanModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
    target.imgPlanBg = finder.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
    view = finder.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = finder.castView(view, R.id.text_progress, "field 'textProgress'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.view_disabled_cover, "field 'viewDisableCover'");
    // The cover is declared as a plain View, so no cast is needed.
    target.viewDisableCover = view;
  }

  /**
   * Nulls all fields on unbind so the holder drops its views.
   */
  @Override public void unbind(T target) {
    target.imgPlanBg = null;
    target.textName = null;
    target.textDesc = null;
    target.textProgress = null;
    target.textStatus = null;
    target.viewDisableCover = null;
  }
}
