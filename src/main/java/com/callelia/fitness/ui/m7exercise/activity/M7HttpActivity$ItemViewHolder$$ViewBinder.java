package com.callelia.fitness.ui.m7exercise.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Both text views must exist in the item layout, or findRequiredView throws.
 */
public class M7HttpActivity$ItemViewHolder$$ViewBinder<T extends M7HttpActivity.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_m7_desc_text, "field 'descText'");
    target.descText = finder.castView(view, R.id.item_m7_desc_text, "field 'descText'");
    view = finder.findRequiredView(source, R.id.item_m7_submit_text, "field 'submitText'");
    target.submitText = finder.castView(view, R.id.item_m7_submit_text, "field 'submitText'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields only; the view objects themselves are not touched.
    target.descText = null;
    target.submitText = null;
  }
}
