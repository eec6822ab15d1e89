/*
 * Shows one meal of a recipe day: the food name, a remote image, the ingredients with their
 * weights, calories, method, reminders and tips. The meal arrives as a serialized
 * RecipeDayMenuModel under the "recipedaymenu" extra, and its ingredients are fetched from the
 * database service for that meal. Each section is shown together with its heading only when it has
 * content; otherwise both are hidden. This way the visible sections follow the data and not the
 * layout defaults. When the activity is started without extras, init fills nothing.
 */
package com.callelia.fitness;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.db.RecipeDayMenuModel;
import com.callelia.fitness.db.RecipeFoodMaterialModel;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MenuDayFoodActivity extends BaseActivity implements View.OnClickListener {
	private Button mBackButton;
	private TextView mTitleTextView;

	private ImageView mFoodImageView;

	private LinearLayout mCalorieTitle;
	private TextView mCalorieTextView;

	private LinearLayout mMaterialsTitle;
	private LinearLayout mMaterialsLayout;

	private LinearLayout mPracticeTitle;
	private TextView mPracticeTextView;

	private LinearLayout mRemindTitle;
	private TextView mRemindTextView;

	private LinearLayout mTipsTitle;
	private TextView mTipsTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_food);
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("菜谱任务每餐详细页"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("菜谱任务每餐详细页"); // 保证 onPageEnd 在onPause 之前调用
		MobclickAgent.onPause(this);
	}
	
	private void findViewById() {

		mBackButton = (Button) findViewById(R.id.menu_food_back_button);
		// The back button is made visible in code, so it shows whatever visibility the layout
		// gives it.
		mBackButton.setVisibility(View.VISIBLE);
		mTitleTextView = (TextView) findViewById(R.id.menu_food_title_textView);
		
		mFoodImageView = (ImageView) findViewById(R.id.menu_food_image);
		
		mCalorieTitle = (LinearLayout) findViewById(R.id.menu_food_calorie_title);
		mCalorieTextView = (TextView) findViewById(R.id.menu_food_calorie_textview);
		
		mMaterialsTitle = (LinearLayout) findViewById(R.id.menu_food_materials_title);
		mMaterialsLayout = (LinearLayout) findViewById(R.id.menu_food_materials_layout);
		
		mPracticeTitle = (LinearLayout) findViewById(R.id.menu_food_practice_title);
		mPracticeTextView = (TextView) findViewById(R.id.menu_food_practice_textview);
		
		mRemindTitle = (LinearLayout) findViewById(R.id.menu_food_remind_title);
		mRemindTextView = (TextView) findViewById(R.id.menu_food_remind_textview);
		
		mTipsTitle = (LinearLayout) findViewById(R.id.menu_food_tips_title);
		mTipsTextView = (TextView) findViewById(R.id.menu_food_tips_textview);
		
	}
	
	private void setListener(){
		mBackButton.setOnClickListener(this);
	}
	
	private void init(){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The key must match the one used by the screen that starts this activity, and the
			// stored object must be a RecipeDayMenuModel.
			RecipeDayMenuModel recipeDayMenuModel = (RecipeDayMenuModel) bundle.getSerializable("recipedaymenu");
			// The food name becomes the page title. The image below is loaded asynchronously
			// through the shared imageLoader and bannerloadOptions, using a fixed host prefix plus
			// the model's relative image path.
			mTitleTextView.setText(recipeDayMenuModel.getFoodName());
			//填充食物图片
			imageLoader.displayImage("http://file.example" + recipeDayMenuModel.getImageUrl(), mFoodImageView, bannerloadOptions);
			//填充食材
			 //获取当前菜谱每餐食材
        	List<RecipeFoodMaterialModel> rMaterialModels = applicationEx.getDBService().getAllFoodMaterial(recipeDayMenuModel);
        	
        	// A null or empty ingredient list hides both the heading and the container, so no
        	// empty section appears.
        	if (rMaterialModels != null && rMaterialModels.size() > 0) {
				mMaterialsTitle.setVisibility(View.VISIBLE);
				mMaterialsLayout.setVisibility(View.VISIBLE);
				// One inflated row is made per ingredient, in the order the query returns them,
				// and appended to whatever the container already holds.
				for (RecipeFoodMaterialModel recipeFoodMaterialModel : rMaterialModels) {
					View foodItemView = getLayoutInflater().inflate(
							R.layout.view_menu_food_materials, null);
					TextView materialsName = (TextView) foodItemView
							.findViewById(R.id.menu_food_materials_name);
					TextView materialsWeight = (TextView) foodItemView
							.findViewById(R.id.menu_food_materials_weight);

					materialsName.setText(recipeFoodMaterialModel.getMaterialName());
					materialsWeight.setText(recipeFoodMaterialModel.getWeight());

					// Rows are added as direct children of the container layout, so every
					// ingredient is drawn at once rather than through an adapter.
					mMaterialsLayout.addView(foodItemView);
				}
			}else{
				mMaterialsTitle.setVisibility(View.GONE);
				mMaterialsLayout.setVisibility(View.GONE);
			}
			
			
			//填充摄入热量
        	if(recipeDayMenuModel.getCalorie()>0){
        		// Only a positive calorie count shows the calorie heading and value; zero or a
        		// negative value hides both.
        		mCalorieTitle.setVisibility(View.VISIBLE);
        		mCalorieTextView.setVisibility(View.VISIBLE);
        		// The value is rounded to two places with DoubleUtil.round before the kilocalorie
        		// unit is appended.
        		mCalorieTextView.setText(DoubleUtil.round(recipeDayMenuModel.getCalorie(), 2)+"千卡");
        	}else{
        		mCalorieTitle.setVisibility(View.GONE);
        		mCalorieTextView.setVisibility(View.GONE);
        	}
        	//填充做法
        	if(!StringUtils.isEmpty(recipeDayMenuModel.getPractice())){
        		// The method, reminder and tips sections follow the same rule: they are shown with
        		// their heading when StringUtils.isEmpty reports content, and hidden otherwise.
        		mPracticeTitle.setVisibility(View.VISIBLE);
        		mPracticeTextView.setVisibility(View.VISIBLE);
        		mPracticeTextView.setText(recipeDayMenuModel.getPractice());
        	}else{
        		mPracticeTitle.setVisibility(View.GONE);
        		mPracticeTextView.setVisibility(View.GONE);
        	}
        	//填充注意事项
        	if(!StringUtils.isEmpty(recipeDayMenuModel.getRemind())){
        		mRemindTitle.setVisibility(View.VISIBLE);
        		mRemindTextView.setVisibility(View.VISIBLE);
        		mRemindTextView.setText(recipeDayMenuModel.getRemind());
        	}else{
        		mRemindTitle.setVisibility(View.GONE);
        		mRemindTextView.setVisibility(View.GONE);
        	}
        	//填充小贴士
        	if(!StringUtils.isEmpty(recipeDayMenuModel.getTips())){
        		mTipsTitle.setVisibility(View.VISIBLE);
        		mTipsTextView.setVisibility(View.VISIBLE);
        		mTipsTextView.setText(recipeDayMenuModel.getTips());
        	}else{
        		mTipsTitle.setVisibility(View.GONE);
        		mTipsTextView.setVisibility(View.GONE);
        	}
        }	
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_food_back_button:
			finish();
			break;
		default:
			break;
		}
	}

	
}
