/*
 * Connects RegisterLoginActivity's tab layout and view pager fields to the views with matching
 * ids, searched from the decor view or a given root, and clears them on unbind. Because the first
 * unbind nulls the stored target, a second one throws IllegalStateException.
 */
package com.callelia.fitness.business.auth;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class RegisterLoginActivity_ViewBinding implements Unbinder {
    private RegisterLoginActivity target;

    public RegisterLoginActivity_ViewBinding(RegisterLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterLoginActivity_ViewBinding(RegisterLoginActivity target, View source) {
        this.target = target;

        target.register_login_tabs = Utils.findRequiredViewAsType(source, R.id.register_login_tabs, "field 'register_login_tabs'", CommonTabLayout.class);
        target.register_login_viewpager = Utils.findRequiredViewAsType(source, R.id.register_login_viewpager, "field 'register_login_viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RegisterLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.register_login_tabs = null;
        target.register_login_viewpager = null;
    }
}
