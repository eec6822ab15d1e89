package com.callelia.fitness.business.cshcenter.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.cshcenter.dto.CustomerCategoryDTO;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * A proxy interface to implement builder methods on a CshCenterTitleModel
 */
public interface CshCenterTitleModelBuilder {
  /**
   * Set the listener that will be called when the model is bound to a view
   */
  CshCenterTitleModelBuilder onBind(
      OnModelBoundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> listener);

  /**
   * Set the listener that will be called when the model is unbound from the view
   */
  CshCenterTitleModelBuilder onUnbind(
      OnModelUnboundListener<CshCenterTitleModel_, CshCenterTitleModel.ModelHolder> listener);

  /**
   * This activity is used for inflation, image loading, the dialog's FragmentManager and launching
   * the duty screen, so it must be set before the model binds.
   */
  CshCenterTitleModelBuilder context(SupportActivity context);

  CshCenterTitleModelBuilder workTime(String workTime);

  CshCenterTitleModelBuilder customerCategoryDTOS(List<CustomerCategoryDTO> customerCategoryDTOS);

  /**
   * Each id overload derives the model id from numbers or keys. Models in the same list need
   * distinct ids.
   */
  CshCenterTitleModelBuilder id(long id);

  CshCenterTitleModelBuilder id(Number... ids);

  CshCenterTitleModelBuilder id(long id1, long id2);

  CshCenterTitleModelBuilder id(CharSequence key);

  CshCenterTitleModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  CshCenterTitleModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout from the model annotation.
   */
  CshCenterTitleModelBuilder layout(int layoutRes);

  CshCenterTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
