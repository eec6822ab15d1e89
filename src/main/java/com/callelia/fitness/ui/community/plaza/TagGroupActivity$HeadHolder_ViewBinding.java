/*
 * Binds the tag group header holder's name and count texts from its root, and unbind nulls both.
 */
package com.callelia.fitness.ui.community.plaza;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TagGroupActivity$HeadHolder_ViewBinding<T extends TagGroupActivity.HeadHolder> implements Unbinder {
  protected T target;

  public TagGroupActivity$HeadHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Both lookups are required: a root lacking name_text or count_text, or holding another view
    // type there, throws an IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = Utils.castView(view, R.id.count_text, "field 'countText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.nameText = null;
    target.countText = null;
  }
}
