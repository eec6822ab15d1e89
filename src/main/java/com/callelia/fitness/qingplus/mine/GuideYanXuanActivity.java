package com.callelia.fitness.qingplus.mine;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/** The guide to the mall's curated ("严选") goods, opened from the mall's guide image. */
public class GuideYanXuanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_yanxuan;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("严选指南");
    }
}
