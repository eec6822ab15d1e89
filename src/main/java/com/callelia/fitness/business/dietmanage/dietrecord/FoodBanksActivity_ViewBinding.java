/*
 * Binds the food search screen's views to the activity's fields: the cancel button, search box,
 * clear-keyword button, result list, history keyword area with its clear label, and the records
 * hint. The source view must already contain every one of these ids, because each lookup is
 * required. unbind then drops all seven references, and a second call to unbind fails.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.FlowLayout;

/**
 * Typed by T so that a subclass of FoodBanksActivity can be bound through this same class.
 */
public class FoodBanksActivity_ViewBinding<T extends FoodBanksActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public FoodBanksActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails if the id is missing from the layout; the quoted text names the field
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle'");
    // castView turns the found view into the field's declared type.
    target.btnCancle = Utils.castView(view, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
    // The local view is reused for each lookup; only the cast field keeps the result.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_keyword, "field 'btnClearKeyword'");
    target.btnClearKeyword = Utils.castView(view, R.id.btn_clear_keyword, "field 'btnClearKeyword'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'");
    target.textClearHistroyKeywords = Utils.castView(view, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_histroy_keywords, "field 'layoutHistroyKeywords'");
    target.layoutHistroyKeywords = Utils.castView(view, R.id.layout_histroy_keywords, "field 'layoutHistroyKeywords'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.text_records_hint, "field 'textRecordsHint'");
    target.textRecordsHint = Utils.castView(view, R.id.text_records_hint, "field 'textRecordsHint'", TextView.class);
  }

  /**
   * Clears every bound field, so views are not used after unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the check above instead of nulling
    // the fields twice.
    this.target = null;
    target.btnCancle = null;
    target.editSearch = null;
    target.btnClearKeyword = null;
    target.recyclerView = null;
    target.textClearHistroyKeywords = null;
    target.layoutHistroyKeywords = null;
    target.textRecordsHint = null;
  }
}
