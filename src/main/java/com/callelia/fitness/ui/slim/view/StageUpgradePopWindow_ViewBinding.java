/*
 * Binds a stage-upgrade popup to its content view: repeat and dismiss text buttons, their button
 * layout and a hint text go into the popup's fields, and both buttons route their clicks to the
 * popup's onClick. unbind nulls the four fields once; a second call throws.
 */
package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class StageUpgradePopWindow_ViewBinding<T extends StageUpgradePopWindow> implements Unbinder {
  protected T target;

  public StageUpgradePopWindow_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // One lookup serves both the field and the listener, so the same TextView receives the click
    // that onClick then gets as p0.
    view = Utils.findRequiredView(source, R.id.animation_repeat_button, "field 'repeatButton' and method 'onClick'");
    target.repeatButton = Utils.castView(view, R.id.animation_repeat_button, "field 'repeatButton'", TextView.class);
    // The debouncing listener ignores further clicks until the next frame, so a fast double tap on
    // repeat reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.animation_dismiss_button, "field 'dismissButton' and method 'onClick'");
    target.dismissButton = Utils.castView(view, R.id.animation_dismiss_button, "field 'dismissButton'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
    target.buttonLayout = Utils.castView(view, R.id.button_layout, "field 'buttonLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = Utils.castView(view, R.id.hint_text, "field 'hintText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.repeatButton = null;
    target.dismissButton = null;
    target.buttonLayout = null;
    target.hintText = null;
  }
}
