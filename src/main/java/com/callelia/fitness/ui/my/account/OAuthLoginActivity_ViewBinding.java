/*
 * Connects OAuthLoginActivity's view fields to the views of its inflated layout. The constructor
 * finds each of six views under source by id, casts it to the field's type and stores it on
 * target. It then gives five of those views a click listener that calls target.onClick, so onClick
 * has to tell the clicked view apart itself. unbind releases what the constructor set by dropping
 * target and nulling the six fields, and it may run only once.
 */
package com.callelia.fitness.ui.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class OAuthLoginActivity_ViewBinding<T extends OAuthLoginActivity> implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, whose null check relies on
   * this field.
   */
  protected T target;

  public OAuthLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws when source has no view with the id, and castView throws when the
    // view is not of the given class; the quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.oauth_content_layout, "field 'mContentLayout'");
    target.mContentLayout = (FrameLayout) Utils.castView(view, R.id.oauth_content_layout, "field 'mContentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.oauth_mobile_login_btn, "field 'mMobileLoginButton' and method 'onClick'");
    target.mMobileLoginButton = (LinearLayout) Utils.castView(view, R.id.oauth_mobile_login_btn, "field 'mMobileLoginButton'", LinearLayout.class);
    // DebouncingOnClickListener drops a click that comes right after another debounced click,
    // until a re-enable it posts has run, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oauth_webchat_login_btn, "field 'mWeichatLoginButton' and method 'onClick'");
    target.mWeichatLoginButton = (Button) Utils.castView(view, R.id.oauth_webchat_login_btn, "field 'mWeichatLoginButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oauth_weibo_login_btn, "field 'mWeiboLoginButton' and method 'onClick'");
    target.mWeiboLoginButton = (Button) Utils.castView(view, R.id.oauth_weibo_login_btn, "field 'mWeiboLoginButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oauth_qq_login_btn, "field 'mQQLoginButton' and method 'onClick'");
    target.mQQLoginButton = (Button) Utils.castView(view, R.id.oauth_qq_login_btn, "field 'mQQLoginButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oauth_dismiss_img, "field 'mDimissImageView' and method 'onClick'");
    target.mDimissImageView = (ImageView) Utils.castView(view, R.id.oauth_dismiss_img, "field 'mDimissImageView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mContentLayout = null;
    target.mMobileLoginButton = null;
    target.mWeichatLoginButton = null;
    target.mWeiboLoginButton = null;
    target.mQQLoginButton = null;
    target.mDimissImageView = null;
  }
}
