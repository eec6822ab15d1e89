/*
 * Names the chained setters used to build the common-questions model; CshQuestionCommonModel_
 * implements each one by storing the value and returning itself, so a model can be set up in one
 * expression before it is added.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCommonAdapter;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.view.ScrollListView;
import java.util.ArrayList;
import java.util.List;

/**
 * A proxy interface to implement builder methods on a CshQuestionCommonModel
 */
public interface CshQuestionCommonModelBuilder {
  /**
   * The listener receives the model, holder and position after each bind.
   */
  CshQuestionCommonModelBuilder onBind(OnModelBoundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> listener);

  CshQuestionCommonModelBuilder onUnbind(OnModelUnboundListener<CshQuestionCommonModel_, CshQuestionCommonModel.ModelHolder> listener);

  CshQuestionCommonModelBuilder context(Activity context);

  /**
   * Takes the whole category list; bind later collects the questions from each entry.
   */
  CshQuestionCommonModelBuilder questionInfoRsDTOS(List<QuestionCategoryRsDTO> questionInfoRsDTOS);

  /**
   * Each id overload sets the model's single id from numbers or text keys; models in one list need
   * distinct ids.
   */
  CshQuestionCommonModelBuilder id(long id);

  CshQuestionCommonModelBuilder id(Number... ids);

  CshQuestionCommonModelBuilder id(long id1, long id2);

  CshQuestionCommonModelBuilder id(CharSequence key);

  CshQuestionCommonModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  CshQuestionCommonModelBuilder id(CharSequence key, long id);

  CshQuestionCommonModelBuilder layout(int layoutRes);

  CshQuestionCommonModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
