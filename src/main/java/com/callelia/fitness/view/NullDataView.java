/*
 * A placeholder for screens with no data. It inflates an image and a message into itself, and each
 * setter hides its part when given no image or no text.
 */
package com.callelia.fitness.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;

/**
 * 空数据展示视图
 */
public class NullDataView extends LinearLayout {
	private View mView;
	private TextView null_data_view;
	private ImageView null_data_img;

	public NullDataView(Context context) {
		super(context);
		init(context);
	}

	public NullDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NullDataView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@SuppressLint("InflateParams")
	private void init(Context context) {

		// Inflated with no parent, so layout params on the inflated root are dropped and addView
		// gives it this LinearLayout's default params.
		mView = LayoutInflater.from(context).inflate(R.layout.view_null_data,null);
		null_data_view = (TextView) mView.findViewById(R.id.null_data_view);
		null_data_img = (ImageView) mView.findViewById(R.id.null_data_img);

		addView(mView);
	}

	/**
	 * 设置空数据提示图片
	 */
	public void setNullImage(int resId) {

		// A resource id of 0 means no image, so the image is hidden.
		if (resId == 0) {
			null_data_img.setVisibility(View.GONE);
		} else {
			null_data_img.setImageResource(resId);
			null_data_img.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置空数据提示文字
	 */
	public void setNullMsg(String msg) {
		// Null or empty text hides the message.
		if (TextUtils.isEmpty(msg)) {
			null_data_view.setVisibility(View.GONE);
		} else {
			null_data_view.setText(msg);
			null_data_view.setVisibility(View.VISIBLE);
		}
	}
	
	public String getText(){
		// Returns the last text set, even while the message is hidden.
		return null_data_view.getText().toString();
	}

}
