/*
 * Overrides getLayoutId and init only to call BaseActivity's versions, adding no behaviour of its
 * own.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.os.Bundle;

import com.callelia.fitness.qingplus.base.BaseActivity;

public class AddressEditActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }
}
