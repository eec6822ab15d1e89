/*
 * Binds the header holder's nine view fields to views found by id under the given root, and clears
 * them again under ButterKnife's Unbinder contract. The constructor fills every field at once, so
 * a layout that lacks one of these ids, or holds a different widget type for it, fails while the
 * binding is built rather than leaving a null field. unbind() works once, after which all of the
 * holder's fields are null.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7MyArenaFragment$MyArenaHeaderHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can reach the holder. Setting it to null on unbinding is how a second
     * call is detected.
     */
    private M7MyArenaFragment.MyArenaHeaderHolder target;

    public M7MyArenaFragment$MyArenaHeaderHolder_ViewBinding(M7MyArenaFragment.MyArenaHeaderHolder target, View source) {
        this.target = target;

        target.mMyArenaAvadarImage = Utils.findRequiredViewAsType(source, R.id.m7_my_arena_avadar_image, "field 'mMyArenaAvadarImage'", ImageView.class);
        target.mMyArenaAmountTextView = Utils.findRequiredViewAsType(source, R.id.m7_my_arena_amount_textview, "field 'mMyArenaAmountTextView'", TextView.class);
        target.mMyArenaAmountDescImage = Utils.findRequiredViewAsType(source, R.id.m7_my_arena_amount_desc_image, "field 'mMyArenaAmountDescImage'", ImageView.class);
        target.invitationLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_arena_invitation_layout, "field 'invitationLayout'", RelativeLayout.class);
        target.myChallengerLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenger_layout, "field 'myChallengerLayout'", RelativeLayout.class);
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_arena_user_layout, "field 'userLayout'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.challenger_empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.challengerContentLayout = Utils.findRequiredViewAsType(source, R.id.challenger_content_layout, "field 'challengerContentLayout'", LinearLayout.class);
        target.inviteButton = Utils.findRequiredViewAsType(source, R.id.invite_button, "field 'inviteButton'", Button.class);
    }

    @Override
    public void unbind() {
        M7MyArenaFragment.MyArenaHeaderHolder target = this.target;
        // A repeated unbind() ends here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyArenaAvadarImage = null;
        target.mMyArenaAmountTextView = null;
        target.mMyArenaAmountDescImage = null;
        target.invitationLayout = null;
        target.myChallengerLayout = null;
        target.userLayout = null;
        target.emptyLayout = null;
        target.challengerContentLayout = null;
        target.inviteButton = null;
    }
}
