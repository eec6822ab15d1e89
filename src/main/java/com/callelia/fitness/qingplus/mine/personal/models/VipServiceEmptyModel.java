/*
 * Binds an empty-state row: a text line set from desc and a button showing buttonText that runs
 * onClickListener.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public abstract class VipServiceEmptyModel extends EpoxyModelWithHolder<VipServiceEmptyModel.VipServiceEmptyHolder> {

    String desc;

    String buttonText;

    View.OnClickListener onClickListener;

    @Override
    public void bind(VipServiceEmptyHolder holder) {
        super.bind(holder);

        holder.vipservice_empty_tv.setText(desc);
        holder.vipservice_empty_btn.setText(buttonText);
        // A null onClickListener removes any click handler left from a previous bind of the same
        // holder.
        holder.vipservice_empty_btn.setOnClickListener(onClickListener);
    }

    static class VipServiceEmptyHolder extends BaseEpoxyHolder{
        /**
         * Assigned by VipServiceEmptyModel$VipServiceEmptyHolder_ViewBinding from the ids
         * vipservice_empty_tv and vipservice_empty_btn.
         */
        TextView vipservice_empty_tv;
        Button vipservice_empty_btn;
    }
}
