package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the row holder's ten annotated fields from the item layout. Every id is required, so the
 * row layout must contain all of them with matching view types, or binding fails.
 */
public class StageSportListActivity$ItemHolder$$ViewBinder<T extends StageSportListActivity.ItemHolder> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lines are kept as plain View because bindData only toggles their visibility.
    view = (View) finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = view;
    view = (View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = (View) finder.findRequiredView(source, R.id.stage_no, "field 'stageNoTextview'");
    target.stageNoTextview = (TextView) finder.castView(view, R.id.stage_no, "field 'stageNoTextview'");
    view = (View) finder.findRequiredView(source, R.id.stage_day, "field 'stageDayTextview'");
    target.stageDayTextview = (TextView) finder.castView(view, R.id.stage_day, "field 'stageDayTextview'");
    view = (View) finder.findRequiredView(source, R.id.stage_desc, "field 'descTextView'");
    target.descTextView = (TextView) finder.castView(view, R.id.stage_desc, "field 'descTextView'");
    view = (View) finder.findRequiredView(source, R.id.stage_name, "field 'stageNameText'");
    target.stageNameText = (TextView) finder.castView(view, R.id.stage_name, "field 'stageNameText'");
    view = (View) finder.findRequiredView(source, R.id.stage_image, "field 'stageImageview'");
    target.stageImageview = (ImageView) finder.castView(view, R.id.stage_image, "field 'stageImageview'");
    // The stage_state id goes to stageLockImageview, which bindData sets to the open or the lock
    // icon depending on the stage.
    view = (View) finder.findRequiredView(source, R.id.stage_state, "field 'stageLockImageview'");
    target.stageLockImageview = (ImageView) finder.castView(view, R.id.stage_state, "field 'stageLockImageview'");
    // The flag image and text are shown only for the current stage row.
    view = (View) finder.findRequiredView(source, R.id.stage_doing_flag_imageview, "field 'stageFlagImageview'");
    target.stageFlagImageview = (ImageView) finder.castView(view, R.id.stage_doing_flag_imageview, "field 'stageFlagImageview'");
    view = (View) finder.findRequiredView(source, R.id.stage_doing_flag_textview, "field 'stageFlagTextview'");
    target.stageFlagTextview = (TextView) finder.castView(view, R.id.stage_doing_flag_textview, "field 'stageFlagTextview'");
  }

  @Override
  public void unbind(T target) {
    target.topLine = null;
    target.bottomLine = null;
    target.stageNoTextview = null;
    target.stageDayTextview = null;
    target.descTextView = null;
    target.stageNameText = null;
    target.stageImageview = null;
    target.stageLockImageview = null;
    target.stageFlagImageview = null;
    target.stageFlagTextview = null;
  }
}
