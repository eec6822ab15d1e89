/*
 * Butter Knife binding for the old course report list. It assigns the list view and two title text
 * views, and routes clicks on the back and right-title views to the activity's single onClick
 * through debouncing listeners. The clicked view is passed through, so onClick tells the two apart
 * by id. unbind nulls the fields and detaches both listeners.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.xlistview.XListView;

public class MyOldCourseReportListActivity_ViewBinding implements Unbinder {
    private MyOldCourseReportListActivity target;
    private View view2131296495;
    private View view2131299736;

    @SuppressWarnings("UnusedDeclaration")
    public MyOldCourseReportListActivity_ViewBinding(MyOldCourseReportListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOldCourseReportListActivity_ViewBinding(final MyOldCourseReportListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.act_beauty_report_listView, "field 'mListView'", XListView.class);
        View view;
        // Each view is looked up once and used twice, for the field and for the click handler;
        // castView checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onClick'");
        target.mBackTv = Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
        view2131296495 = view;
        // Repeated clicks that arrive before the first one is handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mRightTv' and method 'onClick'");
        target.mRightTv = Utils.castView(view, R.id.title_right, "field 'mRightTv'", TextView.class);
        view2131299736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOldCourseReportListActivity target = this.target;
        // Unbinding twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mBackTv = null;
        target.mRightTv = null;

        // The listeners are cleared so the views no longer hold the activity after unbind.
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
        view2131299736.setOnClickListener(null);
        view2131299736 = null;
    }
}
