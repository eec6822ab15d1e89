/*
 * Titled screen that hosts a PartnerDetailFragment for the userId and partnerId passed in the
 * launch Intent. init fills those fields first, then adds the fragment.
 */
package com.callelia.fitness.business.partner;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.partner.fragment.PartnerDetailFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class PartnerDetailActivity extends BaseActivity {

    @Autowired
    String userId;

    @Autowired
    String partnerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_detail;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拍档英雄榜");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before the fragment is created, because newInstance reads the injected ids.
        QJRouter.inject(this);
        // This checks only that an extras bundle exists, not that it holds the two ids. A bundle
        // without them still adds the fragment, with null arguments.
        if (getIntent().getExtras() != null) {
            replaceFragment(PartnerDetailFragment.newInstance(userId, partnerId), 0, false);
        }
    }

}
