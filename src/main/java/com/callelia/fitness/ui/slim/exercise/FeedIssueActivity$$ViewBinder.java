package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class FeedIssueActivity$$ViewBinder<T extends FeedIssueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted field name is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.llyt_content_main, "field 'mLlytContentMain'");
    target.mLlytContentMain = finder.castView(view, R.id.llyt_content_main, "field 'mLlytContentMain'");
    view = finder.findRequiredView(source, R.id.rlyt_camera_title, "field 'mRlytCameraTitle'");
    target.mRlytCameraTitle = finder.castView(view, R.id.rlyt_camera_title, "field 'mRlytCameraTitle'");
    view = finder.findRequiredView(source, R.id.rlyt_feed_edit_title, "field 'mRlytEditTitle'");
    target.mRlytEditTitle = finder.castView(view, R.id.rlyt_feed_edit_title, "field 'mRlytEditTitle'");
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel'");
    target.mImgCancel = finder.castView(view, R.id.img_cancel, "field 'mImgCancel'");
    view = finder.findRequiredView(source, R.id.img_camera, "field 'mImgCamera'");
    target.mImgCamera = finder.castView(view, R.id.img_camera, "field 'mImgCamera'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'");
    target.mEdtContent = finder.castView(view, R.id.edt_content, "field 'mEdtContent'");
    view = finder.findRequiredView(source, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
    target.mRlytIsVisible = finder.castView(view, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
    view = finder.findRequiredView(source, R.id.llyt_share, "field 'mLlytShare'");
    target.mLlytShare = finder.castView(view, R.id.llyt_share, "field 'mLlytShare'");
    view = finder.findRequiredView(source, R.id.feed_issue_button, "field 'mFeedIssueButton'");
    target.mFeedIssueButton = finder.castView(view, R.id.feed_issue_button, "field 'mFeedIssueButton'");
    view = finder.findRequiredView(source, R.id.img_lock, "field 'mImgLock'");
    target.mImgLock = finder.castView(view, R.id.img_lock, "field 'mImgLock'");
    view = finder.findRequiredView(source, R.id.txt_visible, "field 'mTxtVisible'");
    target.mTxtVisible = finder.castView(view, R.id.txt_visible, "field 'mTxtVisible'");
    view = finder.findRequiredView(source, R.id.txt_comfir, "field 'mTxtComfir'");
    target.mTxtComfir = finder.castView(view, R.id.txt_comfir, "field 'mTxtComfir'");
    view = finder.findRequiredView(source, R.id.radio_wechat, "field 'mRadioWechat'");
    target.mRadioWechat = finder.castView(view, R.id.radio_wechat, "field 'mRadioWechat'");
    view = finder.findRequiredView(source, R.id.radio_weibo, "field 'mRadioWeibo'");
    target.mRadioWeibo = finder.castView(view, R.id.radio_weibo, "field 'mRadioWeibo'");
    view = finder.findRequiredView(source, R.id.radio_qzone, "field 'mRadioQzone'");
    target.mRadioQzone = finder.castView(view, R.id.radio_qzone, "field 'mRadioQzone'");
    view = finder.findRequiredView(source, R.id.label_text, "field 'mLabelText'");
    target.mLabelText = finder.castView(view, R.id.label_text, "field 'mLabelText'");
    view = finder.findRequiredView(source, R.id.bottom_tab_bar, "field 'mBottomTabBar'");
    target.mBottomTabBar = finder.castView(view, R.id.bottom_tab_bar, "field 'mBottomTabBar'");
  }

  /**
   * This nulls every bound view so the activity stops holding them. Any field added to bind must
   * also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mLlytContentMain = null;
    target.mRlytCameraTitle = null;
    target.mRlytEditTitle = null;
    target.mImgCancel = null;
    target.mImgCamera = null;
    target.mEdtContent = null;
    target.mRlytIsVisible = null;
    target.mLlytShare = null;
    target.mFeedIssueButton = null;
    target.mImgLock = null;
    target.mTxtVisible = null;
    target.mTxtComfir = null;
    target.mRadioWechat = null;
    target.mRadioWeibo = null;
    target.mRadioQzone = null;
    target.mLabelText = null;
    target.mBottomTabBar = null;
  }
}
