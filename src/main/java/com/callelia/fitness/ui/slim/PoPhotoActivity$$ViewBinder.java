package com.callelia.fitness.ui.slim;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PoPhotoActivity$$ViewBinder<T extends PoPhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is absent from the layout.
   * castView fails when the view is not of the field's type. The quoted field names are used only
   * in those messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.po_photo_back_button, "field 'po_photo_back_button'");
    target.po_photo_back_button = finder.<TextView>castView(view, R.id.po_photo_back_button, "field 'po_photo_back_button'");
    view = finder.findRequiredView(source, R.id.po_photo_send_button, "field 'po_photo_send_button'");
    target.po_photo_send_button = finder.<TextView>castView(view, R.id.po_photo_send_button, "field 'po_photo_send_button'");
    view = finder.findRequiredView(source, R.id.po_photo_content_editText, "field 'po_photo_content_editText'");
    target.po_photo_content_editText = finder.<EditText>castView(view, R.id.po_photo_content_editText, "field 'po_photo_content_editText'");
    view = finder.findRequiredView(source, R.id.po_photo_photo_layout, "field 'po_photo_photo_layout'");
    target.po_photo_photo_layout = finder.<RelativeLayout>castView(view, R.id.po_photo_photo_layout, "field 'po_photo_photo_layout'");
    view = finder.findRequiredView(source, R.id.po_photo_photo_iv, "field 'po_photo_photo_iv'");
    target.po_photo_photo_iv = finder.<ImageView>castView(view, R.id.po_photo_photo_iv, "field 'po_photo_photo_iv'");
    view = finder.findRequiredView(source, R.id.po_photo_photo_add_iv, "field 'po_photo_photo_add_iv'");
    target.po_photo_photo_add_iv = finder.<ImageView>castView(view, R.id.po_photo_photo_add_iv, "field 'po_photo_photo_add_iv'");
    view = finder.findRequiredView(source, R.id.po_photo_photo_delete_iv, "field 'po_photo_photo_delete_iv'");
    target.po_photo_photo_delete_iv = finder.<ImageView>castView(view, R.id.po_photo_photo_delete_iv, "field 'po_photo_photo_delete_iv'");
    view = finder.findRequiredView(source, R.id.po_photo_camera_button, "field 'po_photo_camera_button'");
    target.po_photo_camera_button = finder.<Button>castView(view, R.id.po_photo_camera_button, "field 'po_photo_camera_button'");
    view = finder.findRequiredView(source, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
    target.mRlytIsVisible = finder.<RelativeLayout>castView(view, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
    view = finder.findRequiredView(source, R.id.radio_wechat, "field 'mRadioWechat'");
    target.mRadioWechat = finder.<CheckBox>castView(view, R.id.radio_wechat, "field 'mRadioWechat'");
    view = finder.findRequiredView(source, R.id.radio_weibo, "field 'mRadioWeibo'");
    target.mRadioWeibo = finder.<CheckBox>castView(view, R.id.radio_weibo, "field 'mRadioWeibo'");
    view = finder.findRequiredView(source, R.id.radio_qzone, "field 'mRadioQzone'");
    target.mRadioQzone = finder.<CheckBox>castView(view, R.id.radio_qzone, "field 'mRadioQzone'");
    view = finder.findRequiredView(source, R.id.img_lock, "field 'mImgLock'");
    target.mImgLock = finder.<ImageView>castView(view, R.id.img_lock, "field 'mImgLock'");
    view = finder.findRequiredView(source, R.id.txt_visible, "field 'mTxtVisible'");
    target.mTxtVisible = finder.<TextView>castView(view, R.id.txt_visible, "field 'mTxtVisible'");
    view = finder.findRequiredView(source, R.id.label_text, "field 'mLabelText'");
    target.mLabelText = finder.<TextView>castView(view, R.id.label_text, "field 'mLabelText'");
    view = finder.findRequiredView(source, R.id.layer_layout, "field 'mlayerLayout'");
    target.mlayerLayout = finder.<RelativeLayout>castView(view, R.id.layer_layout, "field 'mlayerLayout'");
    view = finder.findRequiredView(source, R.id.visible_layer_layout, "field 'mVisibleLayerLayout'");
    target.mVisibleLayerLayout = finder.<LinearLayout>castView(view, R.id.visible_layer_layout, "field 'mVisibleLayerLayout'");
    view = finder.findRequiredView(source, R.id.visible_layer_layout1, "field 'mVisibleLayerLayout1'");
    target.mVisibleLayerLayout1 = finder.<RelativeLayout>castView(view, R.id.visible_layer_layout1, "field 'mVisibleLayerLayout1'");
  }

  /**
   * Clears every bound field so the activity no longer refers to its views. Any use of these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.po_photo_back_button = null;
    target.po_photo_send_button = null;
    target.po_photo_content_editText = null;
    target.po_photo_photo_layout = null;
    target.po_photo_photo_iv = null;
    target.po_photo_photo_add_iv = null;
    target.po_photo_photo_delete_iv = null;
    target.po_photo_camera_button = null;
    target.mRlytIsVisible = null;
    target.mRadioWechat = null;
    target.mRadioWeibo = null;
    target.mRadioQzone = null;
    target.mImgLock = null;
    target.mTxtVisible = null;
    target.mLabelText = null;
    target.mlayerLayout = null;
    target.mVisibleLayerLayout = null;
    target.mVisibleLayerLayout1 = null;
  }
}
