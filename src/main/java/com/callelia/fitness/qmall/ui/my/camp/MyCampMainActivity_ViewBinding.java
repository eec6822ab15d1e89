/*
 * Binds the camp main activity's title bar, header tab row and pull-to-zoom scroll view. It also
 * routes clicks on the left and right title views and on the camp list text to the activity's
 * onClick. The constructor must run before unbind, which clears the six stored fields and throws
 * if called twice.
 */
package com.callelia.fitness.qmall.ui.my.camp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class MyCampMainActivity_ViewBinding<T extends MyCampMainActivity> implements Unbinder {
  /**
   * Kept so unbind can null the same fields. After unbind it is null and marks the binding as
   * cleared.
   */
  protected T target;

  public MyCampMainActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException when title_left is absent, so the layout must
    // define every id used in this constructor.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mLeftBtn' and method 'onClick'");
    target.mLeftBtn = Utils.castView(view, R.id.title_left, "field 'mLeftBtn'", TextView.class);
    // The debouncing listener drops a second click that arrives too soon after the first, so a
    // double tap on back finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = Utils.castView(view, R.id.title_textView, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.title_right, "field 'mRightBtn'", TextView.class);
    // The library's debouncing flag is static and shared by all its listeners. A tap on
    // title_right that lands before the re-enable posted by a title_left tap is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmall_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = Utils.castView(view, R.id.qmall_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.qmall_my_camp_main_head_tab_layout, "field 'tabInHeadLayout'");
    target.tabInHeadLayout = Utils.castView(view, R.id.qmall_my_camp_main_head_tab_layout, "field 'tabInHeadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qm_my_camp_main_registered_scrollview, "field 'mPullToZoomScrollViewEx'");
    // Cast to the project's PullToZoomScrollViewEx, so the layout must declare that class at this
    // id; a plain ScrollView would fail the cast.
    target.mPullToZoomScrollViewEx = Utils.castView(view, R.id.qm_my_camp_main_registered_scrollview, "field 'mPullToZoomScrollViewEx'", PullToZoomScrollViewEx.class);
    // This view is looked up only to attach the click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.camp_list_textView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the bound fields only. Click listeners stay on the views and still point at the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's reference before the fields makes a repeated unbind fail the check
    // above.
    this.target = null;
    target.mLeftBtn = null;
    target.mTitleTextView = null;
    target.mRightBtn = null;
    target.mTitleLayout = null;
    target.tabInHeadLayout = null;
    target.mPullToZoomScrollViewEx = null;
  }
}
