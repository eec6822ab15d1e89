/*
 * Assigns YueKangRuleActivity's QR code image view and save button from its layout and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. The two-argument form searches whatever root it is given. Only fields are
 * bound here; no click listeners are attached.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueKangRuleActivity_ViewBinding implements Unbinder {

    private YueKangRuleActivity target;

    @UiThread
    public YueKangRuleActivity_ViewBinding(YueKangRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YueKangRuleActivity_ViewBinding(YueKangRuleActivity target, View source) {

        this.target = target;
        // Throws if the id is absent or the view is not an ImageView; the next lookup checks for a
        // Button the same way.
        target.qiye_wechat_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.qiye_wechat_qrcode_iv, "field 'qiye_wechat_qrcode_iv'", ImageView.class);
        target.qiye_wechat_qrcode_save_btn = Utils.findRequiredViewAsType(source, R.id.qiye_wechat_qrcode_save_btn, "field 'qiye_wechat_qrcode_save_btn'", Button.class);
    }

    /**
     * <p>Unbinds views that were bound to this target.
     */
    @Override
    @CallSuper
    public void unbind() {
        YueKangRuleActivity target = this.target;
        // target is set to null on the first call, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qiye_wechat_qrcode_iv = null;
        target.qiye_wechat_qrcode_save_btn = null;

    }

}
