/*
 * Implements ButterKnife's ViewBinder for SportPlanPaidVideoModel.ViewHolder. bind looks up the
 * eight views by resource id in the source and assigns them to the holder's fields; unbind sets
 * those fields back to null.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SportPlanPaidVideoModel$ViewHolder$$ViewBinder<T extends SportPlanPaidVideoModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is missing from the
    // layout. Plain View fields take the result as is.
    view = finder.findRequiredView(source, R.id.view_paid_flag, "field 'viewPaidFlag'");
    target.viewPaidFlag = view;
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    // castView converts the found view to the field's declared type, here ImageView, reporting the
    // same description if it does not fit.
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.text_day, "field 'textDay'");
    target.textDay = finder.castView(view, R.id.text_day, "field 'textDay'");
    view = finder.findRequiredView(source, R.id.view_status_bg, "field 'viewStatusBg'");
    target.viewStatusBg = view;
    view = finder.findRequiredView(source, R.id.view_lock, "field 'viewLock'");
    target.viewLock = view;
    view = finder.findRequiredView(source, R.id.img_lock, "field 'imgLock'");
    target.imgLock = finder.castView(view, R.id.img_lock, "field 'imgLock'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.view_checked, "field 'viewChecked'");
    target.viewChecked = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the layout's views.
    target.viewPaidFlag = null;
    target.imgView = null;
    target.textDay = null;
    target.viewStatusBg = null;
    target.viewLock = null;
    target.imgLock = null;
    target.textStatus = null;
    target.viewChecked = null;
  }
}
