/*
 * Looks up the seven views that MobileBindingActivity declares with @BindView and assigns them to
 * its fields. Each lookup is required and checks the view class, so a missing id or a different
 * view type fails when binding. No listeners are attached here, because the activity wires its own
 * in init. unbind nulls every field and may run only once.
 */
package com.callelia.fitness.business.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MobileBindingActivity_ViewBinding implements Unbinder {
    private MobileBindingActivity target;

    public MobileBindingActivity_ViewBinding(MobileBindingActivity target) {
        // Uses the window's decor view, so the activity's layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MobileBindingActivity_ViewBinding(MobileBindingActivity target, View source) {
        this.target = target;

        target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'", EditText.class);
        target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'", EditText.class);
        target.mCodeTextview = Utils.findRequiredViewAsType(source, R.id.mobile_register_code_text, "field 'mCodeTextview'", TextView.class);
        target.mRegisterButton = Utils.findRequiredViewAsType(source, R.id.mobile_register_register_button, "field 'mRegisterButton'", Button.class);
        target.mBackButton = Utils.findRequiredViewAsType(source, R.id.mobile_register_back_button, "field 'mBackButton'", TextView.class);
        target.mJumpButton = Utils.findRequiredViewAsType(source, R.id.mobile_register_jump_button, "field 'mJumpButton'", TextView.class);
        target.mobile_register_agreement_layout = Utils.findRequiredViewAsType(source, R.id.mobile_register_agreement_layout, "field 'mobile_register_agreement_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MobileBindingActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this the activity's view fields are null, which is why its countdown code checks
        // mCodeTextview before using it.
        target.mMobileEditText = null;
        target.mCodeEditText = null;
        target.mCodeTextview = null;
        target.mRegisterButton = null;
        target.mBackButton = null;
        target.mJumpButton = null;
        target.mobile_register_agreement_layout = null;
    }
}
