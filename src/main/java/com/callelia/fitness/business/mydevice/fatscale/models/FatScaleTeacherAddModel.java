/*
 * Abstract Epoxy row for the teacher-add button, whose bind attaches the stored click listener to
 * the holder's ImageView.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class FatScaleTeacherAddModel extends EpoxyModelWithHolder<FatScaleTeacherAddModel.ModelPlaceHolder> {

    /**
     * Set through the subclass setters; bind applies it even when null, replacing any listener
     * left from an earlier bind.
     */
    View.OnClickListener onClickListener;

    @Override
    public void bind(ModelPlaceHolder holder) {
        super.bind(holder);

        holder.fatscale_teacher_get_btn.setOnClickListener(onClickListener);
    }

    static class ModelPlaceHolder extends BaseEpoxyHolder {

        /**
         * Set and cleared by FatScaleTeacherAddModel$ModelPlaceHolder_ViewBinding.
         */
        ImageView fatscale_teacher_get_btn;

    }
}
