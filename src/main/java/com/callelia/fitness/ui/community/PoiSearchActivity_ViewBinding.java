/*
 * Binds three views of the POI search screen to the activity's fields when the binding is
 * constructed, and clears them again in unbind. No click listeners are attached here.
 */
package com.callelia.fitness.ui.community;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class PoiSearchActivity_ViewBinding<T extends com.callelia.fitness.ui.community.PoiSearchActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null.
   */
  protected T target;

  /**
   * Each lookup fails if its id is missing from the layout, so a constructor that completes leaves
   * all three fields set.
   */
  public PoiSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.searchEdit = null;
    target.searchBtn = null;
    target.titleLeft = null;
  }
}
