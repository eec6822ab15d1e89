/*
 * Builds the plan selection list from a recommendation DTO. setData stores the DTO and the shared
 * item click listener, then requests a rebuild. buildModels adds a header with the title and tips,
 * then a white tag row for each classification followed by that classification's plan items.
 */
package com.callelia.fitness.business.plan.controller;

import android.graphics.Color;

import com.airbnb.epoxy.EpoxyController;
import com.callelia.fitness.business.plan.dto.ClassifyItems;
import com.callelia.fitness.business.plan.dto.RecommendPlanItemDto;
import com.callelia.fitness.business.plan.dto.RecommendPlansDto;
import com.callelia.fitness.business.plan.models.PlanHeaderModelV64_;
import com.callelia.fitness.business.plan.models.RecommendPlanModel;
import com.callelia.fitness.business.plan.models.RecommendPlanModel_;
import com.callelia.fitness.qingplus.common.models.TagModel_;

public class PlanChooseController extends EpoxyController {

    private RecommendPlansDto data;
    private RecommendPlanModel.OnItemClickListener clickListener;

    public void setData(RecommendPlansDto data,RecommendPlanModel.OnItemClickListener listener) {
        this.data = data;
        this.clickListener = listener;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        // Without data, no models are added and the list stays empty.
        if (data == null) return;

        new PlanHeaderModelV64_()
                .id("header")
                .title(data.getTitle())
                .desc(data.getTips())
                .addTo(this);
        // The tag ids use the loop index, so two classifications with the same name still get
        // distinct ids, such as TAG_HEAD_0 and TAG_HEAD_1.
        for (int i = 0; i < data.getClassifyItems().size(); i++) {
            ClassifyItems classifyItems = data.getClassifyItems().get(i);
            new TagModel_()
                    .id("TAG_HEAD_" + i)
                    .name(classifyItems.getTypeName())
                    .backgroundColor(Color.WHITE)
                    .addTo(this);

            // Every item shares the one listener passed to setData and takes its id from the item
            // DTO's id.
            for (RecommendPlanItemDto itemDto : classifyItems.getItems()) {
                new RecommendPlanModel_()
                        .id(itemDto.getId())
                        .item(itemDto)
                        .onItemClickListener(clickListener)
                        .addTo(this);
            }

        }
    }
}
