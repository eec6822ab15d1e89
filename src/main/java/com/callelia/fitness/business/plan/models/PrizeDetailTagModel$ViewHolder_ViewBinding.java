/*
 * Connects the single tag text view of the prize tag layout to
 * PrizeDetailTagModel.ViewHolder.textTag, and clears it again later. unbind nulls the target
 * before clearing the field, so calling it twice throws IllegalStateException.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PrizeDetailTagModel$ViewHolder_ViewBinding implements Unbinder {

    private PrizeDetailTagModel.ViewHolder target;

    public PrizeDetailTagModel$ViewHolder_ViewBinding(PrizeDetailTagModel.ViewHolder target, View source) {
        this.target = target;

        target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
    }

    @Override
    public void unbind() {
        PrizeDetailTagModel.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTag = null;
    }
}
