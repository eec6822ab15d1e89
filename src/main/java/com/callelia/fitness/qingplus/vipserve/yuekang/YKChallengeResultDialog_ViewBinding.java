/*
 * Connects YKChallengeResultDialog to its inflated layout. The constructor finds five views by id,
 * checks their types and stores them in the dialog's fields. It then finds the close and
 * see-detail buttons and forwards their clicks to the dialog's onClick. unbind reverses this: it
 * clears the fields and the two listeners so the dialog no longer holds its views. unbind may run
 * only once.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YKChallengeResultDialog_ViewBinding implements Unbinder {

    private YKChallengeResultDialog target;

    /**
     * Kept only so unbind can remove the listeners set on these buttons.
     */
    private View closeButtonView;
    private View seeDetailButtonView;

    @UiThread
    public YKChallengeResultDialog_ViewBinding(final YKChallengeResultDialog target, View source) {

        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted string names the field in that error message.
        target.dialog_yk_challenge_result_bg_iv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_bg_iv, "field 'dialog_yk_challenge_result_bg_iv'", ImageView.class);
        target.dialog_yk_challenge_result_name_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_name_tv, "field 'dialog_yk_challenge_result_name_tv'", TextView.class);
        target.dialog_yk_challenge_result_status_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_status_tv, "field 'dialog_yk_challenge_result_status_tv'", TextView.class);
        target.dialog_yk_challenge_result_lackclocks_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_lackclocks_tv, "field 'dialog_yk_challenge_result_lackclocks_tv'", TextView.class);
        target.dialog_yk_challenge_result_btntip_tv = Utils.findRequiredViewAsType(source, R.id.dialog_yk_challenge_result_btntip_tv, "field 'dialog_yk_challenge_result_btntip_tv'", TextView.class);

        closeButtonView = Utils.findRequiredView(source, R.id.dialog_yk_challenge_close_button, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed
        // on, so a quick double tap reaches onClick once.
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        seeDetailButtonView = Utils.findRequiredView(source, R.id.dialog_yk_challenge_result_see_detail_btn, "method 'onClick'");
        seeDetailButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * <p>Unbinds views that were bound to this target.
     */
    @Override
    @CallSuper
    public void unbind() {
        YKChallengeResultDialog target = this.target;
        // target is set to null on the first call, so a second unbind throws here instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialog_yk_challenge_result_bg_iv = null;
        target.dialog_yk_challenge_result_name_tv = null;
        target.dialog_yk_challenge_result_status_tv = null;
        target.dialog_yk_challenge_result_lackclocks_tv = null;
        target.dialog_yk_challenge_result_btntip_tv = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        seeDetailButtonView.setOnClickListener(null);
        seeDetailButtonView = null;

    }

}
