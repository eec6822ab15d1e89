package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills each holder field from the view with the matching id. findRequiredView fails with the
 * quoted field name if the layout lacks that id.
 */
public class ThinMyPlanModel$ViewHolder$$ViewBinder<T extends ThinMyPlanModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.view_check_status, "field 'viewCheckStatus'");
    // The field is declared as a plain View, so no cast is needed.
    target.viewCheckStatus = view;
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = finder.castView(view, R.id.text_progress, "field 'textProgress'");
    view = finder.findRequiredView(source, R.id.text_joinnum, "field 'textJoinnum'");
    target.textJoinnum = finder.castView(view, R.id.text_joinnum, "field 'textJoinnum'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
  }

  /**
   * Clears every field so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.viewCheckStatus = null;
    target.layoutRoot = null;
    target.textProgress = null;
    target.textJoinnum = null;
    target.textType = null;
  }
}
