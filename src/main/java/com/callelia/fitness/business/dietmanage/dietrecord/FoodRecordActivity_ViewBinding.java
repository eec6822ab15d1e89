/*
 * Binds the food record screen's views onto the fields of FoodRecordActivity and sends clicks on
 * two of them to its onClick method. The constructor looks up each view by id under the source
 * view and assigns it to the activity. unbind later clears every field and detaches both click
 * listeners. The two clickable views are also kept in fields of their own, because unbind needs
 * them after the activity's references have been cleared. unbind must run once after construction;
 * a second call throws.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.FlowLayout;

public class FoodRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private FoodRecordActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the text_finish_add view.
   */
  private View view2131299555;

  /**
   * Kept only so that unbind can remove the click listener from the text_clear_histroy_keywords
   * view.
   */
  private View view2131299520;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs; otherwise the required lookups below throw.
   */
  public FoodRecordActivity_ViewBinding(FoodRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodRecordActivity_ViewBinding(final FoodRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found under source or if the view has a
    // different type. The quoted text only names the field in that error message.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'cancelTextView'", TextView.class);
    target.clearSearchKeywordBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_keyword, "field 'clearSearchKeywordBtn'", ImageButton.class);
    target.foodRecordLayout = Utils.findRequiredViewAsType(source, R.id.food_record_layout, "field 'foodRecordLayout'", RelativeLayout.class);
    target.textRecordHint = Utils.findRequiredViewAsType(source, R.id.text_record_hint, "field 'textRecordHint'", TextView.class);
    target.recyclerViewRecorded = Utils.findRequiredViewAsType(source, R.id.recycler_view_recorded, "field 'recyclerViewRecorded'", RecyclerView.class);
    // The lookup and the cast are done as two steps because the same view also receives a click
    // listener just below.
    view = Utils.findRequiredView(source, R.id.text_finish_add, "field 'textFinishAdd' and method 'onClick'");
    target.textFinishAdd = Utils.castView(view, R.id.text_finish_add, "field 'textFinishAdd'", TextView.class);
    view2131299555 = view;
    // The debouncing listener drops rapid repeat clicks. It then passes the clicked view to
    // target.onClick, which must tell the two clickable views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchRecordLayout = Utils.findRequiredViewAsType(source, R.id.search_record_layout, "field 'searchRecordLayout'", RelativeLayout.class);
    target.layoutSearchRecordContainer = Utils.findRequiredViewAsType(source, R.id.layout_search_record_container, "field 'layoutSearchRecordContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords' and method 'onClick'");
    target.textClearHistroyKeywords = Utils.castView(view, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'", TextView.class);
    view2131299520 = view;
    // Uses the same handler as the finish-add view, so both clicks end up in the single onClick
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHistroyKeywords = Utils.findRequiredViewAsType(source, R.id.layout_histroy_keywords, "field 'layoutHistroyKeywords'", FlowLayout.class);
    target.layoutHotSearchContainer = Utils.findRequiredViewAsType(source, R.id.layout_hot_search_container, "field 'layoutHotSearchContainer'", LinearLayout.class);
    target.textHotKeywordTitle = Utils.findRequiredViewAsType(source, R.id.text_hot_keyword_title, "field 'textHotKeywordTitle'", TextView.class);
    target.layoutHotKeywords = Utils.findRequiredViewAsType(source, R.id.layout_hot_keywords, "field 'layoutHotKeywords'", FlowLayout.class);
    target.recyclerViewSearchResult = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_result, "field 'recyclerViewSearchResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so that this.target can be cleared before the fields are reset. A
    // second call finds null here and throws.
    FoodRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity holds no view references after unbinding.
    target.searchEditText = null;
    target.cancelTextView = null;
    target.clearSearchKeywordBtn = null;
    target.foodRecordLayout = null;
    target.textRecordHint = null;
    target.recyclerViewRecorded = null;
    target.textFinishAdd = null;
    target.searchRecordLayout = null;
    target.layoutSearchRecordContainer = null;
    target.textClearHistroyKeywords = null;
    target.layoutHistroyKeywords = null;
    target.layoutHotSearchContainer = null;
    target.textHotKeywordTitle = null;
    target.layoutHotKeywords = null;
    target.recyclerViewSearchResult = null;

    // Listeners are removed through the stored views, because the activity's fields no longer
    // point at them.
    view2131299555.setOnClickListener(null);
    view2131299555 = null;
    view2131299520.setOnClickListener(null);
    view2131299520 = null;
  }
}
