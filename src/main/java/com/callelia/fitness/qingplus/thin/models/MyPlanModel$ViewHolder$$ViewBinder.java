package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class MyPlanModel$ViewHolder$$ViewBinder<T extends MyPlanModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the view is missing, and the cast fails if its type differs from
        // the field.
        view = finder.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
        target.imgPlanBg = finder.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_desc, "field 'textDesc'");
        target.textDesc = finder.castView(view, R.id.text_desc, "field 'textDesc'");
        view = finder.findRequiredView(source, R.id.text_current_day, "field 'textCurrentDay'");
        target.textCurrentDay = finder.castView(view, R.id.text_current_day, "field 'textCurrentDay'");
        view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
        target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    }

    @Override
    public void unbind(T target) {
        // Clears all five references so the holder no longer points at the item's views.
        target.imgPlanBg = null;
        target.textName = null;
        target.textDesc = null;
        target.textCurrentDay = null;
        target.textStatus = null;
    }
}
