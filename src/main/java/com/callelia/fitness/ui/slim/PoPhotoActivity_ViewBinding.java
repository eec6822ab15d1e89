/*
 * Looks up eighteen views of PoPhotoActivity's layout by id in the constructor and stores each in
 * an activity field; unbind sets the same eighteen fields back to null. No listener is attached
 * anywhere, so this class only fills and clears fields. Text, photo, camera, visibility and layer
 * views all come from the one source view passed in.
 */
package com.callelia.fitness.ui.slim;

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

/**
 * Writing target's fields directly means they must not be private in PoPhotoActivity; the bound
 * lets any subclass of it be bound the same way.
 */
public class PoPhotoActivity_ViewBinding<T extends PoPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredView fails with an error naming the field when the id is absent from the layout.
   * castView fails when the view is not of the field's type. The quoted field names are used only
   * in those messages.
   */
  public PoPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The back and send controls are bound as TextView, so the layout may place a TextView or any
    // subclass of it, such as a Button, at these ids.
    view = Utils.findRequiredView(source, R.id.po_photo_back_button, "field 'po_photo_back_button'");
    target.po_photo_back_button = Utils.castView(view, R.id.po_photo_back_button, "field 'po_photo_back_button'", TextView.class);
    view = Utils.findRequiredView(source, R.id.po_photo_send_button, "field 'po_photo_send_button'");
    target.po_photo_send_button = Utils.castView(view, R.id.po_photo_send_button, "field 'po_photo_send_button'", TextView.class);
    view = Utils.findRequiredView(source, R.id.po_photo_content_editText, "field 'po_photo_content_editText'");
    target.po_photo_content_editText = Utils.castView(view, R.id.po_photo_content_editText, "field 'po_photo_content_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.po_photo_photo_layout, "field 'po_photo_photo_layout'");
    target.po_photo_photo_layout = Utils.castView(view, R.id.po_photo_photo_layout, "field 'po_photo_photo_layout'", RelativeLayout.class);
    // Three ImageViews are bound here, and each is required whether or not it is visible at the
    // time, since the lookup does not depend on visibility.
    view = Utils.findRequiredView(source, R.id.po_photo_photo_iv, "field 'po_photo_photo_iv'");
    target.po_photo_photo_iv = Utils.castView(view, R.id.po_photo_photo_iv, "field 'po_photo_photo_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.po_photo_photo_add_iv, "field 'po_photo_photo_add_iv'");
    target.po_photo_photo_add_iv = Utils.castView(view, R.id.po_photo_photo_add_iv, "field 'po_photo_photo_add_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.po_photo_photo_delete_iv, "field 'po_photo_photo_delete_iv'");
    target.po_photo_photo_delete_iv = Utils.castView(view, R.id.po_photo_photo_delete_iv, "field 'po_photo_photo_delete_iv'", ImageView.class);
    // The camera control is cast to Button, unlike back and send, so a plain TextView at this id
    // would fail castView.
    view = Utils.findRequiredView(source, R.id.po_photo_camera_button, "field 'po_photo_camera_button'");
    target.po_photo_camera_button = Utils.castView(view, R.id.po_photo_camera_button, "field 'po_photo_camera_button'", Button.class);
    view = Utils.findRequiredView(source, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
    target.mRlytIsVisible = Utils.castView(view, R.id.rlyt_is_visible, "field 'mRlytIsVisible'", RelativeLayout.class);
    // These three are bound as CheckBox, so the layout must use CheckBox or a subclass at each id;
    // nothing here groups them or makes them exclusive.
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
    view = Utils.findRequiredView(source, R.id.label_text, "field 'mLabelText'");
    target.mLabelText = Utils.castView(view, R.id.label_text, "field 'mLabelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layer_layout, "field 'mlayerLayout'");
    target.mlayerLayout = Utils.castView(view, R.id.layer_layout, "field 'mlayerLayout'", RelativeLayout.class);
    // The two visible-layer layouts differ in type: LinearLayout for the first, RelativeLayout for
    // the one ending in 1. Swapping the widgets in the layout would make castView fail.
    view = Utils.findRequiredView(source, R.id.visible_layer_layout, "field 'mVisibleLayerLayout'");
    target.mVisibleLayerLayout = Utils.castView(view, R.id.visible_layer_layout, "field 'mVisibleLayerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.visible_layer_layout1, "field 'mVisibleLayerLayout1'");
    target.mVisibleLayerLayout1 = Utils.castView(view, R.id.visible_layer_layout1, "field 'mVisibleLayerLayout1'", RelativeLayout.class);
  }

  /**
   * Clears every bound field so the activity no longer refers to its views. Any use of these
   * fields after unbind sees null.
   */
  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because the line after this check clears
    // target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Each field set in the constructor is cleared here with one line; a field added to the
    // constructor but not here would keep its view after unbind.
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
