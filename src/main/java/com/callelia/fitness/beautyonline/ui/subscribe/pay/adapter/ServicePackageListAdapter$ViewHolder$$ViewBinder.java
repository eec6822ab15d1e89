package com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/*
 * Generated class from butter knife. Do not modify!
 */
public class ServicePackageListAdapter$ViewHolder$$ViewBinder<T extends ServicePackageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the row layout, and castView throws if the
   * view has another type; the message names the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.package_item_layout, "field 'packageItemLayout'");
    target.packageItemLayout = finder.castView(view, R.id.package_item_layout, "field 'packageItemLayout'");
    view = finder.findRequiredView(source, R.id.package_name_tv, "field 'packageNameTv'");
    target.packageNameTv = finder.castView(view, R.id.package_name_tv, "field 'packageNameTv'");
    view = finder.findRequiredView(source, R.id.package_useful_time_tv, "field 'validityPeriodTv'");
    target.validityPeriodTv = finder.castView(view, R.id.package_useful_time_tv, "field 'validityPeriodTv'");
    view = finder.findRequiredView(source, R.id.package_price, "field 'packagePriceTv'");
    target.packagePriceTv = finder.castView(view, R.id.package_price, "field 'packagePriceTv'");
    view = finder.findRequiredView(source, R.id.package_buy_btn, "field 'buyBtn'");
    target.buyBtn = finder.castView(view, R.id.package_buy_btn, "field 'buyBtn'");
    view = finder.findRequiredView(source, R.id.package_sold_out_iv, "field 'soldOutIv'");
    target.soldOutIv = finder.castView(view, R.id.package_sold_out_iv, "field 'soldOutIv'");
    view = finder.findRequiredView(source, R.id.package_item_all_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.package_item_all_layout, "field 'itemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.packageItemLayout = null;
    target.packageNameTv = null;
    target.validityPeriodTv = null;
    target.packagePriceTv = null;
    target.buyBtn = null;
    target.soldOutIv = null;
    target.itemLayout = null;
  }
}
