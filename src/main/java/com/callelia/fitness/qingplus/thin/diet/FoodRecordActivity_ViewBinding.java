/*
 * Binds seven views of FoodRecordActivity to its fields and nulls them again on unbind. Each id is
 * resolved with a required lookup plus a type-checked cast, so binding stops at the first missing
 * or mistyped view. Five of these ids are also used by FoodBanksActivity_ViewBinding. Lookups
 * search only the source view passed in, so the two activities do not interfere.
 */
package com.callelia.fitness.qingplus.thin.diet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * T is bounded by FoodRecordActivity, whose fields receive the views.
 */
public class FoodRecordActivity_ViewBinding<T extends FoodRecordActivity> implements Unbinder {
  /**
   * Null once unbind has run; unbind relies on that to reject a second call.
   */
  protected T target;

        /**
         * Every view is looked up as required, so the layout must contain each of these ids or
         * binding fails.
         */
        public FoodRecordActivity_ViewBinding(final T target, View source) {
    // Assigned before any lookup, so fields bound before a failing lookup remain set on the
    // activity.
    this.target = target;
            View view;
            view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle'");
            target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
            view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
            target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
            view = Utils.findRequiredView(source, R.id.btn_clear_keyword, "field 'btnClearKeyword'");
            target.btnClearKeyword = Utils.castView(view, R.id.btn_clear_keyword, "field 'btnClearKeyword'", ImageButton.class);
            view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
            target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
            view = Utils.findRequiredView(source, R.id.text_records_hint, "field 'textRecordsHint'");
            target.textRecordsHint = Utils.castView(view, R.id.text_records_hint, "field 'textRecordsHint'", TextView.class);
            // layoutRoot must be a RelativeLayout in the layout; any other class at this id makes
            // castView throw.
            view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
            target.layoutRoot = Utils.castView(view, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
            // textTotalCal is the last lookup; if it fails, the six fields above are already
            // assigned.
            view = Utils.findRequiredView(source, R.id.text_total_cal, "field 'textTotalCal'");
            target.textTotalCal = Utils.castView(view, R.id.text_total_cal, "field 'textTotalCal'", TextView.class);
            }

        /**
         * Clears every bound view field so the views are not held after unbinding. Any use of
         * these fields after unbind sees null.
         */
        @Override public void unbind() {
    T target = this.target;
    // The first unbind nulled this.target, so a repeated call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
            target.btnCancle = null;
            target.editSearch = null;
            target.btnClearKeyword = null;
            target.recyclerView = null;
            target.textRecordsHint = null;
            target.layoutRoot = null;
            target.textTotalCal = null;
            }
        }
