/*
 * Connects the diet-publishing activity's views to its fields and later releases them. The
 * constructor looks up each id inside source, checks the view's type and assigns it to the
 * matching field on target. unbind reverses this: it clears the binding's own reference first,
 * then nulls the same fields. Create the binding before any of these fields is read, and call
 * unbind at most once.
 */
package com.callelia.fitness.qingplus.thin.diet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * 发布饮食
 */
public class DietRecordPublishingActivity_ViewBinding<T extends DietRecordPublishingActivity> implements Unbinder {
  /**
   * The activity held between construction and unbind. It becomes null afterwards, and unbind uses
   * that null to detect a second call.
   */
  protected T target;



	/**
	 * Binds each view by id. findRequiredView throws when the id is missing from the layout, and
	 * the field name in the message identifies which one.
	 */
	public DietRecordPublishingActivity_ViewBinding(final T target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields already assigned stay on the
    // activity, because nothing rolls them back.
    this.target = target;
      //tv_title_left
      View view = Utils.findRequiredView(source, R.id.title_left, "field 'tv_title_left'");
      // Every field assigned here must also be cleared in unbind.
      target.tv_title_left = Utils.castView(view, R.id.title_left, "field 'tv_title_left'", TextView.class);
      
      // One local is reused for every lookup; only the cast result is kept, on the target.
      view = Utils.findRequiredView(source, R.id.title_text, "field 'tv_title'");
      target.tv_title = Utils.castView(view, R.id.title_text, "field 'tv_title'", TextView.class);
      
      // The group and each of the four meal buttons below are looked up separately in source.
      // Nothing here checks that the buttons are children of the group.
      view = Utils.findRequiredView(source, R.id.radio_group, "field 'mealTimeRG'");
      target.mealTimeRG = Utils.castView(view, R.id.radio_group, "field 'mealTimeRG'", RadioGroup.class);
      
      view = Utils.findRequiredView(source, R.id.radiobtn_breakfast, "field 'breakfastBtn'");
      target.breakfastBtn = Utils.castView(view, R.id.radiobtn_breakfast, "field 'breakfastBtn'", RadioButton.class);
      
      view = Utils.findRequiredView(source, R.id.radiobtn_lunch, "field 'lunchBtn'");
      target.lunchBtn = Utils.castView(view, R.id.radiobtn_lunch, "field 'lunchBtn'", RadioButton.class);
      
      view = Utils.findRequiredView(source, R.id.radiobtn_supper, "field 'supperBtn'");
      target.supperBtn = Utils.castView(view, R.id.radiobtn_supper, "field 'supperBtn'", RadioButton.class);
      
      view = Utils.findRequiredView(source, R.id.radiobtn_extra_meal, "field 'extraMealBtn'");
      target.extraMealBtn = Utils.castView(view, R.id.radiobtn_extra_meal, "field 'extraMealBtn'", RadioButton.class);
      
      view = Utils.findRequiredView(source, R.id.tv_alarm_not_add_food, "field 'tv_alarm'");
      target.tv_alarm = Utils.castView(view, R.id.tv_alarm_not_add_food, "field 'tv_alarm'", TextView.class);
      
      // Bound as EditText, so castView throws if the layout puts a plain TextView at this id.
      view = Utils.findRequiredView(source, R.id.content_edit, "field 'content_editor'");
      target.content_editor = Utils.castView(view, R.id.content_edit, "field 'content_editor'", EditText.class);
      
      view = Utils.findRequiredView(source, R.id.photo_recycler_view, "field 'photoRecyclerView'");
      target.photoRecyclerView = Utils.castView(view, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
      
      view = Utils.findRequiredView(source, R.id.added_food_items, "field 'll_added_foods'");
      target.ll_added_foods = Utils.castView(view, R.id.added_food_items, "field 'll_added_foods'", LinearLayout.class);
      
      view =  Utils.findRequiredView(source, R.id.bottom_tv, "field 'tv_bottom'");
      target.tv_bottom = Utils.castView(view, R.id.bottom_tv, "field 'tv_bottom'", TextView.class);
	  
      
      // Bound last, and it is the click target for adding food.
      view = Utils.findRequiredView(source, R.id.btn_add_food, "field 'btnAddFood'");
      target.btnAddFood = Utils.castView(view, R.id.btn_add_food, "field 'btnAddFood'", LinearLayout.class);
      
	}

	/**
	 * Clears every bound field so the activity no longer holds its views. Keep this list in step
	 * with bind.
	 */
	@Override
	public void unbind() {
    T target = this.target;
    // A second call stops here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
		// All thirteen fields set by the constructor are nulled, in the same order. After this the
		// activity must not read any of them.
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
