/*
 * Shows a static description screen: its layout comes from a fixed resource, and the title bar
 * gets a fixed title. No data is loaded.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

import android.content.Context;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

/**
 * 传统运动介绍
 */
public class TraditionSportDescActivity extends BaseActivity {

    /**
     * Opens this screen with no extras.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, TraditionSportDescActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Replaces the title text set by the base title bar.
        mTitleBar.setTitleMainText("有氧训练指南");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traditon_sport_desc;
    }
}
