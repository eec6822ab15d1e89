package com.callelia.fitness.qingplus.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class LoadGuideActivity$$ViewBinder<T extends com.callelia.fitness.qingplus.main.LoadGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the field name is
    // given for the error message.
    view = finder.findRequiredView(source, R.id.load_guide_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.load_guide_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.load_guide_page_layout, "field 'mPageTabLayout'");
    target.mPageTabLayout = finder.castView(view, R.id.load_guide_page_layout, "field 'mPageTabLayout'");
    view = finder.findRequiredView(source, R.id.load_guide_login, "field 'load_guide_login' and method 'onClick'");
    target.load_guide_login = finder.castView(view, R.id.load_guide_login, "field 'load_guide_login'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.load_guide_regist, "field 'load_guide_regist' and method 'onClick'");
    target.load_guide_regist = finder.castView(view, R.id.load_guide_regist, "field 'load_guide_regist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_api_select, "field 'layout_api_select'");
    target.layout_api_select = finder.castView(view, R.id.layout_api_select, "field 'layout_api_select'");
    view = finder.findRequiredView(source, R.id.radio_group_api, "field 'radioGroupApi'");
    target.radioGroupApi = finder.castView(view, R.id.radio_group_api, "field 'radioGroupApi'");
    view = finder.findRequiredView(source, R.id.radio_group_qmall, "field 'radioGroupQmall'");
    target.radioGroupQmall = finder.castView(view, R.id.radio_group_qmall, "field 'radioGroupQmall'");
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared. The click listeners set in bind stay attached to the
    // views.
    target.mViewPager = null;
    target.mPageTabLayout = null;
    target.load_guide_login = null;
    target.load_guide_regist = null;
    target.layout_api_select = null;
    target.radioGroupApi = null;
    target.radioGroupQmall = null;
  }
}
