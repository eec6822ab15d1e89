/*
 * Connects MallAllProductsFragment to its inflated layout. The constructor looks up the order row,
 * the recycler and the customer-service icon by id, assigns the first two to the fragment's
 * fields, and sends icon clicks to onClick through a debouncing listener. unbind clears those
 * fields and the listener.
 */
package com.callelia.fitness.qingplus.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MallAllProductsFragment_ViewBinding implements Unbinder {
  private MallAllProductsFragment target;

  /**
   * Holds the icon view so that unbind can remove its click listener.
   */
  private View view2131296446;

  public MallAllProductsFragment_ViewBinding(final MallAllProductsFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout or the view has the
    // wrong type.
    target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.all_products_order_layout, "field 'mOrderLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_products_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_products_kefu_iv, "method 'onClick'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallAllProductsFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderLayout = null;
    target.mRecyclerView = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
