/*
 * Attaches the seven views of one diet-record list row to DietRecordListItemHolder and detaches
 * them on unbind. The constructor looks up each id under the row's source view, casts it to the
 * field's type and assigns it. unbind clears its own target reference before nulling the fields,
 * so it can run only once per binding. Each holder gets its own binding, and the fields are set
 * before the holder's views are used.
 */
package com.callelia.fitness.qingplus.thin.diet.models;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

/**
 * T is bounded by the holder type, so the binding can fill its package-visible view fields
 * directly.
 */
public class DietRecordListItemModel$DietRecordListItemHolder_ViewBinding<T extends DietRecordListItemModel.DietRecordListItemHolder> implements Unbinder {
  /**
   * The holder being filled; it is null after unbind.
   */
  protected T target;


    /**
     * findRequiredView throws if an id is missing from the layout, and castView throws if the view
     * is not of the field's type. The quoted field names appear only in those error messages.
     */
    public DietRecordListItemModel$DietRecordListItemHolder_ViewBinding(final T target, View source) {
    // Saved first, so unbind can reach the same holder even if it is called much later.
    this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.meal_item_layout, "field 'mMealItemLayout'");
        // castView already returns the requested class; the extra cast only matches the field's
        // declared type.
        target.mMealItemLayout = (RelativeLayout) Utils.castView(view, R.id.meal_item_layout, "field 'mMealItemLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.diet_type_imageview, "field 'mDietImageView'");
        target.mDietImageView = (ImageView) Utils.castView(view, R.id.diet_type_imageview, "field 'mDietImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.diet_type_textview, "field 'mDietTextView'");
        target.mDietTextView = (TextView) Utils.castView(view, R.id.diet_type_textview, "field 'mDietTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cals_textview, "field 'mCalsTextView'");
        target.mCalsTextView = (TextView) Utils.castView(view, R.id.cals_textview, "field 'mCalsTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.suggest_textview, "field 'mSuggestTextView'");
        target.mSuggestTextView = (TextView) Utils.castView(view, R.id.suggest_textview, "field 'mSuggestTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.listView, "field 'mListView'");
        // The field is the app's ScrollListView, so the row layout must declare that class at this
        // id.
        target.mListView = (ScrollListView) Utils.castView(view, R.id.listView, "field 'mListView'", ScrollListView.class);
        view = Utils.findRequiredView(source, R.id.record_btn, "field 'mRrecordBtn'");
        // The last lookup; a failure here leaves the six fields above already assigned.
        target.mRrecordBtn = (ImageButton) Utils.castView(view, R.id.record_btn, "field 'mRrecordBtn'", ImageButton.class);
    }

    /**
     * Clears every bound field so the holder no longer keeps its views. Binding or handling clicks
     * after this would hit null fields.
     */
    @Override
    public void unbind() {
    T target = this.target;
    // Rejects a second unbind, which finds this.target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        // Nulls the same seven fields the constructor set, in the same order.
        target.mMealItemLayout = null;
        target.mDietImageView = null;
        target.mDietTextView = null;
        target.mCalsTextView = null;
        target.mSuggestTextView = null;
        target.mListView = null;
        target.mRrecordBtn = null;
    }
}
