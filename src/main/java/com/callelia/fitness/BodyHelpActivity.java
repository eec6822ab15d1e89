/*
 * Shows help for one body measurement chosen by the type extra. onCreate reads the extra, binds
 * the views and the back button, then loadData picks the title, image and text for types 1 to 7.
 * Tapping back finishes the page.
 */
package com.callelia.fitness;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class BodyHelpActivity extends BaseActivity implements android.view.View.OnClickListener{

	private ImageView mHelpIcon;
	private TextView mHelpText;
	private ImageButton mBack;
	private String mType;
	private TextView mHelpTitle;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_help);
		getExtras();
		initView();
		registListene();
		loadData();
	}
	
	/**
	 * 获取上一页面数据
	 */
	private void getExtras(){
		// The type arrives as a string from the caller; loadData compares it with "1" to "7", so a
		// missing extra leaves mType null.
		mType = getIntent().getStringExtra("type");
	}
	
	/**
	 * 初始化布局文件
	 */
	private void initView(){
		mHelpIcon = (ImageView) findViewById(R.id.help_icon);
		mHelpText = (TextView) findViewById(R.id.help_text);
		mBack = (ImageButton) findViewById(R.id.help_back);
		mHelpTitle = (TextView) findViewById(R.id.help_title);
	}
	/**
	 * 注册监听器
	 */
	private void registListene(){
		mBack.setOnClickListener(this);
	}

	/**
	 * 根据不同类型加载不同数据
	 */
	private void loadData(){
		// These are separate ifs, but the values differ, so at most one branch runs; any other
		// value keeps the layout's default title, image and text.
		if (mType.equals("1")){
			mHelpTitle.setText("脂肪比例");
			imageLoader.displayImage("drawable://"+ R.drawable.zhifangbili, mHelpIcon, defaultOptions);
			// Each help string is formatted with 0 as its only argument; a string without a
			// placeholder shows unchanged.
			mHelpText.setText(String.format(getResources().getString(R.string.body_fat), 0));
		}
		if (mType.equals("2")){
			mHelpTitle.setText("BMI");
			imageLoader.displayImage("drawable://"+ R.drawable.bmi, mHelpIcon, defaultOptions);
			mHelpText.setText(String.format(getResources().getString(R.string.body_BMI), 0));
		}
		if (mType.equals("3")){
			mHelpTitle.setText("骨骼含量");
			imageLoader.displayImage("drawable://"+ R.drawable.body_skeacle_model, mHelpIcon, defaultOptions);
			mHelpText.setText(String.format(getResources().getString(R.string.body_bone), 0));
		}
		if (mType.equals("4")){
			mHelpTitle.setText("水份比例");
			imageLoader.displayImage("drawable://"+ R.drawable.square_image7, mHelpIcon, defaultOptions);
			mHelpText.setText(String.format(getResources().getString(R.string.body_water), 0));
		}
		if (mType.equals("5")){
			mHelpTitle.setText("内脏脂肪比例");
			imageLoader.displayImage("drawable://"+ R.drawable.square_image6, mHelpIcon, defaultOptions);
			mHelpText.setText(String.format(getResources().getString(R.string.body_viscera), 0));
		}
		if (mType.equals("6")){
			mHelpTitle.setText("肌肉含量");
			imageLoader.displayImage("drawable://"+ R.drawable.body_muscle, mHelpIcon, defaultOptions);
			mHelpText.setText(String.format(getResources().getString(R.string.body_muscle), 0));
		}
		if (mType.equals("7")){
			mHelpTitle.setText("BMR");
			imageLoader.displayImage("drawable://"+ R.drawable.bmr, mHelpIcon, defaultOptions);
			mHelpText.setText(String.format(getResources().getString(R.string.body_BMR), 0));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help_back:
			// Back simply finishes the page, with no result sent to the caller.
			finish();
			break;
		}
	}
}
