/*
 * Lists the chainable setters of a header model. Each takes a value and returns the builder, so
 * calls can follow one another. The id overloads build the model id from numbers, text or both.
 * onBind and onUnbind take callbacks for when the row is bound or unbound.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A proxy interface to implement builder methods on a SportRecordListHeaderModel
 */
public interface SportRecordListHeaderModelBuilder {
  /**
   * The listener receives the model, its holder and the position after each bind.
   */
  SportRecordListHeaderModelBuilder onBind(OnModelBoundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.SportRecordListHeaderHolder> listener);

  SportRecordListHeaderModelBuilder onUnbind(OnModelUnboundListener<SportRecordListHeaderModel_, SportRecordListHeaderModel.SportRecordListHeaderHolder> listener);

  SportRecordListHeaderModelBuilder context(Context context);

  SportRecordListHeaderModelBuilder cal(int cal);

  SportRecordListHeaderModelBuilder onAddClickListener(View.OnClickListener onAddClickListener);

  SportRecordListHeaderModelBuilder onQuestionClickListener(View.OnClickListener onQuestionClickListener);

  /**
   * The id identifies the model to its controller when rows are compared between builds.
   */
  SportRecordListHeaderModelBuilder id(long id);

  SportRecordListHeaderModelBuilder id(Number... ids);

  SportRecordListHeaderModelBuilder id(long id1, long id2);

  SportRecordListHeaderModelBuilder id(CharSequence key);

  SportRecordListHeaderModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  SportRecordListHeaderModelBuilder id(CharSequence key, long id);

  SportRecordListHeaderModelBuilder layout(int layoutRes);

  SportRecordListHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
