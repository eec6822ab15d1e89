/*
 * Butter Knife binding that finds the equipment list view in the source view and assigns it to
 * mClassListView, clearing it again on unbind.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

public class MyEquipmentActivity_ViewBinding implements Unbinder {
    private MyEquipmentActivity target;

    @SuppressWarnings("UnusedDeclaration")
    public MyEquipmentActivity_ViewBinding(MyEquipmentActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyEquipmentActivity_ViewBinding(MyEquipmentActivity target, View source) {
        this.target = target;

        target.mClassListView = Utils.findRequiredViewAsType(source, R.id.equipment_listView, "field 'mClassListView'", ScrollListView.class);
    }

    @Override
    public void unbind() {
        MyEquipmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // A second unbind call throws before reaching this line.
        target.mClassListView = null;
    }
}
