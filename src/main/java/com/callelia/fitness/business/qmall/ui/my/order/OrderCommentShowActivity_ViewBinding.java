/*
 * Binds OrderCommentShowActivity's productContainer to the view with that id and clears it again
 * on unbind. A missing view or a view of the wrong type makes the constructor throw. A second
 * unbind throws.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderCommentShowActivity_ViewBinding implements Unbinder {
    private OrderCommentShowActivity target;

    public OrderCommentShowActivity_ViewBinding(OrderCommentShowActivity target) {
        // Searches the window's decor view, so this only works once the activity's content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderCommentShowActivity_ViewBinding(OrderCommentShowActivity target, View source) {
        this.target = target;

        target.productContainer = Utils.findRequiredViewAsType(source, R.id.product_container, "field 'productContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderCommentShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field is nulled, so a repeated call fails the check above instead of
        // running twice.
        this.target = null;

        target.productContainer = null;
    }
}
