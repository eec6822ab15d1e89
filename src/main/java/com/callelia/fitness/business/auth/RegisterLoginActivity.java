/*
 * Hosts the two login pages in a ViewPager that is kept in step with a tab strip, and puts a
 * social-login fragment in a separate frame below them. The tab and pager fields are used at the
 * start of init without a null check, so they must already be bound when init runs. The account
 * and agreement values live on the activity and not on either page, so they are there for both
 * pages to read and write.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.fragment.PasswordLoginFragment;
import com.callelia.fitness.business.auth.fragment.SmsCodeLoginFragment;
import com.callelia.fitness.business.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.FragmentAdapter;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in and sign-up: tabs for the SMS-code and the password login fragments over a ViewPager,
 * and the social login buttons below. The account typed and the agreement box are kept here, so
 * both login fragments show the same.
 */
public class RegisterLoginActivity extends BaseActivity {

    /**
     * The order must match the fragment list built in init: index 0 is the SMS-code page and 1 the
     * password page. Tab positions and pager positions are passed back and forth unchanged.
     */
    private static final String[] TAB_TITLES = {"验证码登录", "密码登录"};

    CommonTabLayout register_login_tabs;
    ViewPager register_login_viewpager;

    /**
     * Starts as an empty string rather than null, so a reader gets "" before anything has been
     * typed; accept starts false.
     */
    private String account = "";
    private boolean accept;

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SmsCodeLoginFragment.newInstance());
        fragments.add(PasswordLoginFragment.newInstance());
        register_login_viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : TAB_TITLES) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        register_login_tabs.setTabData(tabs);
        // The two listeners keep tabs and pages in step in both directions: a tap on a tab moves
        // the pager, and a swipe moves the selected tab. Tapping the current tab again does
        // nothing.
        register_login_tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                register_login_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        register_login_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                register_login_tabs.setCurrentTab(position);
            }
        });

        // After a recreation the fragment manager restores the social fragment on its own. Adding
        // it only while the frame is empty stops a second copy from being stacked on top of the
        // first.
        if (getSupportFragmentManager().findFragmentById(R.id.social_login_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.social_login_frame, SocialLoginFragment.newInstance(true))
                    .commit();
        }
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }
}
