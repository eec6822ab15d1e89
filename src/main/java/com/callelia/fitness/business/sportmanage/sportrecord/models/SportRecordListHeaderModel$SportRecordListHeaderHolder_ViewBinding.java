/*
 * Wires the header holder's three TextViews to views found by id in a row view, and clears them
 * again on unbind.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportRecordListHeaderModel$SportRecordListHeaderHolder_ViewBinding implements Unbinder {
  private SportRecordListHeaderModel.SportRecordListHeaderHolder target;

  public SportRecordListHeaderModel$SportRecordListHeaderHolder_ViewBinding(SportRecordListHeaderModel.SportRecordListHeaderHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view has another type, naming the quoted
    // field in the message.
    target.calTv = Utils.findRequiredViewAsType(source, R.id.sport_record_header_cal_tv, "field 'calTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.sport_record_header_add_tv, "field 'addTv'", TextView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.sport_record_header_question_tv, "field 'questionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SportRecordListHeaderModel.SportRecordListHeaderHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calTv = null;
    target.addTv = null;
    target.questionTv = null;
  }
}
