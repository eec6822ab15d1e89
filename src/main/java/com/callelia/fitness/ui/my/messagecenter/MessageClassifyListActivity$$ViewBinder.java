package com.callelia.fitness.ui.my.messagecenter;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class MessageClassifyListActivity$$ViewBinder<T extends com.callelia.fitness.ui.my.messagecenter.MessageClassifyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_text, "field 'mBackTv'");
    target.mBackTv = finder.castView(view, R.id.title_back_text, "field 'mBackTv'");
    view = finder.findRequiredView(source, R.id.title_textView, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_textView, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released after the activity is torn down.
    target.mBackTv = null;
    target.mTitleTv = null;
    target.listview = null;
    target.mEmptyLayout = null;
  }
}
