/*
 * Shows one category row: bind writes the name from the QuestionCategoryRsDTO and gives the grid a
 * new CshQuestionCategoryAdapter built from the activity, the DTO and its sub-category list. The
 * holder's two fields are filled by the matching view binding class.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.app.Activity;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.adapter.CshQuestionCategoryAdapter;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.view.ScrollGridView;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * One question category of the help centre: its name over a grid of its sub-categories; a tap
 * on one opens the category screen at that tab (CshQuestionCategoryAdapter).
 */
@EpoxyModelClass(layout = R.layout.model_csh_question_category)
public abstract class CshQuestionCategoryModel extends EpoxyModelWithHolder<CshQuestionCategoryModel.ModelHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    QuestionCategoryRsDTO questionCategoryRsDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        holder.csh_question_category_name_tv.setText(questionCategoryRsDTO.getName());
        // A null sub-category list is replaced by an empty one, so the adapter always receives a
        // list. A new adapter is made on every bind, so a reused holder shows only the category
        // now bound.
        holder.csh_question_category_gridview.setAdapter(new CshQuestionCategoryAdapter(context, questionCategoryRsDTO,
                questionCategoryRsDTO.getQuestionCategoryDTOS() == null ? new ArrayList<>() : questionCategoryRsDTO.getQuestionCategoryDTOS()));
    }

    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.csh_question_category_name_tv)
        TextView csh_question_category_name_tv;
        @BindView(R.id.csh_question_category_gridview)
        ScrollGridView csh_question_category_gridview;
    }
}
