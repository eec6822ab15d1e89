/*
 * Binds MallAdvertDialog's banner and close icon by the same ids the home advert layout uses,
 * which MallAdvertDialog inflates, and clears them on unbind.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.youth.banner.Banner;

public class MallAdvertDialog_ViewBinding implements Unbinder {
    private MallAdvertDialog target;

    public MallAdvertDialog_ViewBinding(MallAdvertDialog target, View source) {
        this.target = target;

        target.advertBanner = Utils.findRequiredViewAsType(source, R.id.dialog_main_advert_banner, "field 'advertBanner'", Banner.class);
        target.advertClose = Utils.findRequiredViewAsType(source, R.id.dialog_main_advert_close_iv, "field 'advertClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        MallAdvertDialog target = this.target;
        // Clearing target before the fields makes a second unbind throw; the lookups above throw
        // on a missing id or a wrong type.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advertBanner = null;
        target.advertClose = null;
    }
}
