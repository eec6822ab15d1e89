/*
 * Shows the "my arena" screen, which hosts an arena fragment when a share page URL is supplied and
 * otherwise shows an empty layout under the title bar. lauchActivity packs the arguments into a
 * Bundle under fixed keys, and init reads them back from the intent extras to choose between the
 * two layouts. The winner rules URL is kept in a field so the click handler can open it in a web
 * view later.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.fragment.M7MyArenaFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

public class M7MyArenaActivity extends BaseActivity {

    @BindView(R.id.m7_my_arena_contentFrame)
    FrameLayout mDataLayout;
    @BindView(R.id.m7_my_arena_empty_layout)
    LinearLayout mEmptyLayout;

    /**
     * Set in init; Bundle.getString with a default gives "" when the key is missing or maps to
     * null, so the click handler never receives null.
     */
    private String winnerRulesUrl;
    private String withdrawalRulesUrl;

    /**
     * 启动acitivy
     */
    public static void lauchActivity(Context context, String winnerRulesUrl, String withdrawalRulesUrl,
                                     double profitAmount, int isHistory, String shareInfoParams, String shareHtmlUrl) {
        // These keys must match the ones init reads back; a renamed key silently yields 0, null or
        // the "" default instead.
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
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的擂台");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        double profitAmount = extras.getDouble("profitAmount");
        String shareInfoParams = extras.getString("shareInfoParams");
        String shareHtmlUrl = extras.getString("shareHtmlUrl");
        winnerRulesUrl = extras.getString("winnerRulesUrl", "");
        withdrawalRulesUrl = extras.getString("withdrawalRulesUrl", "");

        // A non-empty share URL shows the fragment container and hides the title bar, so the
        // fragment owns the whole screen; a null or empty URL shows the title bar over the empty
        // layout.
        if (!StringUtils.isEmpty(shareHtmlUrl)) {
            mTitleBar.setVisibility(View.GONE);
            mDataLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            // The existing fragment is looked up first because a recreated activity gets its
            // fragment back from the fragment manager, and adding another would stack a second
            // copy in the same container.
            M7MyArenaFragment fragment = (M7MyArenaFragment) getSupportFragmentManager().findFragmentById(R.id.m7_my_arena_contentFrame);
            if (fragment == null) {
                // Create the fragment
                fragment = M7MyArenaFragment.newInstance(winnerRulesUrl, profitAmount, shareInfoParams, shareHtmlUrl);
                UIUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.m7_my_arena_contentFrame);
            }
        } else {
            mTitleBar.setVisibility(View.VISIBLE);
            mDataLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reason text is bound in both layouts, so it opens the winner rules page (possibly "")
     * whichever branch init took.
     */
    @OnClick({R.id.m7_my_arena_reason_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m7_my_arena_reason_textview:
                WebViewActivity.launchActivity(this, winnerRulesUrl);
                break;
        }
    }
}
