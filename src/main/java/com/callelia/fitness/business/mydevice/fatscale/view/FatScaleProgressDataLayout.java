/*
 * Builds a three-row scale for one body-composition measure: a row of category names, a row of
 * coloured segment buttons and a row of boundary values. setData chooses two lists for each
 * FatScaleDataTypeEnums value: boundary numbers from the FatScaleBodyDataDto and categories from
 * QJFatScaleUtils. setUpView then clears all three rows and refills them. The age type takes a
 * separate path through setUpAgeView, which builds its boundaries from the person's age. Both fill
 * methods share the three row containers found once in init, which both constructors run before
 * any setData call can happen.
 */
package com.callelia.fitness.business.mydevice.fatscale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;

import java.util.ArrayList;
import java.util.List;

public class FatScaleProgressDataLayout extends LinearLayout {

    /**
     * Constructor context, used to resolve drawables by name in the app package.
     */
    private final Context context;

    /**
     * Row of category name labels, one per indicator.
     */
    private LinearLayout fatscale_progress_name_layout;
    /**
     * Row of coloured segment buttons, one per indicator, lined up under the name row.
     */
    private LinearLayout fatscale_progress_line_layout;
    /**
     * Row of boundary value labels, one per entry of the rating list.
     */
    private LinearLayout fatscale_progress_value_layout;

    public FatScaleProgressDataLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FatScaleProgressDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Inflates the XML layout with attachToRoot true, so its contents become children of this
     * view, and keeps the three rows for later refills.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_fatscale_progress_data_layout, this, true);
        fatscale_progress_name_layout = (LinearLayout) layout.findViewById(R.id.fatscale_progress_name_layout);
        fatscale_progress_line_layout = (LinearLayout) layout.findViewById(R.id.fatscale_progress_line_layout);
        fatscale_progress_value_layout = (LinearLayout) layout.findViewById(R.id.fatscale_progress_value_layout);
    }

    /**
     * A type with no case leaves the rows untouched, and a null type throws NullPointerException
     * from the switch.
     */
    public void setData(FatScaleDataTypeEnums type, FatScaleBodyDataDto dto) {
        switch (type) {
            case DataType_Weight: {
                // Weight has no rating list of its own: QJFatScaleUtils derives its boundaries
                // from height and the BMI ratings, and the BMI categories label the segments.
                setUpView(QJFatScaleUtils.getWeightRatingList(dto.getHeight(), dto.getBMIRatingList()), QJFatScaleUtils.getBMIIndicatorList());
                break;
            }
            case DataType_BMI: {
                setUpView(dto.getBMIRatingList(), QJFatScaleUtils.getBMIIndicatorList());
                break;
            }
            case DataType_Viscera: {
                setUpView(dto.getVFALRatingList(), QJFatScaleUtils.getVisceraIndicatorList());
                break;
            }
            case DataType_Water: {
                setUpView(dto.getWaterRatingList(), QJFatScaleUtils.getWaterIndicatorList());
                break;
            }
            case DataType_Fat: {
                setUpView(dto.getBodyfatRatingList(), QJFatScaleUtils.getFatIndicatorList());
                break;
            }
            case DataType_Muscle: {
                setUpView(dto.getMuscleRatingList(), QJFatScaleUtils.getMuscleIndicatorList());
                break;
            }
            case DataType_Bone: {
                setUpView(dto.getBoneRatingList(), QJFatScaleUtils.getBoneIndicatorList());
                break;
            }
            case DataType_BMR: {
                setUpView(dto.getBMRRatingList(), QJFatScaleUtils.getBMRIndicatorList());
                break;
            }
            case DataType_Age: {
                // Age compares body age with the person's age instead of reading a rating list.
                setUpAgeView(dto.getBodyAge(), dto.getAge());
                break;
            }
        }
    }

    /**
     * Fills the name and segment rows from indicatorList and the value row from ratingList. The
     * two lists are sized independently, so the value row holds as many labels as there are
     * boundaries, whatever the number of segments.
     */
    private void setUpView(List<Double> ratingList, List<FatScaleIndicatorEnums> indicatorList) {
        // A null rating list returns before anything is cleared, so the rows keep what they showed
        // before.
        if (ratingList == null) return;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clearing first keeps repeated setData calls from stacking extra labels.
        fatscale_progress_name_layout.removeAllViews();
        fatscale_progress_value_layout.removeAllViews();
        fatscale_progress_line_layout.removeAllViews();
        for (int i = 0;i < indicatorList.size();i++) {
            FatScaleIndicatorEnums item = indicatorList.get(i);
            // Inflated with attachToRoot false, so layout params come from this view but the child
            // is not added here.
            TextView view = (TextView)inflater.inflate(R.layout.view_fatscale_progress_name_textview, this, false);
            // addView throws IllegalStateException if the child already has a parent, so any
            // parent is detached first.
            if(view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            view.setText(item.getName() + "");
            fatscale_progress_name_layout.addView(view);

            Button btn = (Button) inflater.inflate(R.layout.view_fatscale_progress_line, this, false);
            if(btn.getParent() != null) {
                ((ViewGroup)btn.getParent()).removeView(btn);
            }
            // The indicator's colour string is a drawable name resolved at runtime; an unknown
            // name gives id 0, which clears the background.
            btn.setBackgroundResource(getResources().getIdentifier(item.getColor(), "drawable", context.getPackageName()));
            fatscale_progress_line_layout.addView(btn);
        }

        for (int i = 0;i < ratingList.size(); i++) {
            TextView view = (TextView) inflater.inflate(R.layout.view_fatscale_progress_value_textview, this, false);
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            // Each Double prints with Java's default formatting, e.g. 18.5 as "18.5" and 24 as
            // "24.0".
            view.setText(ratingList.get(i) + "");
            fatscale_progress_value_layout.addView(view);
        }
    }

    /**
     * Fills the same three rows as setUpView, taking categories from the body-age indicator list
     * and building three value labels from age.
     */
    private void setUpAgeView(int bodyAge, int age) {
        // A body age of 0 returns before anything is cleared, leaving the previous rows in place.
        if (bodyAge == 0) return;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        fatscale_progress_name_layout.removeAllViews();
        fatscale_progress_value_layout.removeAllViews();
        fatscale_progress_line_layout.removeAllViews();

        List<FatScaleIndicatorEnums> indicatorList = QJFatScaleUtils.getBodyAgeIndicatorList();
        for (int i = 0;i < indicatorList.size(); i++) {
            FatScaleIndicatorEnums item = indicatorList.get(i);
            TextView view = (TextView)inflater.inflate(R.layout.view_fatscale_progress_name_textview, this, false);
            if(view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            view.setText(item.getName() + "");
            fatscale_progress_name_layout.addView(view);

            Button btn = (Button) inflater.inflate(R.layout.view_fatscale_progress_line, this, false);
            if(btn.getParent() != null) {
                ((ViewGroup)btn.getParent()).removeView(btn);
            }
            btn.setBackgroundResource(getResources().getIdentifier(item.getColor(), "drawable", context.getPackageName()));
            fatscale_progress_line_layout.addView(btn);

        }

        // For age 30 the value row reads "<30", "30", ">30".
        List<String> ratingList = new ArrayList<>();
        ratingList.add("<" + age);
        ratingList.add("" + age);
        ratingList.add(">" + age);
        for (int i = 0;i < ratingList.size(); i++) {
            TextView view = (TextView) inflater.inflate(R.layout.view_fatscale_progress_value_textview, this, false);
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            view.setText(ratingList.get(i) + "");
            fatscale_progress_value_layout.addView(view);
        }
    }

}
