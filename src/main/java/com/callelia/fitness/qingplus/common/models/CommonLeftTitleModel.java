/*
 * Holds the text, visibility values and click handlers for a row with a title, an optional
 * subtitle and an optional action text, and copies them onto the row's three views when the row is
 * bound.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class CommonLeftTitleModel extends EpoxyModelWithHolder<CommonLeftTitleModel.CommonLeftTitleHolder> {

    View.OnClickListener onClickListener;

    View.OnClickListener onTitleClickListener;

    String title;

    String subTitle;

    String operationText;

    /**
     * Both visibility fields start as View.GONE, so the subtitle and action text stay hidden
     * unless set to another View constant.
     */
    int subTitleVisible = View.GONE;

    int operationVisible = View.GONE;

    @Override
    public void bind(CommonLeftTitleHolder holder) {
        super.bind(holder);
        // Concatenating with an empty string hands setText a String even when title is null, and a
        // null then shows as "null"; the subtitle and action text behave the same way.
        holder.common_left_title_text.setText(title + "");
        holder.common_left_title_text.setOnClickListener(onTitleClickListener);

        holder.common_left_subtitle_text.setText(subTitle + "");
        holder.common_left_subtitle_text.setVisibility(subTitleVisible);

        holder.common_left_operation_text.setText(operationText + "");
        holder.common_left_operation_text.setVisibility(operationVisible);
        holder.common_left_operation_text.setOnClickListener(onClickListener);
    }

    static class CommonLeftTitleHolder extends BaseEpoxyHolder {
        TextView common_left_title_text;
        TextView common_left_subtitle_text;
        TextView common_left_operation_text;
    }
}
