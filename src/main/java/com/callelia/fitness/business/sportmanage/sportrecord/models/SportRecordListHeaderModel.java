/*
 * Describes the header row of the sport record list. bind writes the kcal total into its text view
 * and hooks the add and question listeners onto their views. The holder's fields are filled by id
 * through the matching view binding, so the layout must contain those ids. The fields annotated
 * EpoxyAttribute are set through the chainable setters of SportRecordListHeaderModel_.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

import butterknife.BindView;

/**
 * Head of the day's sport records: the kcal burnt, a button to add a sport and one to ask about it.
 */
public class SportRecordListHeaderModel extends EpoxyModelWithHolder<SportRecordListHeaderModel.SportRecordListHeaderHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    int cal;
    /**
     * With hash off, only whether each listener is null counts when the model is compared. A new
     * lambda on every rebuild therefore does not force a rebind.
     */
    @EpoxyAttribute(hash = false)
    View.OnClickListener onAddClickListener;
    @EpoxyAttribute(hash = false)
    View.OnClickListener onQuestionClickListener;

    @Override
    protected SportRecordListHeaderHolder createNewHolder() {
        return new SportRecordListHeaderHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_record_list_header;
    }

    @Override
    public void bind(SportRecordListHeaderHolder holder) {
        super.bind(holder);
        // The total is shown as its plain number, e.g. 350 becomes "350".
        holder.calTv.setText(String.valueOf(cal));
        holder.addTv.setOnClickListener(onAddClickListener);
        holder.questionTv.setOnClickListener(onQuestionClickListener);
    }

    static class SportRecordListHeaderHolder extends BaseEpoxyHolder {
        @BindView(R.id.sport_record_header_cal_tv)
        TextView calTv;
        @BindView(R.id.sport_record_header_add_tv)
        TextView addTv;
        @BindView(R.id.sport_record_header_question_tv)
        TextView questionTv;
    }
}
