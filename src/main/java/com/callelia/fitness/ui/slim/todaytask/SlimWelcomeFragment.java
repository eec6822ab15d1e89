/*
 * Shows the entry screen of the slim section, switching between a plan prompt and a
 * login-or-register prompt by login state. The choice is made in onResume rather than init, so
 * returning after logging in elsewhere updates the screen. Each button opens its matching
 * activity.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.ui.my.account.AccountLoginActivity;
import com.callelia.fitness.ui.my.account.MobileRegisterActivity;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.util.Utils;

public class SlimWelcomeFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = "SLIM_WELCOME_FRAGMENT";

    @BindView(R.id.slim_welcome_bg_image)
    ImageView mBgImage;
    @BindView(R.id.slim_welcome_plan_layout)
    LinearLayout mPlanLayout;
    @BindView(R.id.slim_welcome_login_layout)
    LinearLayout mLoginLayout;

    public static SlimWelcomeFragment newInstance() {
        SlimWelcomeFragment fragment = new SlimWelcomeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slim_welcome;
    }

    /**
     * Left empty because the view state depends on login status, which is read on each resume
     * instead.
     */
    @Override
    public void init() {

    }

    /**
     * Logged-in users get the plan background and layout, and others get the login background and
     * layout. Exactly one of the two layouts is visible either way.
     */
    private void initWelcome() {

        if (Utils.isLogin()) {

            mBgImage.setImageResource(R.mipmap.bg_slim_welcome_plan);
            mLoginLayout.setVisibility(View.GONE);
            mPlanLayout.setVisibility(View.VISIBLE);
        } else {

            mBgImage.setImageResource(R.mipmap.bg_slim_welcome_login);
            mLoginLayout.setVisibility(View.VISIBLE);
            mPlanLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.slim_welcome_plan_button, R.id.slim_welcome_regist_button, R.id.slim_welcome_login_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.slim_welcome_plan_button:
                // Opens the plan reset screen through the shared Utils.jumpUI helper.
                Utils.jumpUI(getActivity(), SimPlanResetActivity.class, false, false);
                break;
            case R.id.slim_welcome_regist_button:
                MobileRegisterActivity.launchActivity(getActivity());
                break;
            case R.id.slim_welcome_login_button:
                AccountLoginActivity.launchActivity(getActivity());
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the layout follows any login or logout done in another screen.
        initWelcome();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
