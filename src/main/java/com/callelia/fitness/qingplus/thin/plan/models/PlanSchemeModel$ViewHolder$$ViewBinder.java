package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Finds the three views by id and assigns them to the holder. findRequiredView fails, naming the
 * field, if the layout lacks one.
 */
public class PlanSchemeModel$ViewHolder$$ViewBinder<T extends PlanSchemeModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
  }

  /**
   * Clears the fields so the holder no longer references the inflated views.
   */
  @Override public void unbind(T target) {
    target.imgView = null;
    target.textName = null;
    target.textDesc = null;
  }
}
