/*
 * Presents the chainable setters of YueZhiMainItemModel_ as an interface, so callers can set the
 * course, context, click listener, id, layout, span size and bind or unbind listeners without
 * naming the concrete class. Every method returns the builder, which lets calls chain.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.model;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;

/**
 * A proxy interface to implement builder methods on a YueZhiMainItemModel
 */
public interface YueZhiMainItemModelBuilder {
  YueZhiMainItemModelBuilder onBind(OnModelBoundListener<YueZhiMainItemModel_, YueZhiMainItemModel.ModelHolder> listener);

  YueZhiMainItemModelBuilder onUnbind(OnModelUnboundListener<YueZhiMainItemModel_, YueZhiMainItemModel.ModelHolder> listener);

  YueZhiMainItemModelBuilder context(Context context);

  YueZhiMainItemModelBuilder yueZhiCourseDTO(YueZhiCourseDTO yueZhiCourseDTO);

  YueZhiMainItemModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * Epoxy needs a stable id for each model to compare lists; these overloads build it from a long,
   * several numbers or string keys.
   */
  YueZhiMainItemModelBuilder id(long id);

  YueZhiMainItemModelBuilder id(Number... ids);

  YueZhiMainItemModelBuilder id(long id1, long id2);

  YueZhiMainItemModelBuilder id(CharSequence key);

  YueZhiMainItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  YueZhiMainItemModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default layout; any replacement must still contain the four ids that ModelHolder
   * looks up.
   */
  YueZhiMainItemModelBuilder layout(int layoutRes);

  YueZhiMainItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
