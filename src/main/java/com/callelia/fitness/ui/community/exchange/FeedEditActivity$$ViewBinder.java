package com.callelia.fitness.ui.community.exchange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class FeedEditActivity$$ViewBinder<T extends FeedEditActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks the id, and castView throws if the view has
        // another type. Either way binding stops, and the message names the field.
        view = (View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = (TextView) finder.castView(view, R.id.title_left, "field 'titleLeft'");
        view = (View) finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
        target.titleRight = (TextView) finder.castView(view, R.id.title_right, "field 'titleRight'");
        view = (View) finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
        target.titleEdit = (EditText) finder.castView(view, R.id.title_edit, "field 'titleEdit'");
        view = (View) finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
        target.contentEdit = (EditText) finder.castView(view, R.id.content_edit, "field 'contentEdit'");
        view = (View) finder.findRequiredView(source, R.id.lable_btn, "field 'lableBtn'");
        target.lableBtn = (LinearLayout) finder.castView(view, R.id.lable_btn, "field 'lableBtn'");
        view = (View) finder.findRequiredView(source, R.id.locate_btn, "field 'locateBtn'");
        target.locateBtn = (LinearLayout) finder.castView(view, R.id.locate_btn, "field 'locateBtn'");
        view = (View) finder.findRequiredView(source, R.id.lock_btn, "field 'lockBtn'");
        target.lockBtn = (LinearLayout) finder.castView(view, R.id.lock_btn, "field 'lockBtn'");
        view = (View) finder.findRequiredView(source, R.id.lock_imageview, "field 'lockImageView'");
        target.lockImageView = (ImageView) finder.castView(view, R.id.lock_imageview, "field 'lockImageView'");
        view = (View) finder.findRequiredView(source, R.id.lock_textview, "field 'lockTextView'");
        target.lockTextView = (TextView) finder.castView(view, R.id.lock_textview, "field 'lockTextView'");
        view = (View) finder.findRequiredView(source, R.id.photo_recycler_view, "field 'photoRecyclerView'");
        target.photoRecyclerView = (RecyclerView) finder.castView(view, R.id.photo_recycler_view, "field 'photoRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
        target.addressText = (TextView) finder.castView(view, R.id.address_text, "field 'addressText'");
    }

    /**
     * Clears every bound field so the activity no longer holds its views once unbound.
     */
    @Override
    public void unbind(T target) {
        target.titleLeft = null;
        target.titleRight = null;
        target.titleEdit = null;
        target.contentEdit = null;
        target.lableBtn = null;
        target.locateBtn = null;
        target.lockBtn = null;
        target.lockImageView = null;
        target.lockTextView = null;
        target.photoRecyclerView = null;
        target.addressText = null;
    }

}
