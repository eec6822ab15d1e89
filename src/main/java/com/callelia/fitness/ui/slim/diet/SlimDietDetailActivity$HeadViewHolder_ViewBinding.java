/*
 * Looks up the detail header's name, day and joined-count text views by id and stores them in
 * HeadViewHolder. unbind reverses this once and throws if it is called again.
 */
package com.callelia.fitness.ui.slim.diet;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the three header text views. findRequiredView throws if any id is absent from the header
 * view.
 */
public class SlimDietDetailActivity$HeadViewHolder_ViewBinding<T extends SlimDietDetailActivity.HeadViewHolder> implements Unbinder {
  protected T target;

  public SlimDietDetailActivity$HeadViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // castView checks that the found view is a TextView and throws, naming the field, if the
    // header layout uses another type at this id.
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_diet_name, "field 'nameTextView'");
    target.nameTextView = Utils.castView(view, R.id.slim_diet_detail_diet_name, "field 'nameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_diet_day, "field 'dayTextView'");
    target.dayTextView = Utils.castView(view, R.id.slim_diet_detail_diet_day, "field 'dayTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_diet_joined_num, "field 'joinedTextView'");
    target.joinedTextView = Utils.castView(view, R.id.slim_diet_detail_diet_joined_num, "field 'joinedTextView'", TextView.class);
  }

  /**
   * After unbind, bindData would throw on the nulled fields.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only the three text fields are cleared, and the holder object itself stays usable for
    // anything that does not read them.
    target.nameTextView = null;
    target.dayTextView = null;
    target.joinedTextView = null;
  }
}
