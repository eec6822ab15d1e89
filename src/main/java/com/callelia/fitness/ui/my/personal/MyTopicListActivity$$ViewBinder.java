package com.callelia.fitness.ui.my.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.SyncHorizontalScrollView;

public class MyTopicListActivity$$ViewBinder<T extends MyTopicListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = (TextView) finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.topic_title_indicator, "field 'topicTitleIndicator'");
    target.topicTitleIndicator = (SyncHorizontalScrollView) finder.castView(view, R.id.topic_title_indicator, "field 'topicTitleIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.topicTitleIndicator = null;
    target.mViewPager = null;
  }
}
