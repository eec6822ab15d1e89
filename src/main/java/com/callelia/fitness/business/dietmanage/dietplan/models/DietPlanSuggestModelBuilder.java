/*
 * Declares the chained setters used to build a diet suggestion card model, each returning the
 * builder so calls can be strung together. The id overloads accept numbers, strings or both to
 * form the Epoxy model id. The remaining setters supply the layout, bind and unbind callbacks, a
 * span size callback, and the three data maps the card shows.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietSuggestionDto;

import java.util.List;
import java.util.Map;

/**
 * Builder interface for DietPlanSuggestModel_
 */
public interface DietPlanSuggestModelBuilder {

  DietPlanSuggestModelBuilder id(long id);

  DietPlanSuggestModelBuilder id(long id1,
      long id2);

  DietPlanSuggestModelBuilder id(CharSequence key);

  DietPlanSuggestModelBuilder id(CharSequence key, long id);

  /**
   * Several string keys can be combined into one id.
   */
  DietPlanSuggestModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DietPlanSuggestModelBuilder id(Number... keyOrderModelInAdapterFromNumber);

  DietPlanSuggestModelBuilder layout(int layoutRes);

  /**
   * The listener receives the concrete DietPlanSuggestModel_ and its holder once the model is
   * bound.
   */
  DietPlanSuggestModelBuilder onBind(
      OnModelBoundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> onModelBoundListener);

  DietPlanSuggestModelBuilder onUnbind(
      OnModelUnboundListener<DietPlanSuggestModel_, DietPlanSuggestModel.DietPlanSuggestHolder> onModelUnboundListener);

  DietPlanSuggestModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Keys are meal codes as strings, "1" breakfast, "2" lunch, "3" dinner and "4" snack, as the
   * holder reads them. The holder also stores refreshed lists in this map.
   */
  DietPlanSuggestModelBuilder dietPlanData(Map<String,List<DietPlanItemDto>> dietPlanData);

  DietPlanSuggestModelBuilder tomorrowPlanData(Map<String,List<DietPlanItemDto>> tomorrowPlanData);

  /**
   * A missing code in this map hides that meal's tip row.
   */
  DietPlanSuggestModelBuilder suggestionData(Map<String,DietSuggestionDto> suggestionData);
}
