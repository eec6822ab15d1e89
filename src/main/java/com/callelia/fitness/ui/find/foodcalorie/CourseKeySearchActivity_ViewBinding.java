/*
 * Fills the search activity's view fields from the source view. It routes four clickable views,
 * cancel, search, clear-history and back, to the single target.onClick. Each id is looked up and
 * type-checked in turn, so a missing id or a wrong view type stops construction at that field.
 * unbind nulls all nine fields and clears target, and a second unbind throws.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class CourseKeySearchActivity_ViewBinding<T extends com.callelia.fitness.ui.find.foodcalorie.CourseKeySearchActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null here to detect that it has already
   * run.
   */
  protected T target;

  public CourseKeySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // One local is reused for every lookup. Each listener attaches to the view found just before
    // it, so it must be set before the next lookup reassigns view.
    View view;
    // findRequiredView throws if the id is missing from the layout. The last argument names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.act_coursekeysearch_key_et, "field 'keyEt'");
    // castView throws if the view at this id is not an EditText. Its generic return type lets it
    // assign without an explicit cast.
    target.keyEt = Utils.castView(view, R.id.act_coursekeysearch_key_et, "field 'keyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_coursekeysearch_key_layout, "field 'searchLayout'");
    target.searchLayout = Utils.castView(view, R.id.act_coursekeysearch_key_layout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.act_coursekeysearch_key_cancle_btn, "field 'cancleBtn' and method 'onClick'");
    target.cancleBtn = Utils.castView(view, R.id.act_coursekeysearch_key_cancle_btn, "field 'cancleBtn'", ImageButton.class);
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // processed, so a rapid double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four clickable views call the same handler, so onClick must tell them apart by the
          // view's id.
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.act_coursekeysearch_search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.act_coursekeysearch_search_tv, "field 'searchTv'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The two lists are stored as fields only. No item-click listener is attached to either of
    // them here.
    view = Utils.findRequiredView(source, R.id.act_coursekeysearch_words_lv, "field 'historyLv'");
    target.historyLv = Utils.castView(view, R.id.act_coursekeysearch_words_lv, "field 'historyLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.act_coursekeysearch_data_lv, "field 'courseLv'");
    target.courseLv = Utils.castView(view, R.id.act_coursekeysearch_data_lv, "field 'courseLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.act_coursekeysearch_words_recently_tv, "field 'searchHistoryRecentlyTv'");
    target.searchHistoryRecentlyTv = Utils.castView(view, R.id.act_coursekeysearch_words_recently_tv, "field 'searchHistoryRecentlyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_coursekeysearch_words_clear_tv, "field 'clearHistoryRecordsTv' and method 'onClick'");
    target.clearHistoryRecordsTv = Utils.castView(view, R.id.act_coursekeysearch_words_clear_tv, "field 'clearHistoryRecordsTv'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.act_back, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.act_back, "field 'backBtn'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared. The listeners set in the constructor stay on their views and still
   * hold target.
   */
  @Override
  public void unbind() {
    // A local copy lets the fields below be cleared after this.target has been set to null.
    T target = this.target;
    // A second call throws IllegalStateException instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After unbind these fields are null, so the activity must not touch them afterwards.
    target.keyEt = null;
    target.searchLayout = null;
    target.cancleBtn = null;
    target.searchTv = null;
    target.historyLv = null;
    target.courseLv = null;
    target.searchHistoryRecentlyTv = null;
    target.clearHistoryRecordsTv = null;
    target.backBtn = null;
  }
}
