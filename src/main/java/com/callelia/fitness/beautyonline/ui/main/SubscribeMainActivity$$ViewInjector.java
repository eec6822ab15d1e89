package com.callelia.fitness.beautyonline.ui.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SubscribeMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.callelia.fitness.beautyonline.ui.main.SubscribeMainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscribe_main_course_list, "field 'courseListView' and method 'courseClick'");
    target.courseListView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2,
            long p3) {
          target.courseClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.subscribe_main_back, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.subscribe_main_back_myorder, "field 'mMyOrderTextView' and method 'showMyOrder'");
    target.mMyOrderTextView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.showMyOrder();
        }
      });
  }

  public static void reset(com.callelia.fitness.beautyonline.ui.main.SubscribeMainActivity target) {
    target.courseListView = null;
    target.mBackTextView = null;
    target.mMyOrderTextView = null;
  }
}
