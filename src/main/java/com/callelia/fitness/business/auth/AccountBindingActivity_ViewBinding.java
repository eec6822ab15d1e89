/*
 * Binds AccountBindingActivity's seventeen view fields and routes taps on ten views to its
 * onClick, then undoes both in unbind. The constructor first looks up thirteen TextViews and four
 * RelativeLayouts by id. It then attaches one shared debouncing listener to every id in CLICKS and
 * keeps those views in clickViews. unbind relies on that array to detach the listeners it set, and
 * on target to refuse a second call.
 */
package com.callelia.fitness.business.auth;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds AccountBindingActivity's account rows (ButterKnife 8.8.1 form, written by hand like the checked-in
 * binders): each field by the id of its name, and the taps of the ids its onClick handles.
 */
public class AccountBindingActivity_ViewBinding implements Unbinder {
  /**
   * Ten click ids. The four _bind views and four _layout rows are also bound as fields, while the
   * cancel and logout buttons are only tap targets. An id added here joins both the listener loop
   * and the detach loop.
   */
  private static final int[] CLICKS = {R.id.account_bind_wechat_bind, R.id.account_bind_qq_bind,
      R.id.account_bind_weibo_bind, R.id.account_bind_mobile_bind, R.id.account_bind_cancel_button,
      R.id.account_bind_logout_button, R.id.account_bind_mobile_layout, R.id.account_bind_qq_layout,
      R.id.account_bind_wechat_layout, R.id.account_bind_weibo_layout};

  private AccountBindingActivity target;

  /**
   * Sized from CLICKS, so index i holds the view for CLICKS[i]; unbind needs these references to
   * remove the listeners.
   */
  private final View[] clickViews = new View[CLICKS.length];

  public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
    // Uses the activity's window decor view as the search root, so the layout must already be set
    // on the activity or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
    this.target = target;

    // Every field lookup comes before any listener is attached, so if one id is missing the
    // constructor throws and no click is wired.
    target.account_bind_wechat_bind = text(source, R.id.account_bind_wechat_bind, "account_bind_wechat_bind");
    target.account_bind_weibo_bind = text(source, R.id.account_bind_weibo_bind, "account_bind_weibo_bind");
    target.account_bind_qq_bind = text(source, R.id.account_bind_qq_bind, "account_bind_qq_bind");
    target.account_bind_mobile_bind = text(source, R.id.account_bind_mobile_bind, "account_bind_mobile_bind");
    target.account_bind_qq_text = text(source, R.id.account_bind_qq_text, "account_bind_qq_text");
    target.account_bind_weibo_text = text(source, R.id.account_bind_weibo_text, "account_bind_weibo_text");
    target.account_bind_wechat_text = text(source, R.id.account_bind_wechat_text, "account_bind_wechat_text");
    target.account_bind_mobile_text = text(source, R.id.account_bind_mobile_text, "account_bind_mobile_text");
    target.account_bind_userid_text = text(source, R.id.account_bind_userid_text, "account_bind_userid_text");
    target.account_bind_mobile_binded = text(source, R.id.account_bind_mobile_binded, "account_bind_mobile_binded");
    target.account_bind_qq_binded = text(source, R.id.account_bind_qq_binded, "account_bind_qq_binded");
    target.account_bind_wechat_binded = text(source, R.id.account_bind_wechat_binded, "account_bind_wechat_binded");
    target.account_bind_weibo_binded = text(source, R.id.account_bind_weibo_binded, "account_bind_weibo_binded");
    target.account_bind_mobile_layout = row(source, R.id.account_bind_mobile_layout, "account_bind_mobile_layout");
    target.account_bind_qq_layout = row(source, R.id.account_bind_qq_layout, "account_bind_qq_layout");
    target.account_bind_wechat_layout = row(source, R.id.account_bind_wechat_layout, "account_bind_wechat_layout");
    target.account_bind_weibo_layout = row(source, R.id.account_bind_weibo_layout, "account_bind_weibo_layout");
    // One listener instance serves all ten views and forwards the tapped view to target.onClick.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (int i = 0; i < CLICKS.length; i++) {
      // A missing id throws with a message naming method 'onClick'; views handled earlier in the
      // loop keep the listener.
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(click);
    }
  }

  private static TextView text(View source, int id, String field) {
    // findRequiredViewAsType both finds the view and checks its type. It throws
    // IllegalStateException with the field text built here, for example field
    // 'account_bind_qq_text'.
    return Utils.findRequiredViewAsType(source, id, "field '" + field + "'", TextView.class);
  }

  private static RelativeLayout row(View source, int id, String field) {
    return Utils.findRequiredViewAsType(source, id, "field '" + field + "'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_bind_wechat_bind = null;
    target.account_bind_weibo_bind = null;
    target.account_bind_qq_bind = null;
    target.account_bind_mobile_bind = null;
    target.account_bind_qq_text = null;
    target.account_bind_weibo_text = null;
    target.account_bind_wechat_text = null;
    target.account_bind_mobile_text = null;
    target.account_bind_userid_text = null;
    target.account_bind_mobile_binded = null;
    target.account_bind_qq_binded = null;
    target.account_bind_wechat_binded = null;
    target.account_bind_weibo_binded = null;
    target.account_bind_mobile_layout = null;
    target.account_bind_qq_layout = null;
    target.account_bind_wechat_layout = null;
    target.account_bind_weibo_layout = null;

    // The guard above runs before this loop, so the slots it nulls are never reached a second
    // time.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
