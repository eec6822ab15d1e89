/*
 * Shows the user's weight on a horizontal range bar made of colored segments. The bar also carries
 * the threshold numbers and a body-type marker bitmap. initData reads the current weight and four
 * thresholds from the slim schema, then calls redrawLayout. redrawLayout sizes the segments in
 * proportion to the gaps between thresholds. dispatchDraw then paints the numbers and the marker
 * over the inflated children. All of these depend on mWidth and mBitmapY, which only onLayout
 * sets, so redrawLayout and dispatchDraw do nothing until a layout pass has produced a positive
 * mWidth.
 */
package com.callelia.fitness.ui.my.slimplan.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.UIUtils;

public class SimPlanWeightBar extends FrameLayout{
	private LinearLayout bar_layout;
	private View view_blue_bar,view_green_bar, view_yellow_bar, buleBar, mViewLine;
	/**
	 * Set together in initData; lowerValue equal to minValue switches both redrawLayout and
	 * dispatchDraw to a two-segment bar with no green part.
	 */
	private double lowerValue;
	private double minValue;
	private double midValue;
	private double maxValut;
	/**
	 * mWidth is the pixel width shared by the segments, and it is zero until the first onLayout;
	 * mHeight only feeds textY.
	 */
	private int mWidth,mHeight;
	private TextPaint textPaint;
	private int textY;
	private View mView;
	private TextView mCurrentWeightText,mCurrentStatusText, blue_text;
	/**
	 * Marker drawn at the current weight; it stays null until getBodyTypeImg matches one of its
	 * four body-type strings.
	 */
	private Bitmap mBitmap;
	private float mBitmapY;
	private double mCurrentWeight;
	private static final int TEXT_SIZE = 12;
	public SimPlanWeightBar(Context context) {
		super(context);
		initView();
	}

	public SimPlanWeightBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SimPlanWeightBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	@SuppressLint("InflateParams")
	private void initView() {
		// Inflated without a parent, so the layout params are set by hand before the view is added
		// as this frame's only child.
		mView = LayoutInflater.from(getContext()).inflate(R.layout.view_weight_bar, null);
		mView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		mCurrentWeightText = (TextView) mView.findViewById(R.id.view_weight_bar_current_weight_value_text);
		mCurrentStatusText = (TextView) mView.findViewById(R.id.view_weight_bar_current_weight_status_text);
		blue_text = (TextView) mView.findViewById(R.id.blue_text);
		view_blue_bar = mView.findViewById(R.id.blue_layout);
        view_green_bar = mView.findViewById(R.id.green_layout);
        view_yellow_bar = mView.findViewById(R.id.yellow_layout);
		buleBar = mView.findViewById(R.id.view_blue_bar);
        mViewLine = mView.findViewById(R.id.view_line);
		bar_layout = (LinearLayout) mView.findViewById(R.id.bar_layout);
		addView(mView);

		//当前页面的Density
		float mDensity = getContext().getResources().getDisplayMetrics().density;
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(TEXT_SIZE*mDensity);		// dp to px
		textPaint.setColor(Color.parseColor("#bfbfbf"));
	}
	
	/**
	 * ctx must be the ApplicationEx instance or the cast inside the runnable throws; the work runs
	 * on the UI thread 100 ms after the call.
	 */
	public void initData(final Context ctx) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				ApplicationEx applicationEx = ((ApplicationEx) ctx);
				UserSlimSchemaModel mUserSlimSchema = applicationEx.getUserDaoHelper().getSlimDao().getUserSlimSchema();

				mCurrentWeight = mUserSlimSchema.getCurrentWeight();
				mCurrentWeightText.setText(String.valueOf(mCurrentWeight));
				mCurrentStatusText.setText(mUserSlimSchema.getBodyType());
				mCurrentStatusText.setBackgroundResource(getBodyTypeImg(mUserSlimSchema.getBodyType()));

				lowerValue = applicationEx.getCurrentUser().getLowestWeightByGender();
				minValue = mUserSlimSchema.getLowStandardWeight();
				midValue = mUserSlimSchema.getHighStandardWeight();
				maxValut = mUserSlimSchema.getOverWeight();

				redrawLayout();
			}
		}, 100);
	}

	/**
	 * Returns the badge background and, as a side effect, loads mBitmap. type must be non-null.
	 * The first string keeps the default drawable but still gets its own bitmap. An unknown type
	 * returns the default and leaves mBitmap unchanged.
	 */
	private int getBodyTypeImg(String type) {
		int r = R.drawable.my_slimplan_mt_img;		// 瘦
		if (type.equals("苗条")) {
			mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_slimplan_mt_bq);
		} else if (type.equals("标准")) {
			mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_slimplan_zc_bq);
			r = R.drawable.my_slimplan_bz_img;	// 标准
		} else if (type.equals("肥胖")) {
			mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_slimplan_fp_bq);
			r = R.drawable.my_slimplan_fp_img;	// 胖
		} else if (type.equals("超重")) {
			mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_slimplan_cz_bq);
			r = R.drawable.my_slimplan_cz_img;	// 重
		}
		return r;
	}

	/**
	 * onLayout经过多次测量之后，View的位置已经测量确定，重绘时才会用到， onLayout实际上就是摆放控件的位置。
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Segments get four fifths of the bar, which is the view width minus 40dp; e.g. width
		// 440px at density 2 gives (440-80)*4/5 = 288px, leaving 72px for the over-range end.
		mWidth = (getWidth() - UIUtils.dip2px(getContext(), 40)) * 4 / 5;
		mHeight = UIUtils.dip2px(getContext(), 140);
		// Vertical center of the bar, raised by 4dp, where the marker bitmap is centered.
		mBitmapY = bar_layout.getY() + bar_layout.getHeight() / 2 - UIUtils.dip2px(getContext(), 4);
		super.onLayout(changed, l, t, r, b);
	}

	private void redrawLayout(){
		// 显示在中心位置
		textY = mHeight / 2;
		if(mWidth>0) {
			bar_layout.getLayoutParams().width = getWidth() - UIUtils.dip2px(getContext(), 40);
			// Two-segment mode: green is hidden, the first segment is recolored and relabeled, and
			// widths scale over minValue..maxValut; e.g. 50/60/80 with mWidth 300 gives 100 and
			// 200.
			if(lowerValue == minValue){
                view_green_bar.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
				buleBar.setBackgroundColor(0);
				buleBar.setBackgroundResource(R.drawable.view_bmi_bar_green_bg);
				view_blue_bar.getLayoutParams().width = (int) ((midValue - minValue) / (maxValut - minValue) * (mWidth));
				view_yellow_bar.getLayoutParams().width = (mWidth) - view_blue_bar.getLayoutParams().width;
                blue_text.setText("标准");
			}else{
				// Three segments scale over lowerValue..maxValut; e.g. 40/50/60/80 with mWidth 300
				// gives blue 75 and green 75. Yellow takes the remaining 150, so integer
				// truncation never leaves a gap.
				view_blue_bar.getLayoutParams().width = (int) ((minValue - lowerValue) / (maxValut - lowerValue) * (mWidth));
                view_green_bar.getLayoutParams().width = (int) ((midValue - minValue) / (maxValut - lowerValue) * (mWidth));
                view_yellow_bar.getLayoutParams().width = (mWidth) - (view_blue_bar.getLayoutParams().width + view_green_bar.getLayoutParams().width);
			}
			postInvalidate();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the labels and marker sit on top of the bar.
		super.dispatchDraw(canvas);
		if(mWidth>0){
			canvas.save();
			float left = UIUtils.dip2px(getContext(), 20);

			if(lowerValue == minValue){
				canvas.drawText(String.valueOf(minValue), left, textY, textPaint);
				// Labels sit at segment boundaries using the segments' laid-out widths, offset by
				// the same 20dp left margin.
				canvas.drawText(String.valueOf(midValue), left + view_blue_bar.getWidth(), textY, textPaint);
				canvas.drawText(String.valueOf(maxValut), left + view_blue_bar.getWidth() + view_yellow_bar.getWidth(), textY, textPaint);
			}else{
				canvas.drawText(String.valueOf(lowerValue), left, textY, textPaint);
				canvas.drawText("下限", left, bar_layout.getHeight()+ bar_layout.getTop() - getFontHeight(TEXT_SIZE)/2, textPaint);
				canvas.drawText(String.valueOf(minValue), left + view_blue_bar.getWidth(), textY, textPaint);
				canvas.drawText(String.valueOf(midValue), left + view_blue_bar.getWidth() + view_green_bar.getWidth(), textY, textPaint);
				canvas.drawText(String.valueOf(maxValut), left + view_blue_bar.getWidth() + view_green_bar.getWidth() + view_yellow_bar.getWidth(), textY, textPaint);
			}
			if(mBitmap != null){
				Paint mPaint = new Paint();
				mPaint.setAntiAlias(true);
				// The marker x is the weight's fraction of lowerValue..maxValut; e.g. 65 in 40..80
				// with mWidth 300 gives 187.5px plus left. A weight below lowerValue draws no
				// marker.
				if(mCurrentWeight<maxValut && mCurrentWeight >= lowerValue){
					float diff = (float) (mCurrentWeight - lowerValue);
					float mX = (float) ((diff)/(maxValut - lowerValue) * (mWidth));
					canvas.drawBitmap(mBitmap,mX+left,mBitmapY-mBitmap.getHeight()/2,mPaint);
				}else if(mCurrentWeight >=maxValut){
					// Weights at or over maxValut center the marker in the trailing fifth: left
					// plus mWidth plus half of the remaining 1/5 of the bar.
					canvas.drawBitmap(mBitmap,mWidth + left + (getWidth() - UIUtils.dip2px(getContext(), 40))*1/10 - mBitmap.getWidth()/2,mBitmapY-mBitmap.getHeight()/2,mPaint);
				}
			}
			canvas.restore();
		}
	}

	public int getFontHeight(float fontSize)
	{
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Height from the font's top to its descent, rounded up, plus 2px.
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}
}
