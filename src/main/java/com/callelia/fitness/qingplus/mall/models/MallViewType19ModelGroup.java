/*
 * Builds one full-width block of the mall list from a list of MallViewType19Dto. Each DTO becomes
 * a MallViewType13Model_ header followed by a carousel with one MallViewType19Model_ per
 * MallSpellGroupDto entry. For two DTOs with three and one entries, the group gets four children:
 * header, carousel of three, header, carousel of one.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallSpellGroupDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType13Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType19Dto;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MallViewType19ModelGroup extends EpoxyModelGroup {

    public MallViewType19ModelGroup(List<MallViewType19Dto> dtoList, Context context) {
        // buildModels must be static because it runs inside the super call, before the instance
        // exists.
        super(R.layout.model_mall_view_type19_group, buildModels(dtoList,context));
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the group fill a whole grid row.
        return totalSpanCount;
    }

    private static List<EpoxyModel<?>> buildModels(List<MallViewType19Dto> dtoList, Context context) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        for (MallViewType19Dto dto: dtoList
             ) {
            // The header reuses the view type 13 DTO and carries this DTO's link URL in its more
            // field.
            MallViewType13Dto viewType13Dto = new MallViewType13Dto();
            viewType13Dto.setTitle(dto.getTitle());
            viewType13Dto.setSubTitle(dto.getSubTitle());
            viewType13Dto.setLinkType(dto.getLinkType());
            viewType13Dto.setMore(dto.getLinkUrl());
            models.add(
                    new MallViewType13Model_().context(context).modelData(viewType13Dto)
            );

            // A null entry list fails in the loop below, and an empty one yields an empty
            // carousel.
            List<MallSpellGroupDto> mallSpellGroupDtoList = dto.getMallSpellGroupDtoList();
            List<EpoxyModel<?>> carouselModels = new ArrayList<>();
            for (MallSpellGroupDto mallSpellGroupDto: mallSpellGroupDtoList
                 ) {
                // Each item and each carousel gets a fresh random UUID id, so ids are unique
                // within one build but differ on every rebuild.
                carouselModels.add(
                    new MallViewType19Model_().id(UUID.randomUUID().toString()).context(context).modelData(mallSpellGroupDto)
                );
            }
            CarouselModel_ carousel = new CarouselModel_();
            carousel.id(UUID.randomUUID().toString()).models(carouselModels);
            models.add(carousel);

        }

        return models;
    }
}
