/*
 * Binds twelve views of the exchange editing screen to the activity's fields, looking each one up
 * by id in the given source view, and nulls the same fields in unbind. The constructor has to run
 * before unbind, and unbind can run only once. No listeners are set here; the binding only stores
 * view references.
 */
package com.callelia.fitness.ui.community.exchange;

import android.view.View;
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
 * The type parameter lets this binding also be used for a subclass of the activity.
 */
public class ExchangeEditActivity_ViewBinding<T extends ExchangeEditActivity> implements Unbinder {
  /**
   * Null after unbind, which makes this field the guard against a second unbind.
   */
  protected T target;

    /**
     * Fields are set in the order of the lookups; if an id is missing, binding fails and the later
     * fields are left unset.
     */
    public ExchangeEditActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // Each id is looked up and cast to the field's declared type. Changing a field's type
        // requires the view in the layout to match.
        view = Utils.findRequiredView(source, R.id.feed_task_back_button, "field 'mFeedTaskBackButton'");
        target.mFeedTaskBackButton = Utils.castView(view, R.id.feed_task_back_button, "field 'mFeedTaskBackButton'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exchange_send_button, "field 'mTxtExchangeSend'");
        target.mTxtExchangeSend = Utils.castView(view, R.id.exchange_send_button, "field 'mTxtExchangeSend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
        target.mRlytIsVisible = Utils.castView(view, R.id.rlyt_is_visible, "field 'mRlytIsVisible'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_lock, "field 'mImgLock'");
        target.mImgLock = Utils.castView(view, R.id.img_lock, "field 'mImgLock'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_visible, "field 'mTxtVisible'");
        target.mTxtVisible = Utils.castView(view, R.id.txt_visible, "field 'mTxtVisible'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearGroup, "field 'mLinearGroup'");
        target.mLinearGroup = Utils.castView(view, R.id.linearGroup, "field 'mLinearGroup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.content_editText, "field 'mEdtContent'");
        target.mEdtContent = Utils.castView(view, R.id.content_editText, "field 'mEdtContent'", EditText.class);
        // The three share options are CheckBoxes, so each one can be checked on its own.
        view = Utils.findRequiredView(source, R.id.radio_wechat, "field 'mRadioWechat'");
        target.mRadioWechat = Utils.castView(view, R.id.radio_wechat, "field 'mRadioWechat'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.radio_weibo, "field 'mRadioWeibo'");
        target.mRadioWeibo = Utils.castView(view, R.id.radio_weibo, "field 'mRadioWeibo'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.radio_qzone, "field 'mRadioQzone'");
        target.mRadioQzone = Utils.castView(view, R.id.radio_qzone, "field 'mRadioQzone'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.label_text, "field 'mLabelText'");
        target.mLabelText = Utils.castView(view, R.id.label_text, "field 'mLabelText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layer_layout, "field 'mlayerLayout'");
        target.mlayerLayout = Utils.castView(view, R.id.layer_layout, "field 'mlayerLayout'", RelativeLayout.class);
    }

    /**
     * Clears the same twelve fields that the constructor set.
     */
    @Override
    public void unbind() {
    T target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call reaches the check above.
    this.target = null;
        target.mFeedTaskBackButton = null;
        target.mTxtExchangeSend = null;
        target.mRlytIsVisible = null;
        target.mImgLock = null;
        target.mTxtVisible = null;
        target.mLinearGroup = null;
        target.mEdtContent = null;
        target.mRadioWechat = null;
        target.mRadioWeibo = null;
        target.mRadioQzone = null;
        target.mLabelText = null;
        target.mlayerLayout = null;
    }
}
