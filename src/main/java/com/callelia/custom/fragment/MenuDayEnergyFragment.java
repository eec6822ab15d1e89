/*
 * Shows the energy breakdown of one recipe day. init reads a RecipeDayTaskModel from the arguments
 * under "recipedaytask", asks the DB service for its RecipeEnergyModel, and writes each value into
 * its TextView with a leading space. The data loads once per view creation, inside onCreateView,
 * not on every resume. Resume and pause report page timing to MobclickAgent.
 */
package com.callelia.custom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.RecipeDayTaskModel;
import com.callelia.fitness.db.RecipeEnergyModel;
import com.umeng.analytics.MobclickAgent;

public class MenuDayEnergyFragment extends BaseFragment{

	/** 早餐数据 **/
	private TextView mBEnergyTextView;
	/** 午餐热量数据 **/
	private TextView mLEnergyTextView;
	/** 晚餐热量数据 **/
	private TextView mDEnergyTextView;
	/** 每日热量数据 **/
	private TextView mDayEnergyTextView;
	/** 能量计算数据 **/
	private TextView mDayDescEnergyTextView;
	/** 蛋白质热量 **/
	private TextView mProteinEnergyTextView;
	/** 脂肪热量 **/
	private TextView mFatEnergyTextView;
	/** 碳水化合物热量 **/
	private TextView mCarbohydrateEnergyTextView;
	/** 营养素数据 **/
	private TextView mNutrientDescEnergyTextView;
	
	/**
	 * No arguments are set here; the caller must add them under "recipedaytask", or init leaves
	 * every label as the layout defines it.
	 */
	public static MenuDayEnergyFragment newInstance(){
		
		return new MenuDayEnergyFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		
		// Inflates with the inherited mActivity rather than the passed inflater, then attaches
		// nothing, since attachToRoot is false.
		mView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_menu_day_energy, container, false);
		
		findViewById();
		setListener();
		// init must follow findViewById because it writes into the views bound there.
		init();
		
		return mView;
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("能量分析");
	}



	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd("能量分析");
	}



	@Override
	protected void findViewById() {
		mBEnergyTextView = (TextView)findViewById(R.id.menu_energy_benergy_textview);
		mLEnergyTextView = (TextView)findViewById(R.id.menu_energy_lenergy_textview);
		mDEnergyTextView = (TextView)findViewById(R.id.menu_energy_denergy_textview);
		mDayEnergyTextView = (TextView)findViewById(R.id.menu_energy_day_textview);
		mDayDescEnergyTextView = (TextView)findViewById(R.id.menu_energy_day_desc_textview);
		mProteinEnergyTextView = (TextView)findViewById(R.id.menu_energy_protein_textview);
		mFatEnergyTextView = (TextView)findViewById(R.id.menu_energy_fat_textview);
		mCarbohydrateEnergyTextView = (TextView)findViewById(R.id.menu_energy_carbohydrate_textview);
		mNutrientDescEnergyTextView = (TextView)findViewById(R.id.menu_energy_nutrient_desc_textview);
	}

	/**
	 * The page has no clickable views.
	 */
	@Override
	protected void setListener() {

	}

	@Override
	protected void init() {
		Bundle bundle = getArguments();
		
		if(bundle != null){
			RecipeDayTaskModel taskModel = (RecipeDayTaskModel) bundle.getSerializable("recipedaytask");
			RecipeEnergyModel energyModel = applicationEx.getDBService().getRecipeEnergy(taskModel); 
			// When no energy record exists, the labels keep their layout text.
			if(energyModel != null){
				// String concatenation converts any getter result to text; a null value would
				// print as "null".
				mBEnergyTextView.setText(" " + energyModel.getBenergy());
				mLEnergyTextView.setText(" " + energyModel.getLenergy());
				mDEnergyTextView.setText(" " + energyModel.getDenergy());
				mDayEnergyTextView.setText(" " + energyModel.getDayEnergy());
				mDayDescEnergyTextView.setText(" " + energyModel.getDayEnergyDesc());
				mProteinEnergyTextView.setText(" " + energyModel.getProteinEnergy());
				mFatEnergyTextView.setText(" " + energyModel.getFatEnergy());
				mCarbohydrateEnergyTextView.setText(" " + energyModel.getCarbohydrateEnergy());
				mNutrientDescEnergyTextView.setText(" " + energyModel.getNutrientEnergyDesc());
			}
		}
	}

}
