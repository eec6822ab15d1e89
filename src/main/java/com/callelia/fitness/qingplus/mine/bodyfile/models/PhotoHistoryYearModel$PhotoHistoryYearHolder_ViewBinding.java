/*
 * Connects a PhotoHistoryYearHolder to its row view by finding the year label by id and storing it
 * in the holder. unbind clears that field and works only once per binding.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PhotoHistoryYearModel$PhotoHistoryYearHolder_ViewBinding implements Unbinder {
  private PhotoHistoryYearModel.PhotoHistoryYearHolder target;

  public PhotoHistoryYearModel$PhotoHistoryYearHolder_ViewBinding(
      PhotoHistoryYearModel.PhotoHistoryYearHolder target, View source) {
    this.target = target;

    // Throws when the view has no such id or the view is not a TextView; the quoted text names the
    // field in the error.
    target.photo_history_year_tv = Utils.findRequiredViewAsType(source, R.id.photo_history_year_tv, "field 'photo_history_year_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoHistoryYearModel.PhotoHistoryYearHolder target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_history_year_tv = null;
  }
}
