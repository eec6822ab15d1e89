package com.callelia.fitness.qmall.ui.my.welfare.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class MyCouponViewHolder$$ViewBinder<T extends MyCouponViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is found first and then cast to the
        // field's type.
        View view;
        // findRequiredView fails when the id is absent from the layout. The quoted field name
        // identifies which binding failed.
        view = finder.findRequiredView(source, R.id.price_text, "field 'priceText'");
        target.priceText = finder.castView(view, R.id.price_text, "field 'priceText'");
        view = finder.findRequiredView(source, R.id.price_left_text, "field 'priceLeftText'");
        target.priceLeftText = finder.castView(view, R.id.price_left_text, "field 'priceLeftText'");
        view = finder.findRequiredView(source, R.id.price_bottom_text, "field 'priceBottomText'");
        target.priceBottomText = finder.castView(view, R.id.price_bottom_text, "field 'priceBottomText'");
        view = finder.findRequiredView(source, R.id.price_right_text, "field 'priceRightText'");
        target.priceRightText = finder.castView(view, R.id.price_right_text, "field 'priceRightText'");
        view = finder.findRequiredView(source, R.id.condition_text, "field 'conditionText'");
        target.conditionText = finder.castView(view, R.id.condition_text, "field 'conditionText'");
        view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
        target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
        view = finder.findRequiredView(source, R.id.choice_img, "field 'choiceImg'");
        target.choiceImg = finder.castView(view, R.id.choice_img, "field 'choiceImg'");
        view = finder.findRequiredView(source, R.id.object_text, "field 'object_text'");
        target.object_text = finder.castView(view, R.id.object_text, "field 'object_text'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.redirect_uri_btn, "field 'redirectUriBtn'");
        target.redirectUriBtn = finder.castView(view, R.id.redirect_uri_btn, "field 'redirectUriBtn'");
        view = finder.findRequiredView(source, R.id.status_text, "field 'statusText'");
        target.statusText = finder.castView(view, R.id.status_text, "field 'statusText'");
    }

    /**
     * Drops every view reference so the holder no longer keeps the row's views after unbinding.
     */
    @Override
    public void unbind(T target) {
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
