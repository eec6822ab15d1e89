/*
 * Connects views in the social login fragment's layout to that fragment's fields and sends clicks
 * on four of them to its single onClick method. The constructor looks up each view in source by
 * resource ID, casts it to the field's type and assigns it to target. The four clickable views are
 * also kept in this binding's own fields. unbind reverses this work: it clears the fragment's
 * fields, removes the listeners and drops target, so it can succeed only once per binding.
 */
package com.callelia.fitness.business.auth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SocialLoginFragment_ViewBinding implements Unbinder {

    /**
     * Fragment that receives the views; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private SocialLoginFragment target;

    /**
     * References to the four clickable views, kept so unbind can remove their listeners without
     * searching the hierarchy again.
     */
    private View view2131299328;
    private View view2131299327;
    private View view2131299323;
    private View view2131299324;

    public SocialLoginFragment_ViewBinding(final SocialLoginFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and ButterKnife reports it if the
        // view is missing or has another type.
        view = Utils.findRequiredView(source, R.id.social_login_weibo_button, "field 'mWeiboButton' and method 'onClick'");
        target.mWeiboButton = Utils.castView(view, R.id.social_login_weibo_button, "field 'mWeiboButton'", Button.class);
        view2131299328 = view;
        // The debouncing listener drops a click that follows too closely on an earlier one. Every
        // clickable view calls the same target.onClick, which must tell them apart by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.social_login_webchat_button, "field 'mWebChatButton' and method 'onClick'");
        // This view is cast to RelativeLayout, not Button, so the layout must declare that type
        // under this ID.
        target.mWebChatButton = Utils.castView(view, R.id.social_login_webchat_button, "field 'mWebChatButton'", RelativeLayout.class);
        view2131299327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.social_login_qq_button, "field 'mQQButton' and method 'onClick'");
        target.mQQButton = Utils.castView(view, R.id.social_login_qq_button, "field 'mQQButton'", Button.class);
        view2131299323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.social_login_way_arrow_layout, "field 'social_login_way_arrow_layout' and method 'onClick'");
        target.social_login_way_arrow_layout = Utils.castView(view, R.id.social_login_way_arrow_layout, "field 'social_login_way_arrow_layout'", LinearLayout.class);
        view2131299324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views get no listener, so only the fragment's fields hold them and unbind just
        // nulls those fields.
        target.social_login_way_content_layout = Utils.findRequiredViewAsType(source, R.id.social_login_way_content_layout, "field 'social_login_way_content_layout'", RelativeLayout.class);
        target.mLoginWayText = Utils.findRequiredViewAsType(source, R.id.social_login_way_text, "field 'mLoginWayText'", TextView.class);
    }

    @Override
    public void unbind() {

        SocialLoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest so that a repeated call hits the exception above instead of
        // touching view fields that are already null.
        this.target = null;

        target.mWeiboButton = null;
        target.mWebChatButton = null;
        target.mQQButton = null;
        target.social_login_way_arrow_layout = null;
        target.social_login_way_content_layout = null;
        target.mLoginWayText = null;

        view2131299328.setOnClickListener(null);
        view2131299328 = null;
        view2131299327.setOnClickListener(null);
        view2131299327 = null;
        view2131299323.setOnClickListener(null);
        view2131299323 = null;
        view2131299324.setOnClickListener(null);
        view2131299324 = null;
    }

}
