package com.callelia.fitness.qmall.ui.my.camp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class MyCampMainActivity$$ViewBinder<T extends MyCampMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'mLeftBtn' and method 'onClick'");
    target.mLeftBtn = finder.castView(view, R.id.title_left, "field 'mLeftBtn'");
    // The debouncing listener drops a second click that arrives too soon after the first, so a
    // double tap on back finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_textView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title_textView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = finder.castView(view, R.id.title_right, "field 'mRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qmall_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.qmall_title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.qmall_my_camp_main_head_tab_layout, "field 'tabInHeadLayout'");
    target.tabInHeadLayout = finder.castView(view, R.id.qmall_my_camp_main_head_tab_layout, "field 'tabInHeadLayout'");
    view = finder.findRequiredView(source, R.id.qm_my_camp_main_registered_scrollview, "field 'mPullToZoomScrollViewEx'");
    target.mPullToZoomScrollViewEx = finder.castView(view, R.id.qm_my_camp_main_registered_scrollview, "field 'mPullToZoomScrollViewEx'");
    // This view is looked up only to attach the click, so no field is assigned.
    view = finder.findRequiredView(source, R.id.camp_list_textView, "method 'onClick'");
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
  public void unbind(T target) {
    target.mLeftBtn = null;
    target.mTitleTextView = null;
    target.mRightBtn = null;
    target.mTitleLayout = null;
    target.tabInHeadLayout = null;
    target.mPullToZoomScrollViewEx = null;
  }
}
