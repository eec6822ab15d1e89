/*
 * Binds the search activity's views and click handlers to its fields, and later clears them. The
 * constructor looks up each required view under a source view and assigns it to a field on the
 * activity. If no source is given, it uses the window's decor view. It also wires two views to the
 * activity's onClick through debouncing listeners. unbind reverses this only once: it nulls every
 * field and detaches both listeners, and a second call throws.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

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

public class TradtionSportSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private TradtionSportSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener from the clear-history text view.
   */
  private View view2131299520;

  /**
   * Kept only so unbind can remove the click listener from the finish-add text view.
   */
  private View view2131299555;

  public TradtionSportSearchActivity_ViewBinding(TradtionSportSearchActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public TradtionSportSearchActivity_ViewBinding(final TradtionSportSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with the id or the view is not of the
    // given class. The quoted description is what appears in that error.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'cancelTextView'", TextView.class);
    target.clearSearchKeywordBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_keyword, "field 'clearSearchKeywordBtn'", ImageButton.class);
    target.sportRecordLayout = Utils.findRequiredViewAsType(source, R.id.sport_record_layout, "field 'sportRecordLayout'", RelativeLayout.class);
    target.textRecordHint = Utils.findRequiredViewAsType(source, R.id.text_record_hint, "field 'textRecordHint'", TextView.class);
    target.recyclerViewRecorded = Utils.findRequiredViewAsType(source, R.id.recycler_view_recorded, "field 'recyclerViewRecorded'", RecyclerView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // stored for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.text_finish_add, "field 'textFinishAdd' and method 'onClick'");
    target.textFinishAdd = Utils.castView(view, R.id.text_finish_add, "field 'textFinishAdd'", TextView.class);
    view2131299555 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.searchRecordLayout = Utils.findRequiredViewAsType(source, R.id.search_record_layout, "field 'searchRecordLayout'", RelativeLayout.class);
    target.layoutSearchRecordContainer = Utils.findRequiredViewAsType(source, R.id.layout_search_record_container, "field 'layoutSearchRecordContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords' and method 'onClick'");
    target.textClearHistroyKeywords = Utils.castView(view, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'", TextView.class);
    view2131299520 = view;
    // Shares target.onClick with the finish-add view, so that handler must tell the two apart by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
    TradtionSportSearchActivity target = this.target;
    // target is cleared before the fields, so any later unbind on this binding hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.cancelTextView = null;
    target.clearSearchKeywordBtn = null;
    target.sportRecordLayout = null;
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

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    view2131299555.setOnClickListener(null);
    view2131299555 = null;
    view2131299520.setOnClickListener(null);
    view2131299520 = null;
  }
}
