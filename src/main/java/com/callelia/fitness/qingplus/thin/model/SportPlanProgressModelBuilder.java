/*
 * Interface listing the chainable setters of a sport plan progress model, each returning the
 * builder so calls can follow one another. The id overloads take different key forms. Each click
 * listener has two overloads: one whose listener receives the model, holder and position, and one
 * receiving only the clicked view.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * 健身方案进度卡
 */
public interface SportPlanProgressModelBuilder {
  /**
   * The id overloads accept a number, a pair of numbers, text keys, or a text key combined with a
   * number.
   */
  SportPlanProgressModelBuilder id(long id);

  SportPlanProgressModelBuilder id(long id1, long id2);

  SportPlanProgressModelBuilder id(CharSequence key);

  /**
   * Takes at least one key, followed by any number of further keys.
   */
  SportPlanProgressModelBuilder id(CharSequence key1, CharSequence... key2s);

  SportPlanProgressModelBuilder id(CharSequence key, long id);

  SportPlanProgressModelBuilder id(Number... ids);

  SportPlanProgressModelBuilder layout(int layoutRes);

  /**
   * The listener runs after the model binds a holder.
   */
  SportPlanProgressModelBuilder onBind(OnModelBoundListener<SportPlanProgressModel_, SportPlanProgressModel.SportPlanProgressHolder> listener);

  SportPlanProgressModelBuilder onUnbind(OnModelUnboundListener<SportPlanProgressModel_, SportPlanProgressModel.SportPlanProgressHolder> listener);

  /**
   * In this form the listener receives the model as SportPlanProgressModel_ together with its
   * holder.
   */
  SportPlanProgressModelBuilder onClickListener(OnModelClickListener<SportPlanProgressModel_, SportPlanProgressModel.SportPlanProgressHolder> onClickListener);

  SportPlanProgressModelBuilder onClickListener(View.OnClickListener onClickListener);

  SportPlanProgressModelBuilder context(Context context);

  SportPlanProgressModelBuilder bgUrl(String bgUrl);

  SportPlanProgressModelBuilder name(String name);

  SportPlanProgressModelBuilder desc(String desc);

  SportPlanProgressModelBuilder progress(int progress);

  SportPlanProgressModelBuilder tip(String tip);

  SportPlanProgressModelBuilder num(String num);

  /**
   * Same two forms as onClickListener, applied to the add layout instead of the whole card.
   */
  SportPlanProgressModelBuilder onAddClickListener(OnModelClickListener<SportPlanProgressModel_, SportPlanProgressModel.SportPlanProgressHolder> onAddClickListener);

  SportPlanProgressModelBuilder onAddClickListener(View.OnClickListener onAddClickListener);

  /**
   * Lets the model override its span size in a grid.
   */
  SportPlanProgressModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
