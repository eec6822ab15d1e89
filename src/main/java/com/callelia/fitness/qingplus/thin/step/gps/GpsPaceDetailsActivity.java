/*
 * Shows a run's per-kilometre pace as horizontal bars, with a dotted vertical marker at the
 * average pace. launchActivity packs the pace array into the intent extras, init reads it back,
 * and bindData then builds the chart. In bindData each bar's width and the marker's left margin
 * are the same 240dp width scaled by value divided by the largest value, so the marker lines up
 * with the bars. Each value is divided by 60 before it is formatted.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.step.gps.utils.GpsUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;

/**
 * 配速详情
 */
public class GpsPaceDetailsActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_left)
    TextView titleLeft;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.average_text)
    TextView averageText;

    /*配速数组*/
    private float[] paceArray;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gps_pace_details;
    }

    public static void launchActivity(Context context, float[] paceArray) {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("paceArray", paceArray);
        Utils.jumpUI(context, GpsPaceDetailsActivity.class, bundle);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setListener();
        // The listener is set before the data is read, so the back button works even when no pace
        // array arrived.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            paceArray = bundle.getFloatArray("paceArray");
        }
        bindData();
    }

    private void setListener() {
        titleLeft.setOnClickListener(this);
    }

    private void bindData() {
        if(paceArray != null) {
            // Clears earlier rows so that calling this again does not stack a second set of bars.
            contentLayout.removeAllViews();
            int length = paceArray.length;
            // Full bar width in pixels; a bar at the slowest pace gets all of it.
            int padding = DisplayUtils.dip2px(this, 240);
            float maxFloat = getMaxFloat(paceArray);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtils.dip2px(this, 8);

            // The font is loaded once here and shared by every row and by the average label.
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/pakt_extra_bold.ttf");

            float temp = 0;
            for (int i = 0; i < length; i++) {
                float time = paceArray[i];

                // Running total that is later divided by the count to give the average.
                temp += time;
                View view = LayoutInflater.from(this).inflate(R.layout.view_gps_pace_details_item, null, false);
                TextView kilometerText = (TextView) view.findViewById(R.id.kilometer_text);
                View pillarView = view.findViewById(R.id.pillar_view);
                TextView paceText = (TextView) view.findViewById(R.id.pace_text);

                kilometerText.setText(String.format("%dkm", i + 1));
                paceText.setTypeface(typeface);
                paceText.setText(GpsUtils.formatNormalMin(time / 60));
                // Worked example: paces {300, 360} give a max of 360, so the first bar is 300/360
                // ≈ 0.83 of the 240dp width, about 200dp.
                float rate = (time / maxFloat);
                pillarView.getLayoutParams().width = (int)(padding * rate);
                contentLayout.addView(view, layoutParams);
            }

            averageText.setTypeface(typeface);
            // Continuing the example, the average is 330, which is formatted as 5.5 after dividing
            // by 60.
            float average = temp / length;
            averageText.setText(GpsUtils.formatNormalMin(average / 60));
            View verticalView = new View(this);
            verticalView.setBackgroundResource(R.drawable.dotted_line_vertical);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            // The marker hangs below the average header and spans the rest of the root layout's
            // height.
            layoutParams1.addRule(RelativeLayout.BELOW, R.id.average_layout);
            // Uses the same top margin as the rows so the line starts level with the first bar.
            layoutParams1.topMargin = layoutParams.topMargin;
            float rate = (average / maxFloat);
            // With the example, 330/360 of 240dp puts the line at about 220dp.
            layoutParams1.leftMargin = (int) (padding * rate);
            rootLayout.addView(verticalView, layoutParams1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left :
                finish();
                break;
        }
    }

    /**
     * Needs at least one element, because array[0] is read with no check; on ties it keeps the
     * first maximum.
     */
    public static float getMaxFloat(float[] array) {
        float max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }

        }
        return max;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
