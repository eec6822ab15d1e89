/*
 * Shows a card of fat-scale body measurements in an Epoxy list and sends its two tap targets to
 * the fat-scale screens. bind sets the click listeners, then passes the model's DTO and activity
 * to the holder's bindData. bindData fills the BMI text and six metric rows. Both fields are set
 * through the BodyFileFatScaleModel_ setters before binding, and context must be non-null because
 * the font load dereferences it.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;
import com.callelia.fitness.util.DoubleUtil;

// 智能体脂秤数据
public abstract class BodyFileFatScaleModel extends EpoxyModelWithHolder<BodyFileFatScaleModel.BodyFileFatScaleHolder> {

    /**
     * Activity used to load the font asset and to start the fat-scale screens. It is read on each
     * bind and each click.
     */
    Activity context;
    /**
     * May be null, in which case bindData draws from a new empty DTO instead.
     */
    FatScaleBodyDataDto fatScaleBodyDataDto;

    @Override
    public void bind(BodyFileFatScaleHolder holder) {
        super.bind(holder);

        // Listeners are set again on every bind, so a recycled holder's views act for the model
        // now bound to them.
        holder.bodyfile_fatscale_data_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fatScaleBodyDataDto == null) {
                    fatScaleBodyDataDto = new FatScaleBodyDataDto();
                }
                FatScaleMainActivity.launchActivity(context);
            }
        });
        holder.bodyfile_fatscale_connect_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FatScaleConnectActivity.launchActivity(context);
            }
        });

        holder.bindData(fatScaleBodyDataDto, context);
    }

    static class BodyFileFatScaleHolder extends BaseEpoxyHolder {

        LinearLayout bodyfile_fatscale_data_layout;
        TextView bodyfile_fatscale_bmi_tv;

        FatScaleSingleDataLayout bodyfile_fatscale_fat_layout;
        FatScaleSingleDataLayout bodyfile_fatscale_muscle_layout;
        FatScaleSingleDataLayout bodyfile_fatscale_water_layout;
        FatScaleSingleDataLayout bodyfile_fatscale_viscera_layout;
        FatScaleSingleDataLayout bodyfile_fatscale_bone_layout;

        FatScaleSingleDataLayout bodyfile_fatscale_bmr_layout;

        RelativeLayout bodyfile_fatscale_connect_layout;

        /**
         * Loads the Fitness font on every call, formats BMI, then passes the same DTO to each
         * metric row.
         */
        private void bindData(FatScaleBodyDataDto fatScaleBodyDataDto, Context context) {

            // Swapping in an empty DTO keeps the getter and every setData call below off a null
            // reference.
            if (fatScaleBodyDataDto == null) {
                fatScaleBodyDataDto = new FatScaleBodyDataDto();
            }

            double bmi = fatScaleBodyDataDto.getBMI();
            // createFromAsset throws if the asset cannot be read. A null context fails here with a
            // NullPointerException.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");
            bodyfile_fatscale_bmi_tv.setTypeface(typeface);
            // A BMI of exactly zero, as an empty DTO may give, is written as the literal "0". Any
            // other value goes through DoubleUtil.round with 1 as the second argument.
            if (bmi == 0) {
                bodyfile_fatscale_bmi_tv.setText("0");
            } else {
                bodyfile_fatscale_bmi_tv.setText("" + DoubleUtil.round(bmi, 1));
            }

            // Each row hides its value unit and then gets the shared DTO. The rows differ only in
            // the FatScaleDataTypeEnums constant passed.
            bodyfile_fatscale_fat_layout.hiddenValueUnit();
            bodyfile_fatscale_fat_layout.setData(FatScaleDataTypeEnums.DataType_Fat, fatScaleBodyDataDto);

            bodyfile_fatscale_muscle_layout.hiddenValueUnit();
            bodyfile_fatscale_muscle_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, fatScaleBodyDataDto);

            bodyfile_fatscale_water_layout.hiddenValueUnit();
            bodyfile_fatscale_water_layout.setData(FatScaleDataTypeEnums.DataType_Water, fatScaleBodyDataDto);

            bodyfile_fatscale_viscera_layout.hiddenValueUnit();
            bodyfile_fatscale_viscera_layout.setData(FatScaleDataTypeEnums.DataType_Viscera, fatScaleBodyDataDto);

            bodyfile_fatscale_bone_layout.hiddenValueUnit();
            bodyfile_fatscale_bone_layout.setData(FatScaleDataTypeEnums.DataType_Bone, fatScaleBodyDataDto);

            bodyfile_fatscale_bmr_layout.hiddenValueUnit();
            bodyfile_fatscale_bmr_layout.setData(FatScaleDataTypeEnums.DataType_BMR, fatScaleBodyDataDto);

        }

    }

}
