/*
 * Binds the record screen's back button, title text, title background and pull-to-zoom scroll view
 * into the activity's fields and clears them on unbind. The constructor must run after the
 * activity's layout is in place, since each lookup searches source.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class PedometerRecordActivity_ViewBinding<T extends PedometerRecordActivity> implements Unbinder {
  protected T target;

  public PedometerRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.pedometer_record_back_button, "field 'pedometer_record_back_button'");
    target.pedometer_record_back_button = (ImageButton) Utils.castView(view, R.id.pedometer_record_back_button, "field 'pedometer_record_back_button'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.pedometer_record_title_textView, "field 'pedometer_record_title_textView'");
    target.pedometer_record_title_textView = (TextView) Utils.castView(view, R.id.pedometer_record_title_textView, "field 'pedometer_record_title_textView'", TextView.class);
    // titleBgView is a plain View, so any widget type under this id binds without a cast check.
    view = Utils.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    target.titleBgView = view;
    view = Utils.findRequiredView(source, R.id.main_pedometer_scrollview, "field 'mMainScrollView'");
    // PullToZoomScrollViewEx is the app's own view class, so the layout must declare that class,
    // or a subclass, for this id.
    target.mMainScrollView = (PullToZoomScrollViewEx) Utils.castView(view, R.id.main_pedometer_scrollview, "field 'mMainScrollView'", PullToZoomScrollViewEx.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.pedometer_record_back_button = null;
    target.pedometer_record_title_textView = null;
    target.titleBgView = null;
    target.mMainScrollView = null;
  }
}
