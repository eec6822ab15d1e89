/*
 * Connects the cart fragment's view fields to views looked up by id in the given root. It sends
 * clicks on the select-all row, the bottom button and the go-shopping button to the fragment's
 * onClick. ButterKnife's required lookups fail if an id is missing or a view has the wrong type.
 * unbind clears every field and listener and may run only once.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;

public class QMallShoppingCartFragment_ViewBinding implements Unbinder {
    private QMallShoppingCartFragment target;

    /**
     * Each clickable view is kept so unbind can detach its listener.
     */
    private View view2131296442;

    private View view2131299249;

    private View view2131297548;

    public QMallShoppingCartFragment_ViewBinding(QMallShoppingCartFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarView.class);
        target.shoppingcartListview = Utils.findRequiredViewAsType(source, R.id.shoppingcart_listview, "field 'shoppingcartListview'", ScrollListView.class);
        target.shoppingcart_recommend_layout = Utils.findRequiredViewAsType(source, R.id.shoppingcart_recommend_layout, "field 'shoppingcart_recommend_layout'", LinearLayout.class);
        target.shoppingcartGridview = Utils.findRequiredViewAsType(source, R.id.shoppingcart_gridview, "field 'shoppingcartGridview'", ScrollGridView.class);
        View view;
        // The same view is looked up once and then used both for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.all_choose_layout, "field 'allChooseLayout' and method 'onClick'");
        target.allChooseLayout = Utils.castView(view, R.id.all_choose_layout, "field 'allChooseLayout'", LinearLayout.class);
        view2131296442 = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.allChooseCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_all_choose, "field 'allChooseCheckBox'", CheckBox.class);
        target.totalPriceTextview = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTextview'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.settlement_button, "field 'settlementButton' and method 'onClick'");
        target.settlementButton = Utils.castView(view1, R.id.settlement_button, "field 'settlementButton'", Button.class);
        view2131299249 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.all_pay_layout = Utils.findRequiredViewAsType(source, R.id.all_pay_layout, "field 'all_pay_layout'", RelativeLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.qm_shoppingcart_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.go_shopping_btn, "field 'goShoppingTextview' and method 'onClick'");
        target.goShoppingTextview = Utils.castView(view2, R.id.go_shopping_btn, "field 'goShoppingTextview'", TextView.class);
        view2131297548 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared first, so a second unbind fails with
        // IllegalStateException instead of clearing twice.
        QMallShoppingCartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields leaves the fragment holding no view references after unbinding.
        target.mTitleBar = null;
        target.shoppingcartListview = null;
        target.shoppingcart_recommend_layout = null;
        target.shoppingcartGridview = null;
        target.allChooseLayout = null;
        target.allChooseCheckBox = null;
        target.totalPriceTextview = null;
        target.settlementButton = null;
        target.all_pay_layout = null;
        target.emptyLayout = null;
        target.goShoppingTextview = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through
        // them.
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131299249.setOnClickListener(null);
        view2131299249 = null;
        view2131297548.setOnClickListener(null);
        view2131297548 = null;
    }
}
