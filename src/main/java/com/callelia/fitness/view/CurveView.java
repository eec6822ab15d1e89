/*
 * Draws a simple line chart: each value in data1 gets a red ring marker, a grey stem running down
 * to a fixed baseline, its value and matching date as text, and a red segment joining it to the
 * next marker. Data, spacing and the vertical base are supplied through the setters before
 * drawing. All geometry is computed in onDraw from the fields, and drawing for the whole chart
 * happens in a single pass over data1.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.callelia.fitness.R;

import java.util.List;

public class CurveView extends View {

	private int XPoint = 60;// 原点的X坐标

	private int XScale = 100;// X的刻度长度

	/**
	 * Values are subtracted from this, so larger values are drawn higher; a value above paramY
	 * gives a negative y and lands above the top edge.
	 */
	private int paramY = 150;// Y轴base高度

	/**
	 * Must not be null and must have no more entries than date; otherwise the exception is
	 * swallowed in onDraw and drawing stops where it failed.
	 */
	private List<Double> data1;// Y的刻度

	private List<String> date;// X轴时间月
	
	public CurveView(Context context) {
		super(context);
	}

	/**
	 * A null data1, or a date list shorter than data1, ends the loop through the catch, leaving
	 * only what was already drawn.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.RED);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeWidth(3);
		
		Paint linePaint = new Paint();// 杆线的画笔
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(Color.rgb(217,212,209));
		linePaint.setAntiAlias(true);
		linePaint.setDither(true);
		linePaint.setStrokeWidth(1);
		
		Paint p1 = new Paint();// 小圆点的画笔
		p1.setStyle(Paint.Style.FILL_AND_STROKE);
		p1.setColor(Color.RED);
		p1.setAntiAlias(true);
		p1.setDither(true);

		Paint p2 = new Paint();// 小圆点的画笔
		p2.setStyle(Paint.Style.FILL);
		p2.setColor(Color.WHITE);
		p2.setAntiAlias(true);
		p2.setDither(true);
		
		Paint weightP = new Paint(); // 体重画笔
		weightP.setStyle(Paint.Style.FILL);
		weightP.setColor(Color.BLACK);
		weightP.setAntiAlias(true);
		weightP.setDither(true);
		weightP.setTextSize(getResources().getDimension(R.dimen.listview_item_del_text_size));
		
		Paint dateP = new Paint(); // 日期画笔
		dateP.setStyle(Paint.Style.FILL);
		dateP.setColor(Color.LTGRAY);
		dateP.setAntiAlias(true);
		dateP.setDither(true);
		dateP.setTextSize(getResources().getDimension(R.dimen.listview_item_del_text_size));
		try {
			for (int w = 0; w < data1.size(); w++) {
				// Marker centre: with XPoint 60, XScale 100, w = 1 and value 70, x = 60 + 100 - 20
				// = 140 and y = 150 - 70 = 80; the white inner circle over the red one leaves a
				// ring.
				canvas.drawCircle(XPoint + XScale * w - 20, (float)(paramY - data1.get(w)), 8, p1);
				canvas.drawCircle(XPoint + XScale * w - 20, (float)(paramY - data1.get(w)), 4, p2);
				
				// The stem starts 20 px below the marker centre, clearing the 8 px ring.
				canvas.drawLine(XPoint + XScale * w - 20, (float)(paramY - data1
						.get(w) + 20), XPoint + XScale * w - 20, getResources().getDimension(R.dimen.curveView_line), linePaint);////画 杆线
				
				// Both labels start 20 px left of the marker centre, at fixed heights taken from
				// dimension resources.
				canvas.drawText(data1.get(w).toString(), XPoint + XScale * w - 40, getResources().getDimension(R.dimen.curveView_y1), weightP);//画文字
				canvas.drawText(date.get(w).toString(), XPoint + XScale * w - 40, getResources().getDimension(R.dimen.curveView_y2), dateP);//画文字
				
				// 连到下一个点；最后一个点取不到下一个值时抛出异常并结束循环
				canvas.drawLine(XPoint + XScale * w - 12, (float)(paramY - data1.get(w)), XPoint + (w + 1) * XScale - 28, (float)(paramY- data1.get(w + 1)), paint);// 画线
				
			}
		} catch (Exception e) {

		}
		super.onDraw(canvas);
	}

	public int getXPoint() {
		return XPoint;
	}

	public void setXPoint(int xPoint) {
		XPoint = xPoint;
	}

	public List<Double> getData1() {
		return data1;
	}

	/**
	 * Setters only store values; the chart reflects them on the next onDraw.
	 */
	public void setData1(List<Double> data1) {
		this.data1 = data1;
	}

	public List<String> getDate() {
		return date;
	}

	public void setDate(List<String> date) {
		this.date = date;
	}

	public int getXScale() {
		return XScale;
	}

	public void setXScale(int xScale) {
		XScale = xScale;
	}

	public int getParamY() {
		return paramY;
	}

	public void setParamY(int paramY) {
		this.paramY = paramY;
	}

	



}
