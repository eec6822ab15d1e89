package com.callelia.fitness.ui.community.plaza;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the name and participant count text views inside the header view passed to HeadHolder.
 */
public class TagGroupActivity$HeadHolder$$ViewBinder<T extends TagGroupActivity.HeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = (TextView) finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = (TextView) finder.castView(view, R.id.count_text, "field 'countText'");
  }

  /**
   * After this, refreshLableInfo would hit null text views.
   */
  @Override
  public void unbind(T target) {
    target.nameText = null;
    target.countText = null;
  }
}
