/*
 * Lists the chaining setters a caller uses on a see-all row before adding it to a controller. Each
 * setter returns the builder, so calls can follow one another.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SeeAllModelBuilder {

  SeeAllModelBuilder layout(int layoutRes);

  /**
   * @param id The ID to be applied to this model. The ID must be unique, but can be assigned
   * automatically. See {@link SeeAllModel#id(long)}
   */
  SeeAllModelBuilder id(long id);

  SeeAllModelBuilder id(long id1, long id2);

  SeeAllModelBuilder id(CharSequence key);

  SeeAllModelBuilder id(CharSequence key, long id);

  SeeAllModelBuilder id(CharSequence key1, CharSequence... key2);

  SeeAllModelBuilder id(Number... ids);

  /**
   * This overload's listener receives the model and its ViewHolder along with the click. The next
   * overload takes a plain View.OnClickListener instead.
   */
  SeeAllModelBuilder itemOnClickListener(OnModelClickListener<SeeAllModel_, SeeAllModel.ViewHolder> itemOnClickListener);

  SeeAllModelBuilder itemOnClickListener(View.OnClickListener itemOnClickListener);

  /**
   * The bound and unbound listeners let a caller react each time this row is attached to or
   * detached from a view.
   */
  SeeAllModelBuilder onBind(OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> listener);

  SeeAllModelBuilder onUnbind(OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> listener);

  SeeAllModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
