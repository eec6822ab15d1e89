/*
 * Connects the diet plan detail screen's eight view fields to their layout views and releases them
 * again. bind looks up each view by resource id through the finder, then casts it to the field's
 * widget type. The quoted field name goes along with each lookup and cast so a missing or mistyped
 * view is reported by field. unbind sets the same eight fields back to null so the target no
 * longer holds view references after teardown.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class DietPlanDetailActivity$$ViewBinder<T extends DietPlanDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair first finds and then casts one view. A layout that lacks any of these ids, or
     * holds the wrong widget type for one, makes binding fail rather than leaving a field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = (TextView) finder.castView(view, R.id.title_left, "field 'titleLeft'");
        view = (View) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
        view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
        target.titleRight = (ImageView) finder.castView(view, R.id.title_right, "field 'titleRight'");
        view = (View) finder.findRequiredView(source, R.id.title_more, "field 'titleMore'");
        target.titleMore = (ImageView) finder.castView(view, R.id.title_more, "field 'titleMore'");
        view = (View) finder.findRequiredView(source, R.id.btn_subscrib_plan, "field 'btnSubscribePlan'");
        target.btnSubscribePlan = (Button) finder.castView(view, R.id.btn_subscrib_plan, "field 'btnSubscribePlan'");
        view = (View) finder.findRequiredView(source, R.id.text_name_and_joinnum, "field 'textNameAndJoinNum'");
        target.textNameAndJoinNum = (TextView) finder.castView(view, R.id.text_name_and_joinnum, "field 'textNameAndJoinNum'");
        view = (View) finder.findRequiredView(source, R.id.layout_subscrib, "field 'layoutSubscribe'");
        target.layoutSubscribe = (RelativeLayout) finder.castView(view, R.id.layout_subscrib, "field 'layoutSubscribe'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    /**
     * Clears exactly the fields that bind assigns, in the same order. A field added to bind needs
     * a matching line here.
     */
    @Override public void unbind(T target) {
        target.titleLeft = null;
        target.titleText = null;
        target.titleRight = null;
        target.titleMore = null;
        target.btnSubscribePlan = null;
        target.textNameAndJoinNum = null;
        target.layoutSubscribe = null;
        target.recyclerView = null;
    }
}
