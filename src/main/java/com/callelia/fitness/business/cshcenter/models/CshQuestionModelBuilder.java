/*
 * Builder view of CshQuestionModel_: each setter returns the builder, so a controller can chain
 * calls while it configures the question row.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.CshAnswerActivity;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;

/**
 * A proxy interface to implement builder methods on a CshQuestionModel
 */
public interface CshQuestionModelBuilder {
  /**
   * The listener is called after each bind with the model, the holder and the position.
   */
  CshQuestionModelBuilder onBind(OnModelBoundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> listener);

  CshQuestionModelBuilder onUnbind(OnModelUnboundListener<CshQuestionModel_, CshQuestionModel.ModelHolder> listener);

  /**
   * The Activity that starts the answer screen when the row is tapped.
   */
  CshQuestionModelBuilder context(Activity context);

  CshQuestionModelBuilder questionInfoDTO(QuestionInfoDTO questionInfoDTO);

  /**
   * Each id overload folds its arguments into the single long id that Epoxy uses to match this
   * model across rebuilds.
   */
  CshQuestionModelBuilder id(long id);

  CshQuestionModelBuilder id(Number... ids);

  CshQuestionModelBuilder id(long id1, long id2);

  CshQuestionModelBuilder id(CharSequence key);

  CshQuestionModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  CshQuestionModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default question layout; the new layout must still hold both bound view ids, or
   * binding throws.
   */
  CshQuestionModelBuilder layout(int layoutRes);

  CshQuestionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
