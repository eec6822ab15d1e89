package com.callelia.fitness.qingplus.auth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the four views and routes clicks on the three buttons to onClick. findRequiredView fails
 * if any id is absent from the layout.
 */
public class SocialLoginFragment$$ViewBinder<T extends SocialLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.social_login_weibo_button, "field 'mWeiboButton' and method 'onClick'");
    target.mWeiboButton = finder.castView(view, R.id.social_login_weibo_button, "field 'mWeiboButton'");
    // The debouncing listener ignores further clicks until the next main-thread frame, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.social_login_webchat_button, "field 'mWebChatButton' and method 'onClick'");
    target.mWebChatButton = finder.castView(view, R.id.social_login_webchat_button, "field 'mWebChatButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.social_login_qq_button, "field 'mQQButton' and method 'onClick'");
    target.mQQButton = finder.castView(view, R.id.social_login_qq_button, "field 'mQQButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.social_login_way_text, "field 'mLoginWayText'");
    target.mLoginWayText = finder.castView(view, R.id.social_login_way_text, "field 'mLoginWayText'");
  }

  /**
   * Nulling the fields here is what the listeners' null checks guard against.
   */
  @Override public void unbind(T target) {
    target.mWeiboButton = null;
    target.mWebChatButton = null;
    target.mQQButton = null;
    target.mLoginWayText = null;
  }
}
