/*
 * A row model that inflates the layout resource given to its constructor. When a click listener is
 * set, bind hooks it to the whole row view through Utils.setRxViewClicks, and unbind clears the
 * view's click listener.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.callelia.fitness.util.Utils;

public class CommonViewModel extends EpoxyModel<View> {

    int layoutResId;

    View.OnClickListener clickListener;

    private CommonViewModel() {
    }

    public CommonViewModel(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    protected int getDefaultLayout() {
        return layoutResId;
    }

    @Override
    public void bind(View view) {
        if (null != clickListener) {
            Utils.setRxViewClicks(clickListener, view);
        }
    }

    @Override
    public void unbind(View view) {
        view.setOnClickListener(null);
    }
}
