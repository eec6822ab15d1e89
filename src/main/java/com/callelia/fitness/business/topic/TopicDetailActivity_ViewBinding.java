/*
 * Binds the activity's thirteen annotated view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Each lookup is required: findRequiredViewAsType throws when the id
 * is missing or the view has another type, and uses the field description string in its message.
 */
package com.callelia.fitness.business.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the same fields; it is set to null there to mark the binding as used
   * up.
   */
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The decor view is the window's root, so any view in the activity layout is reachable; the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageButton.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageButton.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.imgTopicDetail = Utils.findRequiredViewAsType(source, R.id.img_topic_detail, "field 'imgTopicDetail'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textJoinNum = Utils.findRequiredViewAsType(source, R.id.text_joinnum, "field 'textJoinNum'", TextView.class);
    target.textRemark = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'textRemark'", TextView.class);
    target.imgOpen = Utils.findRequiredViewAsType(source, R.id.img_open, "field 'imgOpen'", ImageView.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.feedEditImg = Utils.findRequiredViewAsType(source, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of these
    // fields in the activity throws NullPointerException.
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
    target.feedEditImg = null;
  }
}
