package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A manual type for use creating instances of {@link PhotoHistoryYearModel_} using the builder pattern.
 */
public interface PhotoHistoryYearModelBuilder {
  /**
   * Add an id to this model
   *
   * @param id The model id
   */
  PhotoHistoryYearModelBuilder id(long id);

  /**
   * Add an id to this model
   */
  PhotoHistoryYearModelBuilder id(long id1, long id2);

  /**
   * Add an id to this model
   *
   * @param key The key value to generate an id from
   */
  PhotoHistoryYearModelBuilder id(CharSequence key);

  /**
   * Add an id to this model
   */
  PhotoHistoryYearModelBuilder id(CharSequence key1, long id1);

  /**
   * Add an id to this model
   */
  PhotoHistoryYearModelBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Add an id to this model
   */
  PhotoHistoryYearModelBuilder id(Number... ids);

  /**
   * Set the layout resource for this model.
   */
  PhotoHistoryYearModelBuilder layout(int layoutRes);

  /**
   * Sets the Activity this model holds. It is compared with equals and hashCode, so a different
   * Activity instance makes two otherwise equal models differ.
   */
  PhotoHistoryYearModelBuilder context(Activity context);

  /**
   * Sets the year text. A null year is allowed and counts as equal only to another null year.
   */
  PhotoHistoryYearModelBuilder year(String year);

  /**
   * Set an onBind listener for the model. The listener will get called whenever the view associated
   * with this model is bound to data.
   * </p>
   * Set null to remove the listener.
   */
  PhotoHistoryYearModelBuilder onBind(
      OnModelBoundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> listener);

  /**
   * Set an onUnbind listener for the model. The listener will get called whenever the view
   * associated with this model is unbound from data.
   * </p>
   * Set null to remove the listener.
   */
  PhotoHistoryYearModelBuilder onUnbind(
      OnModelUnboundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> listener);

  /**
   * Override the item span size lookup for this item.
   */
  PhotoHistoryYearModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
