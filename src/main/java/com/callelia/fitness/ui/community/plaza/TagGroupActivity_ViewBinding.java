/*
 * Binds the tag group activity to its content view. The back button, right title button and
 * add-feed control are stored and send their clicks to the activity's onClick. The title text,
 * title background, indicator layout and pull-to-zoom recycler view are stored without listeners.
 * Unbind clears all seven fields and can run once.
 */
package com.callelia.fitness.ui.community.plaza;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomRecyclerViewEx;

public class TagGroupActivity_ViewBinding<T extends TagGroupActivity> implements Unbinder {
  protected T target;

  public TagGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each clickable field is found once, then both stored and given a listener; the description
    // names field and method so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageButton.class);
    // The debouncing listener ignores a tap that arrives before clicks are re-enabled on the main
    // thread after the last one, so a quick double tap on back or add feed reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_feed_btn, "field 'addFeedBtn' and method 'onClick'");
    target.addFeedBtn = Utils.castView(view, R.id.add_feed_btn, "field 'addFeedBtn'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    // titleBgView is kept as a plain View, so no cast is needed and any view type with this id is
    // accepted.
    target.titleBgView = view;
    view = Utils.findRequiredView(source, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
    target.titleIndicatorLayout = Utils.castView(view, R.id.title_indicator_layout, "field 'titleIndicatorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tag_group_recyclerview, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.tag_group_recyclerview, "field 'recyclerView'", PullToZoomRecyclerViewEx.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.addFeedBtn = null;
    target.titleText = null;
    target.titleBgView = null;
    target.titleIndicatorLayout = null;
    target.recyclerView = null;
  }
}
