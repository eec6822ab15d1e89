/*
 * Binds the camp list activity's tips text view: it is looked up under the root view, stored in
 * layout_tips, and its taps go through a debouncing listener to the activity's onClick. unbind
 * clears the field and listener and may run only once.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyCampListActivity_ViewBinding implements Unbinder {

    private MyCampListActivity target;

    private View view2131297885;

    public MyCampListActivity_ViewBinding(MyCampListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCampListActivity_ViewBinding(final MyCampListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.layout_tips, "field 'layout_tips' and method 'onClick'");
        target.layout_tips = Utils.castView(view, R.id.layout_tips, "field 'layout_tips'", TextView.class);
        view2131297885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCampListActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_tips = null;

        view2131297885.setOnClickListener(null);
        view2131297885 = null;
    }
}
