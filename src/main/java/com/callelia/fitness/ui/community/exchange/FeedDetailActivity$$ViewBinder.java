package com.callelia.fitness.ui.community.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the layout views to the activity's fields. The three clickable views all route to
 * onClick(), which switches on the view id.
 */
public class FeedDetailActivity$$ViewBinder<T extends FeedDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, rather than leaving the
        // field null.
        view = (View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
        target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on send or share
        // fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
        target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
        view = (View) finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onClick'");
        target.titleRightText = finder.castView(view, R.id.title_right_text, "field 'titleRightText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn' and method 'onClick'");
        target.commentSendBtn = finder.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
        target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
        view = (View) finder.findRequiredView(source, R.id.has_delete_view, "field 'hasDeleteView'");
        target.hasDeleteView = finder.castView(view, R.id.has_delete_view, "field 'hasDeleteView'");
        view = (View) finder.findRequiredView(source, R.id.has_delete_textview, "field 'hasDeleteTextView'");
        target.hasDeleteTextView = finder.castView(view, R.id.has_delete_textview, "field 'hasDeleteTextView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null; sendComplete() checks commentEdit before using it.
        target.titleLeft = null;
        target.titlePageName = null;
        target.titleRightText = null;
        target.commentSendBtn = null;
        target.commentEdit = null;
        target.hasDeleteView = null;
        target.hasDeleteTextView = null;
    }
}
