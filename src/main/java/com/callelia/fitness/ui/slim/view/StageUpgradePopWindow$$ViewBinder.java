package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Fills the four annotated fields and routes both buttons to the target's single onClick, which
 * switches on the view id.
 */
public class StageUpgradePopWindow$$ViewBinder<T extends StageUpgradePopWindow> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this message if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.animation_repeat_button, "field 'repeatButton' and method 'onClick'");
    target.repeatButton = finder.castView(view, R.id.animation_repeat_button, "field 'repeatButton'");
    // The debouncing listener drops a further click that arrives before the previous one has been
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.animation_dismiss_button, "field 'dismissButton' and method 'onClick'");
    target.dismissButton = finder.castView(view, R.id.animation_dismiss_button, "field 'dismissButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
    target.buttonLayout = finder.castView(view, R.id.button_layout, "field 'buttonLayout'");
    view = finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = finder.castView(view, R.id.hint_text, "field 'hintText'");
  }

  /**
   * Only clears the field references. The click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.repeatButton = null;
    target.dismissButton = null;
    target.buttonLayout = null;
    target.hintText = null;
  }
}
