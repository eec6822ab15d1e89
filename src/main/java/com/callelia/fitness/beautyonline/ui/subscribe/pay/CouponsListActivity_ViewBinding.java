/*
 * Puts five views of CouponsListActivity into its fields when constructed: the list, the
 * empty-data view, the back text, the coupon remark area and the error layout. No click listeners
 * are attached. findRequiredView throws if an id is missing and castView throws if the widget type
 * differs, so layout and field types must stay in step. unbind then nulls target and all five
 * fields, once.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.xlistview.XListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CouponsListActivity_ViewBinding<T extends CouponsListActivity> implements Unbinder {
  protected T target;

  public CouponsListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.act_coupons_listView, "field 'mListView'");
    // The list is cast to the project's XListView, so a plain ListView at this id would fail at
    // bind time.
    target.mListView = Utils.castView(view, R.id.act_coupons_listView, "field 'mListView'", XListView.class);
    view = Utils.findRequiredView(source, R.id.coupons_null_layout, "field 'mNullDataView'");
    target.mNullDataView = Utils.castView(view, R.id.coupons_null_layout, "field 'mNullDataView'", LinearLayout.class);
    // back_tv is bound as a field only; any tap handling for it has to be set up by the activity
    // itself.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv'");
    target.mBackTv = Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupons_remark, "field 'mCouponsRemarkLayout'");
    target.mCouponsRemarkLayout = Utils.castView(view, R.id.coupons_remark, "field 'mCouponsRemarkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  /**
   * Clears every bound view field. The activity's handlers guard with isDestroy, and onFailure
   * also null-checks mListView, before using them.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mListView = null;
    target.mNullDataView = null;
    target.mBackTv = null;
    target.mCouponsRemarkLayout = null;
    target.mEmptyLayout = null;
  }
}
