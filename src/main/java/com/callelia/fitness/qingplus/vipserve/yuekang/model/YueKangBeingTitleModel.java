/*
 * Shows a title, plus a second text view whose visibility follows showHistory.
 * YueKangBeingTitleModel_ adds the setters, equality and holder creation, and bind copies both
 * fields into views looked up once in bindView.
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

/** The title over the challenges in progress; the "history" text shows only when asked for. */
@EpoxyModelClass(layout = R.layout.model_yuekang_being_title)
public abstract class YueKangBeingTitleModel extends EpoxyModelWithHolder<YueKangBeingTitleModel.ModelHolder> {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    Context context;
    @EpoxyAttribute
    String title;
    /**
     * Compared by value in equals and hashCode, so flipping it makes the model count as changed.
     */
    @EpoxyAttribute
    boolean showHistory;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        holder.title.setText(title);
        // GONE rather than INVISIBLE, so a hidden history view takes no space. A model never given
        // showHistory keeps the default false and hides the view.
        holder.history.setVisibility(showHistory ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the two views found in bindView; both ids must be in the layout or bind fails on a
     * null field.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        TextView title;
        TextView history;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            title = (TextView) itemView.findViewById(R.id.yuekang_being_title_tv);
            history = (TextView) itemView.findViewById(R.id.yuekang_being_history_tv);
        }
    }
}
