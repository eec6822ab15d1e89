package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Looks up each holder field by id. findRequiredView throws when the layout lacks that id, and the
 * error message names the field.
 */
public class ThinPlanTagModel$ViewHolder$$ViewBinder<T extends com.callelia.fitness.qingplus.thin.models.ThinPlanTagModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.text_recharge, "field 'textRecharge'");
    target.textRecharge = finder.castView(view, R.id.text_recharge, "field 'textRecharge'");
  }

  /**
   * Nulls every view field so the holder keeps no views after it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.textCount = null;
    target.imgAdd = null;
    target.textRecharge = null;
  }
}
