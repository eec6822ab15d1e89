/*
 * Connects the five view fields of a SportResetDialog to its views by resource id and disconnects
 * them again. unbind sets each field back to null and may run once per binding.
 */
package com.callelia.fitness.business.training.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.CircleProgressBar;

public class SportResetDialog_ViewBinding implements Unbinder {
  private SportResetDialog target;

  public SportResetDialog_ViewBinding(SportResetDialog target) {
    // Uses the decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SportResetDialog_ViewBinding(SportResetDialog target, View source) {
    this.target = target;

    // progressbar must be a CircleProgressBar. A missing id or a view of another type throws an
    // exception that names the field.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.kcalText = Utils.findRequiredViewAsType(source, R.id.kcal_text, "field 'kcalText'", TextView.class);
    target.kcalLikeText = Utils.findRequiredViewAsType(source, R.id.kcal_like_text, "field 'kcalLikeText'", TextView.class);
    target.nextNameText = Utils.findRequiredViewAsType(source, R.id.next_name_text, "field 'nextNameText'", TextView.class);
  }

  @Override
  public void unbind() {
    SportResetDialog target = this.target;
    // A second unbind throws. The target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.progressText = null;
    target.kcalText = null;
    target.kcalLikeText = null;
    target.nextNameText = null;
  }
}
