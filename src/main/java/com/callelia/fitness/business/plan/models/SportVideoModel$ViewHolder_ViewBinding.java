/*
 * Binds nine views of a sport video holder: the video image, the day text, the status text and two
 * layouts, plus plain views for a layer, left and right lines and a checked mark. Construction
 * looks each one up in source by id; unbind nulls all nine and may be called only once.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportVideoModel$ViewHolder_ViewBinding implements Unbinder {
  private SportVideoModel.ViewHolder target;

  public SportVideoModel$ViewHolder_ViewBinding(SportVideoModel.ViewHolder target, View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    // Unlike the typed lookups, findRequiredView only checks that the id exists, so viewLayer,
    // viewLeftLine, viewRightLine and viewChecked may be any View subclass in the layout.
    target.viewLayer = Utils.findRequiredView(source, R.id.view_layer, "field 'viewLayer'");
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.viewLeftLine = Utils.findRequiredView(source, R.id.view_left_line, "field 'viewLeftLine'");
    target.viewRightLine = Utils.findRequiredView(source, R.id.view_right_line, "field 'viewRightLine'");
    target.textStatusInfo = Utils.findRequiredViewAsType(source, R.id.text_status_info, "field 'textStatusInfo'", TextView.class);
    // layoutStatusInfo and layoutVideo are type-checked as RelativeLayout and FrameLayout, so
    // changing these containers in XML also requires changing the field types.
    target.layoutStatusInfo = Utils.findRequiredViewAsType(source, R.id.layout_status_info, "field 'layoutStatusInfo'", RelativeLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", FrameLayout.class);
    target.viewChecked = Utils.findRequiredView(source, R.id.view_checked, "field 'viewChecked'");
  }

  @Override
  public void unbind() {
    SportVideoModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
