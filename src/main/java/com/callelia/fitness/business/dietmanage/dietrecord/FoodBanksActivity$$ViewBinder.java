package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.FlowLayout;

public class FoodBanksActivity$$ViewBinder<T extends FoodBanksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle'");
    // castView turns the found view into the field's declared type.
    target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.btn_clear_keyword, "field 'btnClearKeyword'");
    target.btnClearKeyword = finder.castView(view, R.id.btn_clear_keyword, "field 'btnClearKeyword'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'");
    target.textClearHistroyKeywords = finder.castView(view, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'");
    view = finder.findRequiredView(source, R.id.layout_histroy_keywords, "field 'layoutHistroyKeywords'");
    target.layoutHistroyKeywords = finder.castView(view, R.id.layout_histroy_keywords, "field 'layoutHistroyKeywords'");
    view = finder.findRequiredView(source, R.id.text_records_hint, "field 'textRecordsHint'");
    target.textRecordsHint = finder.castView(view, R.id.text_records_hint, "field 'textRecordsHint'");
  }

  /**
   * Clears every bound field, so views are not used after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnCancle = null;
    target.editSearch = null;
    target.btnClearKeyword = null;
    target.recyclerView = null;
    target.textClearHistroyKeywords = null;
    target.layoutHistroyKeywords = null;
    target.textRecordsHint = null;
  }
}
