/*
 * Describes one diagnostic question row for an Epoxy list, with its attributes set through a
 * generated subclass. bind writes the question text and attaches one shared click listener to the
 * text and to both answer buttons.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;

import butterknife.BindView;

@EpoxyModelClass(layout = R.layout.model_yuechi_question)
public abstract class YueChiQuestionModel extends EpoxyModelWithHolder<YueChiQuestionModel.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    DiagQuestionDTO diagQuestionDTO;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_yuechi_question_tv)
        TextView model_yuechi_question_tv;
        @BindView(R.id.model_yuechi_answer_radiogroup)
        RadioGroup model_yuechi_answer_radiogroup;
        @BindView(R.id.model_yuechi_answer_a_radio)
        RadioButton model_yuechi_answer_a_radio;
        @BindView(R.id.model_yuechi_answer_b_radio)
        RadioButton model_yuechi_answer_b_radio;
    }

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // diagQuestionDTO is dereferenced without a check, so it must be set before binding.
        holder.model_yuechi_question_tv.setText(diagQuestionDTO.getQuestion());
        holder.model_yuechi_question_tv.setOnClickListener(clickListener);
        // The same listener serves all three views, so a handler tells them apart by the View it
        // receives. The radio group itself gets no listener here.
        holder.model_yuechi_answer_a_radio.setOnClickListener(clickListener);
        holder.model_yuechi_answer_b_radio.setOnClickListener(clickListener);
    }
}
