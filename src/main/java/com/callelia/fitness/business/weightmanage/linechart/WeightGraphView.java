/*
 * Draws a wide weight chart from a list of WeightGraphItem. setData finds the heaviest and
 * lightest items, maps every item to a PointF in points, loads the marker bitmaps and selects the
 * last index, and onDraw then paints from points and studyGraphItems together. tabType picks one
 * of two styles: day bars with rounded caps and date labels, or a trend curve with max and min
 * markers and vertical guides. Because setData also reads tabType to choose the bottom margin,
 * tabType must be set before setData. Horizontal sizes come from the screen width split into
 * SHOW_NUM slots, with half a screen width of padding before the first point.
 */
package com.callelia.fitness.business.weightmanage.linechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.util.UIUtils;

import java.util.ArrayList;

/**
 * 体重折线图控件
 */
public class WeightGraphView extends View {

  /**
   * Static, so every instance shares it; each setData call overwrites it (130 for day, 200 for
   * trend), which changes the value other chart views use in their next setData.
   */
  public static double marginBottom = 130;

  private Context mContext;
  public int TYPE_DAY = 0;
  public int TYPE_TREND = 1;

  private Bitmap mPointImage;
  private Bitmap mChoosePointImage;
  private Bitmap mGrayPointImage;
  private Bitmap mMaxImage;
  private Bitmap mMinImage;
  private float mTotalWidth;
  public  float mTotalHeight;
  /**
   * Read only in initParam, so changing it later does not affect views that already exist.
   */
  public  static int   SHOW_NUM                     = 8;          // 当前显示曲线图x轴上坐标最多显示的点数
  public  static final float COORDINATE_MARGIN_TOP_DP    = 90;         // 坐标系上边距
  public  static final float COORDINATE_MARGIN_BOTTOM_DP = 20;         // 坐标系下边距
  public  static final float TOTAL_Y_DP                  = 250;        // 纵坐标总长度
  public  float              coordinateMarginTop;                     // 坐标系上边距
  public  float              coordinateMarginBottom;                  // 坐标系下边距
  public  float              coordinateMarginLeft;                    // 坐标系左边距
  public  float              coordinateMarginRight;                   // 坐标系右边距
  public  float              spacingOfX;                              // x轴点间的间隔值
  public float spacingOfY;                              // y轴点间的间隔值
  public float viewX;
  public float viewY;
  /**
   * Set this before setData, because setData picks marginBottom from it.
   */
  public int   tabType                  =    TYPE_DAY;             // 当前记录的Tab索引（0-日记录 1-趋势图）
  /**
   * onDraw compares this by reference, so a marker appears only when it is one of the list's own
   * items and not a placeholder returned by a finder.
   */
  public WeightGraphItem maxEnergy;                                       // 体重最大的对象
  public WeightGraphItem minEnergy;                                       // 体重最小的对象

  /**
   * Rebuilt by setData; entry i must belong to studyGraphItems entry i, because onDraw reads both
   * lists with the same index.
   */
  public ArrayList<PointF> points = new ArrayList<>();                  // 按X顺序存放点的坐标
  // 记录数据集合封装
  private ArrayList<WeightGraphItem> studyGraphItems = new ArrayList<>();

  /**
   * Picks the highlighted bar in day mode; setData resets it to the last index, which is -1 for an
   * empty list.
   */
  private int currentIndex;                             // 当前点索引

  public WeightGraphView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context;
    initParam();
  }

  /**
   * 初始化参数
   */
  public void initParam() {
    mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
    // widthPixels and SHOW_NUM are both ints, so the division truncates before the result widens
    // to float: a 1080 px screen gives 1080 / 8 = 135.
    spacingOfX = getResources().getDisplayMetrics().widthPixels / SHOW_NUM;
    coordinateMarginTop = UIUtils.dip2px(mContext, COORDINATE_MARGIN_TOP_DP);
    coordinateMarginBottom = UIUtils.dip2px(mContext, COORDINATE_MARGIN_BOTTOM_DP);
    // Half the screen width, 540 px on a 1080 px screen, so point 0 lies that far from the view's
    // left edge.
    coordinateMarginLeft = getResources().getDisplayMetrics().widthPixels / 2;
    // Half a screen less one slot (540 - 135 = 405 px), added after the last point.
    coordinateMarginRight = getResources().getDisplayMetrics().widthPixels / 2 - spacingOfX;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Nothing is drawn until setData has filled points, which also keeps the bitmaps that only
    // setData loads from being drawn while still null.
    if (points.size() == 0) return;

    Paint paint = new Paint();
    paint.setColor(Color.parseColor("#D6D6D6"));
    paint.setAntiAlias(true);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setStrokeWidth(1);
    paint.setTextSize(UIUtils.dip2px(mContext, 13));       //x轴下方数字大小//

    Paint linePaint = new Paint();
    linePaint.setColor(Color.parseColor("#30ffffff"));
    linePaint.setStrokeWidth(1);

    TextPaint textPaint = new TextPaint();
    textPaint.setColor(Color.parseColor("#ffffff"));
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(UIUtils.dip2px(mContext, 11));

    Paint textPaintDate = new Paint();
    textPaintDate.setColor(Color.parseColor("#999999"));
    textPaintDate.setAntiAlias(true);
    textPaintDate.setTextAlign(Paint.Align.CENTER);
    textPaintDate.setTextSize(UIUtils.dip2px(mContext, 11));       //x轴下方日期大小//

    Paint textPaintRecordData = new Paint();
    textPaintRecordData.setColor(Color.parseColor("#fe5c80"));
    textPaintRecordData.setAntiAlias(true);
    textPaintRecordData.setTextAlign(Paint.Align.CENTER);
    textPaintRecordData.setStrokeWidth(1);
    textPaintRecordData.setTextSize(UIUtils.dip2px(mContext, 14));

    Path path = new Path();

    paint.setStrokeWidth(2);
    paint.setColor(Color.parseColor("#D6D6D6"));

    Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    curvePaint.setColor(Color.parseColor("#ffffff"));
    curvePaint.setStrokeWidth(3);
    curvePaint.setStyle(Paint.Style.STROKE);

    Paint colorPaint = new Paint();
    colorPaint.setAntiAlias(true);
    colorPaint.setStyle(Paint.Style.FILL);

    Paint arcPaint = new Paint();
    arcPaint.setAntiAlias(true);
    arcPaint.setStyle(Paint.Style.FILL);

    if (tabType == TYPE_TREND) {
      // 趋势统计才有白色的线
      for (int i = 0; i < points.size(); i++) {
        // 相邻两点连线
        int nex = i + 1;

        if (nex != points.size()) {
          PointF start = new PointF();
          PointF end = new PointF();
          start = points.get(i);
          end = points.get(nex);

          // Both control points sit at the midpoint x, one at the start height and one at the end
          // height, which gives flat tangents at every data point: (540,445) to (675,270) uses
          // (607.5,445) and (607.5,270).
          float wt = (start.x + end.x) / 2;
          PointF p3 = new PointF();
          PointF p4 = new PointF();
          p3.y = start.y;
          p3.x = wt;

          p4.y = end.y;
          p4.x = wt;

          // path is never reset, so each drawPath call paints the whole curve built so far, not
          // only this segment.
          path.moveTo(start.x, start.y);
          path.cubicTo(p3.x, p3.y, p4.x, p4.y, end.x, end.y);
          canvas.drawPath(path, curvePaint);
        }
      }
    }
    // Loops over studyGraphItems but reads points at the same index, so both lists must be the
    // same length, as setData makes them.
    for (int i = 0; i < studyGraphItems.size(); i++) {
      PointF coor = points.get(i);
      WeightGraphItem item = studyGraphItems.get(i);
      PointF labelCoor = points.get(i);
      if (tabType == TYPE_DAY) {

        // Items of weight 0 get no guide line, bar or cap. The line is also skipped unless its
        // end, 10 dp above the point, lies more than 250 px down the view.
        if (item.weight != 0 && coor.y - UIUtils.dip2px(mContext, 10) >
            250) {
          canvas.drawLine(coor.x, coordinateMarginTop, coor.x,
              coor.y - UIUtils.dip2px(mContext, 10), linePaint);
        }

        // The selected bar fades from opaque white at the point toward translucent white; the
        // other bars use one translucent colour.
        if (i == currentIndex) {
          colorPaint.setShader(new
              LinearGradient(0, coor.y, 0, mTotalHeight + coordinateMarginTop, new int[]{Color
              .parseColor("#ffffff"), Color.parseColor("#50ffffff")}, null, Shader
              .TileMode.REPEAT));
        } else {
          colorPaint.setShader(new
              LinearGradient(0, coor.y, 0, mTotalHeight + coordinateMarginTop -
              UIUtils.dip2px(mContext, 30), new int[]{Color.parseColor("#50ffffff"),
              Color.parseColor("#50ffffff")}, null, Shader.TileMode.REPEAT));
        }
        if (item.weight != 0) {
          RectF rect = new RectF();
          rect.left = coor.x - UIUtils.dip2px(mContext, 13);
          rect.right = coor.x + UIUtils.dip2px(mContext, 13);
          rect.top = coor.y;
          // The bar runs from the point down to 20 dp above the plot bottom, mTotalHeight +
          // coordinateMarginTop.
          rect.bottom = mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 20);
          canvas.drawRoundRect(rect, 0, 0, colorPaint);
        }
        if (item.weight != 0) {
          if (i == currentIndex) {
            arcPaint.setColor(Color.parseColor("#ffffff"));
          } else {
            arcPaint.setColor(Color.parseColor("#50ffffff"));
          }

          // The cap's oval is 26 dp wide like the bar, ends at the point's height, and is shifted
          // 15 dp down before drawing.
          RectF rect = new RectF();
          rect.left = coor.x - UIUtils.dip2px(mContext, 13);
          rect.right = coor.x + UIUtils.dip2px(mContext, 13);
          if (i == currentIndex) {
            rect.top = (coor.y - UIUtils.dip2px(mContext, 13 + 12.15f));
          } else {
            rect.top = (coor.y - UIUtils.dip2px(mContext, 13 + 12.5f));
          }
          rect.bottom = coor.y;
          // 根据X坐标 Y坐标 长度 宽度 起始角度 绘制角度 最后 画笔
          rect.offset(0, UIUtils.dip2px(mContext, 15));
          // Starts at -10 degrees and sweeps 160 degrees counter-clockwise over the top of the
          // oval; with useCenter false the filled shape is the arc closed by its chord.
          canvas.drawArc(rect, -10, -160, false, arcPaint);
        }
        // The dot under the last item always uses the selected image, whatever currentIndex is.
        if (i == studyGraphItems.size() - 1) {
          canvas.drawBitmap(mChoosePointImage, labelCoor.x - UIUtils.dip2px(mContext, 10), mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 57), paint); // 最后一个点为高亮点
        } else {
          canvas.drawBitmap(mGrayPointImage, labelCoor.x - UIUtils.dip2px(mContext, 10), mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 57), paint); // 普通点
        }

        // date needs a four-digit year at positions 0-3, the month at 5-6 and the day at 8-9. A
        // shorter string throws StringIndexOutOfBoundsException, non-digits throw
        // NumberFormatException, and a null date throws NullPointerException.
        int lastYear = Integer.valueOf(item.date.substring(0, 4));
        int lastMon = Integer.valueOf(item.date.substring(5, 7));
        int lastDay = Integer.valueOf(item.date.substring(8, 10));

        // The colour is reset for each item because the day label and the year label below change
        // it.
        textPaintDate.setColor(Color.parseColor("#999999"));
        canvas.drawText(lastMon + "月", labelCoor.x, mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 63), textPaintDate);
        textPaintDate.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(lastDay + "", labelCoor.x, mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 42), textPaintDate);

        int next = i + 1;
        // When the next item's year differs, that year is drawn 21 dp right of this point, between
        // the two columns of labels.
        if (next < studyGraphItems.size()) {
          int currentYear = Integer.valueOf(studyGraphItems.get(next).date.substring(0, 4));
          if (lastYear != currentYear) {
            textPaintDate.setTextSize(UIUtils.dip2px(mContext, 11));
            textPaintDate.setColor(Color.parseColor("#d9d9d9"));
            canvas.drawText(currentYear + "", labelCoor.x + UIUtils.dip2px(mContext, 21), mTotalHeight + coordinateMarginTop - UIUtils
                .dip2px(mContext, 35), textPaintDate);
          }
        }

      } else if (tabType == TYPE_TREND) {

        // Because this is an else-if, an item that is both max and min shows only the max marker.
        // With all weights equal, findMinPowers returns a copy, so no min marker appears.
        if (maxEnergy == item) {
          canvas.drawBitmap(mMaxImage, coor.x - mMaxImage.getWidth() / 2, coor.y - mMaxImage
              .getHeight() - 7, paint);
        } else if (minEnergy == item) {
          canvas.drawBitmap(mMinImage, coor.x - mMinImage.getWidth() / 2, coor.y +
              (mMinImage.getHeight() / 4) - 4, textPaint);

        }
        // Guides run from each point down to the plot bottom, in a fainter colour than the
        // day-mode lines.
        linePaint.setColor(Color.parseColor("#20ffffff"));
        canvas.drawLine(coor.x, coor.y, coor.x, mTotalHeight + coordinateMarginTop,
            linePaint);
      }
    }
  }


  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    // Before setData the width defaults to 30 slots. The measure specs are ignored: the size is
    // always content plus margins.
    if (mTotalWidth == 0) {
      mTotalWidth = spacingOfX * 30;
    }
    if (mTotalHeight == 0) {
      mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
    }

    LogUtils.d("", "");
    // Example: 10 items with 135 px slots give a width of 1350 + 540 + 405 = 2295 px. setData
    // neither requests a layout nor redraws, so a new width needs a requestLayout call.
    setMeasuredDimension(
        (int) (mTotalWidth + coordinateMarginLeft + coordinateMarginRight),
        (int) (mTotalHeight + coordinateMarginTop + coordinateMarginBottom));
  }

  /**
   * 设置数据
   */
  public void setData(ArrayList<WeightGraphItem> studyGraphItems) {
    // Keeps the caller's list itself, so later changes to it show in getStudyGraphItems and onDraw
    // but reach points only when setData runs again.
    this.studyGraphItems = studyGraphItems;
    // The maximum must be found first, because findMinPowers starts from maxEnergy and throws if
    // it is still null.
    maxEnergy = findMaxPowers(studyGraphItems); // 体重最大对象
    minEnergy = findMinPowers(studyGraphItems); // 体重最小对象

    if (tabType == TYPE_DAY) {
      marginBottom = 130;
    } else if (tabType == TYPE_TREND) {
      marginBottom = 200;
    }

    mTotalWidth = studyGraphItems.size() * spacingOfX;

    if (maxEnergy.weight == 0) {
      spacingOfY = 0;
    } else {
      spacingOfY = (mTotalHeight / 90);
    }

    points = new ArrayList<>();

    for (int i = 0; i < studyGraphItems.size(); i++) {
      WeightGraphItem item = studyGraphItems.get(i);
      // When max equals min the divisor becomes 1, so those points get multiple 0 and sit on the
      // bottom line.
      double total = (maxEnergy.weight - minEnergy.weight);
      if (total == 0) {
        total = 1;
      }
      double multiple = (studyGraphItems.get(i).weight - minEnergy.weight) / total;
      // y = mTotalHeight - (marginBottom + (mTotalHeight - coordinateMarginTop - marginBottom) *
      // multiple). With height 750, top 270, day margin 130 and weights 60 to 70, a weight of 65
      // gives 750 - (130 + 350 * 0.5) = 445; the max lands at 270 and the min at 620.
      PointF point2 = new PointF(coordinateMarginLeft + spacingOfX * i, mTotalHeight - (float) (marginBottom + (float) (mTotalHeight -
          coordinateMarginTop - marginBottom) * multiple));
      points.add(point2);
    }

    // Every setData call decodes these bitmaps again.
    mPointImage = BitmapFactory.decodeResource(getResources(), R.mipmap.slim_datacenter_dot);
    mGrayPointImage = BitmapFactory.decodeResource(getResources(), R.mipmap.data_dot_unsl);
    mChoosePointImage = BitmapFactory.decodeResource(getResources(), R.mipmap.data_dot_sl);
    mMaxImage = BitmapFactory.decodeResource(getResources(), R.mipmap.data_ic_weight_high);
    mMinImage = BitmapFactory.decodeResource(getResources(), R.mipmap.data_ic_weight_low);

    // Selects the newest item; an empty list gives -1, which matches no index.
    currentIndex = studyGraphItems.size() - 1;
  }


  /**
   * 查找体重最大的记录
   */
  private static WeightGraphItem findMaxPowers(ArrayList<WeightGraphItem> calories) {
    // Starts from a placeholder of weight 0 and keeps the first strictly larger item, so ties keep
    // the earliest. If no weight is above 0, the placeholder is returned, not a list item.
    WeightGraphItem maxCalory = new WeightGraphItem();

    maxCalory.weight = 0;
    for (int i = 0; i < calories.size(); i++) {
      if (calories.get(i).weight > maxCalory.weight) {
        maxCalory = calories.get(i);
      }
    }
    return maxCalory;

  }

  /**
   * 查找体重最小的记录
   */
  private WeightGraphItem findMinPowers(ArrayList<WeightGraphItem> calories) {
    // Starts from a copy of the maximum's weight and date and keeps the first strictly smaller
    // item, so an entry of weight 0 becomes the minimum whenever the maximum is positive.
    WeightGraphItem maxCalory = new WeightGraphItem();

    maxCalory.weight = maxEnergy.weight;
    maxCalory.date = maxEnergy.date;

    for (int i = 0; i < calories.size(); i++) {
      if (calories.get(i).weight < maxCalory.weight) {
        maxCalory = calories.get(i);
      }
    }
    return maxCalory;
  }

  /**
   * 获得间距单位
   */
  public float getSpacingOfX() {
    return spacingOfX;
  }

  /**
   * 获得点的集合
   */
  public ArrayList<PointF> getPoints() {
    return points;
  }

  /**
   * 获得切换的数据
   */
  public ArrayList<WeightGraphItem> getStudyGraphItems() {
    return studyGraphItems;
  }

  /**
   * Only stores the index; call invalidate() to repaint the highlight.
   */
  public void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
  }

  public int getCurrentIndex() {
    return currentIndex;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only the press position is kept, in viewX and viewY, for other code to read; handling is
    // left to View, whose result is returned.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      viewX = event.getX();
      viewY = event.getY();
    }
    return super.onTouchEvent(event);
  }
}
