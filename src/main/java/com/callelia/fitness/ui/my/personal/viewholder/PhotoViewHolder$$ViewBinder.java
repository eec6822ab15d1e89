package com.callelia.fitness.ui.my.personal.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * view_img is required, so binding fails if the layout lacks it. Unbind only releases the field
 * reference.
 */
public class PhotoViewHolder$$ViewBinder<T extends PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
        target.viewImg = finder.castView(view, R.id.view_img, "field 'viewImg'");
    }

    @Override
    public void unbind(T target) {
        target.viewImg = null;
    }
}
