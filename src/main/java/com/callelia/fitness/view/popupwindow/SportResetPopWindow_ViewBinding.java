/*
 * Binds the sport reset popup's progress ring and its four text views from the given source view
 * by id, and unbind releases them again. The binding holds its target until unbind, which may run
 * only once.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.callelia.fitness.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class SportResetPopWindow_ViewBinding implements Unbinder {
  private SportResetPopWindow target;

  @UiThread
  public SportResetPopWindow_ViewBinding(final SportResetPopWindow target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view there is not of the
    // requested class, such as CircularProgressBar for progressbar.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircularProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.kcalText = Utils.findRequiredViewAsType(source, R.id.kcal_text, "field 'kcalText'", TextView.class);
    target.kcalLikeText = Utils.findRequiredViewAsType(source, R.id.kcal_like_text, "field 'kcalLikeText'", TextView.class);
    target.nextNameText = Utils.findRequiredViewAsType(source, R.id.next_name_text, "field 'nextNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportResetPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above.
    this.target = null;

    target.progressbar = null;
    target.progressText = null;
    target.kcalText = null;
    target.kcalLikeText = null;
    target.nextNameText = null;
  }
}
