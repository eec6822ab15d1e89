/*
 * Binds MainAdvertDialog's banner and close icon from the fragment's inflated view, which
 * ButterKnife.bind(this, view) passes in as source, and clears both on unbind.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.youth.banner.Banner;

public class MainAdvertDialog_ViewBinding implements Unbinder {
    private MainAdvertDialog target;

    public MainAdvertDialog_ViewBinding(MainAdvertDialog target, View source) {
        this.target = target;

        target.advertBanner = Utils.findRequiredViewAsType(source, R.id.dialog_main_advert_banner, "field 'advertBanner'", Banner.class);
        target.advertClose = Utils.findRequiredViewAsType(source, R.id.dialog_main_advert_close_iv, "field 'advertClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainAdvertDialog target = this.target;
        // Nulling target first makes a repeated unbind throw; each required lookup above throws if
        // its id is absent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advertBanner = null;
        target.advertClose = null;
    }
}
