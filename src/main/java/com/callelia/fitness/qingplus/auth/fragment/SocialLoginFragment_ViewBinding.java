/*
 * Looks up the social-login screen's three login buttons and its login-way text inside an inflated
 * view, then stores each one in the fragment's fields. Clicks on all three buttons go to the
 * fragment's single onClick, which has to tell them apart by the view it receives. unbind drops
 * the stored views and may run only once per binding.
 */
package com.callelia.fitness.qingplus.auth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Holds the fragment from construction until unbind. A null value means the binding has already
 * been cleared.
 */
public class SocialLoginFragment_ViewBinding<T extends SocialLoginFragment> implements Unbinder {
  protected T target;

  public SocialLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // If the layout lacks this id, findRequiredView throws IllegalStateException with the quoted
    // description, so a missing view fails at bind time instead of as a later null field.
    view = Utils.findRequiredView(source, R.id.social_login_weibo_button, "field 'mWeiboButton' and method 'onClick'");
    target.mWeiboButton = Utils.castView(view, R.id.social_login_weibo_button, "field 'mWeiboButton'", Button.class);
    // The debouncing listener lets only the first of several quick repeat taps reach onClick, so a
    // double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_login_webchat_button, "field 'mWebChatButton' and method 'onClick'");
    target.mWebChatButton = Utils.castView(view, R.id.social_login_webchat_button, "field 'mWebChatButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_login_qq_button, "field 'mQQButton' and method 'onClick'");
    target.mQQButton = Utils.castView(view, R.id.social_login_qq_button, "field 'mQQButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_login_way_text, "field 'mLoginWayText'");
    target.mLoginWayText = Utils.castView(view, R.id.social_login_way_text, "field 'mLoginWayText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mWeiboButton = null;
    target.mWebChatButton = null;
    target.mQQButton = null;
    target.mLoginWayText = null;
  }
}
