/*
 * An activity that shows qm_activity_shoppingcart and, after the base init, adds a new cart
 * fragment under its tag into the content_fragment container.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment.QMallShoppingCartFragment;

/**
 * 购物车页面: 承载购物车Fragment, 标题栏由Fragment自己设置.
 */
public class QMallShoppingCartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_shoppingcart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // super.init runs first, so the base activity's setup is done before the fragment is
        // added.
        super.init(savedInstanceState);
        addFragment(QMallShoppingCartFragment.newInstance(), QMallShoppingCartFragment.FRAGMENT_TAG, R.id.content_fragment, false);
    }
}
