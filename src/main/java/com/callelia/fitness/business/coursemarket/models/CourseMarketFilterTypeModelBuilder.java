package com.callelia.fitness.business.coursemarket.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface for {@link CourseMarketFilterTypeModel_}.
 */
public interface CourseMarketFilterTypeModelBuilder {

  /**
   * Add an id that will be used to identify this model. This is recommended particularly when the
   * models order may change between builds because the id is used to match models between builds.
   */
  CourseMarketFilterTypeModelBuilder id(long id);

  /**
   * Add an id that will be used to identify this model. This is recommended particularly when the
   * models order may change between builds because the id is used to match models between builds.
   */
  CourseMarketFilterTypeModelBuilder id(long id1, long id2);

  /**
   * Add an id that will be used to identify this model. This is recommended particularly when the
   * models order may change between builds because the id is used to match models between builds.
   */
  CourseMarketFilterTypeModelBuilder id(CharSequence key);

  /**
   * Add an id that will be used to identify this model. This is recommended particularly when the
   * models order may change between builds because the id is used to match models between builds.
   */
  CourseMarketFilterTypeModelBuilder id(CharSequence key1, CharSequence... key2) ;

  /**
   * Add an id that will be used to identify this model. This is recommended particularly when the
   * models order may change between builds because the id is used to match models between builds.
   */
  CourseMarketFilterTypeModelBuilder id(CharSequence key, long id);

  /**
   * Add an id that will be used to identify this model. This is recommended particularly when the
   * models order may change between builds because the id is used to match models between builds.
   */
  CourseMarketFilterTypeModelBuilder id(Number... id);

  /**
   * The layout resource used to create the view for this model.
   */
  CourseMarketFilterTypeModelBuilder layout(int layoutRes);

  /**
   * An callback that will be used to determine how many spans (grid columns) this model will take
   * up if placed in a RecyclerView that has a grid layout manager. If
   * null this model will take up one span.
   */
  CourseMarketFilterTypeModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * model的绑定回调
   */
  CourseMarketFilterTypeModelBuilder onBind(OnModelBoundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder> onModelBoundListener);

  /**
   * model的解绑回调
   */
  CourseMarketFilterTypeModelBuilder onUnbind(OnModelUnboundListener<CourseMarketFilterTypeModel_, CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder> onModelUnboundListener);

  /**
   * Sets the group label that bind shows before the colon. The implementation calls onMutation, so
   * this must be set before the model is added to a controller. A null value displays as "null：".
   * The value takes part in equals and hashCode, so changing it between builds makes the list
   * rebind this row.
   */
  CourseMarketFilterTypeModelBuilder type(String type);

}
