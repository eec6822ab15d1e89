/*
 * Connects a SuccessfulCaseActivity to its inflated layout. The constructor finds the radio group
 * and the empty layout by id, casts them into the target's fields, and sends debounced taps on the
 * title's left view to the target's back method. Unbind clears those two fields.
 */
package com.callelia.fitness.qmall.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class SuccessfulCaseActivity_ViewBinding<T extends com.callelia.fitness.qmall.ui.SuccessfulCaseActivity> implements Unbinder {
  protected T target;

  public SuccessfulCaseActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws, naming the field, when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.successful_case_radio_group, "field 'radioGroup'");
    target.radioGroup = Utils.castView(view, R.id.successful_case_radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.radioGroup = null;
    target.mEmptyLayout = null;
  }
}
