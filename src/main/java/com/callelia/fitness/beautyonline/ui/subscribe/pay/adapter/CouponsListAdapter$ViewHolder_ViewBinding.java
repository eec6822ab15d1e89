/*
 * Binds one coupon row's six views into its ViewHolder and clears them on unbind. The constructor
 * runs once per row view passed as source, and assigns each field after looking up its id and
 * checking its type. unbind nulls the same six fields and can run only once per binder.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CouponsListAdapter$ViewHolder_ViewBinding<T extends CouponsListAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, so a second call throws.
   */
  protected T target;


    public CouponsListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
         View view;
        // findRequiredView fails, naming the quoted field, if an id is absent. So
        // adapter_beauty_coupons_list_item must contain all six ids.
        view = Utils.findRequiredView(source, R.id.coupon_name_tv, "field 'couponNameTv'");
        // castView throws IllegalStateException if the view under this id is not a TextView, so
        // the row layout fixes each view's type as well as its id.
        target.couponNameTv = Utils.castView(view, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon_value_tv, "field 'couponValueTv'");
        target.couponValueTv = Utils.castView(view, R.id.coupon_value_tv, "field 'couponValueTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon_time_tv, "field 'couponTimeTv'");
        target.couponTimeTv = Utils.castView(view, R.id.coupon_time_tv, "field 'couponTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon_status_tv, "field 'couponStatusTv'");
        target.couponStatusTv = Utils.castView(view, R.id.coupon_status_tv, "field 'couponStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon_choose_iv, "field 'couponChooseIv'");
        target.couponChooseIv = Utils.castView(view, R.id.coupon_choose_iv, "field 'couponChooseIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.coupon_item_layout, "field 'couponLayout'");
        target.couponLayout = Utils.castView(view, R.id.coupon_item_layout, "field 'couponLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // The field is read into a local first, so the null check and the clearing use one value even
    // after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        // Clears every bound field, so the holder no longer refers to the row's views.
        target.couponNameTv = null;
        target.couponValueTv = null;
        target.couponTimeTv = null;
        target.couponStatusTv = null;
        target.couponChooseIv = null;
        target.couponLayout = null;
    }
}
