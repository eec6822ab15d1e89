/*
 * Binds the fragment's views by id and sends clicks from the record button and the reset layout to
 * the fragment's onClick. The constructor writes straight into the fragment's package-visible
 * fields. It also keeps the two clickable views so unbind can detach their listeners. unbind is
 * allowed once: it clears the fragment's fields, the listeners and this object's own references.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.widget.QJRuler;

public class BodyDegreeRecordFragment_ViewBinding implements Unbinder {
    private BodyDegreeRecordFragment target;

    private View recordButtonView;
    private View resetLayoutView;

    public BodyDegreeRecordFragment_ViewBinding(final BodyDegreeRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type; the quoted text names the field in that message.
        target.body_degree_value_tv = Utils.findRequiredViewAsType(source, R.id.body_degree_value_tv, "field 'body_degree_value_tv'", TextView.class);
        target.body_degree_unit_tv = Utils.findRequiredViewAsType(source, R.id.body_degree_unit_tv, "field 'body_degree_unit_tv'", TextView.class);
        target.body_degree_rulerview = Utils.findRequiredViewAsType(source, R.id.body_degree_rulerview, "field 'body_degree_rulerview'", QJRuler.class);
        // One lookup serves both as the button field and as the click source.
        View view = Utils.findRequiredView(source, R.id.body_degree_record_button, "field 'body_degree_record_button' and method 'onClick'");
        target.body_degree_record_button = Utils.castView(view, R.id.body_degree_record_button, "field 'body_degree_record_button'", Button.class);
        recordButtonView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so rapid
        // taps do not post repeated events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The reset layout has no field in the fragment; it is looked up only for its click.
        view = Utils.findRequiredView(source, R.id.body_degree_reset_layout, "method 'onClick'");
        resetLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BodyDegreeRecordFragment target = this.target;
        if (target == null) {
            // A second unbind fails here instead of dereferencing the views already nulled below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.body_degree_value_tv = null;
        target.body_degree_unit_tv = null;
        target.body_degree_rulerview = null;
        target.body_degree_record_button = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable.
        recordButtonView.setOnClickListener(null);
        recordButtonView = null;
        resetLayoutView.setOnClickListener(null);
        resetLayoutView = null;
    }
}
