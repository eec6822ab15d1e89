/*
 * Describes a row with one button whose click handler is the onClickListener attribute. The holder
 * gets the button through its ButterKnife view binding.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

@EpoxyModelClass(layout = R.layout.model_sport_record_teacher_add)
public abstract class SportRecordTeacherAddModel extends EpoxyModelWithHolder<SportRecordTeacherAddModel.ModelPlaceHolder> {

  @EpoxyAttribute
  View.OnClickListener onClickListener;

  @Override
  public void bind(ModelPlaceHolder holder) {
    super.bind(holder);

    // Runs on every bind, even when the attribute is null. A null clears the handler left by any
    // model previously bound to this view.
    holder.sport_record_teacher_get_btn.setOnClickListener(onClickListener);

  }

  /**
   * Its button field is filled in and cleared by
   * SportRecordTeacherAddModel$ModelPlaceHolder_ViewBinding.
   */
  static class ModelPlaceHolder extends BaseEpoxyHolder {
    @BindView(R.id.sport_record_teacher_get_btn)
    Button sport_record_teacher_get_btn;
  }
}
