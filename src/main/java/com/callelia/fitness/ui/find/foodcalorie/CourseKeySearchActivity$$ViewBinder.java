package com.callelia.fitness.ui.find.foodcalorie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class CourseKeySearchActivity$$ViewBinder<T extends com.callelia.fitness.ui.find.foodcalorie.CourseKeySearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout. The last argument names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.act_coursekeysearch_key_et, "field 'keyEt'");
    target.keyEt = finder.castView(view, R.id.act_coursekeysearch_key_et, "field 'keyEt'");
    view = finder.findRequiredView(source, R.id.act_coursekeysearch_key_layout, "field 'searchLayout'");
    target.searchLayout = finder.castView(view, R.id.act_coursekeysearch_key_layout, "field 'searchLayout'");
    view = finder.findRequiredView(source, R.id.act_coursekeysearch_key_cancle_btn, "field 'cancleBtn' and method 'onClick'");
    target.cancleBtn = finder.castView(view, R.id.act_coursekeysearch_key_cancle_btn, "field 'cancleBtn'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // processed, so a rapid double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_coursekeysearch_search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = finder.castView(view, R.id.act_coursekeysearch_search_tv, "field 'searchTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_coursekeysearch_words_lv, "field 'historyLv'");
    target.historyLv = finder.castView(view, R.id.act_coursekeysearch_words_lv, "field 'historyLv'");
    view = finder.findRequiredView(source, R.id.act_coursekeysearch_data_lv, "field 'courseLv'");
    target.courseLv = finder.castView(view, R.id.act_coursekeysearch_data_lv, "field 'courseLv'");
    view = finder.findRequiredView(source, R.id.act_coursekeysearch_words_recently_tv, "field 'searchHistoryRecentlyTv'");
    target.searchHistoryRecentlyTv = finder.castView(view, R.id.act_coursekeysearch_words_recently_tv, "field 'searchHistoryRecentlyTv'");
    view = finder.findRequiredView(source, R.id.act_coursekeysearch_words_clear_tv, "field 'clearHistoryRecordsTv' and method 'onClick'");
    target.clearHistoryRecordsTv = finder.castView(view, R.id.act_coursekeysearch_words_clear_tv, "field 'clearHistoryRecordsTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_back, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.act_back, "field 'backBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so the activity must not touch them afterwards.
    target.keyEt = null;
    target.searchLayout = null;
    target.cancleBtn = null;
    target.searchTv = null;
    target.historyLv = null;
    target.courseLv = null;
    target.searchHistoryRecentlyTv = null;
    target.clearHistoryRecordsTv = null;
    target.backBtn = null;
  }
}
