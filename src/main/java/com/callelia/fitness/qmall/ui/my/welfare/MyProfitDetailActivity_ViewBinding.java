/*
 * Binds seven views of the profit detail screen to MyProfitDetailActivity. Five TextViews, one
 * ImageView and one LinearLayout are found under source and type-checked, and unbind nulls them.
 * No click handlers are bound here, so title_left is only stored as a TextView field.
 */
package com.callelia.fitness.qmall.ui.my.welfare;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;

import com.callelia.fitness.R;

public class MyProfitDetailActivity_ViewBinding<T extends com.callelia.fitness.qmall.ui.my.welfare.MyProfitDetailActivity> implements Unbinder {
  protected T target;

    public MyProfitDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // title_left must be a TextView in this layout; castView throws IllegalStateException
        // naming 'titleLeft' if it is another view type.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.type_text, "field 'typeText'");
        target.typeText = Utils.castView(view, R.id.type_text, "field 'typeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.money_text, "field 'moneyText'");
        target.moneyText = Utils.castView(view, R.id.money_text, "field 'moneyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.username_text, "field 'usernameText'");
        target.usernameText = Utils.castView(view, R.id.username_text, "field 'usernameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.usericon_img, "field 'usericonImg'");
        target.usericonImg = Utils.castView(view, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        // content_layout must be a LinearLayout here, while the coupon row binder requires the
        // same id name to be a RelativeLayout; the two binders are tied to different layouts.
        target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.success_text, "field 'successText'");
        target.successText = Utils.castView(view, R.id.success_text, "field 'successText'", TextView.class);
    }

    /**
     * Clears every bound reference. After unbind the fields are null and must not be used.
     */
    @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means a second unbind throws at the check above.
    this.target = null;
        target.titleLeft = null;
        target.typeText = null;
        target.moneyText = null;
        target.usernameText = null;
        target.usericonImg = null;
        target.contentLayout = null;
        target.successText = null;
    }
}
