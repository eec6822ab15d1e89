/*
 * Fills the diet plan row holder with its background image, three text views and the join-flag
 * layout, each looked up by id inside one row view. Binding a row that lacks one of these ids
 * throws at once. unbind clears the five fields and may run only once.
 */
package com.callelia.fitness.ui.slim.diet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * 瘦身-饮食模块-饮食方案列表ViewHolder的绑定器
 * */
public class DietPlanListAdapter$MyViewHolder_ViewBinding<T extends DietPlanListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

    /**
     * findRequiredView searches only the subtree of source and takes the first match, so each id
     * should appear once within a row.
     */
    public DietPlanListAdapter$MyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
        // One local is reused for each lookup before it is cast into its field.
        View view;
        // Every id must exist in the inflated layout. The message names the MyViewHolder field
        // that is filled.
        view = Utils.findRequiredView(source, R.id.diet_plan_bg_imageView, "field 'imageView'");
        target.imageView = Utils.castView(view, R.id.diet_plan_bg_imageView, "field 'imageView'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.diet_plan_name_textView, "field 'nameText'");
        target.nameText = Utils.castView(view, R.id.diet_plan_name_textView, "field 'nameText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.diet_plan_desc_textview, "field 'descText'");
        // The description and people texts are both TextViews, and a layout that changes either
        // type fails at castView.
        target.descText = Utils.castView(view, R.id.diet_plan_desc_textview, "field 'descText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.diet_plan_people_textview, "field 'peopleText'");
        target.peopleText = Utils.castView(view, R.id.diet_plan_people_textview, "field 'peopleText'", TextView.class);

        // joinFlagLayout must be a LinearLayout, and a different container type at this id fails
        // the cast.
        view = Utils.findRequiredView(source, R.id.diet_plan_join_layout, "field 'joinFlagLayout'");
        target.joinFlagLayout = Utils.castView(view, R.id.diet_plan_join_layout, "field 'joinFlagLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
    T target = this.target;
    // Repeat unbinds throw here, because this.target is nulled on the line after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.imageView = null;
        target.nameText = null;
        target.descText = null;
        target.peopleText  = null;
        target.joinFlagLayout = null;

    }
}
