/*
 * Shows a header with a whole-number count, a rounded percentage and a tappable question view.
 * YueKangMainTitleModel_ adds the setters, equality and holder creation, and bind turns the
 * numbers into text in views looked up once in bindView.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

/**
 * The YueKang head: the user's clock-ins and full-attendance rate in percent (85.4 shows "85%");
 * the question mark explains the rate.
 */
@EpoxyModelClass(layout = R.layout.model_yuekang_main_title)
public abstract class YueKangMainTitleModel extends EpoxyModelWithHolder<YueKangMainTitleModel.ModelHolder> {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    Context context;
    @EpoxyAttribute
    int count;
    /**
     * Compared with Double.compare and hashed by its bits, so even a tiny change such as 85.4 to
     * 85.41 counts as a change, though both display as 85%.
     */
    @EpoxyAttribute
    double percent;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onQuestionListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // String.valueOf is needed here: passing the int straight to setText would treat it as a
        // string resource id.
        holder.count.setText(String.valueOf(count));
        // Math.round rounds halves up: 99.5 shows "100%", -0.5 shows "0%" and NaN shows "0%". The
        // value is shown as given, so a fraction such as 0.854 shows "1%", not "85%".
        holder.percent.setText(Math.round(percent) + "%");
        holder.question.setOnClickListener(onQuestionListener);
    }

    /**
     * The three views are found once in bindView; the question view is cast to TextView, so the
     * layout must declare it as one.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        TextView count;
        TextView percent;
        TextView question;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            count = (TextView) itemView.findViewById(R.id.yuekang_main_title_count_tv);
            percent = (TextView) itemView.findViewById(R.id.yuekang_main_title_percent_tv);
            question = (TextView) itemView.findViewById(R.id.yuekang_main_title_question_iv);
        }
    }
}
