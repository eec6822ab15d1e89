/*
 * Looks up the question container and the submit button of YueChiClockActivity under the given
 * root and assigns them to the activity's fields, failing if either id is missing or has the wrong
 * type. unbind nulls both fields and throws if it is called twice.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueChiClockActivity_ViewBinding implements Unbinder {
  private YueChiClockActivity target;

  public YueChiClockActivity_ViewBinding(YueChiClockActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YueChiClockActivity_ViewBinding(YueChiClockActivity target, View source) {
    this.target = target;

    target.yuechi_clock_question_layout = Utils.findRequiredViewAsType(source, R.id.yuechi_clock_question_layout, "field 'yuechi_clock_question_layout'", LinearLayout.class);
    target.yuechi_clock_btn = Utils.findRequiredViewAsType(source, R.id.yuechi_clock_btn, "field 'yuechi_clock_btn'", Button.class);
  }

  @Override
  public void unbind() {
    YueChiClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuechi_clock_question_layout = null;
    target.yuechi_clock_btn = null;
  }
}
