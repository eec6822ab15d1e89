/*
 * Binds the search screen's views with ButterKnife. The constructor looks up each required view by
 * id in the source view, casts it, and assigns it to the matching activity field. It also wires
 * the clear-history text to the activity's onClick. unbind reverses this by setting the same
 * fields to null and removing that listener, and it may run only once per binding.
 */
package com.callelia.fitness.business.coursemarket;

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

public class CourseMarketSearchActivity_ViewBinding implements Unbinder {
  private CourseMarketSearchActivity target;

  private View viewTextClearHistroyKeywords;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set, or the
   * required lookups fail.
   */
  public CourseMarketSearchActivity_ViewBinding(CourseMarketSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseMarketSearchActivity_ViewBinding(final CourseMarketSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // string names the field in that error message.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'searchEditText'", EditText.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'cancelTextView'", TextView.class);
    target.clearSearchKeywordBtn = Utils.findRequiredViewAsType(source, R.id.btn_clear_keyword, "field 'clearSearchKeywordBtn'", ImageButton.class);
    target.searchRecordLayout = Utils.findRequiredViewAsType(source, R.id.search_record_layout, "field 'searchRecordLayout'", RelativeLayout.class);
    target.layoutSearchRecordContainer = Utils.findRequiredViewAsType(source, R.id.layout_search_record_container, "field 'layoutSearchRecordContainer'", RelativeLayout.class);
    // The view is kept in viewTextClearHistroyKeywords so that unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords' and method 'onClick'");
    target.textClearHistroyKeywords = Utils.castView(view, R.id.text_clear_histroy_keywords, "field 'textClearHistroyKeywords'", TextView.class);
    viewTextClearHistroyKeywords = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling the activity's
    // onClick.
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
    CourseMarketSearchActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.cancelTextView = null;
    target.clearSearchKeywordBtn = null;
    target.searchRecordLayout = null;
    target.layoutSearchRecordContainer = null;
    target.textClearHistroyKeywords = null;
    target.layoutHistroyKeywords = null;
    target.layoutHotSearchContainer = null;
    target.textHotKeywordTitle = null;
    target.layoutHotKeywords = null;
    target.recyclerViewSearchResult = null;

    // Removing the listener drops this view's reference back to the activity.
    viewTextClearHistroyKeywords.setOnClickListener(null);
    viewTextClearHistroyKeywords = null;
  }
}
