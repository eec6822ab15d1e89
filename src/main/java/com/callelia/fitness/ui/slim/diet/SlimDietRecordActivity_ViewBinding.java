/*
 * Binds the record screen's back button, which is typed as a TextView, and its recycler view.
 * unbind clears both once and throws on a second call.
 */
package com.callelia.fitness.ui.slim.diet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the record screen's back button and recycler view. Both ids must exist in its layout with
 * these types.
 */
public class SlimDietRecordActivity_ViewBinding<T extends com.callelia.fitness.ui.slim.diet.SlimDietRecordActivity> implements Unbinder {
  protected T target;

  public SlimDietRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.slim_diet_record_back_button, "field 'backButton'");
    // The back button field is a TextView, not a Button. castView throws, naming 'backButton', if
    // the layout holds a view of another type here.
    target.backButton = Utils.castView(view, R.id.slim_diet_record_back_button, "field 'backButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_record_recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.slim_diet_record_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Drops both view references when unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    // The first unbind nulls this.target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.backButton = null;
    target.recyclerView = null;
  }
}
