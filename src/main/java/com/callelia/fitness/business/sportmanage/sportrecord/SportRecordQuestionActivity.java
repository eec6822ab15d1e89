/*
 * Shows an information page titled "运动记录上限说明", with its content taken from the
 * activity_sport_record_question layout. init adds nothing beyond the base setup, and
 * launchActivity opens it from any Context without extras.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import android.content.Context;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

public class SportRecordQuestionActivity extends BaseActivity {

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, SportRecordQuestionActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("运动记录上限说明");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_record_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }
}
