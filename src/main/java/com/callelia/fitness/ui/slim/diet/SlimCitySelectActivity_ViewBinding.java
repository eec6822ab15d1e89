/*
 * Binds the full city list and the letter index of SlimCitySelectActivity, and routes taps on the
 * back text to its onClick. unbind clears only the two list fields.
 */
package com.callelia.fitness.ui.slim.diet;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.LetterListView;

public class SlimCitySelectActivity_ViewBinding<T extends SlimCitySelectActivity> implements Unbinder {
  protected T target;

  public SlimCitySelectActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.diet_city_all_listview, "field 'allCityListView'");
    target.allCityListView = Utils.castView(view, R.id.diet_city_all_listview, "field 'allCityListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.diet_city_letter_listview, "field 'letterListView'");
    target.letterListView = Utils.castView(view, R.id.diet_city_letter_listview, "field 'letterListView'", LetterListView.class);
    // The back text is found only to attach the listener and no field keeps it, yet a missing id
    // still fails binding.
    view = Utils.findRequiredView(source, R.id.title_back_text, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The listener set in the constructor stays on the back text after unbind; only the two fields
   * are nulled.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.allCityListView = null;
    target.letterListView = null;
  }
}
