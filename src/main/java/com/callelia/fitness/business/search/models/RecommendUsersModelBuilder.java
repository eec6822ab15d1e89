package com.callelia.fitness.business.search.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

/**
 * A builder pattern where you can build models inline and use them as arguments to methods.
 */
public interface RecommendUsersModelBuilder {
  /**
   * Set this if you want Epoxy to keep track of the order items are added to the adapter. Useful
   * for animated additions/removals.
   */
  RecommendUsersModelBuilder id(long id);
  /**
   * Set this if you want Epoxy to keep track of the order items are added to the adapter. Useful
   * for animated additions/removals.
   */
  RecommendUsersModelBuilder id(long id1, long id2);
  /**
   * Set this if you want Epoxy to keep track of the order items are added to the adapter. Useful
   * for animated additions/removals.
   */
  RecommendUsersModelBuilder id(CharSequence key);
  /**
   * Set this if you want Epoxy to keep track of the order items are added to the adapter. Useful
   * for animated additions/removals.
   */
  RecommendUsersModelBuilder id(CharSequence key, long id);
  /**
   * Set this if you want Epoxy to keep track of the order items are added to the adapter. Useful
   * for animated additions/removals.
   */
  RecommendUsersModelBuilder id(CharSequence key, CharSequence... otherKeys);
  /**
   * Set this if you want Epoxy to keep track of the order items are added to the adapter. Useful
   * for animated additions/removals.
   */
  RecommendUsersModelBuilder id(Number... ids);
  /**
   * Add this model to a custom ViewHolder that will get shared between multiple models.
   */
  RecommendUsersModelBuilder layout(@LayoutRes int arg);
  /**
   * Sets an optional listener for when this model has been bound and a view is created.
   * <p>
   * It's an error to change which model is attached to this view in the callback. (The change will
   * not be picked up until the view is reused again to bind something else, which may cause other
   * problems).
   */
  RecommendUsersModelBuilder onBind(OnModelBoundListener<RecommendUsersModel_, RecommendUsersModel.RecommendUserViewHolder> listener);
  /**
   * Set an optional listener for when this model has been unbound.
   */
  RecommendUsersModelBuilder onUnbind(OnModelUnboundListener<RecommendUsersModel_, RecommendUsersModel.RecommendUserViewHolder> listener);
  /**
   * This can be used with Epoxy's Span Size Lookups when using a GridLayoutManager. See the
   * documentation for this class, and {@link com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback#getSpanSize(int, int, int)}
   */
  RecommendUsersModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg);
  /**
   * Sets the list shown in the recommended-users grid. The implementation calls onMutation before
   * storing it, so setting it counts as a change to the model. The list is stored by reference,
   * not copied. equals and hashCode use the list's own equals and hashCode, so two models holding
   * equal lists count as the same state. Changing the list's contents after the model has been
   * added therefore also changes that state.
   */
  RecommendUsersModelBuilder tarentoList(List<TarentoVO> tarentoList);
}
