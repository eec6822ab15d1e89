/*
 * Binds four views of the pedometer record screen by writing the activity's fields directly, so
 * those fields must not be private and this class must stay in the activity's package. Every
 * lookup is required and every typed cast is checked, so a layout that lacks an id, or that uses
 * another widget type, fails as soon as binding runs.
 */
package com.callelia.fitness.ui.find.pedometer;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * The type parameter lets any subclass of the activity be bound by the same code.
 */
public class PedometerRecordActivity_ViewBinding<T extends PedometerRecordActivity> implements Unbinder {
  protected T target;

  public PedometerRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.pedometer_record_back_button, "field 'pedometer_record_back_button'");
    target.pedometer_record_back_button = Utils.castView(view, R.id.pedometer_record_back_button, "field 'pedometer_record_back_button'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.pedometer_record_title_textView, "field 'pedometer_record_title_textView'");
    target.pedometer_record_title_textView = Utils.castView(view, R.id.pedometer_record_title_textView, "field 'pedometer_record_title_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    // titleBgView is a plain View, so no cast is made and any widget under that id is accepted.
    target.titleBgView = view;
    view = Utils.findRequiredView(source, R.id.main_pedometer_scrollview, "field 'mMainScrollView'");
    target.mMainScrollView = Utils.castView(view, R.id.main_pedometer_scrollview, "field 'mMainScrollView'", PullToZoomScrollViewEx.class);
  }

  /**
   * Clears the same four view references so the activity no longer holds them.
   */
  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.pedometer_record_back_button = null;
    target.pedometer_record_title_textView = null;
    target.titleBgView = null;
    target.mMainScrollView = null;
  }
}
