package com.callelia.fitness.qingplus.thin.diet.models;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

public class DietRecordListItemModel$DietRecordListItemHolder$$ViewBinder<T extends DietRecordListItemModel.DietRecordListItemHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws if an id is missing from the layout, and castView throws if the view
     * is not of the field's type. The quoted field names appear only in those error messages.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.meal_item_layout, "field 'mMealItemLayout'");
        target.mMealItemLayout = (RelativeLayout) finder.castView(view, R.id.meal_item_layout, "field 'mMealItemLayout'");
        view = finder.findRequiredView(source, R.id.diet_type_imageview, "field 'mDietImageView'");
        target.mDietImageView = (ImageView) finder.castView(view, R.id.diet_type_imageview, "field 'mDietImageView'");
        view = finder.findRequiredView(source, R.id.diet_type_textview, "field 'mDietTextView'");
        target.mDietTextView = (TextView) finder.castView(view, R.id.diet_type_textview, "field 'mDietTextView'");
        view = finder.findRequiredView(source, R.id.cals_textview, "field 'mCalsTextView'");
        target.mCalsTextView = (TextView) finder.castView(view, R.id.cals_textview, "field 'mCalsTextView'");
        view = finder.findRequiredView(source, R.id.suggest_textview, "field 'mSuggestTextView'");
        target.mSuggestTextView = (TextView) finder.castView(view, R.id.suggest_textview, "field 'mSuggestTextView'");
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (ScrollListView) finder.castView(view, R.id.listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.record_btn, "field 'mRrecordBtn'");
        target.mRrecordBtn = (ImageButton) finder.castView(view, R.id.record_btn, "field 'mRrecordBtn'");
    }

    /**
     * Clears every bound field so the holder no longer keeps its views. Binding or handling clicks
     * after this would hit null fields.
     */
    @Override
    public void unbind(T target) {
        target.mMealItemLayout = null;
        target.mDietImageView = null;
        target.mDietTextView = null;
        target.mCalsTextView = null;
        target.mSuggestTextView = null;
        target.mListView = null;
        target.mRrecordBtn = null;
    }
}
