package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the holder's view fields from the inflated layout by id and clears them again on unbind.
 */
public class ThinHeaderModel$ThinHeaderHolder$$ViewBinder<T extends ThinHeaderModel.ThinHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.img_challenge_flag, "field 'imgChallengeFlag'");
    target.imgChallengeFlag = view;
    view = finder.findRequiredView(source, R.id.text_amount_info, "field 'textAmountInfo'");
    // castView checks the view really is a TextView. imgChallengeFlag stays a plain View, so any
    // view type fits there.
    target.textAmountInfo = finder.castView(view, R.id.text_amount_info, "field 'textAmountInfo'");
    view = finder.findRequiredView(source, R.id.text_diet, "field 'textDiet'");
    target.textDiet = finder.castView(view, R.id.text_diet, "field 'textDiet'");
    view = finder.findRequiredView(source, R.id.text_ped, "field 'textPed'");
    target.textPed = finder.castView(view, R.id.text_ped, "field 'textPed'");
    view = finder.findRequiredView(source, R.id.text_weight, "field 'textWeight'");
    target.textWeight = finder.castView(view, R.id.text_weight, "field 'textWeight'");
    view = finder.findRequiredView(source, R.id.text_daliynote, "field 'textDaliynote'");
    target.textDaliynote = finder.castView(view, R.id.text_daliynote, "field 'textDaliynote'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references stops the holder from keeping the old view tree alive.
    target.imgChallengeFlag = null;
    target.textAmountInfo = null;
    target.textDiet = null;
    target.textPed = null;
    target.textWeight = null;
    target.textDaliynote = null;
  }
}
