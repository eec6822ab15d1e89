package com.callelia.fitness.qingplus.auth;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class AccountBindingActivity$$ViewBinder<T extends AccountBindingActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.activity_account_binding_title_back_button, "field 'mTitleBackButton'");
        target.mTitleBackButton = (TextView) finder.castView(view, R.id.activity_account_binding_title_back_button, "field 'mTitleBackButton'");
        view = (View) finder.findRequiredView(source, R.id.activity_account_binding_logout_button, "field 'mLogoutButton'");
        target.mLogoutButton = (Button) finder.castView(view, R.id.activity_account_binding_logout_button, "field 'mLogoutButton'");
        view = (View) finder.findRequiredView(source, R.id.wb_binding_text, "field 'wb_binding_text'");
        target.wb_binding_text = (TextView) finder.castView(view, R.id.wb_binding_text, "field 'wb_binding_text'");
        view = (View) finder.findRequiredView(source, R.id.wb_binding_status_text, "field 'wb_binding_status_text'");
        target.wb_binding_status_text = (TextView) finder.castView(view, R.id.wb_binding_status_text, "field 'wb_binding_status_text'");
        view = (View) finder.findRequiredView(source, R.id.wx_binding_text, "field 'wx_binding_text'");
        target.wx_binding_text = (TextView) finder.castView(view, R.id.wx_binding_text, "field 'wx_binding_text'");
        view = (View) finder.findRequiredView(source, R.id.wx_binding_status_text, "field 'wx_binding_status_text'");
        target.wx_binding_status_text = (TextView) finder.castView(view, R.id.wx_binding_status_text, "field 'wx_binding_status_text'");
        view = (View) finder.findRequiredView(source, R.id.qq_binding_text, "field 'qq_binding_text'");
        target.qq_binding_text = (TextView) finder.castView(view, R.id.qq_binding_text, "field 'qq_binding_text'");
        view = (View) finder.findRequiredView(source, R.id.qq_binding_status_text, "field 'qq_binding_status_text'");
        target.qq_binding_status_text = (TextView) finder.castView(view, R.id.qq_binding_status_text, "field 'qq_binding_status_text'");
        view = (View) finder.findRequiredView(source, R.id.mobile_binding_text, "field 'mobile_binding_text'");
        target.mobile_binding_text = (TextView) finder.castView(view, R.id.mobile_binding_text, "field 'mobile_binding_text'");
        view = (View) finder.findRequiredView(source, R.id.mobile_binding_status_text, "field 'mobile_binding_status_text'");
        target.mobile_binding_status_text = (TextView) finder.castView(view, R.id.mobile_binding_status_text, "field 'mobile_binding_status_text'");
        view = (View) finder.findRequiredView(source, R.id.mobile_text, "field 'mobile_text'");
        target.mobile_text = (TextView) finder.castView(view, R.id.mobile_text, "field 'mobile_text'");
        view = (View) finder.findRequiredView(source, R.id.weibo_text, "field 'weibo_text'");
        target.weibo_text = (TextView) finder.castView(view, R.id.weibo_text, "field 'weibo_text'");
        view = (View) finder.findRequiredView(source, R.id.wechat_text, "field 'wechat_text'");
        target.wechat_text = (TextView) finder.castView(view, R.id.wechat_text, "field 'wechat_text'");
        view = (View) finder.findRequiredView(source, R.id.qq_text, "field 'qq_text'");
        target.qq_text = (TextView) finder.castView(view, R.id.qq_text, "field 'qq_text'");
        view = (View) finder.findRequiredView(source, R.id.weibo_layout, "field 'weibo_layout'");
        target.weibo_layout = (RelativeLayout) finder.castView(view, R.id.weibo_layout, "field 'weibo_layout'");
        view = (View) finder.findRequiredView(source, R.id.wechat_layout, "field 'wechat_layout'");
        target.wechat_layout = (RelativeLayout) finder.castView(view, R.id.wechat_layout, "field 'wechat_layout'");
        view = (View) finder.findRequiredView(source, R.id.qq_layout, "field 'qq_layout'");
        target.qq_layout = (RelativeLayout) finder.castView(view, R.id.qq_layout, "field 'qq_layout'");
        view = (View) finder.findRequiredView(source, R.id.mobile_layout, "field 'mobile_layout'");
        target.mobile_layout = (RelativeLayout) finder.castView(view, R.id.mobile_layout, "field 'mobile_layout'");
    }

    public void unbind(T target) {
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
