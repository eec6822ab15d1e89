/*
 * Binds the feed list fragment's login prompt and empty-state views on top of the base list
 * binding. The constructor lets the parent bind its own fields first, then looks up four more
 * children of the same root. Unbind clears these four and then hands off to the parent's unbind,
 * so both layers are released in one call.
 */
package com.callelia.fitness.ui.community.exchange.fragment;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment_ViewBinding;

public class FeedFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private FeedFragment target;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_or_register_view, "field 'loginOrRegisterView'");
    target.loginOrRegisterView = Utils.castView(view, R.id.login_or_register_view, "field 'loginOrRegisterView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.empty_img, "field 'emptyImg'");
    target.emptyImg = Utils.castView(view, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.empty_hint_text, "field 'emptyHintText'");
    target.emptyHintText = Utils.castView(view, R.id.empty_hint_text, "field 'emptyHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_btn, "field 'emptyBtn'");
    target.emptyBtn = Utils.castView(view, R.id.empty_btn, "field 'emptyBtn'", Button.class);
  }

  @Override public void unbind() {
    FeedFragment target = this.target;
    // A repeated unbind throws here, before super.unbind is reached, so the parent is not released
    // a second time through this path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginOrRegisterView = null;
    target.emptyImg = null;
    target.emptyHintText = null;
    target.emptyBtn = null;

    super.unbind();
  }
}
