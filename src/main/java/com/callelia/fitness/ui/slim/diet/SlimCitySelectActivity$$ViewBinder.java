package com.callelia.fitness.ui.slim.diet;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.diet.views.LetterListView;

public class SlimCitySelectActivity$$ViewBinder<T extends SlimCitySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diet_city_all_listview, "field 'allCityListView'");
    target.allCityListView = finder.castView(view, R.id.diet_city_all_listview, "field 'allCityListView'");
    view = finder.findRequiredView(source, R.id.diet_city_letter_listview, "field 'letterListView'");
    target.letterListView = finder.castView(view, R.id.diet_city_letter_listview, "field 'letterListView'");
    view = finder.findRequiredView(source, R.id.title_back_text, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.allCityListView = null;
    target.letterListView = null;
  }
}
