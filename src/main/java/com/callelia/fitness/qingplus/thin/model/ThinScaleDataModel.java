/*
 * An Epoxy model for a list row that shows weight, body fat and BMI from one body-data record and
 * opens the results screen when tapped. Callers supply an Activity and a HealthBodyDataDto through
 * the builder. On each bind the record is converted into a FatScaleBodyDataDto. The same converted
 * object feeds all three ThinScaleSingleDataLayout views and the click handler, so the screen that
 * opens shows the same data as the row.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.view.ThinScaleSingleDataLayout;
import com.callelia.fitness.qingplus.vipserve.dto.HealthBodyDataDto;

import butterknife.BindView;

/**
 * The latest body-fat measurement on the slimming tab: weight, body fat and BMI; a tap opens the
 * full results.
 */
public class ThinScaleDataModel extends EpoxyModelWithHolder<ThinScaleDataModel.ThinScaleDataHolder> {

    /**
     * An Activity rather than a plain Context, because the click handler passes it on to start
     * FatScaleResultsActivity.
     */
    @EpoxyAttribute
    Activity context;
    /**
     * The raw record; bind converts it each time, and it is not cached between binds.
     */
    @EpoxyAttribute
    HealthBodyDataDto bodyfatRecordLogDto;

    @Override
    protected ThinScaleDataHolder createNewHolder() {
        return new ThinScaleDataHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_scale_data;
    }

    @Override
    public void bind(ThinScaleDataHolder holder) {
        super.bind(holder);
        // Converted once per bind, so the three layouts and the click handler share one instance.
        final FatScaleBodyDataDto dto = FatScaleBodyDataDto.covertByHealthBodyData(bodyfatRecordLogDto);
        // Each layout receives the full dto plus a type constant, and the constant decides which
        // value it shows.
        holder.weightLayout.setData(FatScaleDataTypeEnums.DataType_Weight, dto);
        holder.fatLayout.setData(FatScaleDataTypeEnums.DataType_Fat, dto);
        holder.bmiLayout.setData(FatScaleDataTypeEnums.DataType_BMI, dto);
        // The lambda captures this bind's dto and reads the context field, so a tap opens results
        // for the record bound last.
        holder.itemView.setOnClickListener(v -> FatScaleResultsActivity.launchActivity(context, dto));
    }

    /**
     * Its three fields are filled by ThinScaleDataHolder's binding class from the annotated ids.
     */
    static class ThinScaleDataHolder extends BaseEpoxyHolder {
        @BindView(R.id.thin_scale_weight_layout)
        ThinScaleSingleDataLayout weightLayout;
        @BindView(R.id.thin_scale_fat_layout)
        ThinScaleSingleDataLayout fatLayout;
        @BindView(R.id.thin_scale_bmi_layout)
        ThinScaleSingleDataLayout bmiLayout;
    }
}
