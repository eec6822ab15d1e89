/*
 * Describes a title row for an Epoxy list. Its fields are the model's attributes, and bind copies
 * them into the holder's two text views and its click handlers.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public abstract class ServeTitleModel extends EpoxyModelWithHolder<ServeTitleModel.CommonLeftTitleHolder> {

    @EpoxyAttribute
    View.OnClickListener onClickListener;
    @EpoxyAttribute
    View.OnClickListener onTitleClickListener;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    String subTitle;
    @EpoxyAttribute
    int subTitleVisible = View.GONE;
    @EpoxyAttribute
    int operationVisible = View.GONE;

    @Override
    public void bind(CommonLeftTitleHolder holder) {
        super.bind(holder);
        // Concatenating with "" means a null title or subtitle is shown as the word null instead
        // of being passed to setText as null.
        holder.serve_left_title_text.setText("" + title);
        holder.serve_left_title_text.setOnClickListener(onTitleClickListener);
        holder.serve_left_subtitle_text.setText("" + subTitle);
        // Takes an Android visibility constant; the default GONE hides the subtitle unless a
        // caller sets it.
        holder.serve_left_subtitle_text.setVisibility(subTitleVisible);
        // A null listener on either view clears any handler left from an earlier bind of a
        // recycled holder.
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Its fields are assigned by id in ServeTitleModel$CommonLeftTitleHolder_ViewBinding.
     */
    static class CommonLeftTitleHolder extends BaseEpoxyHolder {

        @BindView(R.id.serve_left_title_text)
        TextView serve_left_title_text;

        @BindView(R.id.serve_left_subtitle_text)
        TextView serve_left_subtitle_text;

    }
}
