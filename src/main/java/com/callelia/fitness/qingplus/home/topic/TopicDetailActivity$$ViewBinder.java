package com.callelia.fitness.qingplus.home.topic;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by id and assigns it to the field of the same name. findRequiredView needs
   * every one of these 13 ids in activity_topic_detail, and the quoted field name is used in its
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.img_topic_detail, "field 'imgTopicDetail'");
    target.imgTopicDetail = finder.castView(view, R.id.img_topic_detail, "field 'imgTopicDetail'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_joinnum, "field 'textJoinNum'");
    target.textJoinNum = finder.castView(view, R.id.text_joinnum, "field 'textJoinNum'");
    view = finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'");
    target.textRemark = finder.castView(view, R.id.text_remark, "field 'textRemark'");
    view = finder.findRequiredView(source, R.id.img_open, "field 'imgOpen'");
    target.imgOpen = finder.castView(view, R.id.img_open, "field 'imgOpen'");
    view = finder.findRequiredView(source, R.id.layout_appbar, "field 'layoutAppbar'");
    target.layoutAppbar = finder.castView(view, R.id.layout_appbar, "field 'layoutAppbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg'");
    target.feedEditImg = finder.castView(view, R.id.feed_edit_img, "field 'feedEditImg'");
  }

  /**
   * Clears every bound view reference so the activity stops holding the view tree. Any new bound
   * field needs a matching line here and in bind.
   */
  @Override public void unbind(T target) {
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
