/*
 * Fluent setup interface for DataCenterDetailModel_: every method returns the builder so calls can
 * be chained. The id overloads give Epoxy the model's identity, layout and spanSizeOverride adjust
 * how it is laid out, onBind and onUnbind attach listeners, and the last four set the fields that
 * DataCenterDetailModel.bind passes to its holder.
 */
package com.callelia.fitness.business.datacenter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;

public interface DataCenterDetailModelBuilder {
  DataCenterDetailModelBuilder id(long id);

  DataCenterDetailModelBuilder id(long id1, long id2);

  DataCenterDetailModelBuilder id(CharSequence key);

  DataCenterDetailModelBuilder id(CharSequence key, long id);

  DataCenterDetailModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DataCenterDetailModelBuilder id(Number... ids);

  DataCenterDetailModelBuilder layout(int layoutRes);

  DataCenterDetailModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DataCenterDetailModelBuilder onBind(
      OnModelBoundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> listener);

  DataCenterDetailModelBuilder onUnbind(
      OnModelUnboundListener<DataCenterDetailModel_, DataCenterDetailModel.DataCenterDetailHolder> listener);

  /**
   * The item supplies name, kcal, type, date code and time to the row; bindData reads them without
   * a null check.
   */
  DataCenterDetailModelBuilder item(DCDetailDataListItemModel item);

  DataCenterDetailModelBuilder type(int type);

  /**
   * Combined with isShowDate: only a non-zero tab lets isShowDate show or hide the date view.
   */
  DataCenterDetailModelBuilder tabIndex(int tabIndex);

  DataCenterDetailModelBuilder isShowDate(boolean isShowDate);
}
