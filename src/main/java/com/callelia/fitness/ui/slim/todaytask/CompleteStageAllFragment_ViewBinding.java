/*
 * Binds the texts, two buttons and stage image of a CompleteStageAllFragment. Taps on the
 * milestone button, the next button and the desc_button view all go to the fragment's single
 * onClick(View). Each listener passes the tapped view, which is how onClick can tell the three
 * apart. unbind nulls the five fields and can run only once.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class CompleteStageAllFragment_ViewBinding<T extends CompleteStageAllFragment> implements Unbinder {
  protected T target;

  public CompleteStageAllFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.main_slim_stage_all_complete_text1, "field 'mStageAllCompleteText1'");
    target.mStageAllCompleteText1 = Utils.castView(view, R.id.main_slim_stage_all_complete_text1, "field 'mStageAllCompleteText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_slim_stage_all_complete_text2, "field 'mStageAllCompleteText2'");
    target.mStageAllCompleteText2 = Utils.castView(view, R.id.main_slim_stage_all_complete_text2, "field 'mStageAllCompleteText2'", TextView.class);
    // The milestone button is cast to TextView, so any TextView subclass, such as Button, fits the
    // layout.
    view = Utils.findRequiredView(source, R.id.main_slim_stage_all_complete_milestone_button, "field 'mStageAllCompleteMilestoneButton' and method 'onClick'");
    target.mStageAllCompleteMilestoneButton = Utils.castView(view, R.id.main_slim_stage_all_complete_milestone_button, "field 'mStageAllCompleteMilestoneButton'", TextView.class);
    // The debouncing listener drops a repeat tap that arrives before the pending click is
    // released, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_slim_stage_all_complete_next_button, "field 'mStageAllCompleteNextButton' and method 'onClick'");
    target.mStageAllCompleteNextButton = Utils.castView(view, R.id.main_slim_stage_all_complete_next_button, "field 'mStageAllCompleteNextButton'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // image1 must be an ImageView, and it is the only non-text view stored here.
    view = Utils.findRequiredView(source, R.id.image1, "field 'stageImageView'");
    target.stageImageView = Utils.castView(view, R.id.image1, "field 'stageImageView'", ImageView.class);
    // desc_button is looked up only to attach a listener. No field keeps it, so unbind does not
    // touch it.
    view = Utils.findRequiredView(source, R.id.desc_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mStageAllCompleteText1 = null;
    target.mStageAllCompleteText2 = null;
    target.mStageAllCompleteMilestoneButton = null;
    target.mStageAllCompleteNextButton = null;
    target.stageImageView = null;
  }
}
