/*
 * Connects TopicDetailActivity's view fields to its layout's views and releases them on unbind.
 * Every lookup searches the source view passed in, so that view has to contain the whole layout.
 * unbind nulls the same 13 fields and throws if called twice.
 */
package com.callelia.fitness.qingplus.home.topic;

import android.view.View;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TopicDetailActivity_ViewBinding<T extends TopicDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Looks up each view by id and assigns it to the field of the same name. findRequiredView needs
   * every one of these 13 ids in activity_topic_detail, and the quoted field name is used in its
   * error message.
   */
  public TopicDetailActivity_ViewBinding(final T target, View source) {
    // The target reference is kept so unbind can reach the same fields later.
    this.target = target;
    View view;
    // castView also checks the type. title_left and title_right must be ImageButtons and
    // title_layout a RelativeLayout, or binding fails and names the field.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageButton.class);
    // text_title must be a TextView, and the same holds for text_name, text_joinnum and
    // text_remark below.
    view = Utils.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = Utils.castView(view, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_topic_detail, "field 'imgTopicDetail'");
    target.imgTopicDetail = Utils.castView(view, R.id.img_topic_detail, "field 'imgTopicDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_joinnum, "field 'textJoinNum'");
    target.textJoinNum = Utils.castView(view, R.id.text_joinnum, "field 'textJoinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_remark, "field 'textRemark'");
    target.textRemark = Utils.castView(view, R.id.text_remark, "field 'textRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_open, "field 'imgOpen'");
    target.imgOpen = Utils.castView(view, R.id.img_open, "field 'imgOpen'", ImageView.class);
    // layoutAppbar, tabs and viewpager are bound as AppBarLayout, TabLayout and ViewPager. A
    // layout that swaps in another widget type fails here, not later when the field is used.
    view = Utils.findRequiredView(source, R.id.layout_appbar, "field 'layoutAppbar'");
    target.layoutAppbar = Utils.castView(view, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = Utils.castView(view, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Unlike the recommend fragment's binding, feed_edit_img gets no click listener here, only the
    // field.
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
  }

  /**
   * Clears every bound view reference so the activity stops holding the view tree. Any new bound
   * field needs a matching line here and in bind.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind hits the check above and throws.
    this.target = null;
    target.titleLeft = null;
    target.textTitle = null;
    target.titleRight = null;
    target.titleLayout = null;
    target.imgTopicDetail = null;
    target.textName = null;
    target.textJoinNum = null;
    target.textRemark = null;
    target.imgOpen = null;
    target.layoutAppbar = null;
    target.tabs = null;
    target.viewpager = null;
    // feedEditImg has no listener to detach, so clearing the field is all unbind does for it.
    target.feedEditImg = null;
  }
}
