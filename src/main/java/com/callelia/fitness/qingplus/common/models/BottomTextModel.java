/*
 * Abstract Epoxy model for one line of bottom text; bind copies the text and the click listener
 * onto the holder's view.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class BottomTextModel extends EpoxyModelWithHolder<BottomTextModel.ModelHolder>{

    View.OnClickListener onClickListener;

    String text;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);

        // Concatenating with an empty string shows a null text as the word null instead of
        // clearing the view.
        holder.common_bottom_text.setText(""+text);

        holder.common_bottom_text.setOnClickListener(onClickListener);

    }

    static class ModelHolder extends BaseEpoxyHolder{
        TextView common_bottom_text;
    }
}
