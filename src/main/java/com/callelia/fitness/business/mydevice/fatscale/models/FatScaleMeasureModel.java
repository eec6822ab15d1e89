/*
 * Epoxy model for the body-fat measurement card. It shows the latest BMI with a body-type label
 * and a marker along a four-segment bar, plus six rows for fat, muscle, water, viscera, bone and
 * BMR. bind attaches click handlers that open the results or history screen, then passes the
 * measurement and Activity to the holder's bindData, which fills the views. A null measurement is
 * replaced by an empty one so the card still renders. The marker width depends on the bar's
 * measured width, which arrives through a size callback.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleHistoryActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.util.DoubleUtil;

import butterknife.BindView;

@EpoxyModelClass(layout = R.layout.model_fatscale_measure)
public abstract class FatScaleMeasureModel extends EpoxyModelWithHolder<FatScaleMeasureModel.FatScaleMeasureHolder> {

    /**
     * Used both to start activities from the click handlers and to read colours and drawables in
     * bindData, so it must be set before the model is bound.
     */
    @EpoxyAttribute
    Activity context;
    /**
     * May be null. Both bindData and the result click handler substitute an empty measurement in
     * that case.
     */
    @EpoxyAttribute
    MetricalDataDto metricalDataDto;

    @EpoxyAttribute
    UserModel user;

    private View.OnClickListener onResultOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // With no measurement, an empty one is created and stored back into the model, so the
            // results screen still receives a body-data object rather than null.
            if (metricalDataDto == null) {
                metricalDataDto = new MetricalDataDto();
                metricalDataDto.setBodyData(new FatScaleBodyDataDto());
            }

            FatScaleResultsActivity.launchActivity(context, metricalDataDto.getBodyData());
        }
    };

    @Override
    public void bind(FatScaleMeasureHolder holder) {
        super.bind(holder);

        // The BMI block and all six data rows share one handler, so tapping any of them opens the
        // same results screen for the whole body data.
        holder.fatscale_current_bmi_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_fat_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_muscle_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_water_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_viscera_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_bone_data_layout.setOnClickListener(onResultOnClick);
        holder.fatscale_bmr_data_layout.setOnClickListener(onResultOnClick);

        holder.fatscale_measure_history_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FatScaleHistoryActivity.launchActivity(context, false);
            }
        });

        // context must be non-null here because bindData reads resources from it.
        holder.bindData(metricalDataDto,context);
    }

    static class FatScaleMeasureHolder extends BaseEpoxyHolder {

        @BindView(R.id.fatscale_measure_history_tv)
        TextView fatscale_measure_history_tv;

        @BindView(R.id.fatscale_current_bmi_tv)
        TextView fatscale_current_bmi_tv;
        @BindView(R.id.fatscale_current_bmi_layout)
        LinearLayout fatscale_current_bmi_layout;
        @BindView(R.id.fatscale_current_bmi_bodytype_btn)
        Button fatscale_current_bmi_bodytype_btn;
        @BindView(R.id.fatscale_bmi_progress_bg)
        Button fatscale_bmi_progress_bg;
        @BindView(R.id.fatscale_bmi_progress_btn)
        Button fatscale_bmi_progress_btn;

        @BindView(R.id.fatscale_fat_data_layout)
        FatScaleSingleDataLayout fatscale_fat_data_layout;
        @BindView(R.id.fatscale_muscle_data_layout)
        FatScaleSingleDataLayout fatscale_muscle_data_layout;
        @BindView(R.id.fatscale_water_data_layout)
        FatScaleSingleDataLayout fatscale_water_data_layout;
        @BindView(R.id.fatscale_viscera_data_layout)
        FatScaleSingleDataLayout fatscale_viscera_data_layout;
        @BindView(R.id.fatscale_bone_data_layout)
        FatScaleSingleDataLayout fatscale_bone_data_layout;
        @BindView(R.id.fatscale_bmr_data_layout)
        FatScaleSingleDataLayout fatscale_bmr_data_layout;

        // Marker width as laid out before the first bind.
        private Integer defaultProgressWidth;

        /**
         * 绑定数据
         */
        private void bindData(MetricalDataDto dataDto, Context context) {

            // 展示默认数据
            if (dataDto == null) {
                // Unlike the click handler, this local empty measurement is not stored in the
                // model. It only lets the card render defaults for this bind.
                dataDto = new MetricalDataDto();
                dataDto.setBodyData(new FatScaleBodyDataDto());
            }

            FatScaleBodyDataDto dto = dataDto.getBodyData();
            // A measurement without body data leaves every view as the previous bind left it.
            if (dto == null) {
                return;
            }
            final double bmi = dto.getBMI();

            // A zero BMI prints a plain 0 without rounding. Any other value is rounded to one
            // decimal place.
            if (bmi == 0) {
                fatscale_current_bmi_tv.setText("BMI：" + 0);
            } else {
                fatscale_current_bmi_tv.setText("BMI：" + DoubleUtil.round(bmi, 1));
            }

            // Picks the indicator from the BMI and its rating list. Its name becomes the body-type
            // label.
            FatScaleIndicatorEnums indicatorEnums = QJFatScaleUtils.checkBMI(bmi, dto.getBMIRatingList());

            // 当前体形分为四部分，各25%
            // 正常范围为bmi = 18.6～25.0
            // 0 - 18.6  -  25.0 - 30.0 - 60.0
            // 0-25%     三个level色标     75%-100%
            int colorId = 0;
            Drawable drawable = null;
            // Only the text colour differs between the branches: the primary colour for a positive
            // BMI, and the disabled text colour for zero or a negative value.
            if (bmi > 0) {
                colorId = context.getResources().getColor(R.color.colorPrimary);
                drawable = context.getResources().getDrawable(R.drawable.fatscale_data_level0_color_selector);
            } else {
                colorId = context.getResources().getColor(R.color.text_disable);
                drawable = context.getResources().getDrawable(R.drawable.fatscale_data_level0_color_selector);
            }

            fatscale_current_bmi_bodytype_btn.setText("" + indicatorEnums.getName());
            fatscale_current_bmi_bodytype_btn.setTextColor(colorId);
            fatscale_current_bmi_bodytype_btn.setBackground(drawable);

            // The marker width is set from the BMI only when it is positive. Otherwise it goes
            // back to the width it had before the first bind.
            RelativeLayout.LayoutParams markerParams = (RelativeLayout.LayoutParams) fatscale_bmi_progress_btn.getLayoutParams();
            if (defaultProgressWidth == null) {
                defaultProgressWidth = markerParams.width;
            }
            // For a positive BMI the width is computed inside the callback, once the bar
            // background has a measured size. Until that callback runs, the marker keeps its
            // previous width.
            if(bmi > 0){
                // 在View尚未绘制到屏幕上时，再获取宽高，你只能得到0。
                // 所以，要获取某个View的宽高，通常有两种方式，
                // 一种是通过回调的方式，如View.post(Runnable)，在Runnable中，View的宽高值就可以拿到了。
                // 另一种是通过强制计算View宽高方式，如果不做强制计算的话，在onCreate、onStart、onResume中我们都是拿不到正确值的。因此常用的强制计算方式有以下几种
                SizeUtils.forceGetViewSize(fatscale_bmi_progress_bg, new SizeUtils.OnGetSizeListener() {
                    @Override
                    public void onGetSize(View view) {
                        // The bar background's width is the full scale, and each of the four
                        // segments gets a quarter of it.
                        int width = view.getWidth();
                        int percentWidth = DoubleUtil.div((double) width, 4.0).intValue();
                        // 超出60.0时进度条占满
                        int moveWidth = width;
                        // Each branch maps the BMI linearly within its segment and adds the widths
                        // of the segments before it. Taking div and mul as plain division and
                        // multiplication, a 400px bar gives percentWidth 100. A BMI of 22 then
                        // gives (22 − 18.6) / 6.4 × 100 = 53.1, which intValue truncates to 53,
                        // plus 100, for 153. A BMI of 60 or more matches no branch and keeps the
                        // full width.
                        if (bmi < 18.6) {
                            // 0-18.6
                            moveWidth = DoubleUtil.mul(DoubleUtil.div(bmi, 18.6), percentWidth).intValue();
                        } else if (bmi >= 18.6 && bmi < 25.0) {
                            // 18.6-25.0
                            moveWidth = DoubleUtil.mul(DoubleUtil.div(bmi - 18.6, 25.0 - 18.6), percentWidth).intValue() + percentWidth * 1;
                        } else if (bmi >= 25.0 && bmi < 30.0) {
                            // 25.0-30.0
                            moveWidth = DoubleUtil.mul(DoubleUtil.div(bmi - 25.0, 30.0 - 25.0), percentWidth).intValue() + percentWidth * 2;
                        } else if (bmi >= 30.0 && bmi < 60.0) {
                            // 30.0-60.0
                            moveWidth = DoubleUtil.mul(DoubleUtil.div((bmi - 30.0), 60.0 - 30.0), percentWidth).intValue() + percentWidth * 3;
                        }
                        RelativeLayout.LayoutParams progressBtnParams = (RelativeLayout.LayoutParams) fatscale_bmi_progress_btn.getLayoutParams();
                        // The marker is set 8dp short of the computed position, converted to
                        // pixels for the screen density. At density 3, 8dp is 24px, so the 153
                        // from the example becomes 129.
                        progressBtnParams.width = moveWidth - SizeUtils.dp2px(8f);
                        fatscale_bmi_progress_btn.setLayoutParams(progressBtnParams);
                    }
                });
            } else {
                // Restoring the remembered width stops a non-positive BMI from keeping the marker
                // position left by a row bound earlier.
                markerParams.width = defaultProgressWidth;
                fatscale_bmi_progress_btn.setLayoutParams(markerParams);
            }

            // Each row first hides its unit, then receives its data type and the same body data,
            // from which it shows its own value.
            fatscale_fat_data_layout.hiddenValueUnit();
            fatscale_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, dto);
            fatscale_muscle_data_layout.hiddenValueUnit();
            fatscale_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, dto);
            fatscale_water_data_layout.hiddenValueUnit();
            fatscale_water_data_layout.setData(FatScaleDataTypeEnums.DataType_Water, dto);
            fatscale_viscera_data_layout.hiddenValueUnit();
            fatscale_viscera_data_layout.setData(FatScaleDataTypeEnums.DataType_Viscera, dto);
            fatscale_bone_data_layout.hiddenValueUnit();
            fatscale_bone_data_layout.setData(FatScaleDataTypeEnums.DataType_Bone, dto);
            fatscale_bmr_data_layout.hiddenValueUnit();
            fatscale_bmr_data_layout.setData(FatScaleDataTypeEnums.DataType_BMR, dto);
        }
    }
}
