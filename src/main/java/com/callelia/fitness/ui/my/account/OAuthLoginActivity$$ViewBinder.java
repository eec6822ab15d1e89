package com.callelia.fitness.ui.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class OAuthLoginActivity$$ViewBinder<T extends OAuthLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oauth_content_layout, "field 'mContentLayout'");
    target.mContentLayout = (FrameLayout) finder.castView(view, R.id.oauth_content_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.oauth_mobile_login_btn, "field 'mMobileLoginButton' and method 'onClick'");
    target.mMobileLoginButton = (LinearLayout) finder.castView(view, R.id.oauth_mobile_login_btn, "field 'mMobileLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oauth_webchat_login_btn, "field 'mWeichatLoginButton' and method 'onClick'");
    target.mWeichatLoginButton = (Button) finder.castView(view, R.id.oauth_webchat_login_btn, "field 'mWeichatLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oauth_weibo_login_btn, "field 'mWeiboLoginButton' and method 'onClick'");
    target.mWeiboLoginButton = (Button) finder.castView(view, R.id.oauth_weibo_login_btn, "field 'mWeiboLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oauth_qq_login_btn, "field 'mQQLoginButton' and method 'onClick'");
    target.mQQLoginButton = (Button) finder.castView(view, R.id.oauth_qq_login_btn, "field 'mQQLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oauth_dismiss_img, "field 'mDimissImageView' and method 'onClick'");
    target.mDimissImageView = (ImageView) finder.castView(view, R.id.oauth_dismiss_img, "field 'mDimissImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mContentLayout = null;
    target.mMobileLoginButton = null;
    target.mWeichatLoginButton = null;
    target.mWeiboLoginButton = null;
    target.mQQLoginButton = null;
    target.mDimissImageView = null;
  }
}
