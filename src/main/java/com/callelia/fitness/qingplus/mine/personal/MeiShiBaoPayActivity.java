/*
 * Shows an order-confirmation screen built from a fixed layout and title. launchActivity starts it
 * with no extras, and the class adds no behavior beyond BaseActivity's layout and title hooks.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Context;
import android.content.Intent;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class MeiShiBaoPayActivity extends BaseActivity {

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MeiShiBaoPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("订单确认");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meishibao_pay;
    }
}
