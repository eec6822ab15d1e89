/*
 * Shows one body-composition reading as a value, a unit, a name with the unit in brackets, and a
 * coloured status button. setData looks up the unit string from the type code and labels the name.
 * For each type it then passes the reading, plus a category from a QJFatScaleUtils check, to
 * setUpView, which formats the value and styles the button from that category. init binds the view
 * references once. hiddenValueUnit clears the showValueUnit flag, which changes what later setData
 * calls write, so it must be called before the data it should affect. setShowView and
 * setStatusBtnStyle change only visibility and size.
 */
package com.callelia.fitness.business.mydevice.fatscale.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;

/**
 * 智能体脂秤单项数据布局
 */
public class FatScaleSingleDataLayout extends LinearLayout {

    /**
     * Constructor context, used to load the font asset and to resolve resource names in the app
     * package.
     */
    private final Context context;
    /**
     * Holds the value and unit texts together, so setShowView can hide both at once.
     */
    private LinearLayout fatscale_single_data_value_layout;
    private TextView fatscale_single_data_value_tv;
    private TextView fatscale_single_data_unit_tv;
    private TextView fatscale_single_data_name_tv;
    private Button fatscale_single_data_status_btn;

    /**
     * When false, setUpView stops writing the unit text; hiddenValueUnit is the only writer and
     * only sets it to false.
     */
    private boolean showValueUnit = true;

    /**
     * Custom font loaded from assets in init and applied to the value text only.
     */
    private Typeface fontFace;

    public FatScaleSingleDataLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FatScaleSingleDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Loads the font before inflating, then inflates the XML layout into this view and binds the
     * child views the setters use.
     */
    private void init() {
        fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_fatscale_single_data_layout, this, true);
        fatscale_single_data_value_layout = (LinearLayout) layout.findViewById(R.id.fatscale_single_data_value_layout);
        fatscale_single_data_value_tv = (TextView) layout.findViewById(R.id.fatscale_single_data_value_tv);
        fatscale_single_data_value_tv.setTypeface(fontFace);
        fatscale_single_data_unit_tv = (TextView) layout.findViewById(R.id.fatscale_single_data_unit_tv);
        fatscale_single_data_name_tv = (TextView) layout.findViewById(R.id.fatscale_single_data_name_tv);
        fatscale_single_data_status_btn = (Button) layout.findViewById(R.id.fatscale_single_data_status_btn);
    }

    /**
     * Puts the status button on the no-data drawable selector; the button text colour is set in
     * setUpView instead.
     */
    public void setNoDataTextColor(int color) {
        fatscale_single_data_status_btn.setBackgroundResource(R.drawable.fatscale_no_data_color_selector);
    }

    /**
     * Both arguments are in dp and converted to pixels, e.g. 60 on a screen with density 2.0 gives
     * 120 px.
     */
    public void setStatusBtnStyle(int minWidth, int height) {
        fatscale_single_data_status_btn.setWidth(SizeUtils.dp2px(minWidth));
        fatscale_single_data_status_btn.setHeight(SizeUtils.dp2px(height));
    }

    /**
     * Each flag switches its part between VISIBLE and GONE, and GONE also frees that part's space
     * in the layout.
     */
    public void setShowView(boolean showValueAndUnit, boolean showName, boolean showStatus) {
        if (showValueAndUnit) {
            fatscale_single_data_value_layout.setVisibility(VISIBLE);
        } else {
            fatscale_single_data_value_layout.setVisibility(GONE);
        }

        if (showName) {
            fatscale_single_data_name_tv.setVisibility(VISIBLE);
        } else {
            fatscale_single_data_name_tv.setVisibility(GONE);
        }

        if (showStatus) {
            fatscale_single_data_status_btn.setVisibility(VISIBLE);
        } else {
            fatscale_single_data_status_btn.setVisibility(GONE);
        }
    }

    public void hiddenValueUnit() {
        this.showValueUnit = false;
    }

    public void setData(FatScaleDataTypeEnums type, FatScaleBodyDataDto dto) {
        // For a type code C the string resource named C_UNIT is read; getIdentifier returns 0 when
        // none exists, and getString(0) then throws Resources.NotFoundException, so each type
        // needs such a string.
        String xmlUnitName = type.getCode() + "_UNIT";
        int idUnit = getResources().getIdentifier(xmlUnitName, "string", context.getPackageName());
        String unit = getResources().getString(idUnit);
        // An empty unit string leaves the name without brackets.
        if (!StringUtils.isEmpty(unit)) {
            fatscale_single_data_name_tv.setText(type.getName() + "(" + unit + ")");
        } else {
            fatscale_single_data_name_tv.setText(type.getName());
        }
        switch (type) {
            case DataType_Weight: {
                // Weight reuses the BMI check, so its status button shows the BMI category.
                setUpView(dto.getWeight(), unit, QJFatScaleUtils.checkBMI(dto.getBMI(), dto.getBMIRatingList()));
                break;
            }
            case DataType_BMI: {
                setUpView(dto.getBMI(), unit, QJFatScaleUtils.checkBMI(dto.getBMI(), dto.getBMIRatingList()));
                break;
            }
            case DataType_Viscera: {
                setUpView(dto.getVFAL(), unit, QJFatScaleUtils.checkViscera(dto.getVFAL(), dto.getVFALRatingList()));
                break;
            }
            case DataType_Water: {
                setUpView(dto.getWaterPercentage(), unit, QJFatScaleUtils.checkWater(dto.getWaterPercentage(), dto.getWaterRatingList()));
                break;
            }
            case DataType_Fat: {
                setUpView(dto.getBodyfatPercentage(), unit, QJFatScaleUtils.checkFat(dto.getBodyfatPercentage(), dto.getBodyfatRatingList()));
                break;
            }
            case DataType_Muscle: {
                setUpView(dto.getMuscle(), unit, QJFatScaleUtils.checkMuscle(dto.getMuscle(), dto.getMuscleRatingList()));
                break;
            }
            case DataType_Bone: {
                setUpView(dto.getBoneKg(), unit, QJFatScaleUtils.checkBone(dto.getBoneKg(), dto.getBoneRatingList()));
                break;
            }
            case DataType_BMR: {
                setUpView(dto.getBMR(), unit, QJFatScaleUtils.checkBMR(dto.getBMR(), dto.getBMRRatingList()));
                break;
            }
            case DataType_Age: {
                // Body age is both the shown value and the one graded against the person's age; a
                // body age of 0 takes the no-data branch.
                setUpView(dto.getBodyAge(), unit, QJFatScaleUtils.checkBodyAge(dto.getBodyAge(), dto.getAge()));
                break;
            }
        }
    }

    /**
     * A positive value shows the rounded reading and a category button; zero or a negative value
     * shows "0" and a disabled no-data button.
     */
    private void setUpView(double value, String unit, FatScaleIndicatorEnums indicatorEnums) {
        if (value > 0) {
            // Rounded to one decimal; when the text ends in ".0", e.g. "72.0", only "72" is shown,
            // while "72.4" stays as it is.
            String valueTemp = DoubleUtil.round(value, 1) + "";
            if (valueTemp.contains(".")) {
                String[] values = valueTemp.split("\\.");
                if (values[1].equals("0")) {
                    valueTemp = values[0];
                    fatscale_single_data_value_tv.setText(valueTemp);
                } else fatscale_single_data_value_tv.setText(valueTemp);
            } else fatscale_single_data_value_tv.setText(valueTemp);
            // The unit text is written only here, so after hiddenValueUnit the unit view keeps
            // whatever text it already held.
            if (showValueUnit) {
                fatscale_single_data_unit_tv.setText(unit);
            }
            fatscale_single_data_status_btn.setText(indicatorEnums.getName());
            fatscale_single_data_status_btn.setEnabled(true);
            fatscale_single_data_status_btn.setTextColor(getResources().getColor(R.color.white));
            // The category's colour string names a drawable; an unknown name resolves to 0, which
            // clears the background.
            int intRes = getResources().getIdentifier(indicatorEnums.getColor(), "drawable", context.getPackageName());
            fatscale_single_data_status_btn.setBackgroundResource(intRes);
        } else {
            // This branch leaves the unit text unchanged; "无数据" means "no data".
            fatscale_single_data_value_tv.setText("0");
            fatscale_single_data_status_btn.setText("无数据");
            fatscale_single_data_status_btn.setTextColor(getResources().getColor(R.color.white));
            fatscale_single_data_status_btn.setEnabled(false);
            fatscale_single_data_status_btn.setBackgroundResource(R.drawable.fatscale_no_data_color_selector);
        }
    }

}
