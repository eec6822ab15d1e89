/*
 * Draws a weight line chart. setData scales a list of items into pixel points and sizes the view,
 * and onDraw then paints the baseline, shaded areas, connecting lines, point markers and date
 * labels from those points. Points sit spacingOfX apart, so SHOW_NUM of them span the screen
 * width, and the measured width grows with the item count. points and studyGraphItems must stay
 * the same length, and the marker bitmaps are loaded in setData, so setData has to run before any
 * points are drawn. currentIndex marks the highlighted point, and a touch-down records its
 * position and hides a layout in the hosting DataCenterActivity.
 */
package com.callelia.fitness.ui.find.datacenter.linechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.find.datacenter.DataCenterActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.UIUtils;

import java.util.ArrayList;

/**
 * Suppresses the lint warnings for allocating paints and bitmaps inside onDraw and for overriding
 * onTouchEvent without performClick.
 */
@SuppressLint({"DrawAllocation", "ClickableViewAccessibility"})
public class WeightGraphView extends View {

    // Pixel position for each item, rebuilt by setData so that index i matches studyGraphItems;
    // getPoints hands out this same list.
    public ArrayList<PointF> points = new ArrayList<>();

    // Holds the list passed to setData by reference, and setData writes into its zero weights.
    private ArrayList<WeightGraphItem> studyGraphItems = new ArrayList<>();

    // Decoded in setData, and onDraw reads its size to centre every marker, so points must not be
    // drawn before setData has run.
    private Bitmap mRedPointImage;
    // Decoded again on every draw, once for each milestone point.
    private Bitmap mFlagPointImage;
    private Bitmap mGrayPointImage;
    private Bitmap mChoosePointImage;

    public float coordinateMarginTop;   //上边距
    private float coordinateMarginLeft; //左边距
    private float coordinateMarginRight; //右边距
    private float coordinateMarginBottom; //底边距
    // Height of the plotting area; the baseline sits at coordinateMarginTop + mTotalHeight.
    public float mTotalHeight;      //总高度
    private float mTotalWidth;      //总宽度
    // Pixels per scaled weight unit: mTotalHeight / 90, or 0 when every weight is 0, which pins
    // all points to the baseline.
    public float spacingOfY;        //y间距
    private float spacingOfX;       //x间距

    private Context mContext;
    // Number of points that fit across the screen width.
    public static final int SHOW_NUM = 8;
    public static final float COORDINATE_MARGIN_TOP_DP = 60;
    public static final float COORDINATE_MARGIN_BOTTOM_DP = 30;//上下底边距
    public static final float TOTAL_Y_DP = 210;//总高度

    // Static multiplier chosen by setData from the weight range, so it is shared by all instances.
    public static double spacingY = 1;       //y轴显示方式
    public WeightGraphItem minEnergy;
    // Static, so the last setData call on any instance sets it; findMinPowers reads it.
    public static WeightGraphItem maxEnergy;

    // Index of the highlighted point; setData resets it to the last item.
    private int currentIndex;       //当前点

    public float viewX;
    public float viewY;

    public WeightGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initParam();
    }

    private void initParam() {

        mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Integer division before the float assignment, so 1080 px gives 135 px per point and 1079
        // px gives 134.
        spacingOfX = dm.widthPixels /SHOW_NUM;
        coordinateMarginTop = UIUtils.dip2px(mContext, COORDINATE_MARGIN_TOP_DP);
        coordinateMarginLeft = 0;
        coordinateMarginRight = 0;
        coordinateMarginBottom = UIUtils.dip2px(mContext, COORDINATE_MARGIN_BOTTOM_DP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There is nothing to draw until setData has produced points.
        if (points.size() == 0) {
            return;
        }

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.gray));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(1f);
        paint.setTextSize(UIUtils.dip2px(mContext, 13));

        Paint yLinepaint = new Paint();
        yLinepaint.setColor(Color.parseColor("#E7E7E7"));
        yLinepaint.setStrokeWidth(2);

        Paint weightTextPaint = new Paint();
        weightTextPaint.setColor(Color.parseColor("#fe5c80"));
        weightTextPaint.setAntiAlias(true);
        weightTextPaint.setTextAlign(Paint.Align.CENTER);
        weightTextPaint.setStrokeWidth(1f);
        weightTextPaint.setTextSize(UIUtils.dip2px(mContext, 15));

        //绘制底线
        canvas.drawLine(coordinateMarginLeft, coordinateMarginTop + mTotalHeight,
                coordinateMarginLeft + mTotalWidth + coordinateMarginRight, coordinateMarginTop + mTotalHeight, paint);
        //绘制图形区域
        Paint regionPaint = new Paint();
        regionPaint.setColor(getResources().getColor(R.color.rose_gold));
        regionPaint.setAlpha(30);
        regionPaint.setStyle(Paint.Style.FILL);
        Path regionPath1 = new Path();
        PointF point1 = null;
        Paint regionPaint2 = new Paint();
        regionPaint2.setColor(getResources().getColor(R.color.rose_gold));
        regionPaint2.setAlpha(30);
        regionPaint2.setStyle(Paint.Style.FILL);
        Path regionPath2 = new Path();
        PointF point2 = null;
        Paint regionPaint3 = new Paint();
        regionPaint3.setColor(getResources().getColor(R.color.rose_gold));
        regionPaint3.setAlpha(30);
        regionPaint3.setStyle(Paint.Style.FILL);
        Path regionPath3 = new Path();
        PointF point3 = null;
        // Fills three 30-point segments (indices 0–29, 29–59, 59–89) as separate translucent
        // areas. Neighbouring segments share their end point so the fills meet, points past index
        // 89 get no fill, and with fewer than 90 points nothing is filled. Each path starts on the
        // baseline under its first point, follows the points, then drops back under its last point
        // before closing.
        if (points.size() >= 90) {
            regionPath1.moveTo(coordinateMarginLeft, mTotalHeight + coordinateMarginTop);
            for (int i = 0; i < 30; i++) {
                point1 = points.get(i);
                regionPath1.lineTo(point1.x, point1.y);
            }
            regionPath1.lineTo(point1.x, mTotalHeight + coordinateMarginTop);
            regionPath1.close();
            canvas.drawPath(regionPath1, regionPaint);
            // Point 29 has x = spacingOfX * 29 plus the left margin, so the second area starts
            // right under its first point.
            regionPath2.moveTo(coordinateMarginLeft + spacingOfX * 29, mTotalHeight + coordinateMarginTop);
            for (int i = 29; i < 60; i++) {
                point2 = points.get(i);
                regionPath2.lineTo(point2.x, point2.y);
            }
            regionPath2.lineTo(point2.x, mTotalHeight + coordinateMarginTop);
            regionPath2.close();
            canvas.drawPath(regionPath2, regionPaint2);
            regionPath3.moveTo(coordinateMarginLeft + spacingOfX * 59, mTotalHeight + coordinateMarginTop);
            for (int i = 59; i < 90; i++) {
                point3 = points.get(i);
                regionPath3.lineTo(point3.x, point3.y);
            }
            regionPath3.lineTo(point3.x, mTotalHeight + coordinateMarginTop);
            regionPath3.close();
            canvas.drawPath(regionPath3, regionPaint3);
        }
        //获得图片的中心点坐标
        int centerX = mRedPointImage.getWidth() / 2;
        int centerY = mRedPointImage.getHeight() / 2;

        //2、绘制点以及灰点
        paint.setStrokeWidth(3);
        paint.setColor(getResources().getColor(R.color.rose_gold));
        for (int i = 0; i < points.size(); i++) {
            PointF pointF = points.get(i);
            // The last point has no following segment.
            if ((i + 1) != points.size()) {
                PointF pointF1 = points.get(i + 1);
                canvas.drawLine(pointF.x, pointF.y, pointF1.x, pointF1.y, paint);
            }
            // isRecord 0 gets the red marker, 1 the gray one, and any other value no marker.
            if (studyGraphItems.get(i).isRecord == 0) {
                canvas.drawBitmap(mRedPointImage, pointF.x - centerX, pointF.y - centerY, paint);
            } else if (studyGraphItems.get(i).isRecord == 1) {
                canvas.drawBitmap(mGrayPointImage, pointF.x - centerX, pointF.y - centerY, paint);
            }
            if (studyGraphItems.get(i).isMilestone == 0) {
                mFlagPointImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_data_center_linechart_flag);
                // The flag is placed 6 px right of and 30 px above the marker position.
                canvas.drawBitmap(mFlagPointImage, pointF.x - centerX + 6, pointF.y - centerY - 30, paint);
            }
        }

        //3、绘制x对应的文本
        for (int i = 0; i < studyGraphItems.size(); i++) {
            WeightGraphItem energy = studyGraphItems.get(i);
            PointF pointF = points.get(i);
            if (i == currentIndex) {
                // Both offsets use the bitmap width, so the image is centred on the point only
                // when it is square.
                canvas.drawBitmap(mChoosePointImage, pointF.x - mChoosePointImage.getWidth() / 2, points.get(i).y - mChoosePointImage.getWidth() / 2, paint);
                paint.setStrokeWidth(1f);
            }
            // Reset on every pass because the earlier loop left the paint rose gold.
            paint.setColor(Color.parseColor("#ffffff"));
            // The date is compared as a string, so energy.date must be in yyyy-MM-dd form, both to
            // match today and for the substrings below.
            if(DateUtils.getCurrentDate("yyyy-MM-dd").equals(energy.date)){
                canvas.drawText("今天", pointF.x, mTotalHeight + coordinateMarginTop + UIUtils.dip2px(mContext, 18), paint);
            }else{
                // Integer.valueOf drops leading zeros, so month "03" and day "07" become the label
                // "3.7".
                int month = Integer.valueOf(energy.date.substring(5, 7));
                int day = Integer.valueOf(energy.date.substring(8, 10));
                canvas.drawText(month +"." + day, pointF.x, mTotalHeight + coordinateMarginTop + UIUtils.dip2px(mContext, 18), paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before setData this reserves room for 90 points; after it the width is spacingOfX times
        // the item count.
        if (mTotalWidth == 0) {
            mTotalWidth = spacingOfX * 90;
        }
        if (mTotalHeight == 0) {
            mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
        }
        // The measure specs are ignored; the size is the chart area plus margins, e.g. a height of
        // 210 + 60 + 30 dp.
        setMeasuredDimension((int) (mTotalWidth + coordinateMarginLeft + coordinateMarginRight),
                (int) (mTotalHeight + coordinateMarginTop + coordinateMarginBottom));
    }

    //设置数据进行遍历并找出最大和最小
    public void setData(ArrayList<WeightGraphItem> studyGraphItems) {
        this.studyGraphItems = studyGraphItems;
        // The max must be found first because findMinPowers starts from the static maxEnergy.
        maxEnergy = findMaxPowers(studyGraphItems);
        minEnergy = findMinPowers(studyGraphItems);
        mTotalWidth = spacingOfX * studyGraphItems.size();
        boolean isSpacingOfYBy1 = false;
        boolean isSpacingOfYBy5 = false;
        boolean isSpacingOfYBy20 = false;
        boolean isSpacingOfYBy30 = false;
        boolean isSpacingOfYBy40 = false;
        if (maxEnergy.weight == 0) {
            spacingOfY = 0;
        } else {
            spacingOfY = mTotalHeight / (90f);
        }

        // Each band pairs an offset below the minimum with a multiplier so that the widest spread
        // in the band fills exactly 90 units, the full height: spread 5 gives (5+1)*15, 25 gives
        // (25+5)*3, 100 gives 120*0.75, 150 gives 180*0.5 and 200 gives 240*0.375, all 90. Lower
        // bounds are exclusive, so a spread of exactly 25 uses the by-5 band, and spreads over 200
        // overshoot the top and are clamped below.
        if ((maxEnergy.weight - (minEnergy.weight)) > 150) {
            spacingY = 0.375;   //差距大于150
            isSpacingOfYBy40 = true;
        } else if ((maxEnergy.weight - minEnergy.weight) > 100 && (maxEnergy.weight - minEnergy.weight) <= 150) {
            spacingY = 0.5;   //差距大于100，小于150
            isSpacingOfYBy30 = true;
        } else if ((maxEnergy.weight - minEnergy.weight) > 25 && (maxEnergy.weight - minEnergy.weight) <= 100) {
            spacingY = 0.75;   //差距大于25,小于100
            isSpacingOfYBy20 = true;
        } else if ((maxEnergy.weight - minEnergy.weight) > 5 && (maxEnergy.weight - minEnergy.weight) <= 25) {
            spacingY = 3;   //差距大于5，小于25
            isSpacingOfYBy5 = true;
        } else {
            spacingY = 15;    //差距小于5
            isSpacingOfYBy1 = true;
        }

        points = new ArrayList<>();

        for (int i = 0; i < studyGraphItems.size(); i++) {
            WeightGraphItem energy = studyGraphItems.get(i);
            float spacingOfYs = 0;      //体重根显示的关系
            //若当前的体重为0(没有记录)则按当前刻度设为低于最小体重的值
            if (studyGraphItems.get(i).weight == 0) {
                if (isSpacingOfYBy1) {
                    studyGraphItems.get(i).weight = (int) minEnergy.weight - 1;
                } else if (isSpacingOfYBy5) {
                    studyGraphItems.get(i).weight = (int) minEnergy.weight - 5;
                } else if (isSpacingOfYBy20) {
                    studyGraphItems.get(i).weight = (int) minEnergy.weight - 20;
                } else if (isSpacingOfYBy30) {
                    studyGraphItems.get(i).weight = (int) minEnergy.weight - 30;
                } else if (isSpacingOfYBy40) {
                    studyGraphItems.get(i).weight = (int) minEnergy.weight - 40;
                } else {
                    studyGraphItems.get(i).weight = (int) (minEnergy.weight) / 10 * 10;
                }
            }
            // The scaled value is the weight minus (truncated minimum minus offset), so the lowest
            // real weight sits offset units above the baseline.
            if (isSpacingOfYBy1) {
                spacingOfYs = (float) studyGraphItems.get(i).weight - ((int) (minEnergy.weight) - 1);
            } else if (isSpacingOfYBy5) {
                spacingOfYs = (float) studyGraphItems.get(i).weight - ((int) (minEnergy.weight) - 5);
            } else if (isSpacingOfYBy20) {
                spacingOfYs = (float) studyGraphItems.get(i).weight - ((int) (minEnergy.weight) - 20);
            } else if (isSpacingOfYBy30) {
                spacingOfYs = (float) studyGraphItems.get(i).weight - ((int) (minEnergy.weight) - 30);
            } else if (isSpacingOfYBy40) {
                spacingOfYs = (float) studyGraphItems.get(i).weight - ((int) (minEnergy.weight) - 40);
            } else {
                spacingOfYs = (float) studyGraphItems.get(i).weight - (int) (minEnergy.weight) / 10 * 10;
            }

            // Example: min 60 and max 70 give a spread of 10, the by-5 band and spacingY 3. Weight
            // 70 gives spacingOfYs 70 - 55 = 15, which lifts the point 15 * 3 / 90, half of
            // mTotalHeight, above the baseline.
            float y = (float) (mTotalHeight + coordinateMarginTop - spacingOfY * spacingOfYs * spacingY);
            // Clamps points above the chart to the view's top edge.
            if (y < 0) y = 0;
            float x = i * spacingOfX + coordinateMarginLeft;
            PointF point = new PointF(x, y);
            points.add(point);
        }

        mRedPointImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_data_center_linechart_red);
        mGrayPointImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_data_center_linechart_gray);
        mChoosePointImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_data_center_linechart_choose);
        // Highlights the last item; an empty list gives -1, which matches no point.
        currentIndex = studyGraphItems.size() - 1;
    }


    // Starts from a fresh item with weight 0 and replaces it only on a strictly larger weight, so
    // ties return the earliest item, and an empty or all-zero list returns the fresh item.
    private static WeightGraphItem findMaxPowers(ArrayList<WeightGraphItem> energys) {
        WeightGraphItem maxEnergy = new WeightGraphItem();
        maxEnergy.weight = 0;
        for (int i = 0; i < energys.size(); i++) {
            if (energys.get(i).weight > maxEnergy.weight) {
                maxEnergy = energys.get(i);
            }
        }
        return maxEnergy;
    }

    //找出最小值时先将最小值设置为最大值，没有记录的体重等于0，所以不为0的才能进行判断
    private static WeightGraphItem findMinPowers(ArrayList<WeightGraphItem> energys) {
        WeightGraphItem minEnergy = new WeightGraphItem();
        // Starting at the max means only nonzero weights below it replace the fresh item; if none
        // do, the minimum equals the maximum and the spread is 0.
        minEnergy.weight = maxEnergy.weight;
        for (int i = 0; i < energys.size(); i++) {
            if (energys.get(i).weight < minEnergy.weight && energys.get(i).weight != 0) {
                minEnergy = energys.get(i);
            }
        }
        // Reached only when every weight is zero, which leaves a spread of 0 and selects the
        // smallest band.
        if (minEnergy.weight == 0) {
            minEnergy.weight = maxEnergy.weight;
        }
        return minEnergy;
    }

    public float getSpacingOfX() {
        return spacingOfX;
    }

    // Returns the live list that onDraw uses.
    public ArrayList<PointF> getPoints() {
        return points;
    }

    public ArrayList<WeightGraphItem> getStudyGraphItems() {
        return studyGraphItems;
    }

    // No bounds check is made; onDraw highlights only an index that matches an existing point.
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The context must be a DataCenterActivity: a touch-down stores its coordinates and hides
        // that activity's mChooseLineLayout, and the event is then passed on to the default View
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            viewX = event.getX();
            viewY = event.getY();
            ((DataCenterActivity) mContext).mChooseLineLayout.setVisibility(GONE);
        }
        return super.onTouchEvent(event);
    }
}
