/*
 * A LinearLayout that inflates its own layout and shows one sort tab: a label, a sort-direction
 * icon and an underline. setOrderInfo copies a tab DTO into these views, and the DTO chooses the
 * text color, whether the icon shows and which icon it is. The checked flag kept by setChecked is
 * stored apart from the DTO and does not change the views. Every constructor ends in init, which
 * finds the child views that the setters later use.
 */
package com.callelia.fitness.qingplus.widget.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallOrderTabInfoDto;

public class OrderRadioButton extends LinearLayout{
	private View mContentView;
	private TextView mTextView;
	private ImageView mImageView;
	private ImageView mLine;
	private boolean mIsCheck;
	private Context mContext;
	private Resources mResources;
	private  MallOrderTabInfoDto orderTabInfoDto;

	public OrderRadioButton(Context context) {
		this(context, null);
	}
	public OrderRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public OrderRadioButton(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		init(context);
	}
	private void init(Context context){
		mContext = context;
		mResources = mContext.getResources();
		// Passing this as the root attaches the inflated layout to this view. The child lookups
		// below then search inside it.
		mContentView = LayoutInflater.from(mContext).inflate(R.layout.order_radio_button, this);

		mTextView = (TextView)mContentView.findViewById(R.id.order_radio_text);
		mImageView = (ImageView)mContentView.findViewById(R.id.order_radio_image);
		mLine = (ImageView)mContentView.findViewById(R.id.order_radio_line);
	}

	/**
	 * Only records the flag. Text color is not updated here; setOrderInfo takes it from the DTO's
	 * own checked value.
	 */
	public void setChecked(boolean check){
		mIsCheck = check;
	}

	public boolean isChecked() {
		return mIsCheck;
	}

	public MallOrderTabInfoDto getOrderInfo() {
		return orderTabInfoDto;
	}

	public void setOrderInfo(MallOrderTabInfoDto orderInfo) {
		this.orderTabInfoDto = orderInfo;
		// A null orderInfo throws here, after the field has already been assigned.
		boolean checked = orderTabInfoDto.isChecked();
		mTextView.setText(orderTabInfoDto.getName());
		mTextView.setTextColor(checked?mResources.getColor(R.color.colorPrimary):mResources.getColor(R.color.text_content));

		// A sortable value of 0 shows the icon, and any other value hides it.
		if(orderTabInfoDto.getSortable() == 0){
			mImageView.setVisibility(VISIBLE);
		} else{
			mImageView.setVisibility(GONE);
		}
		// A sortKind of -1 picks order2 and 1 picks order3. Any other value, such as 0, picks
		// order1. The icon is set even while it is hidden.
		int sortKind = orderTabInfoDto.getSortKind();
		if(sortKind==-1){
			mImageView.setBackgroundResource(R.mipmap.mall_ic_price_order2);
		}else if (sortKind==1){
			mImageView.setBackgroundResource(R.mipmap.mall_ic_price_order3);
		}else{
			mImageView.setBackgroundResource(R.mipmap.mall_ic_price_order1);
		}
	}

	public void setTextColor(ColorStateList color)
	{
		mTextView.setTextColor(color);
	}

	public void setText(CharSequence text){
		mTextView.setText(text);
	}

	public void setText(int text){
		mTextView.setText(text);
	}

	/**
	 * Returns what the TextView shows now, which can differ from the DTO name after setText.
	 */
	public String getText(){
		return mTextView.getText().toString();
	}

	/**
	 * GONE hides the underline and also frees its layout space.
	 */
	public void setLineVisable(boolean visable){
		if(visable){
			mLine.setVisibility(VISIBLE);
		}else{
			mLine.setVisibility(GONE);
		}

	}

}
