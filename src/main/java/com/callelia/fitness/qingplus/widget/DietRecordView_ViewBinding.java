/*
 * Connects each annotated field of DietRecordView to the child view with the matching id, and
 * clears those references again. The constructor runs every lookup once, and unbind nulls the
 * fields and may be called only once per instance.
 */
package com.callelia.fitness.qingplus.widget;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.scaleruler.ScaleRulerView;

/**
 * Holds the bound view until unbind; a null here marks the bindings as already cleared.
 */
public class DietRecordView_ViewBinding implements Unbinder {
  private DietRecordView target;

  /**
   * Searches for the child views inside the target view itself.
   */
  public DietRecordView_ViewBinding(DietRecordView target) {
    this(target, target);
  }

  /**
   * Each lookup finds the id under source and casts the view to the field's type. A missing or
   * mismatched view fails, quoting the field description, instead of leaving the field null.
   */
  public DietRecordView_ViewBinding(DietRecordView target, View source) {
    this.target = target;

    target.groupDinnerTimes = Utils.findRequiredViewAsType(source, R.id.group_dinner_times, "field 'groupDinnerTimes'", RadioGroup.class);
    target.radioButtonBreakfast = Utils.findRequiredViewAsType(source, R.id.radiobtn_breakfast, "field 'radioButtonBreakfast'", RadioButton.class);
    target.radioButtonLunch = Utils.findRequiredViewAsType(source, R.id.radiobtn_lunch, "field 'radioButtonLunch'", RadioButton.class);
    target.radioButtonSupper = Utils.findRequiredViewAsType(source, R.id.radiobtn_supper, "field 'radioButtonSupper'", RadioButton.class);
    target.radioButtonExtraMeal = Utils.findRequiredViewAsType(source, R.id.radiobtn_extra_meal, "field 'radioButtonExtraMeal'", RadioButton.class);
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
    target.textFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'textFoodName'", TextView.class);
    target.textAmountInfo = Utils.findRequiredViewAsType(source, R.id.text_amount_info, "field 'textAmountInfo'", TextView.class);
    target.textCalories = Utils.findRequiredViewAsType(source, R.id.text_calories, "field 'textCalories'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", TextView.class);
    target.rulerview = Utils.findRequiredViewAsType(source, R.id.rulerview, "field 'rulerview'", ScaleRulerView.class);
    target.galleryUnit = Utils.findRequiredViewAsType(source, R.id.gallery_unit, "field 'galleryUnit'", Gallery.class);
    target.textAdd = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'textAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    DietRecordView target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so handlers in DietRecordView that use these fields must not run
    // after unbind.
    target.groupDinnerTimes = null;
    target.radioButtonBreakfast = null;
    target.radioButtonLunch = null;
    target.radioButtonSupper = null;
    target.radioButtonExtraMeal = null;
    target.imgFood = null;
    target.textFoodName = null;
    target.textAmountInfo = null;
    target.textCalories = null;
    target.textAmount = null;
    target.textUnit = null;
    target.rulerview = null;
    target.galleryUnit = null;
    target.textAdd = null;
  }
}
