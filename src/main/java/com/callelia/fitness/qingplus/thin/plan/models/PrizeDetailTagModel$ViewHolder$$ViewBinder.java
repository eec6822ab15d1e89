/*
 * Connects the text_tag view found in the bound source to the holder's textTag field, failing with
 * a message that names the field if the view is absent, and clears that field on unbind.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PrizeDetailTagModel$ViewHolder$$ViewBinder<T extends PrizeDetailTagModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_tag, "field 'textTag'");
    target.textTag = finder.castView(view, R.id.text_tag, "field 'textTag'");
  }

  @Override
  public void unbind(T target) {
    target.textTag = null;
  }
}
