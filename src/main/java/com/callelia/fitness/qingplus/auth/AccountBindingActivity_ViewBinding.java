/*
 * Binds the account-binding screen's views into AccountBindingActivity's fields when it is
 * constructed, and clears all of them on unbind. The layout must contain every id looked up here,
 * each of the class it is cast to, or construction fails. Once unbind has run, the binding is
 * spent and a second call throws.
 */
package com.callelia.fitness.qingplus.auth;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AccountBindingActivity_ViewBinding<T extends AccountBindingActivity> implements Unbinder {
  /**
   * Set until unbind; null marks the binding as released.
   */
  protected T target;


    public AccountBindingActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // findRequiredView throws when the id is missing, and names the field in its message.
        view = (View) Utils.findRequiredView(source, R.id.activity_account_binding_title_back_button, "field 'mTitleBackButton'");
        // castView throws when the found view is not of the given class.
        target.mTitleBackButton = (TextView) Utils.castView(view, R.id.activity_account_binding_title_back_button, "field 'mTitleBackButton'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.activity_account_binding_logout_button, "field 'mLogoutButton'");
        target.mLogoutButton = (Button) Utils.castView(view, R.id.activity_account_binding_logout_button, "field 'mLogoutButton'", Button.class);
        // Each of wb, wx, qq and mobile has a label text and a status text, bound one after the
        // other as a pair.
        view = (View) Utils.findRequiredView(source, R.id.wb_binding_text, "field 'wb_binding_text'");
        target.wb_binding_text = (TextView) Utils.castView(view, R.id.wb_binding_text, "field 'wb_binding_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.wb_binding_status_text, "field 'wb_binding_status_text'");
        target.wb_binding_status_text = (TextView) Utils.castView(view, R.id.wb_binding_status_text, "field 'wb_binding_status_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.wx_binding_text, "field 'wx_binding_text'");
        target.wx_binding_text = (TextView) Utils.castView(view, R.id.wx_binding_text, "field 'wx_binding_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.wx_binding_status_text, "field 'wx_binding_status_text'");
        target.wx_binding_status_text = (TextView) Utils.castView(view, R.id.wx_binding_status_text, "field 'wx_binding_status_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.qq_binding_text, "field 'qq_binding_text'");
        target.qq_binding_text = (TextView) Utils.castView(view, R.id.qq_binding_text, "field 'qq_binding_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.qq_binding_status_text, "field 'qq_binding_status_text'");
        target.qq_binding_status_text = (TextView) Utils.castView(view, R.id.qq_binding_status_text, "field 'qq_binding_status_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.mobile_binding_text, "field 'mobile_binding_text'");
        target.mobile_binding_text = (TextView) Utils.castView(view, R.id.mobile_binding_text, "field 'mobile_binding_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.mobile_binding_status_text, "field 'mobile_binding_status_text'");
        target.mobile_binding_status_text = (TextView) Utils.castView(view, R.id.mobile_binding_status_text, "field 'mobile_binding_status_text'", TextView.class);
        // Separate texts for the mobile, weibo, wechat and qq rows, apart from the pairs above.
        view = (View) Utils.findRequiredView(source, R.id.mobile_text, "field 'mobile_text'");
        target.mobile_text = (TextView) Utils.castView(view, R.id.mobile_text, "field 'mobile_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.weibo_text, "field 'weibo_text'");
        target.weibo_text = (TextView) Utils.castView(view, R.id.weibo_text, "field 'weibo_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.wechat_text, "field 'wechat_text'");
        target.wechat_text = (TextView) Utils.castView(view, R.id.wechat_text, "field 'wechat_text'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.qq_text, "field 'qq_text'");
        target.qq_text = (TextView) Utils.castView(view, R.id.qq_text, "field 'qq_text'", TextView.class);
        // The row containers are cast to RelativeLayout, so the layout file must use that class
        // for these ids.
        view = (View) Utils.findRequiredView(source, R.id.weibo_layout, "field 'weibo_layout'");
        target.weibo_layout = (RelativeLayout) Utils.castView(view, R.id.weibo_layout, "field 'weibo_layout'", RelativeLayout.class);
        view = (View) Utils.findRequiredView(source, R.id.wechat_layout, "field 'wechat_layout'");
        target.wechat_layout = (RelativeLayout) Utils.castView(view, R.id.wechat_layout, "field 'wechat_layout'", RelativeLayout.class);
        view = (View) Utils.findRequiredView(source, R.id.qq_layout, "field 'qq_layout'");
        target.qq_layout = (RelativeLayout) Utils.castView(view, R.id.qq_layout, "field 'qq_layout'", RelativeLayout.class);
        view = (View) Utils.findRequiredView(source, R.id.mobile_layout, "field 'mobile_layout'");
        target.mobile_layout = (RelativeLayout) Utils.castView(view, R.id.mobile_layout, "field 'mobile_layout'", RelativeLayout.class);
    }

    /**
     * The target is read and the field cleared before the views are nulled, so a repeat call hits
     * the null check and throws.
     */
    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        // Every field bound in the constructor is set back to null here, so adding a bound field
        // needs a line in both places.
        target.mTitleBackButton = null;
        target.mLogoutButton = null;
        target.wb_binding_text = null;
        target.wb_binding_status_text = null;
        target.wx_binding_text = null;
        target.wx_binding_status_text = null;
        target.qq_binding_text = null;
        target.qq_binding_status_text = null;
        target.mobile_binding_text = null;
        target.mobile_binding_status_text = null;
        target.mobile_text = null;
        target.weibo_text = null;
        target.wechat_text = null;
        target.qq_text = null;
        target.weibo_layout = null;
        target.wechat_layout = null;
        target.qq_layout = null;
        target.mobile_layout = null;
    }
}
