/*
 * Health-tip screen chosen by the "type" intent extra, from "1" to "7". The matching branch
 * replaces the title, loads a drawable into the icon through StImageUtils.loadResource, and fills
 * the text from a string resource. init reads the extra first, then finds the views, then loads
 * data, because loadData needs both.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 健康小贴士
 */
public class BodyHelpActivity extends BaseActivity {

	private ImageView mHelpIcon;
	private TextView mHelpText;

	/**
	 * Read from the "type" string extra. loadData calls equals on it directly, so the starter must
	 * always supply this extra.
	 */
	private String mType;

	@Override
	protected int getLayoutId() {

		return R.layout.activity_body_help;
	}

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		// This default title stays visible only when the type matches no branch.
		mTitleBar.setTitleMainText("健康小贴士");
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		getExtras();
		initView();
		loadData();
	}

	private void getExtras() {
		this.mType = this.getIntent().getStringExtra("type");
	}

	private void initView() {

		mHelpIcon = (ImageView) this.findViewById(R.id.help_icon);
		mHelpText = (TextView) this.findViewById(R.id.help_text);
	}

	private void loadData() {

		// The checks are separate ifs on exact strings, so at most one matches. An unmatched value
		// such as "8" leaves the icon and text empty.
		if (mType.equals("1")) {
			mTitleBar.setTitleMainText("脂肪比例");
			StImageUtils.loadResource(BodyHelpActivity.this,
					R.drawable.fat_standar, mHelpIcon);
			// The resource's format placeholder is filled with 0. If the string has no
			// placeholder, String.format ignores the extra argument and the text appears
			// unchanged.
			mHelpText.setText(String.format(getResources().getString(
					R.string.body_fat), 0));
		}

		if (mType.equals("2")) {
			mTitleBar.setTitleMainText("BMI");
			StImageUtils.loadResource(BodyHelpActivity.this,
					R.drawable.bmi_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(
					R.string.body_BMI), 0));
		}

		if (mType.equals("3")) {
			mTitleBar.setTitleMainText("骨骼含量");
			StImageUtils.loadResource(BodyHelpActivity.this,
					R.drawable.bone_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(
					R.string.body_bone), 0));
		}

		if (mType.equals("4")) {
			mTitleBar.setTitleMainText("水份比例");
			StImageUtils.loadResource(BodyHelpActivity.this,
					R.drawable.water_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(
					R.string.body_water), 0));
		}

		if (mType.equals("5")) {
			mTitleBar.setTitleMainText("内脏脂肪比例");
			StImageUtils.loadResource(BodyHelpActivity.this,
					R.drawable.viscera_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(
					R.string.body_viscera), 0));
		}

		if (mType.equals("6")) {
			mTitleBar.setTitleMainText("肌肉含量");
			StImageUtils.loadResource(BodyHelpActivity.this,
					R.drawable.muscle_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(
					R.string.body_muscle), 0));
		}

		if (mType.equals("7")) {
			mTitleBar.setTitleMainText("BMR");
			StImageUtils.loadResource(BodyHelpActivity.this,
					R.drawable.bmr_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(
					R.string.body_BMR), 0));
		}

	}

}
