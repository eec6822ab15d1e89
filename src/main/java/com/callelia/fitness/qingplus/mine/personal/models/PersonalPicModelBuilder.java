/*
 * Declares the chainable setters for PersonalPicModel_: identity overloads, layout and span
 * settings, the data fields height, url and notifyListener, and bind and unbind callbacks.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;

public interface PersonalPicModelBuilder {
  /**
   * Every method returns the builder so calls can be chained; PersonalPicModel_ narrows each
   * return to its own type.
   */
  PersonalPicModelBuilder id(long id);

  PersonalPicModelBuilder id(long id1, long id2);

  PersonalPicModelBuilder id(CharSequence id);

  PersonalPicModelBuilder id(CharSequence id1, long id2);

  PersonalPicModelBuilder id(CharSequence id1, CharSequence... idString2);

  PersonalPicModelBuilder id(Number... ids);

  PersonalPicModelBuilder layout(int layoutRes);

  PersonalPicModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PersonalPicModelBuilder height(int height);

  PersonalPicModelBuilder url(String url);

  PersonalPicModelBuilder notifyListener(AdapterNotifyListener notifyListener);

  /**
   * The callbacks are typed on PersonalPicModel_ and ImageView, the view that PersonalPicModel
   * binds.
   */
  PersonalPicModelBuilder onBind(
      OnModelBoundListener<PersonalPicModel_, ImageView> onModelBoundListener);

  PersonalPicModelBuilder onUnbind(
      OnModelUnboundListener<PersonalPicModel_, ImageView> onModelUnboundListener);
}
