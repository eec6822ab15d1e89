package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class FeedTaskActivity$$ViewBinder<T extends FeedTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.feed_task_back_button, "field 'mFeedTaskBackButton'");
    target.mFeedTaskBackButton = (TextView) finder.castView(view, R.id.feed_task_back_button, "field 'mFeedTaskBackButton'");
    view = (View) finder.findRequiredView(source, R.id.exchange_send_button, "field 'mTxtExchangeSend'");
    target.mTxtExchangeSend = (TextView) finder.castView(view, R.id.exchange_send_button, "field 'mTxtExchangeSend'");
    view = (View) finder.findRequiredView(source, R.id.feed_task_photo_iv, "field 'mFeedTaskPhotoIv'");
    target.mFeedTaskPhotoIv = (ImageView) finder.castView(view, R.id.feed_task_photo_iv, "field 'mFeedTaskPhotoIv'");
    view = (View) finder.findRequiredView(source, R.id.feed_task_content_editText, "field 'mEdtContent'");
    target.mEdtContent = (EditText) finder.castView(view, R.id.feed_task_content_editText, "field 'mEdtContent'");
    view = (View) finder.findRequiredView(source, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
    target.mRlytIsVisible = (RelativeLayout) finder.castView(view, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
    view = (View) finder.findRequiredView(source, R.id.radio_wechat, "field 'mRadioWechat'");
    target.mRadioWechat = (CheckBox) finder.castView(view, R.id.radio_wechat, "field 'mRadioWechat'");
    view = (View) finder.findRequiredView(source, R.id.radio_weibo, "field 'mRadioWeibo'");
    target.mRadioWeibo = (CheckBox) finder.castView(view, R.id.radio_weibo, "field 'mRadioWeibo'");
    view = (View) finder.findRequiredView(source, R.id.radio_qzone, "field 'mRadioQzone'");
    target.mRadioQzone = (CheckBox) finder.castView(view, R.id.radio_qzone, "field 'mRadioQzone'");
    view = (View) finder.findRequiredView(source, R.id.img_lock, "field 'mImgLock'");
    target.mImgLock = (ImageView) finder.castView(view, R.id.img_lock, "field 'mImgLock'");
    view = (View) finder.findRequiredView(source, R.id.txt_visible, "field 'mTxtVisible'");
    target.mTxtVisible = (TextView) finder.castView(view, R.id.txt_visible, "field 'mTxtVisible'");
    view = (View) finder.findRequiredView(source, R.id.po_photo_photo_add_iv, "field 'mImgAdd'");
    target.mImgAdd = (ImageView) finder.castView(view, R.id.po_photo_photo_add_iv, "field 'mImgAdd'");
    view = (View) finder.findRequiredView(source, R.id.label_text, "field 'mLabelText'");
    target.mLabelText = (TextView) finder.castView(view, R.id.label_text, "field 'mLabelText'");
    view = (View) finder.findRequiredView(source, R.id.layer_layout, "field 'mlayerLayout'");
    target.mlayerLayout = (RelativeLayout) finder.castView(view, R.id.layer_layout, "field 'mlayerLayout'");
  }

  /**
   * Clears every bound field so the views can be released. The fields are null after this, and
   * code running afterwards must not touch them.
   */
  @Override
  public void unbind(T target) {
    target.mFeedTaskBackButton = null;
    target.mTxtExchangeSend = null;
    target.mFeedTaskPhotoIv = null;
    target.mEdtContent = null;
    target.mRlytIsVisible = null;
    target.mRadioWechat = null;
    target.mRadioWeibo = null;
    target.mRadioQzone = null;
    target.mImgLock = null;
    target.mTxtVisible = null;
    target.mImgAdd = null;
    target.mLabelText = null;
    target.mlayerLayout = null;
  }
}
