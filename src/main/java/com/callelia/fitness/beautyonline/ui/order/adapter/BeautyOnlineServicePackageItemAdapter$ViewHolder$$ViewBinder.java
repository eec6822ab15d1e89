package com.callelia.fitness.beautyonline.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class BeautyOnlineServicePackageItemAdapter$ViewHolder$$ViewBinder<T extends BeautyOnlineServicePackageItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks the id, so all three views must exist in the
        // row layout.
        view = finder.findRequiredView(source, R.id.view_img, "field 'view_img'");
        target.view_img = finder.castView(view, R.id.view_img, "field 'view_img'");
        view = finder.findRequiredView(source, R.id.count_text, "field 'count_text'");
        target.count_text = finder.castView(view, R.id.count_text, "field 'count_text'");
        view = finder.findRequiredView(source, R.id.name_text, "field 'name_text'");
        target.name_text = finder.castView(view, R.id.name_text, "field 'name_text'");
    }

    @Override
    public void unbind(T target) {
        target.view_img = null;
        target.count_text = null;
        target.name_text = null;
    }
}
