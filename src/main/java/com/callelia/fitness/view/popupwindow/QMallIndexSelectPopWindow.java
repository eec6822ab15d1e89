/*
 * Builds the menu from the shared list layout, sizes it against the anchor, and closes it as soon
 * as a row is picked.
 */
package com.callelia.fitness.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.callelia.fitness.R;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;

/**
 * The qmall title menu: my orders, my welfare and my coupons. A pick is posted through
 * ClassConcrete as event type 261, 262 or 263, which the qmall web page fragment handles.
 */
public class QMallIndexSelectPopWindow extends PopupWindow {

    private static final String[] ITEMS = {"我的订单", "我的福利", "我的优惠券"};

    public static QMallIndexSelectPopWindow showPopWindow(Activity activity, View anchor) {
        QMallIndexSelectPopWindow popWindow = new QMallIndexSelectPopWindow(activity, anchor);
        popWindow.showAsDropDown(anchor);
        return popWindow;
    }

    public QMallIndexSelectPopWindow(Activity activity, final View anchor) {
        super(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.popupwindow_listview, null);
        ListView listView = (ListView) content.findViewById(R.id.courseConditon_listview);
        listView.setAdapter(new CourseSpinnerAdapter<String>(ITEMS, activity, false));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // Position 0, 1 or 2 gives event type 261, 262 or 263, and the anchor's id goes with
            // it. The popup is dismissed before posting, so it is already gone when the handler
            // runs.
            ClassConcrete.getInstance().postDataUpdate(new EventBean(261 + position, anchor.getId()));
        });
        setContentView(content);
        // Two and a half anchor widths, e.g. 240 px for an anchor 96 px wide; the anchor must
        // already be laid out, or its width is 0.
        setWidth((int) (anchor.getWidth() * 2.5));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background; with setOutsideTouchable and setFocusable, a touch outside or
        // Back closes the menu.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
