/*
 * Shows the user's arena result screen. Launch extras carry the rules links, profit and share
 * data, and init either reveals an empty state or hosts an M7MyArenaFragment built from those
 * values. The winner rules link read in init is also used by the click handler to open a web page.
 */
package com.callelia.fitness.ui.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.m7exercise.bonus.fragment.M7MyArenaFragment;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewActivity;

public class M7MyArenaActivity extends BaseActivity {

    @BindView(R.id.m7_my_arena_contentFrame)
    FrameLayout mDataLayout;
    @BindView(R.id.m7_my_arena_empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.title)
    TextView titleText;

    private String winnerRulesUrl;//获胜规则地址
    private String withdrawalRulesUrl;//提现规则地址

    /**
     * Packs the values into a bundle that init reads back under the same key strings, so the keys
     * must match on both sides.
     */
    public static void lauchActivity(Context context, String winnerRulesUrl, String withdrawalRulesUrl, double profitAmount, int isWinner, String shareInfoParams, String shareHtmlUrl) {
        Bundle bundle = new Bundle();
        bundle.putDouble("profitAmount", profitAmount);
        bundle.putString("winnerRulesUrl", winnerRulesUrl);
        bundle.putString("withdrawalRulesUrl", withdrawalRulesUrl);
        bundle.putString("shareInfoParams", shareInfoParams);
        bundle.putString("shareHtmlUrl", shareHtmlUrl);
        Utils.jumpUI(context, M7MyArenaActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_my_arena;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // A missing key yields 0.0 for profitAmount and null for the share strings, while the two
        // rules URLs default to an empty string.
        double profitAmount = extras.getDouble("profitAmount");
        String shareInfoParams = extras.getString("shareInfoParams");
        String shareHtmlUrl = extras.getString("shareHtmlUrl");
        winnerRulesUrl = extras.getString("winnerRulesUrl", "");
        withdrawalRulesUrl = extras.getString("withdrawalRulesUrl", "");

        // Without a share page URL only the title and the empty layout are visible, and no
        // fragment is created.
        if (StringUtils.isEmpty(shareHtmlUrl)) {
            titleText.setVisibility(View.VISIBLE);
            mDataLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
            mDataLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);

            // Looking in the container first reuses a fragment that the FragmentManager restored
            // after recreation instead of adding a duplicate.
            M7MyArenaFragment fragment = (M7MyArenaFragment)getSupportFragmentManager().findFragmentById(R.id.m7_my_arena_contentFrame);
            if (fragment == null) {
                fragment = M7MyArenaFragment.newInstance(winnerRulesUrl, profitAmount,shareInfoParams,shareHtmlUrl);
                UIUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.m7_my_arena_contentFrame);
            }
        }

    }

    @OnClick({R.id.m7_my_arena_back_button, R.id.m7_my_arena_reason_textview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m7_my_arena_back_button:
                finish();
                break;
            // Opens the winner rules page; with no URL in the extras this passes an empty string.
            case R.id.m7_my_arena_reason_textview:
                X5WebViewActivity.launchActivity(M7MyArenaActivity.this, winnerRulesUrl);
                break;
        }
    }


}
