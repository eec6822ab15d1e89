/*
 * Declares the chained setters for building a body-measurement card model. These cover ids,
 * layout, the three data fields the model reads in bind, bind and unbind listeners, and span
 * sizing. Each method returns the builder so calls can be chained.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;

public interface BodyFileBodydegreeModelBuilder {
  BodyFileBodydegreeModelBuilder id(long id);

  BodyFileBodydegreeModelBuilder id(long id1, long id2);

  BodyFileBodydegreeModelBuilder id(CharSequence key);

  BodyFileBodydegreeModelBuilder id(CharSequence key, long id);

  BodyFileBodydegreeModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BodyFileBodydegreeModelBuilder id(Number... numbers);

  BodyFileBodydegreeModelBuilder layout(int layoutRes);

  /**
   * user, context and bodyDegreeDto fill the model's fields of the same names.
   */
  BodyFileBodydegreeModelBuilder user(UserModel user);

  BodyFileBodydegreeModelBuilder context(Activity context);

  BodyFileBodydegreeModelBuilder bodyDegreeDto(BodyDegreeDto bodyDegreeDto);

  /**
   * Bind and unbind listeners are typed to the generated model subclass and its holder.
   */
  BodyFileBodydegreeModelBuilder onBind(
      OnModelBoundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeModel.BodyFileBodydegreeHolder> listener);

  BodyFileBodydegreeModelBuilder onUnbind(
      OnModelUnboundListener<BodyFileBodydegreeModel_, BodyFileBodydegreeModel.BodyFileBodydegreeHolder> listener);

  BodyFileBodydegreeModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
