/*
 * Attaches seven views of the feed detail screen to the activity and sets click handling on the
 * back view, the right title view and the send view. unbind releases the target and nulls all
 * seven fields; construction comes first, and unbind may run only once.
 */
package com.callelia.fitness.ui.community.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the layout views to the activity's fields. The three clickable views all route to
 * onClick(), which switches on the view id.
 */
public class FeedDetailActivity_ViewBinding<T extends FeedDetailActivity> implements Unbinder {
  /**
   * The click listeners capture the constructor's target parameter, not this field, so clearing
   * the field in unbind does not stop them from calling the activity.
   */
  protected T target;


    /**
     * Each clickable view gets its own listener instance, and all of them delegate to the same
     * onClick.
     */
    public FeedDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // findRequiredView fails if the id is missing from the layout, rather than leaving the
        // field null.
        view = (View) Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
        // castView fails if the view in the layout is not a TextView.
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on send or share
        // fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The page title is only bound; it gets no listener.
        view = (View) Utils.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
        target.titlePageName = Utils.castView(view, R.id.title_page_name, "field 'titlePageName'", TextView.class);
        // The right title text is clickable, unlike titlePageName above.
        view = (View) Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onClick'");
        target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The send button gets the same listener setup as the two title views.
        view = (View) Utils.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn' and method 'onClick'");
        target.commentSendBtn = Utils.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) Utils.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
        target.commentEdit = Utils.castView(view, R.id.comment_edit, "field 'commentEdit'", EditText.class);
        // The deleted-feed views are bound but get no listeners.
        view = (View) Utils.findRequiredView(source, R.id.has_delete_view, "field 'hasDeleteView'");
        target.hasDeleteView = Utils.castView(view, R.id.has_delete_view, "field 'hasDeleteView'", LinearLayout.class);
        view = (View) Utils.findRequiredView(source, R.id.has_delete_textview, "field 'hasDeleteTextView'");
        target.hasDeleteTextView = Utils.castView(view, R.id.has_delete_textview, "field 'hasDeleteTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
