/*
 * Shows the nutrient analysis of one recipe day. init reads a RecipeDayTaskModel from the
 * arguments under "recipedaytask", sets the evaluation text from its RecipeEnergyModel, and then
 * inflates one table row per RecipeNutrientsModel into the TableLayout. Each cell replaces missing
 * values with dashes, and the percent cell gets a "%" suffix. Rows are added in list order, once
 * per onCreateView.
 */
package com.callelia.custom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.RecipeDayTaskModel;
import com.callelia.fitness.db.RecipeEnergyModel;
import com.callelia.fitness.db.RecipeNutrientsModel;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MenuDayTrophicFragment extends BaseFragment{
	
	/**
	 * Kept as a field because init inflates the rows after onCreateView has set it; it must be
	 * assigned before init runs.
	 */
	private LayoutInflater mLayoutInflater;
	/** 营养评价 **/
	private TextView mEvaluationTextView;
	/** 营养素分析表格 **/
	private TableLayout mTableLayout;
	
	
	public static MenuDayTrophicFragment newInstance(){
		
		return new MenuDayTrophicFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		
		mLayoutInflater = LayoutInflater.from(mActivity);
		mView = mLayoutInflater.inflate(R.layout.fragment_menu_day_trophic, container, false);
		
		findViewById();
		setListener();
		init();
		
		return mView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("营养分析");
	}



	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd("营养分析");
	}



	@Override
	protected void findViewById() {
		mEvaluationTextView = (TextView)findViewById(R.id.menu_trophic_evaluation_textview);
		mTableLayout = (TableLayout) findViewById(R.id.menu_trophic_table);
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void init() {
		Bundle bundle = getArguments();
		
		// Without arguments, the evaluation text and the table stay as the layout defines them.
		if(bundle != null){
			RecipeDayTaskModel taskModel = (RecipeDayTaskModel) bundle.getSerializable("recipedaytask");
			RecipeEnergyModel energyModel = applicationEx.getDBService().getRecipeEnergy(taskModel); 
			if(energyModel != null){
				mEvaluationTextView.setText(energyModel.getNutrientDesc());
			}
			List<RecipeNutrientsModel> list = applicationEx.getDBService().getAllRecipeNutrients(taskModel);
			// A null list adds no rows; an empty list does the same.
			if(list != null){
				for(RecipeNutrientsModel model : list){
					// Inflated without a parent, then attached to the table by addView below.
					View view = mLayoutInflater.inflate(R.layout.view_recipe_trophic_item, null);
					TextView trophicName_textView = (TextView) view.findViewById(R.id.menu_trophic_name_textview);
					TextView trophicIntake_textView = (TextView) view.findViewById(R.id.menu_trophic_intake_textview);
					TextView trophicTarget_textView = (TextView) view.findViewById(R.id.menu_trophic_target_textview);
					TextView trophicPercent_textView = (TextView) view.findViewById(R.id.menu_trophic_percent_textview);
					
					trophicName_textView.setText(model.getNutriName());
					// An empty intake and "-" both show "——".
					if(StringUtils.isEmpty(model.getTotalIntake())){
						trophicIntake_textView.setText("——");
					}else{
						if("-".equals(model.getTotalIntake())){
							trophicIntake_textView.setText("——");
						}else{
							trophicIntake_textView.setText(model.getTotalIntake());
						}
					}
					
					// Here an empty value shows "--" but "-" shows "——"; the percent cell below
					// follows the same split.
					if(StringUtils.isEmpty(model.getTargetValue())){
						trophicTarget_textView.setText("--");
					}else{
						if("-".equals(model.getTargetValue())){
							trophicTarget_textView.setText("——");
						}else{
							trophicTarget_textView.setText(model.getTargetValue());
						}
					}
					
					if(StringUtils.isEmpty(model.getTargetPer())){
						trophicPercent_textView.setText("--");
					}else{
						if("-".equals(model.getTargetPer())){
							trophicPercent_textView.setText("——");
						}else{
							// Example: a target percentage of "85" is shown as "85%".
							trophicPercent_textView.setText(model.getTargetPer() + "%");
						}
					}
					
					// Rows are appended to the freshly inflated table, so repeated onCreateView
					// calls do not add duplicate rows.
					mTableLayout.addView(view);
				}
			}
		}
	}

}
