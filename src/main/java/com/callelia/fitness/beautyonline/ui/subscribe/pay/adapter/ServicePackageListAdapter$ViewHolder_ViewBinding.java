/*
 * Binds the seven views of one service-package row into its ViewHolder and drops them on unbind.
 * Lookups run in field order, and each assigns one field. The binder keeps only the holder
 * reference, which unbind resets, so unbind runs once.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/*
 * Generated class from butter knife. Do not modify!
 */
public class ServicePackageListAdapter$ViewHolder_ViewBinding<T extends ServicePackageListAdapter.ViewHolder> implements Unbinder {
  /**
   * Null after unbind; while non-null, the holder's fields are still assigned.
   */
  protected T target;

  /**
   * findRequiredView throws if an id is missing from the row layout, and castView throws if the
   * view has another type; the message names the field.
   */
  public ServicePackageListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // packageItemLayout, a LinearLayout under package_item_layout, and itemLayout, a
    // RelativeLayout under package_item_all_layout, are two separate views, not one view bound
    // twice.
    view = Utils.findRequiredView(source, R.id.package_item_layout, "field 'packageItemLayout'");
    target.packageItemLayout = Utils.castView(view, R.id.package_item_layout, "field 'packageItemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.package_name_tv, "field 'packageNameTv'");
    target.packageNameTv = Utils.castView(view, R.id.package_name_tv, "field 'packageNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_useful_time_tv, "field 'validityPeriodTv'");
    target.validityPeriodTv = Utils.castView(view, R.id.package_useful_time_tv, "field 'validityPeriodTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_price, "field 'packagePriceTv'");
    target.packagePriceTv = Utils.castView(view, R.id.package_price, "field 'packagePriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_buy_btn, "field 'buyBtn'");
    // buyBtn is typed as TextView and gets no click listener here; this binder only assigns the
    // reference.
    target.buyBtn = Utils.castView(view, R.id.package_buy_btn, "field 'buyBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_sold_out_iv, "field 'soldOutIv'");
    target.soldOutIv = Utils.castView(view, R.id.package_sold_out_iv, "field 'soldOutIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.package_item_all_layout, "field 'itemLayout'");
    target.itemLayout = Utils.castView(view, R.id.package_item_all_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws IllegalStateException here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Each field bound in the constructor is nulled here; a field added there needs a matching
    // line here, or the holder keeps a stale view.
    target.packageItemLayout = null;
    target.packageNameTv = null;
    target.validityPeriodTv = null;
    target.packagePriceTv = null;
    target.buyBtn = null;
    target.soldOutIv = null;
    target.itemLayout = null;
  }
}
