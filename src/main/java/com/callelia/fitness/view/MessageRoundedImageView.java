/*
 * Draws a small filled dot in a fixed color over the image, near its top-right area, only while
 * the read flag is set. The dot's center is fixed at the first layout where the view has a width,
 * and its radius is 3 dp.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 消息圆圈
 * 
 *
 */
public class MessageRoundedImageView extends ImageView {
	
	private Paint mPaint ;
	// 圆心坐标
	private float mX ;
	private float mY ;
	private float radius ;
	 
	 /**
	  * When true, onDraw paints the dot; setIsRed sets it and triggers a redraw.
	  */
	 boolean isRead = false ;
	public MessageRoundedImageView(Context context) {
		super(context);
		init();
	}

	public MessageRoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public MessageRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
    @Override
    protected void onLayout(boolean changed, int l,int t,int r,int b)
    {
        calculateXY();
        super.onLayout(changed, l, t, r, b);
    }
    
    private final void calculateXY(){
    	// Runs only while mX is still unset and the view has a width, so the center is computed
    	// once and later size changes do not move it; for a 100x100 px view it lands at (70, 20).
    	if(mX<=0&&getWidth()>0){
    		mX = getWidth()*0.7f ;
    		mY = getHeight()*0.2f;
    	}
    }

	private void init() {
		
		float scale = getContext().getResources().getDisplayMetrics().density;
		radius = 3 * scale;
		// 允许调用onDraw进行绘制
		this.setWillNotDraw(false);
		// 创建画笔
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
		// 画笔颜色设置
		mPaint.setColor(Color.parseColor("#FF4F86"));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (isRead) {
			canvas.drawCircle(mX, mY, radius, mPaint);
		}
		
	}
	
	public void setIsRed(boolean isRead){
		this.isRead = isRead;
		invalidate();
		
	}

}
