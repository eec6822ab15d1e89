/*
 * Declares the chaining setters a caller uses to configure a recommended-users title row before
 * adding it to an Epoxy controller. RecommendUsersTitleModel_ implements every method and returns
 * itself, so calls can be strung together in any order.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

public interface RecommendUsersTitleModelBuilder {

  RecommendUsersTitleModelBuilder layout(int layoutRes);

  /**
   * @param id The ID to be applied to this model. The ID must be unique, but can be assigned
   * automatically. See {@link RecommendUsersTitleModel#id(long)}
   */
  RecommendUsersTitleModelBuilder id(long id);

  RecommendUsersTitleModelBuilder id(long id1, long id2);

  RecommendUsersTitleModelBuilder id(CharSequence key);

  RecommendUsersTitleModelBuilder id(CharSequence key, long id);

  RecommendUsersTitleModelBuilder id(CharSequence key1, CharSequence... key2);

  RecommendUsersTitleModelBuilder id(Number... ids);

  RecommendUsersTitleModelBuilder tarentoList(List<TarentoVO> tarentoList);

  /**
   * This overload takes a listener that also receives the model and its holder. The implementing
   * class wraps it into a plain View.OnClickListener, and passing null clears the click handler.
   */
  RecommendUsersTitleModelBuilder listener(OnModelClickListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> listener);

  /**
   * Stores the given listener as is, replacing any set through the other overload.
   */
  RecommendUsersTitleModelBuilder listener(View.OnClickListener listener);

  RecommendUsersTitleModelBuilder onBind(OnModelBoundListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> listener);

  RecommendUsersTitleModelBuilder onUnbind(OnModelUnboundListener<RecommendUsersTitleModel_, RecommendUsersTitleModel.RecommendUserViewHolder> listener);

  RecommendUsersTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
