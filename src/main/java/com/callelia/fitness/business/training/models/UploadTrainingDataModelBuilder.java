/*
 * Declares the chainable setters used to configure the upload row model, each returning the
 * builder so calls can be strung together. The id overloads, layout and span size map to Epoxy's
 * model settings. listener supplies the callback the row uses to close itself, and onBind and
 * onUnbind register lifecycle callbacks.
 */
package com.callelia.fitness.business.training.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;

public interface UploadTrainingDataModelBuilder {
  UploadTrainingDataModelBuilder id(long id);

  UploadTrainingDataModelBuilder id(long id1, long id2);

  UploadTrainingDataModelBuilder id(CharSequence key);

  UploadTrainingDataModelBuilder id(CharSequence key, long id1);

  UploadTrainingDataModelBuilder id(CharSequence key, CharSequence... keys);

  UploadTrainingDataModelBuilder id(Number... ids);

  UploadTrainingDataModelBuilder layout(int layoutRes);

  UploadTrainingDataModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  UploadTrainingDataModelBuilder listener(AdapterNotifyListener listener);

  UploadTrainingDataModelBuilder onBind(
      OnModelBoundListener<UploadTrainingDataModel_, UploadTrainingDataModel.ViewHolder> listener);

  UploadTrainingDataModelBuilder onUnbind(
      OnModelUnboundListener<UploadTrainingDataModel_, UploadTrainingDataModel.ViewHolder> listener);
}
