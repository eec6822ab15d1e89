/*
 * Epoxy model for one row of the help centre's question list: bind writes the question text of
 * questionInfoDTO into the row and gives the row a click listener that starts the answer screen
 * with the same Activity and DTO. The generated subclass CshQuestionModel_ sets both attributes
 * and supplies the holder.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.CshAnswerActivity;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;

import butterknife.BindView;

/**
 * One question of a category's list; a tap opens its answer.
 */
@EpoxyModelClass(layout = R.layout.adapter_csh_question_common_list_item)
public abstract class CshQuestionModel extends EpoxyModelWithHolder<CshQuestionModel.ModelHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    QuestionInfoDTO questionInfoDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // bind needs questionInfoDTO set; a null DTO throws here.
        holder.csh_question_tv.setText(questionInfoDTO.getQuestion());
        holder.csh_question_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read when the row is tapped, so the tap uses whatever the model
                // holds at that moment.
                CshAnswerActivity.launchActivity(context, questionInfoDTO);
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.csh_question_layout)
        LinearLayout csh_question_layout;
        @BindView(R.id.csh_question_tv)
        TextView csh_question_tv;
    }
}
