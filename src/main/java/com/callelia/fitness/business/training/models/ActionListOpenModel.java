/*
 * Shows one row whose text view acts as a toggle: each click flips its label and right-hand arrow
 * between two states, then reports the change through notifyListener. The toggle state lives only
 * in the view's text. bind sets the click handler but never the text, so whatever label the view
 * holds survives a rebind.
 */
package com.callelia.fitness.business.training.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public class ActionListOpenModel extends EpoxyModelWithHolder<ActionListOpenModel.ViewHolder> {

    public static final String TAG = "ActionListOpenModel";

    /**
     * Must be set before the row is clicked, because the click handler calls it without a null
     * check.
     */
    AdapterNotifyListener notifyListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ActionListOpenModel.ViewHolder holder) {
        super.bind(holder);

        holder.textOpen.setOnClickListener(v -> {
            TextView txt = (TextView) v;
            // Any other text falls to the else branch and becomes "展开全部" with the down arrow. That
            // includes whatever label the layout starts with.
            if (txt.getText().toString().equals("展开全部")) {
                txt.setText("收起全部");
                txt.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.course_ic_arrow_up, 0);
            } else {
                txt.setText("展开全部");
                txt.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.course_ic_arrow_down, 0);
            }

            // Inside the lambda, this is the model, not the view, so the listener receives 1 and
            // this model.
            notifyListener.notifyModelsChanged(1, this);
        });

    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_action_list_open;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        TextView textOpen;

    }

}
