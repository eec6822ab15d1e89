/*
 * Fills the row holder's view fields by looking up each view by resource id in the inflated row,
 * and clears them again on unbind. The constructor must run before the holder is bound, since the
 * holder's bind and click code read these fields. unbind drops the holder reference and nulls
 * every field it set.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

public class DietRecordListItemModel$DietRecordListItemHolder_ViewBinding implements Unbinder {
  private DietRecordListItemModel.DietRecordListItemHolder target;

  public DietRecordListItemModel$DietRecordListItemHolder_ViewBinding(
      DietRecordListItemModel.DietRecordListItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type.
    // The quoted field text only names the field in that error.
    target.mMealItemLayout = Utils.findRequiredViewAsType(source, R.id.meal_item_layout, "field 'mMealItemLayout'", RelativeLayout.class);
    target.mDietTextView = Utils.findRequiredViewAsType(source, R.id.diet_type_textview, "field 'mDietTextView'", TextView.class);
    target.mSuggestTextView = Utils.findRequiredViewAsType(source, R.id.suggest_textview, "field 'mSuggestTextView'", TextView.class);
    target.mRrecordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'mRrecordBtn'", ImageButton.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ScrollListView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    DietRecordListItemModel.DietRecordListItemHolder target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMealItemLayout = null;
    target.mDietTextView = null;
    target.mSuggestTextView = null;
    target.mRrecordBtn = null;
    target.mListView = null;
    target.tvTotal = null;
  }
}
