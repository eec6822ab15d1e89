/*
 * Lists the chained setters a caller uses to configure a food row: the three row attributes, the
 * id, layout, span size and the bind and unbind listeners, each returning the builder so calls can
 * be chained.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

/**
 * Builder interface for FoodBankModel
 */
public interface FoodBankModelBuilder {

    FoodBankModelBuilder item(FitNutrientV4VO item);

    FoodBankModelBuilder keywords(String keywords);

    FoodBankModelBuilder modelFrom(int modelFrom);

    FoodBankModelBuilder id(long id);

    /**
     * The id overloads accept numbers, strings or a mix, so a caller can key the row by a food's
     * own fields instead of a single long.
     */
    FoodBankModelBuilder id(Number... ids);

    FoodBankModelBuilder id(long id, long idSuffix);

    FoodBankModelBuilder id(CharSequence key);

    FoodBankModelBuilder id(CharSequence key, CharSequence... keys);

    FoodBankModelBuilder id(CharSequence key, long idSuffix);

    FoodBankModelBuilder layout(int layoutRes);

    FoodBankModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    FoodBankModelBuilder onBind(OnModelBoundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> listener);

    FoodBankModelBuilder onUnbind(OnModelUnboundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> listener);
}
