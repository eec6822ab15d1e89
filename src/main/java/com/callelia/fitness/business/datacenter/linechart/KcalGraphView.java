/*
 * Draws a horizontally scrollable bar chart of kcal values, one 26dp bar per item, with labels
 * under each bar chosen by tabIndex. setData must run before drawing. It stores the items and
 * finds the highest and lowest kcal. It turns each item into a PointF whose x steps by spacingOfX
 * and whose y is scaled between the top margin and mTotalHeight, and it loads the dot bitmaps.
 * onMeasure sizes the view from those fields, and onDraw walks items and points in step,
 * highlighting currentIndex.
 */
package com.callelia.fitness.business.datacenter.linechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.UIUtils;

import java.util.ArrayList;

public class KcalGraphView extends View {

	// 图表上下预留的边距（dp），固定值
	public static final float COORDINATE_MARGIN_BOTTOM_DP = 20;
	public static final float COORDINATE_MARGIN_TOP_DP = 90;

	/**
	 * The left margin is half the screen width and the right margin is half the width less one
	 * spacing, so the first and last items can each sit half a screen from the view's edges; on a
	 * 1080px screen with spacing 135, left is 540 and right is 405.
	 */
	public float coordinateMarginRight;
	public float coordinateMarginTop;
	public float coordinateMarginBottom;
	public float coordinateMarginLeft;
	

	/**
	 * Public, static and not final: each instance reads it in initParam, so a change only affects
	 * views constructed afterwards.
	 */
	public static int SHOW_NUM = 8; // 一屏展示8个条目

	// 相邻条目的横向间隔
	public float spacingOfX = 0;
	public static final float TOTAL_Y_DP = 250;
	/**
	 * Set by setData to mTotalHeight / 90, or to 0 when the highest kcal is 0.
	 */
	public float spacingOfY = 0;

	private float mTotalWidth;
	public float mTotalHeight;

	/**
	 * Filled by setData with one point per item, in the same order as studyGraphItems; onDraw
	 * indexes both lists with the same i, so they must stay the same length.
	 */
	public ArrayList<PointF> points = new ArrayList<PointF>(); // 绘制点集
	public int tabIndex;        //标签分类索引
	
	/**
	 * Static, so it is shared by all KcalGraphView instances; findMinPowers reads it, which is why
	 * setData computes it first.
	 */
	public static KcalGraphItem maxEnergy;	
	public KcalGraphItem minEnergy;

	/**
	 * Index of the highlighted item, drawn in solid white with the chosen dot; setData sets it to
	 * the last item, which makes it -1 for an empty list.
	 */
	private int currentIndex;
	private Context mContext;
	private Bitmap mGrayPointImage;
	private Bitmap mChoosePointImage;

	// 需要绘制的数据集合
	private ArrayList<KcalGraphItem> studyGraphItems = new ArrayList<KcalGraphItem>();

	public KcalGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initParam();

	}

	/**
	 * Converts the fixed dp sizes to pixels and derives the horizontal spacing from the screen
	 * width; widthPixels / SHOW_NUM is integer division, so a 1080px screen gives 135 and any
	 * remainder is dropped.
	 */
	public void initParam() {

		// 图表总高度
		mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
		// 横坐标之间间隔
		spacingOfX = getResources().getDisplayMetrics().widthPixels / SHOW_NUM;
		

		// view的上下边距
		coordinateMarginTop = UIUtils.dip2px(mContext, COORDINATE_MARGIN_TOP_DP);
		coordinateMarginBottom = UIUtils.dip2px(mContext,
				COORDINATE_MARGIN_BOTTOM_DP);
		
		coordinateMarginLeft = getResources().getDisplayMetrics().widthPixels/2;
		coordinateMarginRight = getResources().getDisplayMetrics().widthPixels/2 - spacingOfX;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// points is only filled by setData, which also decodes the dot bitmaps, so returning here
		// keeps onDraw from using them before any data is set.
		if (points.size() == 0) {
			return;
		}

		// 初始化画笔
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#D6D6D6"));
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setStrokeWidth(1);
		paint.setTextSize(UIUtils.dip2px(mContext, 13));

		Paint lightLinePaint = new Paint();
		lightLinePaint.setColor(Color.parseColor("#50ffffff"));
		lightLinePaint.setStrokeWidth(1);
		
		//白色提示框
		TextPaint whiteTextPaint = new TextPaint();
		whiteTextPaint.setColor(Color.parseColor("#ffffff"));
		whiteTextPaint.setAntiAlias(true);
		whiteTextPaint.setTextAlign(Paint.Align.CENTER);
		whiteTextPaint.setTextSize(UIUtils.dip2px(mContext, 11));
		
		Paint itemPaint = new Paint();
		itemPaint.setColor(Color.parseColor("#999999"));
		itemPaint.setAntiAlias(true);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setTextSize(UIUtils.dip2px(mContext, 12));
		
		Paint linePaint5 = new Paint();
		linePaint5.setColor(Color.parseColor("#fe5c80"));
		linePaint5.setAntiAlias(true);
		linePaint5.setTextAlign(Paint.Align.CENTER);
		linePaint5.setStrokeWidth(1);
		linePaint5.setTextSize(UIUtils.dip2px(mContext, 14));
		
		paint.setStrokeWidth(2);
		paint.setColor(Color.parseColor("#D6D6D6"));

		
		Paint statusTextPoint = new Paint(Paint.ANTI_ALIAS_FLAG);
		statusTextPoint.setColor(Color.parseColor("#ffffff"));
		statusTextPoint.setStrokeWidth(3);
		statusTextPoint.setStyle(Paint.Style.STROKE);
		
		for (int i = 0; i < studyGraphItems.size(); i++) {
			PointF point = points.get(i);
			KcalGraphItem graphItem = studyGraphItems.get(i);
			PointF pointCoordinateX = points.get(i);
			itemPaint.setTextSize(UIUtils.dip2px(mContext, 12));
			
			// 半透明竖线
			if (graphItem.kcal != 0) {
				// The faint guide line runs from the top margin down to 10dp above the point; it
				// is skipped when that gap would be empty or negative, as for the tallest item,
				// whose y equals the top margin.
				if (point.y - UIUtils.dip2px(mContext, 10) > coordinateMarginTop) {
					canvas.drawLine(point.x, coordinateMarginTop, point.x, point.y - UIUtils.dip2px(mContext, 10), lightLinePaint);
				}
			}
			
			//渐变柱子
            Paint hollowPaint = new Paint();
            hollowPaint.setAntiAlias(true);
            hollowPaint.setStyle(Paint.Style.FILL);

            // 柱顶弧形用纯色画笔，不带渐变
            Paint arcPaint = new Paint();
            arcPaint.setAntiAlias(true);
            arcPaint.setStyle(Paint.Style.FILL);

			// The selected bar fades from white at its top to translucent white; other bars use
			// two equal stops, which gives a flat translucent fill.
			if(i == currentIndex){
				hollowPaint.setShader(new LinearGradient(0, point.y, 0,
						mTotalHeight + coordinateMarginTop, new int[] {
						Color.parseColor("#ffffff"),
						Color.parseColor("#50ffffff") }, null,
						Shader.TileMode.REPEAT));
			}else{
				hollowPaint
						.setShader(new LinearGradient(0, point.y, 0,
								mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 30),
								new int[] { Color.parseColor("#50ffffff"),
										Color.parseColor("#50ffffff") }, null,
								Shader.TileMode.REPEAT));
			}
			
			//画柱状图
			if(graphItem.kcal != 0){
				// The bar is 26dp wide, centered on point.x, and runs from point.y down to 40dp
				// above mTotalHeight + coordinateMarginTop; at density 3 that bottom is 750 + 270
				// - 120 = 900px, so the tallest bar is 630px high.
				RectF oval = new RectF();
				oval.left = point.x - UIUtils.dip2px(mContext, 13); // 左边
				oval.right = point.x + UIUtils.dip2px(mContext, 13); // 右边
				oval.top = point.y;
				oval.bottom = mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 40);
				// 圆角半径为0，即普通矩形
				canvas.drawRoundRect(oval, 0, 0, hollowPaint);
			}
			
			//柱顶弧形
			if(graphItem.kcal != 0){
				if(i == currentIndex){
					arcPaint.setColor(Color.parseColor("#ffffff"));
				}else{
					arcPaint.setColor(Color.parseColor("#50ffffff"));
				}
				
                // drawArc angles are degrees clockwise from the positive x axis, so starting at
                // -10 and sweeping -160 covers the upper part of the oval; with useCenter false
                // the chord segment is filled. After the 15dp shift the oval spans from about 10dp
                // above point.y to 15dp below it, so the dome rises about 10dp over the bar's top
                // edge.
                RectF oval = new RectF(); // 所画的弧所在的椭圆的外切矩形框。
                oval.left = point.x - UIUtils.dip2px(mContext, 13); // 左边
                oval.right = point.x + UIUtils.dip2px(mContext, 13); // 右边
                if(i == currentIndex){
                   oval.top = point.y - UIUtils.dip2px(mContext, 25.15f);
                }else{
                    oval.top = point.y - UIUtils.dip2px(mContext, 25.5f);
                }
                oval.bottom = point.y;
                // 向下平移15dp
                oval.offset(0, UIUtils.dip2px(mContext, 15));

				canvas.drawArc(oval, -10, -160, false, arcPaint);
			}

			//标签分类索引
			if(tabIndex==0) {
				//白点 灰点
				if (i == currentIndex) {
					canvas.drawBitmap(mChoosePointImage, pointCoordinateX.x - UIUtils.dip2px(mContext, 10),
							mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 62), paint);
				} else {
					canvas.drawBitmap(mGrayPointImage, pointCoordinateX.x - UIUtils.dip2px(mContext, 10), mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 62), paint);
				}

				// 年 月 日
				int mYear = Integer.valueOf(graphItem.date.substring(0, 4));
				int mMonth = Integer.valueOf(graphItem.date.substring(5, 7));
				int mDay = Integer.valueOf(graphItem.date.substring(8, 10));

				itemPaint.setColor(Color.parseColor("#999999"));
				canvas.drawText(mMonth + "月", pointCoordinateX.x, mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 66), itemPaint);
				itemPaint.setColor(Color.parseColor("#ffffff"));
				canvas.drawText("" + mDay, pointCoordinateX.x, mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 47), itemPaint);


				//年份跨越时绘制下一年
				if(i + 1 < studyGraphItems.size()){
					KcalGraphItem item = studyGraphItems.get(i+1);
					// 继续绘制年号
					int mNextYear = Integer.valueOf(item.date.substring(0, 4));
					if (mNextYear != mYear) {
						// This paint is shared by the whole draw pass, so its size is reset at
						// the start of each item.
						itemPaint.setTextSize(UIUtils.dip2px(mContext, 11));
						itemPaint.setColor(Color.parseColor("#d9d9d9"));
						canvas.drawText("" + mNextYear, pointCoordinateX.x + UIUtils.dip2px(mContext, 31), mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 32), itemPaint);
					}
				}

			}else if(tabIndex==1){
				// 绘制一个 白点 灰点
				if (i == currentIndex) {
					canvas.drawBitmap(mChoosePointImage, pointCoordinateX.x - UIUtils.dip2px(mContext, 10),
							mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 67), paint);
				} else {
					canvas.drawBitmap(mGrayPointImage, pointCoordinateX.x - UIUtils.dip2px(mContext, 10), mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 67), paint);
				}
				//不同点上面文字
				itemPaint.setColor(Color.parseColor("#ffffff"));
				// tabIndex 1 shows the item's index field instead of a date; only the month is
				// parsed from date, to place a month label where the next item's month differs.
				canvas.drawText("" + graphItem.index, pointCoordinateX.x, mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 55), itemPaint);

				// 月
				int mMonth = Integer.valueOf(graphItem.date.substring(5, 7));

				//月份跨越时绘制下一月
				if(i + 1 < studyGraphItems.size()) {
					KcalGraphItem item = studyGraphItems.get(i + 1);
					// 继续绘制月号
					int mNextLaterMonth = Integer.valueOf(item.date.substring(5, 7));
					if (mNextLaterMonth != mMonth) {
						itemPaint.setTextSize(UIUtils.dip2px(mContext, 11));
						itemPaint.setColor(Color.parseColor("#d9d9d9"));
						canvas.drawText(mNextLaterMonth + "月", pointCoordinateX.x + UIUtils.dip2px(mContext, 22), mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 35), itemPaint);
					}
				}

			}else if(tabIndex==2){
				//绘制一个 白点 灰点
				if (i == currentIndex) {
					canvas.drawBitmap(mChoosePointImage, pointCoordinateX.x - UIUtils.dip2px(mContext, 10),
							mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 75), paint);
				} else {
					canvas.drawBitmap(mGrayPointImage, pointCoordinateX.x - UIUtils.dip2px(mContext, 10), mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 75), paint);
				}

				itemPaint.setColor(Color.parseColor("#ffffff"));
				// Only this branch goes through DateUtils.parseDate; the number shown is its
				// getMonth() result plus one.
				canvas.drawText("" + (DateUtils.parseDate(graphItem.date).getMonth() + 1) , pointCoordinateX.x, mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 62), itemPaint);
				itemPaint.setColor(Color.parseColor("#999999"));
				canvas.drawText("月" , pointCoordinateX.x, mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 43), itemPaint);


				//年
				int mYear = Integer.valueOf(graphItem.date.substring(0, 4));

				//年份跨越时绘制下一年
				if(i + 1 < studyGraphItems.size()) {
					KcalGraphItem item = studyGraphItems.get(i + 1);
					// 继续绘制年号
					int mNextYear = Integer.valueOf(item.date.substring(0, 4));
					if (mNextYear != mYear) {
						itemPaint.setTextSize(UIUtils.dip2px(mContext, 11));
						itemPaint.setColor(Color.parseColor("#d9d9d9"));
						canvas.drawText("" + mNextYear, pointCoordinateX.x + UIUtils.dip2px(mContext, 20), mTotalHeight + coordinateMarginTop - UIUtils.dip2px(mContext, 34), itemPaint);
					}
				}
			}

		}
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		// Before setData has run, or after it ran with an empty list, mTotalWidth is 0 and the
		// width is reserved for 30 items. The measure specs are not consulted. For a 1080px
		// screen, 10 items and density 3, the width is 1350 + 540 + 405 = 2295 and the height is
		// 750 + 270 + 60 = 1080.
		if (mTotalWidth == 0) {
			mTotalWidth = spacingOfX * 30;
		}
		
		
		if (mTotalHeight == 0) {
			mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
		}

		this.setMeasuredDimension((int) (mTotalWidth + coordinateMarginLeft + coordinateMarginRight),
				(int) (mTotalHeight + coordinateMarginTop + coordinateMarginBottom));
	}

	/**
	 * items must not be null. The list is kept as given, not copied, so later changes to it reach
	 * onDraw but not points until setData is called again.
	 */
	public void setData(ArrayList<KcalGraphItem> items) {

		this.studyGraphItems = items;
		// 找出热量最大和最小的条目
		maxEnergy = findMaxPowers(items);
		minEnergy = findMinPowers(items);
		
		mTotalWidth = items.size() * spacingOfX;
		if (maxEnergy.kcal == 0) {
			spacingOfY = 0;
		} else {
			// 计算纵向间隔
			spacingOfY = mTotalHeight / 90;
		}

		points = new ArrayList<PointF>();
		
		for (int i = 0; i < items.size(); i++) {
			KcalGraphItem item = items.get(i);
			// temperature is the kcal range; a zero range, as with one item or all items equal,
			// becomes 1 to avoid dividing by zero, and then every h is 0.
			float temperature = maxEnergy.kcal - minEnergy.kcal;
			if (temperature == 0) {
				temperature = 1;
			}
			// 计算所占比例，则用于绘制点的位置距离顶部高度
			float h = (items.get(i).kcal - minEnergy.kcal)
					/ temperature;
			// 确定这个点距离顶部的距离
			float y = mTotalHeight - (mTotalHeight - coordinateMarginTop) * h;

			// Items are spaced spacingOfX apart, starting at coordinateMarginLeft, so item 0 sits
			// half a screen from the left edge.
			float x = (i * spacingOfX + coordinateMarginLeft);
			PointF point = new PointF(x, y);
			points.add(point);

		}
		
		mGrayPointImage = BitmapFactory.decodeResource(getResources(),
				R.mipmap.data_dot_unsl);
		mChoosePointImage = BitmapFactory.decodeResource(getResources(),
				R.mipmap.data_dot_sl);

		// 首先默认展示最新数据
		currentIndex = items.size() - 1;
	}

	/**
	 * Returns the first item with the highest kcal, since ties do not replace it; when the list is
	 * empty or no kcal is above 0, a fresh placeholder with kcal 0 and a null date is returned.
	 */
	private static KcalGraphItem findMaxPowers(ArrayList<KcalGraphItem> dataItems) {
		KcalGraphItem tempItem = new KcalGraphItem();
		tempItem.kcal = 0;
		for (int i = 0; i < dataItems.size(); i++) {
			if (dataItems.get(i).kcal > tempItem.kcal) {
				tempItem = dataItems.get(i);
			}
		}
		return tempItem;
	}
	/**
	 * Starts from a placeholder holding maxEnergy's kcal and keeps the first item strictly below
	 * it, so the result never exceeds the maximum; if no item is lower, the placeholder is
	 * returned and the range becomes zero.
	 */
	private static KcalGraphItem findMinPowers(ArrayList<KcalGraphItem> dataItems) {
		KcalGraphItem tempItem = new KcalGraphItem();
		tempItem.kcal = maxEnergy.kcal;
		for (int i = 0; i < dataItems.size(); i++) {
			if (dataItems.get(i).kcal < tempItem.kcal) {
				tempItem = dataItems.get(i);
			}
		}
		return tempItem;
	}
	public float getSpacingOfX() {
		return spacingOfX;
	}
	
	/**
	 * Returns the list the view draws from, not a copy.
	 */
	public ArrayList<PointF> getPoints() {
		return points;
	}
	
	public ArrayList<KcalGraphItem> getStudyGraphItems() {
		return studyGraphItems;
	}

	/**
	 * Only stores the index; the highlight moves on the next onDraw.
	 */
	public void setCurrentIndex(int index) {
		currentIndex = index;
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}

	public float viewX;		
	public float viewY;
	/**
	 * Stores where each press began in the public viewX and viewY, then leaves all further
	 * handling to View.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			viewX = event.getX();
			viewY = event.getY();
		}
		return super.onTouchEvent(event);
	}


}
