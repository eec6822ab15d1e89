/*
 * Binds BodyWeightRecordActivity's views into its fields and sends clicks on three views to the
 * activity's single onClick method, then undoes all of it in unbind. The two-argument constructor
 * looks up each view by id under the given root and fails if a view is missing or has the wrong
 * type. Each clickable view is also kept in a field of this class, so unbind can detach its
 * listener. unbind works once per binding; a second call throws.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.widget.QJRuler;

public class BodyWeightRecordActivity_ViewBinding implements Unbinder {
    private BodyWeightRecordActivity target;
    private View view2131296565;
    private View view2131296568;
    private View view2131296567;

    /**
     * Uses the whole window's view tree as the search root.
     */
    public BodyWeightRecordActivity_ViewBinding(BodyWeightRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BodyWeightRecordActivity_ViewBinding(final BodyWeightRecordActivity target,
                                                View source) {
        this.target = target;

        View view;
        target.body_weight_current_value_tv = Utils.findRequiredViewAsType(source, R.id.body_weight_current_value_tv, "field 'body_weight_current_value_tv'", TextView.class);
        target.body_weight_ruler_value_tv = Utils.findRequiredViewAsType(source, R.id.body_weight_ruler_value_tv, "field 'body_weight_ruler_value_tv'", TextView.class);
        target.body_weight_rulerview = Utils.findRequiredViewAsType(source, R.id.body_weight_rulerview, "field 'body_weight_rulerview'", QJRuler.class);
        // One lookup serves both the button field and its click listener; the description string
        // is only used in the failure message.
        view = Utils.findRequiredView(source, R.id.body_weight_connect_button, "field 'body_weight_connect_button' and method 'onClick'");
        target.body_weight_connect_button = Utils.castView(view, R.id.body_weight_connect_button, "field 'body_weight_connect_button'", Button.class);
        view2131296565 = view;
        // Clicks are debounced, so a rapid second tap is not delivered while the first is still
        // pending, and the view is passed on so onClick can tell the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The reset layout is only a click source; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.body_weight_reset_layout, "method 'onClick'");
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.body_weight_record_button, "method 'onClick'");
        view2131296567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BodyWeightRecordActivity target = this.target;
        // target doubles as the "still bound" flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.body_weight_current_value_tv = null;
        target.body_weight_ruler_value_tv = null;
        target.body_weight_rulerview = null;
        target.body_weight_connect_button = null;

        // Removing the listeners drops each view's reference to the activity held by the anonymous
        // listener.
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
    }
}
