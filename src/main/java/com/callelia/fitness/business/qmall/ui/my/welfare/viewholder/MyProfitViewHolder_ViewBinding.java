/*
 * Binds the four text views of MyProfitViewHolder from an item view by resource id and clears them
 * in unbind, which may run only once for each binding.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyProfitViewHolder_ViewBinding implements Unbinder {
    private MyProfitViewHolder target;

    public MyProfitViewHolder_ViewBinding(MyProfitViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view there is not a TextView.
        target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
        target.fromText = Utils.findRequiredViewAsType(source, R.id.from_text, "field 'fromText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.valueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'valueText'", TextView.class);
    }

    @Override
    public void unbind() {
        MyProfitViewHolder target = this.target;
        // A cleared binding throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeText = null;
        target.fromText = null;
        target.timeText = null;
        target.valueText = null;
    }
}
