package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;

import butterknife.BindView;

/**
 * The body type of two measurements side by side, from their fat rate and muscle.
 */
public class FatScalePKBodyTypeModel extends EpoxyModelWithHolder<FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    FatScaleBodyDataDto first;
    @EpoxyAttribute
    FatScaleBodyDataDto second;

    @Override
    protected FatScalePKBodyTypeHolder createNewHolder() {
        return new FatScalePKBodyTypeHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_fatscale_pk_bodytype;
    }

    @Override
    public void bind(FatScalePKBodyTypeHolder holder) {
        super.bind(holder);
        holder.firstTv.setText(bodyType(first));
        holder.secondTv.setText(bodyType(second));
    }

    private static String bodyType(FatScaleBodyDataDto dto) {
        return QJFatScaleUtils.getFatScaleBodyType(dto.getBodyfatPercentage(), dto.getBodyfatRatingList(),
                dto.getMuscle(), dto.getMuscleRatingList()).getName();
    }

    static class FatScalePKBodyTypeHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_pk_bodytype_first_tv)
        TextView firstTv;
        @BindView(R.id.fatscale_pk_bodytype_second_tv)
        TextView secondTv;
    }
}
