/*
 * Binds the HeaderHolder nested in TopicFragment by finding one LinearLayout by id and storing it
 * in the holder; unbind clears it and refuses a second call.
 */
package com.callelia.fitness.ui.community.topic.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TopicFragment$HeaderHolder_ViewBinding<T extends com.callelia.fitness.ui.community.topic.fragment.TopicFragment.HeaderHolder> implements Unbinder {
  protected T target;

  public TopicFragment$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Throws IllegalStateException if the header view has no bbs_topic_group_layout or that view
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bbs_topic_group_layout, "field 'bbs_topic_group_layout'");
    target.bbs_topic_group_layout = Utils.castView(view, R.id.bbs_topic_group_layout, "field 'bbs_topic_group_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.bbs_topic_group_layout = null;
  }
}
