package com.callelia.fitness.ui.slim.diet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * 瘦身-饮食模块-饮食方案列表ViewHolder的绑定器
 * */
public class DietPlanListAdapter$MyViewHolder$$ViewBinder<T extends DietPlanListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup before it is cast into its field.
        View view;
        // Every id must exist in the inflated layout. The message names the MyViewHolder field
        // that is filled.
        view = (View) finder.findRequiredView(source, R.id.diet_plan_bg_imageView, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.diet_plan_bg_imageView, "field 'imageView'");

        view = (View) finder.findRequiredView(source, R.id.diet_plan_name_textView, "field 'nameText'");
        target.nameText = (TextView) finder.castView(view, R.id.diet_plan_name_textView, "field 'nameText'");

        view = (View) finder.findRequiredView(source, R.id.diet_plan_desc_textview, "field 'descText'");
        target.descText = (TextView) finder.castView(view, R.id.diet_plan_desc_textview, "field 'descText'");

        view = (View) finder.findRequiredView(source, R.id.diet_plan_people_textview, "field 'peopleText'");
        target.peopleText = (TextView) finder.castView(view, R.id.diet_plan_people_textview, "field 'peopleText'");

        view = (View) finder.findRequiredView(source, R.id.diet_plan_join_layout, "field 'joinFlagLayout'");
        target.joinFlagLayout = (LinearLayout) finder.castView(view, R.id.diet_plan_join_layout, "field 'joinFlagLayout'");

    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.nameText = null;
        target.descText = null;
        target.peopleText  = null;
        target.joinFlagLayout = null;

    }
}
