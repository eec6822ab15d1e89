/*
 * Links PartnerSportLogHolder's five view fields to the views of a sport-log row and releases them
 * afterward; unbind is allowed once per binding.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerSportLogHolder_ViewBinding implements Unbinder {
    private PartnerSportLogHolder target;

    public PartnerSportLogHolder_ViewBinding(PartnerSportLogHolder target, View source) {
        this.target = target;

        // Each lookup finds a view by id within source and casts it to the listed class; a missing
        // view or a wrong type throws an exception that quotes the field.
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.recordLeftLayout = Utils.findRequiredViewAsType(source, R.id.record_left_layout, "field 'recordLeftLayout'", LinearLayout.class);
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.recordRightLayout = Utils.findRequiredViewAsType(source, R.id.record_right_layout, "field 'recordRightLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PartnerSportLogHolder target = this.target;
        // Reading target and then clearing it makes a second unbind call throw rather than null
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder's view fields are null, and initData would fail until the holder
        // is bound again.
        target.timeText = null;
        target.recordLeftLayout = null;
        target.leftText = null;
        target.rightText = null;
        target.recordRightLayout = null;
    }
}
