/*
 * Displays a static rules layout under the base title bar, with the title text replaced once the
 * base setup has run.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/** The rules of the seven-minute prize challenge. */
public class SevenMinuteRuleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seven_minute_rule;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("规则说明");
    }
}
