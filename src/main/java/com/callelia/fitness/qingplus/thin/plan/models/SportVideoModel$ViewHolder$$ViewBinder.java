package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds all nine holder views by id. findRequiredView fails the bind when any id is missing from
 * the inflated layout, so the layout must contain every one.
 */
public class SportVideoModel$ViewHolder$$ViewBinder<T extends SportVideoModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_video, "field 'imgVideo'");
    target.imgVideo = finder.castView(view, R.id.img_video, "field 'imgVideo'");
    view = finder.findRequiredView(source, R.id.view_layer, "field 'viewLayer'");
    // viewLayer, viewLeftLine, viewRightLine and viewChecked are typed as plain View, so they take
    // no cast.
    target.viewLayer = view;
    view = finder.findRequiredView(source, R.id.text_day, "field 'textDay'");
    target.textDay = finder.castView(view, R.id.text_day, "field 'textDay'");
    view = finder.findRequiredView(source, R.id.view_left_line, "field 'viewLeftLine'");
    target.viewLeftLine = view;
    view = finder.findRequiredView(source, R.id.view_right_line, "field 'viewRightLine'");
    target.viewRightLine = view;
    view = finder.findRequiredView(source, R.id.text_status_info, "field 'textStatusInfo'");
    target.textStatusInfo = finder.castView(view, R.id.text_status_info, "field 'textStatusInfo'");
    view = finder.findRequiredView(source, R.id.layout_status_info, "field 'layoutStatusInfo'");
    target.layoutStatusInfo = finder.castView(view, R.id.layout_status_info, "field 'layoutStatusInfo'");
    view = finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'");
    target.layoutVideo = finder.castView(view, R.id.layout_video, "field 'layoutVideo'");
    view = finder.findRequiredView(source, R.id.view_checked, "field 'viewChecked'");
    target.viewChecked = view;
  }

  @Override
  public void unbind(T target) {
    target.imgVideo = null;
    target.viewLayer = null;
    target.textDay = null;
    target.viewLeftLine = null;
    target.viewRightLine = null;
    target.textStatusInfo = null;
    target.layoutStatusInfo = null;
    target.layoutVideo = null;
    target.viewChecked = null;
  }
}
