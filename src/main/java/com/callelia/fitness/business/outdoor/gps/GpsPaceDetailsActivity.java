/*
 * Shows per-kilometre pace as a list of horizontal bars, plus an average pace and a dotted
 * vertical marker. launchActivity puts a float array in the extras under "paceArray", and init
 * reads it back. bindData builds one row per element and scales each bar against the largest
 * value, so the largest fills 240dp. The average is summed in the same loop and divided
 * afterwards. It feeds both the header text and the marker position, drawn at the same scale as
 * the bars.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;

// 配速详情
public class GpsPaceDetailsActivity extends BaseActivity {

    @BindView(R.id.average_text)
    TextView averageText;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    /**
     * One value per kilometre, in order. It is null when the extras lack the key, and then
     * bindData draws nothing.
     */
    private float[] paceArray;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gps_pace_details;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("配速详情");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            this.paceArray = mBundle.getFloatArray("paceArray");
        }
        bindData();
    }

    private void bindData() {

        if (paceArray == null) {
            return;
        }
        // Clears earlier rows so a repeated call doesn't duplicate them.
        contentLayout.removeAllViews();
        int pillarAount = DisplayUtils.dip2px(this, 240);  // 柱状条最大宽度240dp
        // Needs a non-empty array, because getMaxFloat reads index 0 without a length check.
        float maxPace = getMaxFloat(paceArray);
        float averagePace = 0;

        LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParam.topMargin = DisplayUtils.dip2px(this, 8);

        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");

        // Example: paceArray {300, 360} gives the second row a full 240dp bar and the first 300 /
        // 360 × 240 = 200dp.
        for (int i = 0, length = paceArray.length; i < length; i++) {
            float pace = paceArray[i];
            averagePace += pace;
            View item = LayoutInflater.from(this).inflate(R.layout.view_gps_pace_details_item, null, false);
            TextView kmText = (TextView) item.findViewById(R.id.kilometer_text);
            View pillarView = item.findViewById(R.id.pillar_view);
            TextView paceText = (TextView) item.findViewById(R.id.pace_text);
            kmText.setText(String.format("%dkm", i + 1));
            paceText.setTypeface(mTypeface);
            // The pace is divided by 60 before GpsUtils.formatNormalMin formats it; the average
            // text below gets the same treatment.
            paceText.setText(GpsUtils.formatNormalMin(pace / 60));
            pillarView.getLayoutParams().width = (int) (pillarAount * (pace / maxPace));
            contentLayout.addView(item, itemParam);
        }

        averageText.setTypeface(mTypeface);
        // Divide only after the loop has summed every element. Continuing the example, (300 + 360)
        // / 2 = 330.
        averagePace /= paceArray.length;
        averageText.setText(GpsUtils.formatNormalMin(averagePace / 60));

        // 平均配速线
        View verticalLine = new View(this);
        verticalLine.setBackgroundResource(R.drawable.dotted_line_vertical);
        // The 0.5dp line runs down the whole list below the average header.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 0.5f), RelativeLayout.LayoutParams.MATCH_PARENT);
        lineParams.addRule(RelativeLayout.BELOW, R.id.average_layout);
        lineParams.topMargin = itemParam.topMargin;
        // The marker uses the same scale as the bars: 330 / 360 × 240dp = 220dp from the left,
        // where a bar of average length would end.
        lineParams.leftMargin = (int) (pillarAount * (averagePace / maxPace));
        rootLayout.addView(verticalLine, lineParams);
    }

    /**
     * Linear scan that returns the largest element; it throws ArrayIndexOutOfBoundsException on an
     * empty array.
     */
    public static float getMaxFloat(float[] array) {
        float max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) max = array[i];
        }
        return max;
    }

    /**
     * The "paceArray" key must match the one init reads.
     */
    public static void launchActivity(Context mContext, float[] paceArray) {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("paceArray", paceArray);
        Utils.jumpUI(mContext, GpsPaceDetailsActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
