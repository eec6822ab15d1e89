/*
 * Lists the chained setters for building a category model; CshQuestionCategoryModel_ implements
 * each one by storing the value and returning itself, so a model can be set up in one expression
 * before it is added.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCategoryAdapter;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.view.ScrollGridView;
import java.util.ArrayList;

/**
 * A proxy interface to implement builder methods on a CshQuestionCategoryModel
 */
public interface CshQuestionCategoryModelBuilder {
  /**
   * The listener receives the model, holder and position after each bind; the onUnbind listener
   * runs after each unbind.
   */
  CshQuestionCategoryModelBuilder onBind(OnModelBoundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> listener);

  CshQuestionCategoryModelBuilder onUnbind(OnModelUnboundListener<CshQuestionCategoryModel_, CshQuestionCategoryModel.ModelHolder> listener);

  CshQuestionCategoryModelBuilder context(Activity context);

  CshQuestionCategoryModelBuilder questionCategoryRsDTO(QuestionCategoryRsDTO questionCategoryRsDTO);

  /**
   * Each id overload sets the model's single id from numbers or text keys; models in one list need
   * distinct ids.
   */
  CshQuestionCategoryModelBuilder id(long id);

  CshQuestionCategoryModelBuilder id(Number... ids);

  CshQuestionCategoryModelBuilder id(long id1, long id2);

  CshQuestionCategoryModelBuilder id(CharSequence key);

  CshQuestionCategoryModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  CshQuestionCategoryModelBuilder id(CharSequence key, long id);

  CshQuestionCategoryModelBuilder layout(int layoutRes);

  CshQuestionCategoryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
