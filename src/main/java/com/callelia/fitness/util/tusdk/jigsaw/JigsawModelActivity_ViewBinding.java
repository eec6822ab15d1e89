/*
 * Binds a JigsawModelActivity's layout views to its fields and sends clicks on the two template
 * buttons to its onClick method. unbind reverses all of this. The constructor looks up each view
 * by id, and ButterKnife's Utils fails if a view is missing or has the wrong type. It keeps the
 * two button views so unbind can detach their listeners.
 */
package com.callelia.fitness.util.tusdk.jigsaw;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.util.tusdk.jigsaw.widget.JigsawModelLayout;

public class JigsawModelActivity_ViewBinding implements Unbinder {

    /**
     * Set until unbind runs; null afterwards marks the bindings as cleared.
     */
    private JigsawModelActivity target;

    /**
     * These hold the two button views so unbind can remove their click listeners.
     */
    private View view2131299482;
    private View view2131299483;

    public JigsawModelActivity_ViewBinding(JigsawModelActivity target) {
        // Searches from the window's decor view, so ids are found anywhere in the activity window.
        this(target, target.getWindow().getDecorView());
    }

    public JigsawModelActivity_ViewBinding(final JigsawModelActivity target, View source) {
        this.target = target;

        View view;
        target.modelArea = Utils.findRequiredViewAsType(source, R.id.single_model_area, "field 'modelArea'", JigsawModelLayout.class);
        target.modelAreaParent = Utils.findRequiredViewAsType(source, R.id.model_area_parent, "field 'modelAreaParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.templateBtn1, "field 'templateBtn1' and method 'onClick'");
        target.templateBtn1 = Utils.castView(view, R.id.templateBtn1, "field 'templateBtn1'", ImageButton.class);
        view2131299482 = view;
        // The debouncing listener filters out rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.templateBtn2, "field 'templateBtn2' and method 'onClick'");
        target.templateBtn2 = Utils.castView(view, R.id.templateBtn2, "field 'templateBtn2'", ImageButton.class);
        view2131299483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JigsawModelActivity target = this.target;
        // A second unbind call throws here, so it must be called once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modelArea = null;
        target.modelAreaParent = null;
        target.templateBtn1 = null;
        target.templateBtn2 = null;

        // Clearing the listeners drops their references to the activity.
        view2131299482.setOnClickListener(null);
        view2131299482 = null;
        view2131299483.setOnClickListener(null);
        view2131299483 = null;
    }
}
