/*
 * Draws a weight-over-time line chart that is wider than the screen and is placed inside a
 * horizontal scroller. setData must run before anything is drawn. It finds the maximum and minimum
 * weights, picks a vertical scale from their range, turns each item into a screen point, loads the
 * dot bitmaps and selects the last item. onMeasure sizes the view from the number of stored
 * weighting records. onDraw paints a baseline, a translucent fill under the line, the line with a
 * dot on each point, a highlight on the selected index and a date label under each point.
 */
package com.callelia.fitness.business.mydevice.weightingscale.linechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.UIUtils;

import java.util.ArrayList;

public class LineChartGraphView extends View {

    public static final float TOTAL_Y_DP = 210;//实际使用的固定高度，dip2px后就是具体像素
    public static final float COORDINATE_MARGIN_TOP_DP = 20;//上方留空高度
    public static final float COORDINATE_MARGIN_BOTTOM_DP = 30;//下方留空高度

    public static final int SHOW_NUM = 8; //图标上一屏显示的条数


    public float mTotalHeight;//实际留给数据的总高度
    public float mTotalWidth;//实际留给数据的总宽度
    /**
     * Static, so every instance shares it; findMinPowers reads it, which is why setData must
     * compute it first.
     */
    public static LineChartGraphItem maxEnergy;//最大的能量对象
    public LineChartGraphItem minEnergy;//最小的能量对象
    public float spacingOfX;//每一条数据在X轴上占的宽度
    public float spacingOfY;//每调整一个单位的Y值在Y轴上占的高度
    /**
     * Extra multiplier on spacingOfY, chosen by setData from the weight range (0.375 up to 15);
     * also static and shared by all instances.
     */
    public static double spacingY = 1;

    public float coordinateMarginTop;//上边距
    private float coordinateMarginLeft;//左边距
    private float coordinateMarginRight; //右边距
    private float coordinateMarginBottom;//下边距

    /**
     * Touch-down position stored by onTouchEvent, together with viewY.
     */
    public float viewX;

    public float viewY;

    /**
     * Screen positions built by setData, one per item and in the same order, so index i here
     * matches index i of studyGraphItems.
     */
    public ArrayList<PointF> points = new ArrayList<>();

    private ArrayList<LineChartGraphItem> studyGraphItems = new ArrayList<>();

    private Context mContext;
    private Bitmap mRedPointImage;
    private Bitmap mChoosePointImage;
    // 当前选中的索引值
    private int currentIndex;

    public LineChartGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initParam();
    }

    private void initParam() {
        mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
        // widthPixels and SHOW_NUM are both ints, so the division is done in integers before the
        // result becomes a float; a 1080 px wide screen gives 135 px per entry.
        spacingOfX = getResources().getDisplayMetrics().widthPixels / SHOW_NUM;//一屏显示sum条
        coordinateMarginTop = UIUtils.dip2px(mContext, COORDINATE_MARGIN_TOP_DP);//计算留白
        // Leaves five empty entry slots on each side of the data, for example 675 px per side on a
        // 1080 px screen.
        coordinateMarginLeft = 5 * spacingOfX;
        coordinateMarginRight = 5 * spacingOfX;
        coordinateMarginBottom = UIUtils.dip2px(mContext, COORDINATE_MARGIN_BOTTOM_DP);//计算留白
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setData has built the points, which also keeps the bitmaps that
        // setData decodes from being used while they are still null.
        if (points.size() == 0)
            return;

        Paint mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#f0f0f0"));//参考线颜色
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setTextAlign(Paint.Align.CENTER);//文字居中
        mPaint.setStrokeWidth(1f);//画笔宽度
        mPaint.setTextSize(UIUtils.dip2px(mContext, 13));//x轴下副值大小

        Paint mPaint2 = new Paint();
        mPaint2.setColor(Color.parseColor("#E7E7E7"));//起始线颜色
        mPaint2.setStrokeWidth(2f);//画笔宽度


        Paint mPaintAverage = new Paint();
        mPaintAverage.setColor(Color.parseColor("#FF4F86"));//平均线
        mPaintAverage.setAntiAlias(true);//抗锯齿
        mPaintAverage.setTextAlign(Paint.Align.CENTER);//文字居中
        mPaintAverage.setStrokeWidth(1f);//画笔宽度
        mPaintAverage.setTextSize(UIUtils.dip2px(mContext, 15));


        canvas
                .drawLine(
                        0,
                        mTotalHeight + coordinateMarginTop,
                        mTotalWidth + coordinateMarginLeft
                                + coordinateMarginRight, mTotalHeight
                                + coordinateMarginTop, mPaint);//底部水平起始线

        Paint transparentPaint = new Paint();
        transparentPaint.setColor(getResources().getColor(R.color.colorPrimary));
        transparentPaint.setAlpha(30);
        transparentPaint.setStyle(Paint.Style.FILL);

        // The fill shape starts on the baseline under the first point, follows every point, drops
        // to the baseline under the last point and then closes, so only the area under the line is
        // shaded.
        Path path = new Path();


        PointF pointFLast = null;

        path.moveTo(coordinateMarginLeft, mTotalHeight + coordinateMarginTop);
        for (int i = 0; i < points.size(); i++) {
            pointFLast = points.get(i);
            path.lineTo(pointFLast.x, pointFLast.y);
        }
        path.lineTo(pointFLast.x, mTotalHeight + coordinateMarginTop);
        path.close();
        canvas.drawPath(path, transparentPaint);


        int halfRedWidth = mRedPointImage.getWidth() / 2;
        int halfRedHeight = mRedPointImage.getHeight() / 2;

        mPaint.setStrokeWidth(3f);
        mPaint.setColor(getResources().getColor(R.color.colorPrimary));

        // i is advanced inside the loop body, so each point draws a segment to the next point
        // (skipped for the last one) and then its dot, centred by half the bitmap size.
        for (int i = 0; i < points.size(); ) {
            PointF PtStart = points.get(i);
            i++;
            if (i != points.size()) {
                PointF PtEnd = points.get(i);
                canvas.drawLine(PtStart.x, PtStart.y, PtEnd.x, PtEnd.y, mPaint);
            }
            canvas.drawBitmap(mRedPointImage, PtStart.x - halfRedWidth, PtStart.y - halfRedHeight, mPaint);

        }

        // Relies on studyGraphItems and points having the same length, which setData ensures by
        // building both from one list.
        for (int i = 0; i < studyGraphItems.size(); i++) {
            LineChartGraphItem item = studyGraphItems.get(i);
            PointF point = points.get(i);
            // The selected entry gets the bordered dot on top of its plain dot; the bitmap width
            // is used to centre it on both axes.
            if (i == currentIndex) {
                canvas.drawBitmap(mChoosePointImage, point.x - mChoosePointImage.getWidth() / 2, points.get(i).y - mChoosePointImage.getWidth() / 2, mPaint);
                mPaint.setStrokeWidth(1f);
            }

            mPaint.setColor(Color.parseColor("#B6B6B6"));//x轴下副值颜色
            // An entry whose date text matches today's date in yyyy-MM-dd form gets the word for
            // today instead of a month.day label.
            if (DateUtils.getCurrentDate("yyyy-MM-dd").equals(item.date))
                canvas.drawText("今天",
                        point.x, mTotalHeight + coordinateMarginTop
                                + UIUtils.dip2px(mContext, 18), mPaint);
            else {
                // Expects the yyyy-MM-dd layout, with the month in characters 5-6 and the day in
                // 8-9; parsing drops leading zeros, so "07" and "09" become the label 7.9.
                int month = Integer.valueOf(item.date.substring(5, 7));
                int day = Integer.valueOf(item.date.substring(8, 10));
                canvas.drawText(month + "." + day,
                        point.x, mTotalHeight + coordinateMarginTop
                                + UIUtils.dip2px(mContext, 18), mPaint);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The database is queried on every measure pass, but the record count only sets the width
        // while mTotalWidth is still 0; after setData has set the width, the count is ignored.
        ArrayList<BlueToothWeightingModel> list = new ArrayList<>();
        list = (ArrayList<BlueToothWeightingModel>) ApplicationEx.getInstance().getUserDaoHelper().getFindDao().findAllWeightingData();
        if (mTotalWidth == 0) {
            mTotalWidth = list.size() * spacingOfX;
        }
        if (mTotalHeight == 0)
            mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
        // The measured size is the data area plus both side margins and the top and bottom gaps.
        setMeasuredDimension(
                (int) (mTotalWidth + coordinateMarginLeft + coordinateMarginRight),
                (int) (mTotalHeight + coordinateMarginTop + coordinateMarginBottom));
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<LineChartGraphItem> list) {
        // Keeps the caller's list itself, and the loop below rewrites the zero weights inside its
        // items.
        this.studyGraphItems = list;
        // 循环数据集合找到那一天最大或和最小数据
        maxEnergy = findMaxPowers(list);
        // Must come after findMaxPowers, because findMinPowers starts from the static maxEnergy.
        minEnergy = findMinPowers(list);
        // 总宽度根绝数据集的长度长度来
        mTotalWidth = list.size() * spacingOfX;

        // If no weight is positive, the vertical step is 0 and every point lands on the baseline.
        if (maxEnergy.weight == 0) {
            spacingOfY = 0;
        } else {
            // One unit is one ninetieth of the data height; spacingY then scales this step for the
            // chosen band.
            spacingOfY = mTotalHeight / (100 - 10);
        }

        boolean type1 = false;
        boolean type5 = false;
        boolean type20 = false;
        boolean type30 = false;
        boolean type40 = false;


        // The max-min range picks a scale and a base offset below the minimum: above 150 gives
        // 0.375 and 40, above 100 gives 0.5 and 30, above 25 gives 0.75 and 20, above 5 gives 3
        // and 5, and anything else gives 15 and 1; exactly one flag ends up true.
        if (maxEnergy.weight - minEnergy.weight > 150) {
            type1 = false;
            type5 = false;
            type20 = false;
            type30 = false;
            type40 = true;
            spacingY = 0.375;
        } else if (maxEnergy.weight - minEnergy.weight > 100 && maxEnergy.weight - minEnergy.weight <= 150) {
            type1 = false;
            type5 = false;
            type20 = false;
            type40 = false;
            type30 = true;
            spacingY = 0.5;
        } else if (maxEnergy.weight - minEnergy.weight > 25 && maxEnergy.weight - minEnergy.weight <= 100) {
            type1 = false;
            type5 = false;
            type30 = false;
            type40 = false;
            type20 = true;
            spacingY = 0.75;
        } else if (maxEnergy.weight - minEnergy.weight > 5 && maxEnergy.weight - minEnergy.weight <= 25) {
            type1 = false;
            type20 = false;
            type30 = false;
            type40 = false;
            type5 = true;
            spacingY = 3;
        } else {
            type5 = false;
            type20 = false;
            type30 = false;
            type40 = false;
            type1 = true;
            spacingY = 15;
        }

        points = new ArrayList<>();
        // 创建点的集合，以供画图使用
        for (int i = 0; i < list.size(); i++) {
            LineChartGraphItem item = list.get(i);
            // A zero weight is replaced inside the item by the band's base value (integer minimum
            // minus offset), so it is plotted on the baseline instead of far below the other
            // points.
            if (list.get(i).weight == 0) {
                if (type1) {
                    list.get(i).weight = (int) minEnergy.weight - 1;
                } else if (type5) {
                    list.get(i).weight = (int) minEnergy.weight - 5;
                } else if (type20) {
                    list.get(i).weight = (int) minEnergy.weight - 20;
                } else if (type30) {
                    list.get(i).weight = (int) minEnergy.weight - 30;
                } else if (type40) {
                    list.get(i).weight = (int) minEnergy.weight - 40;
                } else {
                    list.get(i).weight = ((int) minEnergy.weight / 10) * 10;
                }
            }

            // Example: a minimum of 60.4 and a maximum of 70 give a range of 9.6, which is type5,
            // so the base is 60 - 5 = 55; a weight of 70 becomes 15 units, and 15 * 3 = 45 steps
            // of mTotalHeight/90 puts it half the data height above the baseline.
            float weight = 0;
            if (type1) {
                weight = (float) list.get(i).weight - ((int) minEnergy.weight - 1);
            } else if (type5) {
                weight = (float) list.get(i).weight - ((int) minEnergy.weight - 5);
            } else if (type20) {
                weight = (float) list.get(i).weight - ((int) minEnergy.weight - 20);
            } else if (type30) {
                weight = (float) list.get(i).weight - ((int) minEnergy.weight - 30);
            } else if (type40) {
                weight = (float) list.get(i).weight - ((int) minEnergy.weight - 40);
            } else {
                weight = (float) list.get(i).weight - (((int) minEnergy.weight / 10) * 10);
            }


            // Heavier entries rise from the baseline at mTotalHeight + coordinateMarginTop; a
            // value too large for the view is clamped to the top edge at 0.
            float y = (float) (mTotalHeight + coordinateMarginTop
                    - weight * spacingOfY * spacingY);
            if (y < 0)
                y = 0;
            // Points are one slot apart and start at the left margin, so item i sits at the left
            // margin plus i * spacingOfX.
            float x = i * spacingOfX + coordinateMarginLeft;
            PointF point = new PointF(x, y);
            points.add(point);

        }
        // Both bitmaps are decoded again on every setData call, and onDraw depends on them.
        mRedPointImage = BitmapFactory.decodeResource(getResources(),
                R.mipmap.data_dot);//点
        mChoosePointImage = BitmapFactory.decodeResource(getResources(),
                R.mipmap.data_dot_border); // 点的选中状态

        // The last item starts out selected; for an empty list this gives -1, which matches no
        // index in onDraw.
        currentIndex = list.size() - 1;
    }

    /**
     * 找到一个最大值
     */
    private static LineChartGraphItem findMaxPowers(
            ArrayList<LineChartGraphItem> list) {

        // Starts from a new item with weight 0, so an empty list, or one with no positive weight,
        // returns this placeholder rather than an item from the list.
        LineChartGraphItem item = new LineChartGraphItem();
        item.weight = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).weight > item.weight) {
                item = list.get(i);
            }
        }
        return item;
    }

    /**
     * 找到一个最小值
     */
    private static LineChartGraphItem findMinPowers(
            ArrayList<LineChartGraphItem> list) {

        LineChartGraphItem item = new LineChartGraphItem();
        // Starts at the maximum and skips zeros, so a missing reading never becomes the minimum;
        // because the test is a strict less-than, the placeholder is kept when no non-zero weight
        // is below the maximum, for example when all entries are equal.
        item.weight = maxEnergy.weight;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).weight < item.weight && list.get(i).weight != 0) {
                item = list.get(i);
            }
        }
        if (item.weight == 0) {
            item.weight = maxEnergy.weight;
        }
        return item;
    }

    public float getSpacingOfX() {
        return spacingOfX;
    }


    public ArrayList<PointF> getPoints() {
        return points;
    }

    public ArrayList<LineChartGraphItem> getStudyGraphItems() {
        return studyGraphItems;
    }

    /**
     * Only stores the new selection and does not invalidate the view, so the change appears on the
     * next draw.
     */
    public void setCurrentIndex(int currentX) {
        this.currentIndex = currentX;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Stores the touch-down position and then passes the event to View, so the normal click
        // handling still applies.
        if (action == MotionEvent.ACTION_DOWN) {
            viewX = event.getX();
            viewY = event.getY();
        }

        return super.onTouchEvent(event);

    }
}
