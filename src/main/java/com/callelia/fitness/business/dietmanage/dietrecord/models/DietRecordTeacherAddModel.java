/*
 * An Epoxy row holding one button, whose click listener comes from the model and is set again on
 * every bind. The class is abstract, and DietRecordTeacherAddModel_ is the concrete type its
 * builder names.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.view.View;
import android.widget.Button;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class DietRecordTeacherAddModel extends EpoxyModelWithHolder<DietRecordTeacherAddModel.ModelPlaceHolder> {

    /**
     * Null removes any listener a reused holder still carries.
     */
    View.OnClickListener onClickListener;

    @Override
    public void bind(ModelPlaceHolder holder) {
        super.bind(holder);
        holder.diet_record_teacher_get_btn.setOnClickListener(onClickListener);
    }

    static class ModelPlaceHolder extends BaseEpoxyHolder {
        Button diet_record_teacher_get_btn;
    }
}
