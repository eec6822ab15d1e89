/*
 * Finds the calendar view and the today label of YueChiClockHistoryActivity under the given root
 * and stores them in the activity's fields, failing if either id is missing or has the wrong type.
 * unbind nulls both fields and throws on a second call.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.callelia.fitness.R;

public class YueChiClockHistoryActivity_ViewBinding implements Unbinder {
  private YueChiClockHistoryActivity target;

  public YueChiClockHistoryActivity_ViewBinding(YueChiClockHistoryActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public YueChiClockHistoryActivity_ViewBinding(YueChiClockHistoryActivity target, View source) {
    this.target = target;

    target.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", CalendarView.class);
    target.calendar_today = Utils.findRequiredViewAsType(source, R.id.calendar_today, "field 'calendar_today'", TextView.class);
  }

  @Override
  public void unbind() {
    YueChiClockHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar_view = null;
    target.calendar_today = null;
  }
}
