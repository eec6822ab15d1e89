package com.callelia.fitness.ui.community.topic.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds and clears the header holder's group container for ButterKnife.
 */
public class TopicFragment$HeaderHolder$$ViewBinder<T extends com.callelia.fitness.ui.community.topic.fragment.TopicFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so the field is never null after
    // binding.
    view = finder.findRequiredView(source, R.id.bbs_topic_group_layout, "field 'bbs_topic_group_layout'");
    target.bbs_topic_group_layout = (LinearLayout) finder.castView(view, R.id.bbs_topic_group_layout, "field 'bbs_topic_group_layout'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view reference when the holder is unbound.
    target.bbs_topic_group_layout = null;
  }
}
