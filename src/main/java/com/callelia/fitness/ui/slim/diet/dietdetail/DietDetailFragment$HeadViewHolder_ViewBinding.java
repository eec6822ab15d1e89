/*
 * Looks up three views by id inside the header view, casts each to TextView and stores them on the
 * holder. unbind later clears those fields. The binding's only state is target: the constructor
 * sets it, and unbind takes it and nulls it, so unbind succeeds once and a second call throws.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the three header text views. Each id must be present in the head layout.
 */
public class DietDetailFragment$HeadViewHolder_ViewBinding<T extends DietDetailFragment.HeadViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until the first unbind, and unbind
   * relies on null here to reject a repeat call.
   */
  protected T target;

  public DietDetailFragment$HeadViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each id is found and then cast before the next lookup starts. If a lookup or cast throws,
    // the fields set before it stay set.
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_diet_name, "field 'nameTextView'");
    target.nameTextView = Utils.castView(view, R.id.slim_diet_detail_diet_name, "field 'nameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_diet_day, "field 'dayTextView'");
    target.dayTextView = Utils.castView(view, R.id.slim_diet_detail_diet_day, "field 'dayTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_diet_joined_num, "field 'joinedTextView'");
    target.joinedTextView = Utils.castView(view, R.id.slim_diet_detail_diet_joined_num, "field 'joinedTextView'", TextView.class);
  }

  /**
   * Nulls the fields. Later bindData calls would then fail on them.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.nameTextView = null;
    target.dayTextView = null;
    target.joinedTextView = null;
  }
}
