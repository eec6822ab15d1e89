/*
 * Shows every common question in one list: bind walks the categories in order, appends each one's
 * questions, and sets a new CshQuestionCommonAdapter on the list view with the result.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCommonAdapter;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The common questions of the help centre, those of all groups in one list; a tap on one opens its answer (CshQuestionCommonAdapter).
 */
@EpoxyModelClass(layout = R.layout.model_csh_question_common)
public abstract class CshQuestionCommonModel extends EpoxyModelWithHolder<CshQuestionCommonModel.ModelHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    List<QuestionCategoryRsDTO> questionInfoRsDTOS;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        List<QuestionInfoDTO> questions = new ArrayList<>();
        // The category list itself must not be null, as it is looped without a check; a category
        // with a null question list adds nothing. For example, categories holding 2, null and 3
        // questions give 5 rows, with the first category's questions first.
        for (QuestionCategoryRsDTO category : questionInfoRsDTOS) {
            if (category.getQuestionInfoDTOS() != null) {
                questions.addAll(category.getQuestionInfoDTOS());
            }
        }
        // A new adapter is set on each bind, so a reused holder shows only the current questions.
        holder.csh_question_common_listview.setAdapter(new CshQuestionCommonAdapter(context, questions));
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.csh_question_common_listview)
        ScrollListView csh_question_common_listview;
    }
}
