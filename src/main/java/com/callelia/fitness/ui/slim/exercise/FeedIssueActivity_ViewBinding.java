/*
 * Connects seventeen views of the feed-posting screen to fields on the activity, then clears those
 * fields on unbind. Each id is looked up in the source view and cast to the field's declared type,
 * one id at a time. The constructor and unbind share one piece of state, target. The constructor
 * sets it first. unbind takes it, sets it to null and only then clears the fields, so unbind can
 * succeed once per binding. If any lookup or cast throws, the fields assigned before it stay set
 * and the rest keep their previous values.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedIssueActivity_ViewBinding<T extends FeedIssueActivity> implements Unbinder {
  /**
   * The activity being bound. It stays non-null until unbind, which treats null as proof that the
   * bindings are already cleared.
   */
  protected T target;

  public FeedIssueActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // Scratch reference reused by every lookup below. It only carries each found view into the
    // cast that follows it.
    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted field name is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.llyt_content_main, "field 'mLlytContentMain'");
    target.mLlytContentMain = Utils.castView(view, R.id.llyt_content_main, "field 'mLlytContentMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_camera_title, "field 'mRlytCameraTitle'");
    target.mRlytCameraTitle = Utils.castView(view, R.id.rlyt_camera_title, "field 'mRlytCameraTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_feed_edit_title, "field 'mRlytEditTitle'");
    target.mRlytEditTitle = Utils.castView(view, R.id.rlyt_feed_edit_title, "field 'mRlytEditTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel'");
    target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'mImgCamera'");
    target.mImgCamera = Utils.castView(view, R.id.img_camera, "field 'mImgCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'");
    // Cast to EditText, so the view at this id must be an EditText or a subclass of it, or
    // castView throws.
    target.mEdtContent = Utils.castView(view, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
    target.mRlytIsVisible = Utils.castView(view, R.id.rlyt_is_visible, "field 'mRlytIsVisible'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llyt_share, "field 'mLlytShare'");
    target.mLlytShare = Utils.castView(view, R.id.llyt_share, "field 'mLlytShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.feed_issue_button, "field 'mFeedIssueButton'");
    target.mFeedIssueButton = Utils.castView(view, R.id.feed_issue_button, "field 'mFeedIssueButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.img_lock, "field 'mImgLock'");
    target.mImgLock = Utils.castView(view, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_visible, "field 'mTxtVisible'");
    target.mTxtVisible = Utils.castView(view, R.id.txt_visible, "field 'mTxtVisible'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_comfir, "field 'mTxtComfir'");
    target.mTxtComfir = Utils.castView(view, R.id.txt_comfir, "field 'mTxtComfir'", TextView.class);
    // The three ids below must each resolve to a CheckBox or a subclass of it, whatever their
    // names suggest.
    view = Utils.findRequiredView(source, R.id.radio_wechat, "field 'mRadioWechat'");
    target.mRadioWechat = Utils.castView(view, R.id.radio_wechat, "field 'mRadioWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.radio_weibo, "field 'mRadioWeibo'");
    target.mRadioWeibo = Utils.castView(view, R.id.radio_weibo, "field 'mRadioWeibo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.radio_qzone, "field 'mRadioQzone'");
    target.mRadioQzone = Utils.castView(view, R.id.radio_qzone, "field 'mRadioQzone'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.label_text, "field 'mLabelText'");
    target.mLabelText = Utils.castView(view, R.id.label_text, "field 'mLabelText'", TextView.class);
    // This is the last lookup. If it throws, every field above is already assigned.
    view = Utils.findRequiredView(source, R.id.bottom_tab_bar, "field 'mBottomTabBar'");
    target.mBottomTabBar = Utils.castView(view, R.id.bottom_tab_bar, "field 'mBottomTabBar'", LinearLayout.class);
  }

  /**
   * This nulls every bound view so the activity stops holding them. Any field added to bind must
   * also be cleared here.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second call fail at the check above instead of
    // nulling the already-null fields again.
    this.target = null;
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
