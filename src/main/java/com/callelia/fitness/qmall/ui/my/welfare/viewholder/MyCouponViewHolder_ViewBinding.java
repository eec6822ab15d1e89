/*
 * Binds the eleven views of a coupon row to MyCouponViewHolder: four price texts, the condition,
 * time, object and status texts, a choice image, a content RelativeLayout and redirect_uri_btn
 * bound as a TextView. The constructor finds each id under source and casts it to its field's
 * type, and unbind nulls all eleven fields, once only. No listeners are attached.
 */
package com.callelia.fitness.qmall.ui.my.welfare.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyCouponViewHolder_ViewBinding<T extends MyCouponViewHolder> implements Unbinder {
  protected T target;

    /**
     * Every lookup runs eagerly in the constructor, so the first absent or mistyped id aborts it
     * and leaves the later fields unset on the holder.
     */
    public MyCouponViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
        // One local is reused for every lookup. Each view is found first and then cast to the
        // field's type.
        View view;
        // findRequiredView fails when the id is absent from the layout. The quoted field name
        // identifies which binding failed.
        view = Utils.findRequiredView(source, R.id.price_text, "field 'priceText'");
        target.priceText = Utils.castView(view, R.id.price_text, "field 'priceText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.price_left_text, "field 'priceLeftText'");
        target.priceLeftText = Utils.castView(view, R.id.price_left_text, "field 'priceLeftText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.price_bottom_text, "field 'priceBottomText'");
        target.priceBottomText = Utils.castView(view, R.id.price_bottom_text, "field 'priceBottomText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.price_right_text, "field 'priceRightText'");
        target.priceRightText = Utils.castView(view, R.id.price_right_text, "field 'priceRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.condition_text, "field 'conditionText'");
        target.conditionText = Utils.castView(view, R.id.condition_text, "field 'conditionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
        target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choice_img, "field 'choiceImg'");
        target.choiceImg = Utils.castView(view, R.id.choice_img, "field 'choiceImg'", ImageView.class);
        // object_text keeps the id's underscore form as its field name, and the error message
        // quotes it the same way.
        view = Utils.findRequiredView(source, R.id.object_text, "field 'object_text'");
        target.object_text = Utils.castView(view, R.id.object_text, "field 'object_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        // content_layout must be a RelativeLayout in this row's layout; the profit detail binder
        // expects a LinearLayout under the same id name.
        target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.redirect_uri_btn, "field 'redirectUriBtn'");
        // redirect_uri_btn is cast to TextView, so a Button also passes because Button extends
        // TextView.
        target.redirectUriBtn = Utils.castView(view, R.id.redirect_uri_btn, "field 'redirectUriBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.status_text, "field 'statusText'");
        // status_text is the last lookup; if it fails, the ten fields above are already set but
        // the constructor still throws.
        target.statusText = Utils.castView(view, R.id.status_text, "field 'statusText'", TextView.class);
    }

    /**
     * Drops every view reference so the holder no longer keeps the row's views after unbinding.
     */
    @Override
    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields makes a second unbind throw at the check above.
    this.target = null;
        target.priceText = null;
        target.priceLeftText = null;
        target.priceBottomText = null;
        target.priceRightText = null;
        target.conditionText = null;
        target.timeText = null;
        target.choiceImg = null;
        target.object_text = null;
        target.contentLayout = null;
        target.redirectUriBtn = null;
        target.statusText = null;
    }
}
