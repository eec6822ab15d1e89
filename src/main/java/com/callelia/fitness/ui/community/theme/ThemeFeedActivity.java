/*
 * Opens a screen for one theme. launchActivity puts the AllThemeVO into a Bundle under "data" and
 * starts this activity through Utils.jumpUI. init then reads the theme back to fill the title,
 * makes the left title view close the screen, and hands the same extras to the fragment.
 */
package com.callelia.fitness.ui.community.theme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.ui.community.theme.fragment.ThemeFeedFragment;
import com.callelia.fitness.ui.community.theme.vo.AllThemeVO;
import com.callelia.fitness.util.Utils;

/**
 * The feeds of one theme: its name in the title bar and a ThemeFeedFragment below, given the theme as "data".
 */
public class ThemeFeedActivity extends BaseFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_feed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A missing or null extra leaves theme null, and the cast of null succeeds. The next line
        // then shows an empty title instead of failing.
        AllThemeVO theme = (AllThemeVO) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.title_text)).setText(theme == null ? "" : theme.getName());
        findViewById(R.id.title_left).setOnClickListener((View v) -> finish());
        // The fragment gets the whole extras bundle, so the theme stored under "data" reaches it
        // unchanged.
        replaceFragment(ThemeFeedFragment.newInstance(getIntent().getExtras()), 0, false);
    }

    /**
     * theme may be null. That is stored as is and gives an empty title in init.
     */
    public static void launchActivity(Context context, AllThemeVO theme) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", theme);
        Utils.jumpUI(context, ThemeFeedActivity.class, bundle);
    }
}
