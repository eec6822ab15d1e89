/*
 * Binds the fragment's recyclerview field from the given root view and nulls it on unbind, which
 * throws if run a second time.
 */
package com.callelia.fitness.business.training;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SingleLessonFragment_ViewBinding implements Unbinder {
  private SingleLessonFragment target;

  public SingleLessonFragment_ViewBinding(SingleLessonFragment target, View source) {
    this.target = target;

    // Construction throws if the layout lacks R.id.recyclerview or that view is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
