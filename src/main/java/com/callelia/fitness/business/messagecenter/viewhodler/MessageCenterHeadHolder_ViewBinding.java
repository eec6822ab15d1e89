package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the header's views and click targets onto a MessageCenterHeadHolder, and releases them in
 * unbind.
 */
public class MessageCenterHeadHolder_ViewBinding implements Unbinder {
    private MessageCenterHeadHolder target;

    /**
     * These fields keep the clickable views only so that unbind can detach their listeners.
     */
    private View view2131298276;
    private View view2131298273;
    private View view2131298278;
    private View view2131298282;
    private View view2131298272;

    /**
     * findRequiredViewAsType and findRequiredView throw if an id is missing from the layout or has
     * the wrong type. Every id listed here must exist in the header layout.
     */
    public MessageCenterHeadHolder_ViewBinding(final MessageCenterHeadHolder target, View source) {
        this.target = target;

        View view;
        target.likes_hint_text = Utils.findRequiredViewAsType(source, R.id.likes_hint_text, "field 'likes_hint_text'", TextView.class);
        target.icon_me_likes_more_layout = Utils.findRequiredViewAsType(source, R.id.icon_me_likes_more_layout, "field 'icon_me_likes_more_layout'", RelativeLayout.class);
        target.icon_me_likes_more = Utils.findRequiredViewAsType(source, R.id.icon_me_likes_more, "field 'icon_me_likes_more'", ImageView.class);
        target.comments_hint_text = Utils.findRequiredViewAsType(source, R.id.comments_hint_text, "field 'comments_hint_text'", TextView.class);
        target.icon_me_comments_more_layout = Utils.findRequiredViewAsType(source, R.id.icon_me_comments_more_layout, "field 'icon_me_comments_more_layout'", RelativeLayout.class);
        target.icon_me_comments_more = Utils.findRequiredViewAsType(source, R.id.icon_me_comments_more, "field 'icon_me_comments_more'", ImageView.class);
        target.followed_hint_text = Utils.findRequiredViewAsType(source, R.id.followed_hint_text, "field 'followed_hint_text'", TextView.class);
        target.icon_me_followed_more_layout = Utils.findRequiredViewAsType(source, R.id.icon_me_followed_more_layout, "field 'icon_me_followed_more_layout'", RelativeLayout.class);
        target.icon_me_followed_more = Utils.findRequiredViewAsType(source, R.id.icon_me_followed_more, "field 'icon_me_followed_more'", ImageView.class);
        target.sys_hint_text = Utils.findRequiredViewAsType(source, R.id.sys_hint_text, "field 'sys_hint_text'", TextView.class);
        target.icon_me_sys_more_layout = Utils.findRequiredViewAsType(source, R.id.icon_me_sys_more_layout, "field 'icon_me_sys_more_layout'", RelativeLayout.class);
        target.icon_me_sys_more = Utils.findRequiredViewAsType(source, R.id.icon_me_sys_more, "field 'icon_me_sys_more'", ImageView.class);
        // Each of the five rows gets a debouncing listener, which drops a rapid repeat tap, so a
        // double tap opens one screen and not two. Every listener forwards to the same
        // target.onClick, which tells the rows apart by view id.
        view = Utils.findRequiredView(source, R.id.message_center_praise_layout, "method 'onClick'");
        view2131298278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center_comment_layout, "method 'onClick'");
        view2131298273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center_focus_layout, "method 'onClick'");
        view2131298276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center_sys_layout, "method 'onClick'");
        view2131298282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center_auto_reply_layout, "method 'onClick'");
        view2131298272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Calling this a second time throws. The target is cleared first, then each view field, then
     * each click listener. After unbind, the holder must not be used.
     */
    @Override
    public void unbind() {
        MessageCenterHeadHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.likes_hint_text = null;
        target.icon_me_likes_more_layout = null;
        target.icon_me_likes_more = null;
        target.comments_hint_text = null;
        target.icon_me_comments_more_layout = null;
        target.icon_me_comments_more = null;
        target.followed_hint_text = null;
        target.icon_me_followed_more_layout = null;
        target.icon_me_followed_more = null;
        target.sys_hint_text = null;
        target.icon_me_sys_more_layout = null;
        target.icon_me_sys_more = null;

        // The listeners are removed here so the clicked views no longer reference the holder
        // through the anonymous listener classes.
        view2131298278.setOnClickListener(null);
        view2131298278 = null;
        view2131298273.setOnClickListener(null);
        view2131298273 = null;
        view2131298276.setOnClickListener(null);
        view2131298276 = null;
        view2131298282.setOnClickListener(null);
        view2131298282 = null;
        view2131298272.setOnClickListener(null);
        view2131298272 = null;
    }
}
