/*
 * Setters cover the record, its context, the delete listener, bind and unbind callbacks, the id,
 * the layout and the span size. For example, id(dto.getId()) keys a row by its record's id text
 * through the CharSequence overload.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;

/**
 * Chainable setters of SportRecordListItemModel_; each returns the builder.
 */
public interface SportRecordListItemModelBuilder {
  SportRecordListItemModelBuilder onBind(OnModelBoundListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder> listener);

  SportRecordListItemModelBuilder onUnbind(OnModelUnboundListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder> listener);

  /**
   * One overload takes a listener typed with the model and its holder; the other takes a plain
   * view click listener.
   */
  SportRecordListItemModelBuilder onDeleteClickListener(OnModelClickListener<SportRecordListItemModel_, SportRecordListItemModel.ModelPlaceHolder> listener);

  SportRecordListItemModelBuilder onDeleteClickListener(View.OnClickListener onDeleteClickListener);

  SportRecordListItemModelBuilder context(Context context);

  SportRecordListItemModelBuilder item(SportRecordItemDto item);

  /**
   * The id overloads key the row by a number, several numbers, two numbers, text, several texts,
   * or text plus a number.
   */
  SportRecordListItemModelBuilder id(long id);

  SportRecordListItemModelBuilder id(Number... arg0);

  SportRecordListItemModelBuilder id(long arg0, long arg1);

  SportRecordListItemModelBuilder id(CharSequence arg0);

  SportRecordListItemModelBuilder id(CharSequence arg0, CharSequence... arg1);

  SportRecordListItemModelBuilder id(CharSequence arg0, long arg1);

  /**
   * A replacement layout must still contain the four views the holder binds by id, or binding
   * throws.
   */
  SportRecordListItemModelBuilder layout(int arg0);

  SportRecordListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
