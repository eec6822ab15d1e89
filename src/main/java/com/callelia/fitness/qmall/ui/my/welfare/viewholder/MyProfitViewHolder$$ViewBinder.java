package com.callelia.fitness.qmall.ui.my.welfare.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class MyProfitViewHolder$$ViewBinder<T extends MyProfitViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is missing, this fails with the quoted field name.
        view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
        target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
        view = finder.findRequiredView(source, R.id.from_text, "field 'fromText'");
        target.fromText = finder.castView(view, R.id.from_text, "field 'fromText'");
        view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
        target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
        view = finder.findRequiredView(source, R.id.value_text, "field 'valueText'");
        target.valueText = finder.castView(view, R.id.value_text, "field 'valueText'");
    }

    /**
     * Nulls the bound views so the holder releases them.
     */
    @Override
    public void unbind(T target) {
        target.typeText = null;
        target.fromText = null;
        target.timeText = null;
        target.valueText = null;
    }
}
