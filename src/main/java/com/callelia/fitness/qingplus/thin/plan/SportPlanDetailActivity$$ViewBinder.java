/*
 * Connects the views of the sport plan detail screen to the activity's fields, using ButterKnife.
 * In bind, each field is found by its resource id in source through the finder and then cast to
 * the field's type. The quoted field name is the text ButterKnife puts in the error it raises when
 * a view is missing or has the wrong type. unbind sets every field that bind assigned back to
 * null, so the target holds no view references after it runs.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SportPlanDetailActivity$$ViewBinder<T extends SportPlanDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of lines first finds the view, which must exist in the layout, and then casts it. If
   * a layout lacks any one of these twelve ids, binding fails at that id and the fields after it
   * are never set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (RelativeLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = (TextView) finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = (ImageView) finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_more, "field 'titleMore'");
    target.titleMore = (ImageView) finder.castView(view, R.id.title_more, "field 'titleMore'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // viewHeaderShadow and viewHasEvent are declared as plain View, so the found view is assigned
    // directly without a cast.
    view = finder.findRequiredView(source, R.id.view_header_shadow, "field 'viewHeaderShadow'");
    target.viewHeaderShadow = view;
    view = finder.findRequiredView(source, R.id.btn_jump_to_property, "field 'btnJumpToProperty'");
    target.btnJumpToProperty = (Button) finder.castView(view, R.id.btn_jump_to_property, "field 'btnJumpToProperty'");
    view = finder.findRequiredView(source, R.id.view_has_event, "field 'viewHasEvent'");
    target.viewHasEvent = view;
    view = finder.findRequiredView(source, R.id.btn_upgrade_challenge, "field 'btnUpgradeChallenge'");
    target.btnUpgradeChallenge = (ImageView) finder.castView(view, R.id.btn_upgrade_challenge, "field 'btnUpgradeChallenge'");
    view = finder.findRequiredView(source, R.id.text_start, "field 'textStart'");
    target.textStart = (TextView) finder.castView(view, R.id.text_start, "field 'textStart'");
    view = finder.findRequiredView(source, R.id.layout_start, "field 'layoutStart'");
    target.layoutStart = (LinearLayout) finder.castView(view, R.id.layout_start, "field 'layoutStart'");
  }

  /**
   * Nulls the same twelve fields that bind sets. Any field added to bind needs a matching line
   * here, or the target would keep that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
    target.titleLeft = null;
    target.titleText = null;
    target.titleRight = null;
    target.titleMore = null;
    target.recyclerView = null;
    target.viewHeaderShadow = null;
    target.btnJumpToProperty = null;
    target.viewHasEvent = null;
    target.btnUpgradeChallenge = null;
    target.textStart = null;
    target.layoutStart = null;
  }
}
