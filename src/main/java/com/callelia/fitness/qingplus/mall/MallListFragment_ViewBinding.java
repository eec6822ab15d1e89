/*
 * Binds MallListFragment's view fields from the inflated layout and routes clicks on the guide and
 * kefu images to the fragment's onClick through debouncing listeners. Unbind detaches both
 * listeners and nulls the fields, and it can run only once per binding.
 */
package com.callelia.fitness.qingplus.mall;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.callelia.fitness.R;

public class MallListFragment_ViewBinding implements Unbinder {
  private MallListFragment target;

  /**
   * Kept only so unbind can remove the guide image's click listener.
   */
  private View view2131298161;

  private View view2131298162;

  public MallListFragment_ViewBinding(final MallListFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if the view is missing or has the wrong type, so a layout without
    // these ids cannot bind.
    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_list_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
    target.mall_list_popup_iv = Utils.findRequiredViewAsType(source, R.id.mall_list_popup_iv, "field 'mall_list_popup_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mall_guide_yanxuan_iv, "field 'mall_guide_yanxuan_iv' and method 'onClick'");
    target.mall_guide_yanxuan_iv = Utils.castView(view, R.id.mall_guide_yanxuan_iv, "field 'mall_guide_yanxuan_iv'", ImageView.class);
    view2131298161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The kefu image gets a click listener but no field, so the fragment can reach it only through
    // onClick.
    view = Utils.findRequiredView(source, R.id.mall_list_kefu_iv, "method 'onClick'");
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MallListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
    target.mall_list_popup_iv = null;
    target.mall_guide_yanxuan_iv = null;

    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
  }
}
