/*
 * Connects a PhotoHistoryDayHolder to its row view. The constructor looks up the day label, the
 * month label and the photo grid by id in the source view and stores them in the holder. unbind
 * nulls those fields and can succeed only once per binding.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;

public class PhotoHistoryDayModel$PhotoHistoryDayHolder_ViewBinding implements Unbinder {
  private PhotoHistoryDayModel.PhotoHistoryDayHolder target;

  public PhotoHistoryDayModel$PhotoHistoryDayHolder_ViewBinding(
      PhotoHistoryDayModel.PhotoHistoryDayHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.photo_history_day_tv = Utils.findRequiredViewAsType(source, R.id.photo_history_day_tv, "field 'photo_history_day_tv'", TextView.class);
    target.photo_history_month_tv = Utils.findRequiredViewAsType(source, R.id.photo_history_month_tv, "field 'photo_history_month_tv'", TextView.class);
    target.photo_history_day_gv = Utils.findRequiredViewAsType(source, R.id.photo_history_day_gv, "field 'photo_history_day_gv'", ScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoHistoryDayModel.PhotoHistoryDayHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_history_day_tv = null;
    target.photo_history_month_tv = null;
    target.photo_history_day_gv = null;
  }
}
