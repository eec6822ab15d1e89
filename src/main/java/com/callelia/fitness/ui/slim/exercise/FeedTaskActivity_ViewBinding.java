/*
 * Connects thirteen views of the task-posting screen to fields on the activity and clears them
 * again on unbind. Each view is found by id in the source view and cast to its field's declared
 * type, in the order listed, so the first missing id or wrong type stops the constructor. The
 * binding's only state is target. The constructor sets it, and unbind takes it and nulls it before
 * clearing the fields, so unbind runs once and a second call throws IllegalStateException.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedTaskActivity_ViewBinding<T extends FeedTaskActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set by the constructor and nulled by the first
   * unbind.
   */
  protected T target;

  public FeedTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.feed_task_back_button, "field 'mFeedTaskBackButton'");
    // The back control is bound as a TextView, so the view at this id only has to be a TextView or
    // a subclass. findRequiredView throws when the id is absent, and castView throws when the type
    // differs.
    target.mFeedTaskBackButton = Utils.castView(view, R.id.feed_task_back_button, "field 'mFeedTaskBackButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_send_button, "field 'mTxtExchangeSend'");
    target.mTxtExchangeSend = Utils.castView(view, R.id.exchange_send_button, "field 'mTxtExchangeSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_task_photo_iv, "field 'mFeedTaskPhotoIv'");
    target.mFeedTaskPhotoIv = Utils.castView(view, R.id.feed_task_photo_iv, "field 'mFeedTaskPhotoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.feed_task_content_editText, "field 'mEdtContent'");
    // Here mEdtContent comes from feed_task_content_editText. From rlyt_is_visible on, several ids
    // are the same ones the feed-issue binding uses, so this layout must define them too.
    target.mEdtContent = Utils.castView(view, R.id.feed_task_content_editText, "field 'mEdtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
    target.mRlytIsVisible = Utils.castView(view, R.id.rlyt_is_visible, "field 'mRlytIsVisible'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.radio_wechat, "field 'mRadioWechat'");
    target.mRadioWechat = Utils.castView(view, R.id.radio_wechat, "field 'mRadioWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.radio_weibo, "field 'mRadioWeibo'");
    target.mRadioWeibo = Utils.castView(view, R.id.radio_weibo, "field 'mRadioWeibo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.radio_qzone, "field 'mRadioQzone'");
    target.mRadioQzone = Utils.castView(view, R.id.radio_qzone, "field 'mRadioQzone'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_lock, "field 'mImgLock'");
    target.mImgLock = Utils.castView(view, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_visible, "field 'mTxtVisible'");
    target.mTxtVisible = Utils.castView(view, R.id.txt_visible, "field 'mTxtVisible'", TextView.class);
    view = Utils.findRequiredView(source, R.id.po_photo_photo_add_iv, "field 'mImgAdd'");
    target.mImgAdd = Utils.castView(view, R.id.po_photo_photo_add_iv, "field 'mImgAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.label_text, "field 'mLabelText'");
    target.mLabelText = Utils.castView(view, R.id.label_text, "field 'mLabelText'", TextView.class);
    // Last lookup. Any failure above stops the constructor with the earlier fields already set.
    view = Utils.findRequiredView(source, R.id.layer_layout, "field 'mlayerLayout'");
    target.mlayerLayout = Utils.castView(view, R.id.layer_layout, "field 'mlayerLayout'", RelativeLayout.class);
  }

  /**
   * Clears every bound field so the views can be released. The fields are null after this, and
   * code running afterwards must not touch them.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call throws at the check above rather than running the
    // clears again.
    this.target = null;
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
