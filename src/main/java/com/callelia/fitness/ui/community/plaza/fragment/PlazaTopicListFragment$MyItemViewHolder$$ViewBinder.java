package com.callelia.fitness.ui.community.plaza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the four holder fields by id. findRequiredView fails when an id is absent, so
 * layout_plaza_topic_item must contain all four views.
 */
public class PlazaTopicListFragment$MyItemViewHolder$$ViewBinder<T extends PlazaTopicListFragment.MyItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
        target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.joined_text, "field 'joinedText'");
        target.joinedText = finder.castView(view, R.id.joined_text, "field 'joinedText'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the holder no longer holds the views after unbinding.
        target.imageView = null;
        target.nameText = null;
        target.joinedText = null;
        target.contentLayout = null;
    }
}
