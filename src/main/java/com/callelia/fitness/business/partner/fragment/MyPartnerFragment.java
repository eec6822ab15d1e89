/*
 * Fills one container with a partner child screen chosen from the signed-in user's stored partner
 * id. An empty id shows the invitation screen; any other id shows the partner detail screen for
 * the user's server id and that partner id. The fragment registers on the RxBus in init and
 * unregisters in onDestroy. While registered, an event under the refresh tag can make the same
 * choice again, so the container can switch after the pairing changes.
 */
package com.callelia.fitness.business.partner.fragment;

import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;

public class MyPartnerFragment extends BaseFragment{

    public static final String TAG_EVENT_REFRESH_MYPARTNER_FRAGMENT = "TAG_EVENT_REFRESH_MYPARTNER_FRAGMENT";

    public static MyPartnerFragment newInstance() {
        return new MyPartnerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_partner;
    }

    @Override
    public void init() {
        super.init();
        RxBus.getDefault().register(this);
        showPartnerFragment();
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void showPartnerFragment(){
        UserModel userModel = applicationEx.getCurrentUser();
        String mServerId = userModel.getServerId();
        String mPartnerId = userModel.getPartnerId();

        if (StringUtils.isEmpty(mPartnerId)) {
            loadRootFragment(R.id.my_partner_container, PartnerInvitationFragment.newInstance());
        } else {
            loadRootFragment(R.id.my_partner_container, PartnerDetailFragment.newInstance(mServerId, mPartnerId));
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESH_MYPARTNER_FRAGMENT)
    public void refreshPartnerFragment(boolean isRefresh, String tag) {
        // A false payload is ignored; only true rebuilds the container's root fragment.
        if(isRefresh){
            showPartnerFragment();
        }
    }
}
