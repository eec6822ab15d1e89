package com.callelia.fitness.ui.slim.diet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the record screen's back button and recycler view. Both ids must exist in its layout with
 * these types.
 */
public class SlimDietRecordActivity$$ViewBinder<T extends com.callelia.fitness.ui.slim.diet.SlimDietRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slim_diet_record_back_button, "field 'backButton'");
    target.backButton = (TextView) finder.castView(view, R.id.slim_diet_record_back_button, "field 'backButton'");
    view = finder.findRequiredView(source, R.id.slim_diet_record_recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.slim_diet_record_recycler_view, "field 'recyclerView'");
  }

  /**
   * Drops both view references when unbinding.
   */
  @Override public void unbind(T target) {
    target.backButton = null;
    target.recyclerView = null;
  }
}
