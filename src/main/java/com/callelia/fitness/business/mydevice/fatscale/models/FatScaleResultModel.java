/*
 * An Epoxy list row for one body indicator. bind hands the item's data type and the whole body
 * reading to FatScaleProgressDataLayout, then shows the item's intro and description text. The
 * item supplies the type and both texts, and the body reading supplies the measured values; both
 * must be set before the row is bound.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleResultItemDto;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleProgressDataLayout;

import butterknife.BindView;

/**
 * One measured indicator: its level bar with the value, and what the indicator means.
 */
public class FatScaleResultModel extends EpoxyModelWithHolder<FatScaleResultModel.FatScaleResultHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    FatScaleResultItemDto fatScaleResultItemDto;
    @EpoxyAttribute
    FatScaleBodyDataDto bodyDataDto;

    @Override
    protected FatScaleResultHolder createNewHolder() {
        return new FatScaleResultHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_fatscale_result;
    }

    @Override
    public void bind(FatScaleResultHolder holder) {
        super.bind(holder);
        // If fatScaleResultItemDto is unset, the first getter call here throws a
        // NullPointerException. bodyDataDto is passed on unchecked, even when null.
        holder.progressLayout.setData(fatScaleResultItemDto.getFatScaleDataTypeEnums(), bodyDataDto);
        holder.introTv.setText(fatScaleResultItemDto.getIntro());
        holder.descTv.setText(fatScaleResultItemDto.getDesc());
    }

    static class FatScaleResultHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_result_progress_layout)
        FatScaleProgressDataLayout progressLayout;
        @BindView(R.id.fatscale_result_intro_tv)
        TextView introTv;
        @BindView(R.id.fatscale_result_desc_tv)
        TextView descTv;
    }
}
