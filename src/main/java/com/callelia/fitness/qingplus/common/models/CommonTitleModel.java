/*
 * An Epoxy model that puts a title and an operation text, the operation's visibility and two click
 * listeners on a holder that looks both views up in model_common_title once.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

/**
 * A section title with an optional operation text on the right (e.g. "more"); taps on the
 * operation go to onClickListener, taps on the title to onTitleClickListener.
 */
public abstract class CommonTitleModel extends EpoxyModelWithHolder<CommonTitleModel.ViewHolder> {

    View.OnClickListener onClickListener;
    View.OnClickListener onTitleClickListener;
    String title;
    String operationText;
    /**
     * Starts as GONE, so the operation text stays hidden until a caller sets this to View.VISIBLE.
     */
    int operationVisible = View.GONE;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_common_title;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // bind sets every field each time, so a recycled row loses the previous model's text and
        // listeners, and a null listener is passed straight to setOnClickListener.
        super.bind(holder);
        holder.title.setText(title);
        holder.title.setOnClickListener(onTitleClickListener);
        holder.operation.setText(operationText);
        holder.operation.setVisibility(operationVisible);
        holder.operation.setOnClickListener(onClickListener);
    }

    static class ViewHolder extends BaseEpoxyHolder {
        TextView title;
        TextView operation;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            // findViewById returns null if the layout lacks this id, and bind then fails with a
            // NullPointerException.
            title = (TextView) itemView.findViewById(R.id.model_common_title_text);
            operation = (TextView) itemView.findViewById(R.id.model_common_title_operation);
        }
    }
}
