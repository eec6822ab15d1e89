package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface for generating {@link com.airbnb.epoxy.EpoxyModel}s
 * from {@link CourseMarketCarouseModel}.
 */
public interface CourseMarketCarouseModelBuilder {
  /**
   * @param id The ID for the model.
   */
  CourseMarketCarouseModelBuilder id(long id);

  /**
   * @param id1 The first ID for the model.
   * @param id2 The second ID for the model.
   */
  CourseMarketCarouseModelBuilder id(long id1, long id2);

  /**
   * @param key The key to use to generate the id for this model.
   */
  CourseMarketCarouseModelBuilder id(CharSequence key);

  /**
   * @param key The key to use to generate part of the id for this model.
   */
  CourseMarketCarouseModelBuilder id(CharSequence key, long otherId);

  /**
   * @param key The first key to use to generate the id for this model.
   * @param otherKeys The further keys to use to generate the id for this model.
   */
  CourseMarketCarouseModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param ids The numbers to use to generate the id for this model.
   */
  CourseMarketCarouseModelBuilder id(Number... ids);

  /**
   * @param layoutRes Layout resource id to use for the model.
   */
  CourseMarketCarouseModelBuilder layout(int layoutRes);

  /**
   * @param title Attribute property for which {@code "title"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder title(String title);

  /**
   * @param desc Attribute property for which {@code "desc"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder desc(String desc);

  /**
   * @param progress Attribute property for which {@code "progress"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder progress(String progress);

  /**
   * @param statusName Attribute property for which {@code "statusName"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder statusName(String statusName);

  /**
   * @param pic Attribute property for which {@code "pic"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder pic(String pic);

  /**
   * @param listener Attribute property for which {@code "onClickListener"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder onClickListener(
      android.view.View.OnClickListener listener);

  /**
   * @param listener Attribute property for which {@code "onClickListener"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder onClickListener(
      OnModelClickListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder> listener);

  /**
   * @param context Attribute property for which {@code "context"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder context(Context context);

  /**
   * @param newBackgroundDrawable Attribute property for which {@code "newBackgroundDrawable"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder newBackgroundDrawable(Drawable newBackgroundDrawable);

  /**
   * @param statusBackgroundDrawable Attribute property for which {@code "statusBackgroundDrawable"} is used as attribute ID.
   */
  CourseMarketCarouseModelBuilder statusBackgroundDrawable(
      Drawable statusBackgroundDrawable);

  /**
   * Set an observer on this model to get notified when the model is bound to a view.
   */
  CourseMarketCarouseModelBuilder onBind(
      OnModelBoundListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder> listener);

  /**
   * Set an observer on this model to get notified when the model is unbound from a view.
   */
  CourseMarketCarouseModelBuilder onUnbind(
      OnModelUnboundListener<CourseMarketCarouseModel_, CourseMarketCarouseModel.CourseMarketItemHolder> listener);

  /**
   * Lets this model report its own span size in a grid. The callback gets the total span count,
   * the position and the item count.
   */
  CourseMarketCarouseModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
