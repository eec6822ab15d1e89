package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

import butterknife.BindView;

/**
 * One indicator of two measurements side by side: the earlier on the left, the later on the right.
 */
public class FatScalePKDataModel extends EpoxyModelWithHolder<FatScalePKDataModel.FatScalePKHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    FatScaleBodyDataDto first;
    @EpoxyAttribute
    FatScaleBodyDataDto second;
    @EpoxyAttribute
    FatScaleDataTypeEnums fatScaleDataTypeEnums;

    @Override
    protected FatScalePKHolder createNewHolder() {
        return new FatScalePKHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_fatscale_pk_data;
    }

    @Override
    public void bind(FatScalePKHolder holder) {
        super.bind(holder);
        holder.firstLayout.setData(fatScaleDataTypeEnums, first);
        holder.secondLayout.setData(fatScaleDataTypeEnums, second);
    }

    static class FatScalePKHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_pk_first_layout)
        FatScaleSingleDataLayout firstLayout;
        @BindView(R.id.fatscale_pk_second_layout)
        FatScaleSingleDataLayout secondLayout;
    }
}
