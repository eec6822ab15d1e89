package com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class CouponsListAdapter$ViewHolder$$ViewBinder<T extends CouponsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
         View view;
        // findRequiredView fails, naming the quoted field, if an id is absent. So
        // adapter_beauty_coupons_list_item must contain all six ids.
        view = finder.findRequiredView(source, R.id.coupon_name_tv, "field 'couponNameTv'");
        target.couponNameTv = finder.castView(view, R.id.coupon_name_tv, "field 'couponNameTv'");
        view = finder.findRequiredView(source, R.id.coupon_value_tv, "field 'couponValueTv'");
        target.couponValueTv = finder.castView(view, R.id.coupon_value_tv, "field 'couponValueTv'");
        view = finder.findRequiredView(source, R.id.coupon_time_tv, "field 'couponTimeTv'");
        target.couponTimeTv = finder.castView(view, R.id.coupon_time_tv, "field 'couponTimeTv'");
        view = finder.findRequiredView(source, R.id.coupon_status_tv, "field 'couponStatusTv'");
        target.couponStatusTv = finder.castView(view, R.id.coupon_status_tv, "field 'couponStatusTv'");
        view = finder.findRequiredView(source, R.id.coupon_choose_iv, "field 'couponChooseIv'");
        target.couponChooseIv = finder.castView(view, R.id.coupon_choose_iv, "field 'couponChooseIv'");
        view = finder.findRequiredView(source, R.id.coupon_item_layout, "field 'couponLayout'");
        target.couponLayout = finder.castView(view, R.id.coupon_item_layout, "field 'couponLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field, so the holder no longer refers to the row's views.
        target.couponNameTv = null;
        target.couponValueTv = null;
        target.couponTimeTv = null;
        target.couponStatusTv = null;
        target.couponChooseIv = null;
        target.couponLayout = null;
    }
}
