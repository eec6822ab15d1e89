/*
 * Lists the chainable setters used to build the download row: the id overloads, the click
 * listener, the plan id, the name, the current day, the layout, the span size and the bound and
 * unbound callbacks. Each setter returns the builder so calls chain in one expression. The click
 * listener can be set either as a plain View.OnClickListener or as Epoxy's model-aware listener.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SportPlanDownLoadModelBuilder {
  SportPlanDownLoadModelBuilder id(long id);

  SportPlanDownLoadModelBuilder id(long id1, long id2);

  SportPlanDownLoadModelBuilder id(CharSequence key);

  SportPlanDownLoadModelBuilder id(CharSequence key1, CharSequence... key2);

  SportPlanDownLoadModelBuilder id(CharSequence key, long id);

  SportPlanDownLoadModelBuilder id(Number... ids);

  SportPlanDownLoadModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * The OnModelClickListener form receives the SportPlanDownLoadModel_ and its holder along with
   * the clicked view, which the plain View.OnClickListener form does not.
   */
  SportPlanDownLoadModelBuilder clickListener(
      OnModelClickListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> clickListener);

  SportPlanDownLoadModelBuilder planId(String planId);

  SportPlanDownLoadModelBuilder name(String name);

  /**
   * Only a fallback; the view-all click prefers the day stored for the plan id in
   * SportPlanDetailPresenter.
   */
  SportPlanDownLoadModelBuilder currentDay(int currentDay);

  SportPlanDownLoadModelBuilder layout(int layoutRes);

  SportPlanDownLoadModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * The callbacks are typed with SportPlanDownLoadModel_ so they get the concrete model and its
   * ViewHolder.
   */
  SportPlanDownLoadModelBuilder onBind(OnModelBoundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel);
  SportPlanDownLoadModelBuilder onUnbind(OnModelUnboundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel);

}
