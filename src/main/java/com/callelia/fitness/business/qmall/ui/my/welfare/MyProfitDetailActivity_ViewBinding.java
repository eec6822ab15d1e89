/*
 * Finds MyProfitDetailActivity's six view fields by id in a source view and assigns them; unbind
 * sets them back to null and may run only once.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyProfitDetailActivity_ViewBinding implements Unbinder {
  private MyProfitDetailActivity target;

  public MyProfitDetailActivity_ViewBinding(MyProfitDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfitDetailActivity_ViewBinding(MyProfitDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class.
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
    target.usericonImg = Utils.findRequiredViewAsType(source, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.successText = Utils.findRequiredViewAsType(source, R.id.success_text, "field 'successText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyProfitDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeText = null;
    target.moneyText = null;
    target.usernameText = null;
    target.usericonImg = null;
    target.contentLayout = null;
    target.successText = null;
  }
}
