package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Wires the fields and click handlers of CompleteStageAllFragment to the inflated layout.
 * findRequiredView fails when an id is absent, so every id here must exist in the layout.
 */
public class CompleteStageAllFragment$$ViewBinder<T extends CompleteStageAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_slim_stage_all_complete_text1, "field 'mStageAllCompleteText1'");
    target.mStageAllCompleteText1 = finder.castView(view, R.id.main_slim_stage_all_complete_text1, "field 'mStageAllCompleteText1'");
    view = finder.findRequiredView(source, R.id.main_slim_stage_all_complete_text2, "field 'mStageAllCompleteText2'");
    target.mStageAllCompleteText2 = finder.castView(view, R.id.main_slim_stage_all_complete_text2, "field 'mStageAllCompleteText2'");
    view = finder.findRequiredView(source, R.id.main_slim_stage_all_complete_milestone_button, "field 'mStageAllCompleteMilestoneButton' and method 'onClick'");
    target.mStageAllCompleteMilestoneButton = finder.castView(view, R.id.main_slim_stage_all_complete_milestone_button, "field 'mStageAllCompleteMilestoneButton'");
    // A debouncing listener drops a click that follows another before it is handled, so a double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_slim_stage_all_complete_next_button, "field 'mStageAllCompleteNextButton' and method 'onClick'");
    target.mStageAllCompleteNextButton = finder.castView(view, R.id.main_slim_stage_all_complete_next_button, "field 'mStageAllCompleteNextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image1, "field 'stageImageView'");
    target.stageImageView = finder.castView(view, R.id.image1, "field 'stageImageView'");
    // desc_button only gets a click handler and is stored in no field.
    view = finder.findRequiredView(source, R.id.desc_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the view fields. Listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mStageAllCompleteText1 = null;
    target.mStageAllCompleteText2 = null;
    target.mStageAllCompleteMilestoneButton = null;
    target.mStageAllCompleteNextButton = null;
    target.stageImageView = null;
  }
}
