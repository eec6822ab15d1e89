/*
 * Binds the twelve views of MyCouponViewHolder from an item view and releases them again. The
 * constructor fills each field by resource id with a type check, and unbind sets the same twelve
 * fields back to null, once for each binding.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyCouponViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared.
     */
    private MyCouponViewHolder target;

    public MyCouponViewHolder_ViewBinding(MyCouponViewHolder target, View source) {
        this.target = target;

        // Each call throws if source lacks the id or holds a view of another class, and names the
        // field in the message. object_text keeps its underscore name in both the field and that
        // message.
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
        target.priceLeftText = Utils.findRequiredViewAsType(source, R.id.price_left_text, "field 'priceLeftText'", TextView.class);
        target.priceBottomText = Utils.findRequiredViewAsType(source, R.id.price_bottom_text, "field 'priceBottomText'", TextView.class);
        target.priceRightText = Utils.findRequiredViewAsType(source, R.id.price_right_text, "field 'priceRightText'", TextView.class);
        target.conditionText = Utils.findRequiredViewAsType(source, R.id.condition_text, "field 'conditionText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.choiceImg = Utils.findRequiredViewAsType(source, R.id.choice_img, "field 'choiceImg'", ImageView.class);
        target.object_text = Utils.findRequiredViewAsType(source, R.id.object_text, "field 'object_text'", TextView.class);
        target.redirectUriBtn = Utils.findRequiredViewAsType(source, R.id.redirect_uri_btn, "field 'redirectUriBtn'", ImageButton.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCouponViewHolder target = this.target;
        // Calling unbind again after the target was cleared throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the bound views.
        target.priceText = null;
        target.priceLeftText = null;
        target.priceBottomText = null;
        target.priceRightText = null;
        target.conditionText = null;
        target.timeText = null;
        target.choiceImg = null;
        target.object_text = null;
        target.redirectUriBtn = null;
        target.statusText = null;
        target.bgImg = null;
        target.contentLayout = null;
    }
}
