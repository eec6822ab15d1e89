/*
 * Declares the chainable setters for a tag row model: several ways to form its id, the fields
 * TagModel reads when binding, and hooks run on bind and unbind.
 */
package com.callelia.fitness.qingplus.common.models;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A class to help with building models.
 */
public interface TagModelBuilder {
  /**
   * @param id Model ID
   */
  TagModelBuilder id(CharSequence id);

  /**
   * @param id Model ID
   */
  TagModelBuilder id(CharSequence id, long suffix);

  /**
   * @param id Model ID
   */
  TagModelBuilder id(CharSequence id, CharSequence... otherIds);

  TagModelBuilder id(Number... ids);

  /**
   * @param id Model ID
   */
  TagModelBuilder id(long id);

  TagModelBuilder id(long id1, long id2);

  TagModelBuilder layout(int layoutRes);

  TagModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TagModelBuilder name(String name);

  /**
   * A null or empty remark hides the remark and leaves the row without a click handler.
   */
  TagModelBuilder remark(String remark);

  TagModelBuilder type(int type);

  /**
   * Zero keeps the layout's own background.
   */
  TagModelBuilder backgroundColor(int backgroundColor);

  TagModelBuilder textColor(int textColor);

  TagModelBuilder textSize(int textSize);

  TagModelBuilder viewHeight(int viewHeight);

  /**
   * Either overload sets the row's click listener. This one passes the model and holder to the
   * callback, and null falls back to routing by type.
   */
  TagModelBuilder clickListener(OnModelClickListener<TagModel_, TagModel.TagHolder> clickListener);

  TagModelBuilder clickListener(View.OnClickListener clickListener);

  TagModelBuilder isHotTopic(boolean isHotTopic);

  TagModelBuilder remarkDrawable(Drawable remarkDrawable);

  TagModelBuilder remarkTextColor(int remarkTextColor);

  TagModelBuilder onBind(
      OnModelBoundListener<TagModel_, TagModel.TagHolder> onModelBoundListener);

  TagModelBuilder onUnbind(
      OnModelUnboundListener<TagModel_, TagModel.TagHolder> onModelUnboundListener);
}
