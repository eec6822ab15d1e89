/*
 * Shows a help screen for one body measurement. The "type" string extra picks one of seven
 * entries, and each entry sets a title, a reference image loaded through GlideUtil and a formatted
 * string resource. The back label closes the activity. onCreate must inflate the layout before the
 * views are looked up, and it must read the extra and bind the views before loadData fills them.
 */
package com.callelia.fitness.ui.find.mydevice.weightingscale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.GlideUtil;

public class BodyHelpActivity extends BaseActivity implements View.OnClickListener{

	private ImageView mHelpIcon;
	private TextView mHelpText;
	private TextView mBack;
	private TextView mHelpTitle;
	
	private String mType;
	
	/**
	 * Order matters here: findViewById in initView returns null before setContentView runs, and
	 * loadData needs both mType and the views to be set already.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_help);
		getExtras();
		initView();
		registListene();
		loadData();
	}

	private void getExtras() {
		// The extra must be present, because loadData calls equals on this value without a null
		// check.
		mType=getIntent().getStringExtra("type");
	}
	
	private void initView() {
		mHelpIcon=(ImageView) findViewById(R.id.help_icon);
		mHelpText=(TextView) findViewById(R.id.help_text);
		mBack=(TextView) findViewById(R.id.help_back);
		mHelpTitle=(TextView) findViewById(R.id.help_title);
	}

	private void registListene() {
		mBack.setOnClickListener(this);
	}

	private void loadData() {
		// The checks are separate ifs, but "1" to "7" are distinct values, so at most one branch
		// runs. Any other value leaves the layout's default title, image and text in place. Each
		// branch passes 0 as the single format argument of its string resource.
		if (mType.equals("1")) {
			mHelpTitle.setText("脂肪比例");
			GlideUtil.loadResource(this,R.drawable.fat_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_fat),0));
		}
		if (mType.equals("2")) {
			mHelpTitle.setText("BMI");
			GlideUtil.loadResource(this,R.drawable.bmi_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_BMI),0));
		}
		if (mType.equals("3")) {
			mHelpTitle.setText("骨骼含量");
			GlideUtil.loadResource(this,R.drawable.bone_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_bone),0));
		}
		if (mType.equals("4")) {
			mHelpTitle.setText("水份比例");
			GlideUtil.loadResource(this,R.drawable.water_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_water),0));
		}
		if (mType.equals("5")) {
			mHelpTitle.setText("内脏脂肪比例");
			GlideUtil.loadResource(this,R.drawable.viscera_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_viscera),0));
		}
		if (mType.equals("6")) {
			mHelpTitle.setText("肌肉含量");
			GlideUtil.loadResource(this,R.drawable.muscle_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_muscle),0));
		}
		if (mType.equals("7")) {
			mHelpTitle.setText("BMR");
			GlideUtil.loadResource(this,R.drawable.bmr_standar, mHelpIcon);
			mHelpText.setText(String.format(getResources().getString(R.string.body_BMR),0));
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help_back:
			finish();
			break;

		default:
			break;
		}
	}

}
