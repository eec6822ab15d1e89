package com.callelia.fitness.ui.community.plaza;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomRecyclerViewEx;

/**
 * Binds the activity's fields to views in its layout. findRequiredView throws when an id is
 * missing, so every id here must exist in activity_tag_group.
 */
public class TagGroupActivity$$ViewBinder<T extends TagGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = (ImageButton) finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // Clicks on the three buttons go through a debouncing listener to the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = (ImageButton) finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_feed_btn, "field 'addFeedBtn' and method 'onClick'");
    target.addFeedBtn = (RelativeLayout) finder.castView(view, R.id.add_feed_btn, "field 'addFeedBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    target.titleBgView = view;
    // This id also exists in the content header layout. Here it resolves in the activity layout,
    // giving the root slot for the pinned tab bar.
    view = finder.findRequiredView(source, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
    target.titleIndicatorLayout = (LinearLayout) finder.castView(view, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
    view = finder.findRequiredView(source, R.id.tag_group_recyclerview, "field 'recyclerView'");
    target.recyclerView = (PullToZoomRecyclerViewEx) finder.castView(view, R.id.tag_group_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding drops every view field set above.
    target.titleLeft = null;
    target.titleRight = null;
    target.addFeedBtn = null;
    target.titleText = null;
    target.titleBgView = null;
    target.titleIndicatorLayout = null;
    target.recyclerView = null;
  }
}
