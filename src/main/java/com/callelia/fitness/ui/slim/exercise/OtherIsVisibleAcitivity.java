/*
 * Lets the user pick an open or a closed visibility option and hands the choice back to the
 * calling screen. The boolean extra "isVisible" comes in on the starting Intent, defaults to true,
 * and decides which option appears selected. Tapping either row updates the display, stores the
 * flag and finishes with RESULT_OK carrying the same extra. The back button finishes without
 * setting a result.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;

public class OtherIsVisibleAcitivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = OtherIsVisibleAcitivity.class.getSimpleName();

	@BindView(R.id.other_is_visible_back_button)
	TextView mBackButton;//返回按钮
	@BindView(R.id.img_open_select)
	ImageView mImgOpenSelect;//开放小图标
	@BindView(R.id.txt_open_select)
	TextView mTxtOpenSelect;//开放文字标识
	@BindView(R.id.rlyt_open)
	RelativeLayout mRlytOpen;//开放的按钮
	@BindView(R.id.img_close_select)
	ImageView mImgCloseSelect;//关闭小图标
	@BindView(R.id.txt_close_select)
	TextView mTxtCloseSelect;//关闭的文字标识
	@BindView(R.id.rlyt_close)
	RelativeLayout mRlytClose;//关闭的按钮

	/**
	 * Starts as true. If the Intent has no extras, neither display setter runs, so the layout's
	 * own initial visibilities remain.
	 */
	private boolean isVisible = true;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_other_is_visible;
	}


	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		setListener();
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				//传入的显示值
				isVisible = bundle.getBoolean("isVisible", true);
				if (isVisible) {
					setOpenVisible();
				} else {
					setCloseVisible();
				}
			}
		}
	}

	private void setListener() {
		//注册监听事件
		mBackButton.setOnClickListener(this);
		mRlytOpen.setOnClickListener(this);
		mRlytClose.setOnClickListener(this);
	}


	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.other_is_visible_back_button:
				// No setResult call is made here, so the caller gets RESULT_CANCELED and no
				// isVisible extra.
				this.finish();
				break;
			case R.id.rlyt_open:
				//设置打开可见
				setOpenVisible();
				isVisible = true;
				resultFinish();
				break;
			case R.id.rlyt_close:
				setCloseVisible();
				isVisible = false;
				resultFinish();
				break;
		}
	}

	/**
	 * 保存数据并且结束当前界面
	 */
	private void resultFinish() {
		Intent intent = new Intent();
		// Uses the same key as the incoming extra, so the caller reads the choice back under
		// "isVisible".
		intent.putExtra("isVisible", isVisible);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * 仅自己不可见-选中了打开    可见
	 */
	private void setOpenVisible() {
		// The selected option shows its icon and hides its label, while the other option shows its
		// label; setCloseVisible applies the mirror image.
		mImgOpenSelect.setVisibility(View.VISIBLE);
		mImgCloseSelect.setVisibility(View.GONE);
		mTxtCloseSelect.setVisibility(View.VISIBLE);
		mTxtOpenSelect.setVisibility(View.GONE);
	}

	/**
	 * 仅自己不可见-选中了关闭    不可见
	 */
	private void setCloseVisible() {
		mImgOpenSelect.setVisibility(View.GONE);
		mImgCloseSelect.setVisibility(View.VISIBLE);
		mTxtCloseSelect.setVisibility(View.GONE);
		mTxtOpenSelect.setVisibility(View.VISIBLE);
	}


	@Override
	public void onDestroy(){
		super.onDestroy();
	}


}
