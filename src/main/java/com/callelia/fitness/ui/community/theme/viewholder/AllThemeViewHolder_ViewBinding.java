/*
 * Binds an AllThemeViewHolder to its item view: four child views are found by id, type-checked and
 * written into the holder's fields. unbind clears its own target reference, then nulls the same
 * four fields. No listeners are set.
 */
package com.callelia.fitness.ui.community.theme.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class AllThemeViewHolder_ViewBinding<T extends AllThemeViewHolder> implements Unbinder {
  protected T target;

  public AllThemeViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // view_img and subscribe_img must resolve to ImageView and the two text ids to TextView,
    // otherwise castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_img, "field 'subscribeImg'");
    target.subscribeImg = Utils.castView(view, R.id.subscribe_img, "field 'subscribeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = Utils.castView(view, R.id.hint_text, "field 'hintText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewImg = null;
    target.nameText = null;
    target.subscribeImg = null;
    target.hintText = null;
  }
}
