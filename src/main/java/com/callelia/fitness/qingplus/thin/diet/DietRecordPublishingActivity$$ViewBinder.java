package com.callelia.fitness.qingplus.thin.diet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * 发布饮食
 */
public class DietRecordPublishingActivity$$ViewBinder<T extends  DietRecordPublishingActivity> implements ButterKnife.ViewBinder<T> {


	/**
	 * Binds each view by id. findRequiredView throws when the id is missing from the layout, and
	 * the field name in the message identifies which one.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
      //tv_title_left
      View view = finder.findRequiredView(source, R.id.title_left, "field 'tv_title_left'");
      // Every field assigned here must also be cleared in unbind.
      target.tv_title_left = finder.castView(view, R.id.title_left, "field 'tv_title_left'");
      
      view = finder.findRequiredView(source, R.id.title_text, "field 'tv_title'");
      target.tv_title = finder.castView(view, R.id.title_text, "field 'tv_title'");
      
      view = finder.findRequiredView(source, R.id.radio_group, "field 'mealTimeRG'");
      target.mealTimeRG = finder.castView(view, R.id.radio_group, "field 'mealTimeRG'");
      
      view = finder.findRequiredView(source, R.id.radiobtn_breakfast, "field 'breakfastBtn'");
      target.breakfastBtn = finder.castView(view, R.id.radiobtn_breakfast, "field 'breakfastBtn'");
      
      view = finder.findRequiredView(source, R.id.radiobtn_lunch, "field 'lunchBtn'");
      target.lunchBtn = finder.castView(view, R.id.radiobtn_lunch, "field 'lunchBtn'");
      
      view = finder.findRequiredView(source, R.id.radiobtn_supper, "field 'supperBtn'");
      target.supperBtn = finder.castView(view, R.id.radiobtn_supper, "field 'supperBtn'");
      
      view = finder.findRequiredView(source, R.id.radiobtn_extra_meal, "field 'extraMealBtn'");
      target.extraMealBtn = finder.castView(view, R.id.radiobtn_extra_meal, "field 'extraMealBtn'");
      
      view = finder.findRequiredView(source, R.id.tv_alarm_not_add_food, "field 'tv_alarm'");
      target.tv_alarm = finder.castView(view, R.id.tv_alarm_not_add_food, "field 'tv_alarm'");
      
      view = finder.findRequiredView(source, R.id.content_edit, "field 'content_editor'");
      target.content_editor = finder.castView(view, R.id.content_edit, "field 'content_editor'");
      
      view = finder.findRequiredView(source, R.id.photo_recycler_view, "field 'photoRecyclerView'");
      target.photoRecyclerView = finder.castView(view, R.id.photo_recycler_view, "field 'photoRecyclerView'");
      
      view = finder.findRequiredView(source, R.id.added_food_items, "field 'll_added_foods'");
      target.ll_added_foods = finder.castView(view, R.id.added_food_items, "field 'll_added_foods'");
      
      view =  finder.findRequiredView(source, R.id.bottom_tv, "field 'tv_bottom'");
      target.tv_bottom = finder.castView(view, R.id.bottom_tv, "field 'tv_bottom'");
	  
      
      // Bound last, and it is the click target for adding food.
      view = finder.findRequiredView(source, R.id.btn_add_food, "field 'btnAddFood'");
      target.btnAddFood = finder.castView(view, R.id.btn_add_food, "field 'btnAddFood'");
      
	}

	/**
	 * Clears every bound field so the activity no longer holds its views. Keep this list in step
	 * with bind.
	 */
	@Override
	public void unbind(T target) {
		target.tv_title_left = null;
		target.tv_title  = null;
		target.mealTimeRG = null;
		target.breakfastBtn = null;
		target.lunchBtn = null;
		target.supperBtn = null;
		target.extraMealBtn = null;
		target.tv_alarm = null;
		target.content_editor = null;
		target.photoRecyclerView = null;
		target.ll_added_foods = null;
		target.tv_bottom = null;
		target.btnAddFood = null;
	}
}
