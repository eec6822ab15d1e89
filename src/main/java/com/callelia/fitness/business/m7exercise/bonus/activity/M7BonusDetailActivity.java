/*
 * Hosts M7BonusDetailFragment for an account-detail list chosen by an integer type, under a title
 * bar that shows the caller's title or a default.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.fragment.M7BonusDetailFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

/**
 * 账户明细
 */
public class M7BonusDetailActivity extends BaseActivity {

    private int type = 0;
    private String title;

    /**
     * Passes the list type to the fragment and the text for the title bar.
     */
    public static void lauchActivity(Context context, int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        Utils.jumpUI(context, M7BonusDetailActivity.class, bundle);
    }

    /**
     * Passes no extras, so type stays 0 and the default title is used.
     */
    public static void lauchActivity(Context context) {
        Utils.jumpUI(context, M7BonusDetailActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("账户明细");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if(null != bundle){
            type = bundle.getInt("type");
            title = bundle.getString("title");
        }

        // setTitleBar already wrote the default; a null or empty title re-applies it, and any
        // other title replaces it.
        if(StringUtils.isEmpty(title)){
            mTitleBar.setTitleMainText("账户明细");
        } else {
            mTitleBar.setTitleMainText(title);
        }

        // Looking up the container first keeps a fragment restored by the framework after
        // recreation from being added a second time; the restored fragment keeps the type it was
        // created with.
        M7BonusDetailFragment m7BonusDetailFragment = (M7BonusDetailFragment) getSupportFragmentManager().findFragmentById(R.id.m7_bonus_detail_contentFrame);
        if (m7BonusDetailFragment == null) {
            m7BonusDetailFragment = M7BonusDetailFragment.newInstance(type);
            UIUtils.addFragmentToActivity(getSupportFragmentManager(), m7BonusDetailFragment, R.id.m7_bonus_detail_contentFrame);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_bonus_detail;
    }
}
