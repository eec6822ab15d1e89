/*
 * Declares the chainable setters for a BodyFileComparePhotoModel_: ids, layout, data and bind
 * listeners, each returning the builder so calls can be chained.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;

import java.util.List;

/**
 * A builder interface to generate {@link com.callelia.fitness.qingplus.mine.bodyfile.models.BodyFileComparePhotoModel_ } models.
 */
public interface BodyFileComparePhotoModelBuilder {
  BodyFileComparePhotoModelBuilder id(long id);

  BodyFileComparePhotoModelBuilder id(long id1, long id2);

  BodyFileComparePhotoModelBuilder id(CharSequence key);

  BodyFileComparePhotoModelBuilder id(CharSequence key1, CharSequence... other);

  BodyFileComparePhotoModelBuilder id(CharSequence key1, long key2);

  BodyFileComparePhotoModelBuilder id(Number... ids);

  BodyFileComparePhotoModelBuilder layout(int layoutRes);

  /**
   * Sets the Activity that bind passes to each screen launch.
   */
  BodyFileComparePhotoModelBuilder context(Activity context);

  /**
   * A null or empty list makes bind show the placeholder text instead of the photo grid.
   */
  BodyFileComparePhotoModelBuilder bodyphotoDtos(List<BodyPhotoDto> bodyphotoDtos);

  BodyFileComparePhotoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * The listener gets the concrete model type and its holder after each bind.
   */
  BodyFileComparePhotoModelBuilder onBind(OnModelBoundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> listener);

  BodyFileComparePhotoModelBuilder onUnbind(OnModelUnboundListener<BodyFileComparePhotoModel_, BodyFileComparePhotoModel.BodyFileComparePhotoHolder> listener);
}
