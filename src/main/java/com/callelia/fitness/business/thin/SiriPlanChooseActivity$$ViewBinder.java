package com.callelia.fitness.business.thin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SiriPlanChooseActivity$$ViewBinder<T extends com.callelia.fitness.business.thin.SiriPlanChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'talkRecyclerView'");
    target.talkRecyclerView = finder.castView(view, R.id.recycler_view, "field 'talkRecyclerView'");
    view = finder.findRequiredView(source, R.id.choice_container, "field 'choiceContainer'");
    target.choiceContainer = finder.castView(view, R.id.choice_container, "field 'choiceContainer'");
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'pageTitle'");
    target.pageTitle = finder.castView(view, R.id.title_page_name, "field 'pageTitle'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right_text, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
  }

  @Override
  public void unbind(T target) {
    target.titleLayout = null;
    target.talkRecyclerView = null;
    target.choiceContainer = null;
    target.pageTitle = null;
    target.titleRight = null;
    target.titleLeft = null;
  }
}
