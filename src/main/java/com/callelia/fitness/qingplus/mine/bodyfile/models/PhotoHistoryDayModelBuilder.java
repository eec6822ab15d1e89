/*
 * Lists the chainable setters used to build a PhotoHistoryDayModel_ row: ids, layout, bind and
 * unbind listeners, span size and the four display attributes. Every method returns the builder,
 * so calls can be chained, and PhotoHistoryDayModel_ implements it by storing each value and
 * returning itself.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;

import java.util.ArrayList;

public interface PhotoHistoryDayModelBuilder {
  /**
   * @param id
   */
  PhotoHistoryDayModelBuilder id(long id);

  /**
   * Builds the id from several numbers; the model passes them straight to the superclass id.
   */
  PhotoHistoryDayModelBuilder id(@Nullable Number... ids);

  PhotoHistoryDayModelBuilder id(long key1, long key2);

  PhotoHistoryDayModelBuilder id(CharSequence arg0);

  /**
   * Builds the id from a key plus any number of further keys, all of which may be null.
   */
  PhotoHistoryDayModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  PhotoHistoryDayModelBuilder id(CharSequence arg0, long arg1);

  PhotoHistoryDayModelBuilder layout(@LayoutRes int arg0);

  /**
   * The listener is typed to PhotoHistoryDayModel_ and runs after each bind, through
   * handlePostBind.
   */
  PhotoHistoryDayModelBuilder onBind(OnModelBoundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> arg0);

  /**
   * Runs after the superclass unbind, each time the row's view is released.
   */
  PhotoHistoryDayModelBuilder onUnbind(OnModelUnboundListener<PhotoHistoryDayModel_, PhotoHistoryDayModel.PhotoHistoryDayHolder> arg0);

  /**
   * Changes how many grid spans the row takes; passing null is allowed.
   */
  PhotoHistoryDayModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * @param context
   * Default: null
   */
  PhotoHistoryDayModelBuilder context(Activity context);

  /**
   * @param day
   * Default: null
   */
  PhotoHistoryDayModelBuilder day(String day);

  /**
   * @param month
   * Default: null
   */
  PhotoHistoryDayModelBuilder month(String month);

  /**
   * @param bodyphotoDtos
   * Default: null
   */
  PhotoHistoryDayModelBuilder bodyphotoDtos(ArrayList<BodyPhotoDto> bodyphotoDtos);
}
