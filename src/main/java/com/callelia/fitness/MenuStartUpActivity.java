/*
 * Shows one recipe passed in by the launching screen and lets the user start it. onCreate looks up
 * the views, attaches the click listeners, then fills the text fields and a banner from the
 * recipe. Confirming the start dialog marks the recipe started, saves it, updates the menu task
 * count, returns result code 1 and closes. onResume and onPause report the page's start and end to
 * the analytics library under the same page name.
 */
package com.callelia.fitness;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.db.RecipeModel;
import com.umeng.analytics.MobclickAgent;

public class MenuStartUpActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set only when the intent carries extras; the start dialog's confirm handler reads it.
	 */
	private RecipeModel recipeModel;

	private Button mBackButton;
	private ImageView mStartImageView;
	private TextView mTitleTextView;
	private TextView mSuitsTextView;
	private TextView mUnSuitsTextView;
	private TextView mPeriodTextView;
	private TextView mAbideTextView;
	private TextView mBannedTextView;
	private Button mStartButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_startup);
		// Views must be bound first, because setListener and init both use the fields this call
		// sets.
		findViewById();
		setListener();
		init();
	}
	
	public void onResume() {
		super.onResume();
		// The same page name is passed to onPageEnd in onPause, so the two calls bracket one
		// visit.
		MobclickAgent.onPageStart("菜谱任务开始页");
		MobclickAgent.onResume(this);
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("菜谱任务开始页");
		MobclickAgent.onPause(this);
	}

	private void findViewById() {
		mBackButton = (Button) this.findViewById(R.id.menu_startup_back_button);

		mStartImageView = (ImageView) this.findViewById(R.id.menu_startup_image);

		mTitleTextView = (TextView) this.findViewById(R.id.menu_startup_title_textView);

		mSuitsTextView = (TextView) this.findViewById(R.id.menu_startup_suits_textview);

		mUnSuitsTextView = (TextView) this.findViewById(R.id.menu_startup_unSuits_textview);

		mPeriodTextView = (TextView) this.findViewById(R.id.menu_startup_period_textview);
		
		mAbideTextView = (TextView) this.findViewById(R.id.menu_startup_abide_textview);
		
		mBannedTextView = (TextView) this.findViewById(R.id.menu_startup_banned_textview);

		mStartButton = (Button) this.findViewById(R.id.menu_startup_start_button);
	}

	private void setListener() {

		mBackButton.setOnClickListener(this);
		mStartButton.setOnClickListener(this);
	}

	private void init() {
		Bundle bundle = MenuStartUpActivity.this.getIntent().getExtras();
		if (bundle != null) {
			// The caller must put a RecipeModel under the key "recipe"; the text fields below are
			// filled from it.
			recipeModel = (RecipeModel) bundle.getSerializable("recipe");

			mTitleTextView.setText(recipeModel.getName());

			mSuitsTextView.setText(recipeModel.getSuits());
			mUnSuitsTextView.setText(recipeModel.getUnSuits());
			mPeriodTextView.setText(recipeModel.getPeriod());
			mAbideTextView.setText(recipeModel.getAbide());
			mBannedTextView.setText(recipeModel.getBanned());

			// Only the four type values 1200, 1400, 1600 and 1800 pick a banner; any other value
			// leaves the image from the layout in place.
			switch (recipeModel.getType()) {
			case 1200:
				mStartImageView.setImageResource(R.drawable.menu_5kg_banner);
				break;
			case 1400:
				mStartImageView.setImageResource(R.drawable.menu_4kg_banner);
				break;
			case 1600:
				mStartImageView.setImageResource(R.drawable.menu_3kg_banner);
				break;
			case 1800:
				mStartImageView.setImageResource(R.drawable.menu_2kg_banner);
				break;
			}

			mStartImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_startup_back_button:
			MenuStartUpActivity.this.finish();
			break;
		case R.id.menu_startup_start_button:
			// Only the confirm button changes anything; the cancel listener is empty, so the
			// recipe stays unstarted.
			showAlertDialog("提示", "减肥屡战屡败，这次做个了断！", "确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					recipeModel.setIsStart(1);
					recipeModel.setStartTime(System.currentTimeMillis());
					// The recipe is saved before the task count is set; the type goes in as a
					// string, for example 1400 becomes "1400".
					applicationEx.getDBService().updateRecipe(recipeModel);
					applicationEx.setMenuTaskCount(MenuStartUpActivity.this, new Handler(), recipeModel.getType() + "");
					Intent intent = new Intent();
					// Result code 1 with an empty intent tells the calling screen that a recipe
					// was started.
					MenuStartUpActivity.this.setResult(1, intent);
					MenuStartUpActivity.this.finish();
				}
			}, "取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			break;
		default:
			break;
		}
	}
}
