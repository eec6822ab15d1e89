package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class CouponsListActivity$$ViewBinder<T extends CouponsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_coupons_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.act_coupons_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.coupons_null_layout, "field 'mNullDataView'");
    target.mNullDataView = finder.castView(view, R.id.coupons_null_layout, "field 'mNullDataView'");
    view = finder.findRequiredView(source, R.id.back_tv, "field 'mBackTv'");
    target.mBackTv = finder.castView(view, R.id.back_tv, "field 'mBackTv'");
    view = finder.findRequiredView(source, R.id.coupons_remark, "field 'mCouponsRemarkLayout'");
    target.mCouponsRemarkLayout = finder.castView(view, R.id.coupons_remark, "field 'mCouponsRemarkLayout'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
  }

  /**
   * Clears every bound view field. The activity's handlers guard with isDestroy, and onFailure
   * also null-checks mListView, before using them.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mNullDataView = null;
    target.mBackTv = null;
    target.mCouponsRemarkLayout = null;
    target.mEmptyLayout = null;
  }
}
