/*
 * Binds the description and submit text views of one M7HttpActivity list item and nulls them again
 * on unbind.
 */
package com.callelia.fitness.ui.m7exercise.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7HttpActivity$ItemViewHolder_ViewBinding<T extends M7HttpActivity.ItemViewHolder> implements Unbinder {
  protected T target;

  public M7HttpActivity$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Both views are required; a row layout without either id makes construction throw with the
    // field name in the message.
    view = Utils.findRequiredView(source, R.id.item_m7_desc_text, "field 'descText'");
    target.descText = Utils.castView(view, R.id.item_m7_desc_text, "field 'descText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_m7_submit_text, "field 'submitText'");
    target.submitText = Utils.castView(view, R.id.item_m7_submit_text, "field 'submitText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.descText = null;
    target.submitText = null;
  }
}
