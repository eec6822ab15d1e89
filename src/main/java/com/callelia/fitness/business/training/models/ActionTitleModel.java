/*
 * Shows a header row with the number of actions. The count is set through the builder before the
 * model is added, and each bind writes it into the text view.
 */
package com.callelia.fitness.business.training.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

import java.util.Locale;

public class ActionTitleModel extends EpoxyModelWithHolder<ActionTitleModel.ViewHolder> {

    public static final String TAG = "ActionTitleModel";

    /**
     * Defaults to 0, and reset restores it to 0, in which case the row reads "共0个".
     */
    int actionCount;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ActionTitleModel.ViewHolder holder) {
        super.bind(holder);
        // With actionCount 12 the text becomes "共12个". The default locale formats the digits.
        holder.textActionCount.setText(String.format(Locale.getDefault(),"共%d个", actionCount));
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_action_title;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        TextView textActionCount;

    }

}
