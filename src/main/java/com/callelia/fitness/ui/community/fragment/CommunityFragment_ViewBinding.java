/*
 * Binds the community screen's title bar, tab pager, tab indicator and edit icon to a
 * CommunityFragment, and routes clicks on the message button, the right title icon and the edit
 * icon to its onClick. The constructor runs once against the fragment's root view. unbind nulls
 * the six fields and may run only once per binding.
 */
package com.callelia.fitness.ui.community.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.callelia.fitness.view.MessageRoundedImageView;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;

import com.callelia.fitness.R;

public class CommunityFragment_ViewBinding<T extends com.callelia.fitness.ui.community.fragment.CommunityFragment> implements Unbinder {
  protected T target;

  public CommunityFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.community_title_message, "field 'messageButton' and method 'onClick'");
    // messageButton must be the app's MessageRoundedImageView or a subclass. If the id resolves to
    // another class, castView throws and names the field.
    target.messageButton = Utils.castView(view, R.id.community_title_message, "field 'messageButton'", MessageRoundedImageView.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Each of the three listeners passes the clicked view along, and that view is the
          // fragment's only hint of which control fired.
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageView.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.community_tab_viewPager, "field 'viewPager'");
    // viewPager is the support-library ViewPager, so the layout must use
    // android.support.v4.view.ViewPager or a subclass. Neither it nor indicator gets a listener.
    target.viewPager = Utils.castView(view, R.id.community_tab_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.community_tab_indicator, "field 'indicator'");
    target.indicator = Utils.castView(view, R.id.community_tab_indicator, "field 'indicator'", ScrollIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.community_title_layout, "field 'communityTitleLayout'");
    target.communityTitleLayout = Utils.castView(view, R.id.community_title_layout, "field 'communityTitleLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second unbind fail the check above with an
    // IllegalStateException.
    this.target = null;
    // Only the six fields are nulled. The three listeners stay on their views and still hold
    // target through the captured final parameter.
    target.messageButton = null;
    target.titleRight = null;
    target.viewPager = null;
    target.indicator = null;
    target.feedEditImg = null;
    target.communityTitleLayout = null;
  }
}
