/*
 * Connects twelve views of the plan market screen to fields of the activity: two radio groups, the
 * title and category name texts, the list, the choosing and checked layouts, and the app bar.
 * Binding happens once in the constructor and is undone by unbind, which nulls exactly the fields
 * the constructor set. Calls must come in that order, and each binding object serves one activity.
 */
package com.callelia.fitness.business.plan;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanSuperMarketActivity_ViewBinding implements Unbinder {
  private PlanSuperMarketActivity target;

  public PlanSuperMarketActivity_ViewBinding(PlanSuperMarketActivity target) {
    // Looks up views from the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public PlanSuperMarketActivity_ViewBinding(PlanSuperMarketActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing from the view tree or
    // the view has another class, so each id here must exist in the screen's layout.
    target.radioKeyPointCat = Utils.findRequiredViewAsType(source, R.id.radio_key_point_cat, "field 'radioKeyPointCat'", RadioGroup.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textDurationCatName = Utils.findRequiredViewAsType(source, R.id.text_durationCatName, "field 'textDurationCatName'", TextView.class);
    target.radioGroupDurationCat = Utils.findRequiredViewAsType(source, R.id.radio_group_duration_cat, "field 'radioGroupDurationCat'", RadioGroup.class);
    target.textKeyPointCatName = Utils.findRequiredViewAsType(source, R.id.text_keyPointCatName, "field 'textKeyPointCatName'", TextView.class);
    target.layoutChoose = Utils.findRequiredViewAsType(source, R.id.layout_choose, "field 'layoutChoose'", RelativeLayout.class);
    target.textCheckedDurationName = Utils.findRequiredViewAsType(source, R.id.text_checked_duration_name, "field 'textCheckedDurationName'", TextView.class);
    target.textCheckedKeypointName = Utils.findRequiredViewAsType(source, R.id.text_checked_keypoint_name, "field 'textCheckedKeypointName'", TextView.class);
    target.layoutChecked = Utils.findRequiredViewAsType(source, R.id.layout_checked, "field 'layoutChecked'", RelativeLayout.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    PlanSuperMarketActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of running over a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // When you add a view, give it a lookup above and a null here, or the activity keeps a
    // reference to it after unbind.
    target.radioKeyPointCat = null;
    target.titleLeft = null;
    target.titleText = null;
    target.recyclerView = null;
    target.textDurationCatName = null;
    target.radioGroupDurationCat = null;
    target.textKeyPointCatName = null;
    target.layoutChoose = null;
    target.textCheckedDurationName = null;
    target.textCheckedKeypointName = null;
    target.layoutChecked = null;
    target.layoutAppbar = null;
  }
}
