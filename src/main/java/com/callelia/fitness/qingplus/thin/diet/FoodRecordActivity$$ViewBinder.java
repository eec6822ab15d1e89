package com.callelia.fitness.qingplus.thin.diet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class FoodRecordActivity$$ViewBinder<T extends FoodRecordActivity>
        implements ButterKnife.ViewBinder<T>{
        /**
         * Every view is looked up as required, so the layout must contain each of these ids or
         * binding fails.
         */
        @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
            View view;
            view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle'");
            target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'");
            view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
            target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
            view = finder.findRequiredView(source, R.id.btn_clear_keyword, "field 'btnClearKeyword'");
            target.btnClearKeyword = finder.castView(view, R.id.btn_clear_keyword, "field 'btnClearKeyword'");
            view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
            target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
            view = finder.findRequiredView(source, R.id.text_records_hint, "field 'textRecordsHint'");
            target.textRecordsHint = finder.castView(view, R.id.text_records_hint, "field 'textRecordsHint'");
            view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
            target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
            view = finder.findRequiredView(source, R.id.text_total_cal, "field 'textTotalCal'");
            target.textTotalCal = finder.castView(view, R.id.text_total_cal, "field 'textTotalCal'");
            }

        /**
         * Clears every bound view field so the views are not held after unbinding. Any use of
         * these fields after unbind sees null.
         */
        @Override public void unbind(T target) {
            target.btnCancle = null;
            target.editSearch = null;
            target.btnClearKeyword = null;
            target.recyclerView = null;
            target.textRecordsHint = null;
            target.layoutRoot = null;
            target.textTotalCal = null;
            }
        }
