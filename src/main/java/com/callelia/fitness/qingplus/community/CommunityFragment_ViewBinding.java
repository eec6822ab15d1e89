/*
 * Binds CommunityFragment's views from its layout and routes friend and search button clicks to
 * its onClick, then undoes this in unbind. The constructor writes the view fields directly into
 * the fragment. It also keeps the two clickable views so that unbind can detach their listeners.
 * unbind may run only once per binding.
 */
package com.callelia.fitness.qingplus.community;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class CommunityFragment_ViewBinding implements Unbinder {

    private CommunityFragment target;

    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // names the field in its message.
        target.mabs = Utils.findRequiredViewAsType(source, R.id.community_tabs, "field 'mabs'", CommonTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.community_viewpager, "field 'mViewpager'", ViewPager.class);
        target.community_message_button = Utils.findRequiredViewAsType(source, R.id.community_message_button, "field 'community_message_button'", ImageView.class);
        View view;
        // The friend button is both a field and a click target, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.community_friend_button, "field 'community_friend_button' and method 'onClick'");
        target.community_friend_button = Utils.castView(view, R.id.community_friend_button, "field 'community_friend_button'", ImageView.class);
        friendButtonView = view;
        // DebouncingOnClickListener ignores further clicks that come right after a handled one, so
        // a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search button has no field in the fragment; searchButtonView holds it only so unbind
        // can clear its listener.
        view = Utils.findRequiredView(source, R.id.community_search_btn, "method 'onClick'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mabs = null;
        target.mViewpager = null;
        target.community_message_button = null;
        target.community_friend_button = null;

        // Removing the listeners stops the released views from calling back into the fragment.
        friendButtonView.setOnClickListener(null);
        friendButtonView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }

    private View friendButtonView;
    private View searchButtonView;
}
