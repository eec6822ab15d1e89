/*
 * Draws a horizontal BMI scale: it inflates a bar layout, resizes the bar's sections once its own
 * width is known, and paints scale labels and a round marker for the current BMI over its
 * children. onLayout records the size and calls redrawLayout, which splits half the width between
 * the standard and yellow sections and computes the y positions that dispatchDraw reads later.
 * setCurrentBmi stores the value and updates the label text. dispatchDraw maps a value strictly
 * between 20 and 30 onto the middle half of the width and pins any other value to fixed spots near
 * the ends.
 */
package com.callelia.fitness.ui.my.slimplan.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.UIUtils;

public class SimPlanBmiBar extends FrameLayout{
    private TextView view_current_bmi_value_text;
    private RelativeLayout standard_weight_layout;
    private RelativeLayout view_yellow_layout;
    private LinearLayout bar_layout;
    private View blueBarView;
    private RelativeLayout blueBarLayout;
    private View mView;
    /**
     * Starts at 26 until setCurrentBmi is called, so a marker is drawn even before any value is
     * set.
     */
    private double currentBmi = defaultBmi;                                 // 默认 bmi 为 26

    private final static float midValue = 22.6f;
    private final static float maxValue = 30f;
    private final static float minValue = 20f;
    private final static double defaultBmi = 26f;

    private int mWidth;                     // 当前 bar 的长度
    private int mHeight;                    // 当前 bar 的高度

    private float mBitmapY;                 // bmi 浮标的 y 坐标
    private TextPaint textPaint;
    private static final int TEXT_SIZE = 12;
    private int textY;                      // bmi 文字的 y 坐标

    public SimPlanBmiBar(Context context) {
        super(context);
        initView();
    }

    public SimPlanBmiBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimPlanBmiBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @SuppressLint("InflateParams")
	private void initView(){
        // Inflated without a parent and then added as this frame's only child, so the frame
        // measures it with the explicit wrap-content params.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.view_bmi_bar, null);
        mView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        view_current_bmi_value_text = (TextView) mView.findViewById(R.id.view_bmi_bar_current_bmi_value_text);
        standard_weight_layout = (RelativeLayout) mView.findViewById(R.id.view_bmi_bar_standard_weight_layout);
        view_yellow_layout = (RelativeLayout) mView.findViewById(R.id.view_yellow_layout);
        bar_layout = (LinearLayout) mView.findViewById(R.id.bar_layout);
        blueBarView = mView.findViewById(R.id.view_blue_bar);
        blueBarLayout = (RelativeLayout) mView.findViewById(R.id.blue_bar_layout);
        addView(mView);

        float mDensity = getContext().getResources().getDisplayMetrics().density;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // TEXT_SIZE is multiplied by screen density, so the labels are 12 dp; at density 2 the
        // paint size is 24 px.
        textPaint.setTextSize(TEXT_SIZE * mDensity);
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentBmi(double currentBmi){
    	this.currentBmi = currentBmi;
        // Only the label text changes here; dispatchDraw reads currentBmi for the marker position
        // the next time it runs.
        view_current_bmi_value_text.setText(currentBmi + "");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Sizes are read on every layout pass and must be known before redrawLayout, which does
        // nothing while the width is zero.
        mWidth = getWidth();
        mHeight = getHeight();

        redrawLayout();
        super.onLayout(changed, left, top, right, bottom);
    }

    private void redrawLayout(){
        if (mWidth > 0){
            // 中间 标准体重部分 占比为 26%
            int halfWidth = mWidth/2;

            // 重新分配 父容器 的长度
            bar_layout.getLayoutParams().width  = mWidth;
            // With mWidth 800, halfWidth is 400, the standard section gets (int)(400 * 0.26) = 104
            // and the yellow section the remaining 296, so together they fill exactly half the
            // width.
            standard_weight_layout.getLayoutParams().width = (int)(halfWidth * 0.26);
            view_yellow_layout.getLayoutParams().width = halfWidth - standard_weight_layout.getLayoutParams().width ;

            // 转化 bitmap 的位置
            mBitmapY = bar_layout.getY() + blueBarLayout.getY() + UIUtils.dip2px(getContext(),1.5f);

            // 文字区域
            textY = (int)(mBitmapY - DisplayUtils.dip2px(getContext(), 15));

            // Requests a redraw so dispatchDraw uses the new mBitmapY and textY.
            postInvalidate();
        }
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Skips the overlay until a layout pass has produced a positive width, since every x
        // position comes from it.
        if (mWidth <= 0) return;

        canvas.save();

        // Three quarters of the text size, 18 px for a 24 px paint. The labels are center-aligned,
        // and this offset shifts the min label left and the max label right.
        float textwidth = (float)(textPaint.getTextSize() * 1.5) /2;

        canvas.drawText(String.valueOf(minValue), mWidth/4 - textwidth,             textY, textPaint);
        // The 22.6 label sits the standard section's width past the quarter mark; with mWidth 800
        // and that width 104, x is 304.
        canvas.drawText(String.valueOf(midValue), standard_weight_layout.getWidth() + mWidth/4,   textY, textPaint);
        canvas.drawText(String.valueOf(maxValue), (int)(mWidth * 0.75) + textwidth, textY, textPaint);

        // 绘制 浮标
        int height = DisplayUtils.dip2px(getContext(), 5);
        Paint mPaint =new Paint();
        mPaint.setColor(Color.parseColor("#E8A387"));
        mPaint.setAntiAlias(true);

        // bmi 超出 20~30 范围时 浮标画在两端
        if (currentBmi < maxValue && currentBmi > minValue ){
        	// Inside the open range 20 to 30 the marker moves linearly from mWidth/4 to
        	// 3*mWidth/4; for mWidth 800 and BMI 26, x = 200 + 0.6 * 400 = 440.
        	canvas.drawCircle( mWidth/4 + (float)(
                    currentBmi - minValue ) / (maxValue - minValue) * mWidth / 2f, mBitmapY, height, mPaint );
        } else if( currentBmi <= minValue){
            // Values at or below 20 pin the marker at one eighth of the width, 100 px for an 800
            // px bar.
            canvas.drawCircle(mWidth / 8,mBitmapY, height, mPaint);
        } else if (currentBmi >= maxValue){
            // Values at or above 30 pin it at seven eighths of the width minus the marker radius,
            // so 700 px less the radius for an 800 px bar.
            canvas.drawCircle( (float)((float)(mWidth / 8) + mWidth * 0.75) - height, mBitmapY, height, mPaint);
        }
        canvas.restore();
    }



}
