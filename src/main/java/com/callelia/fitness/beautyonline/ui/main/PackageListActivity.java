/*
 * Shows a standalone package list. It reads the "value" extra from the launching intent and places
 * a PackageListFragment carrying that value into the content frame.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.main.fragment.PackageListFragment;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.StringUtils;

public class PackageListActivity extends BaseActivity {

    @BindView(R.id.beautyonline_content_fragment)
    FrameLayout mContentLayout;

    /**
     * Stays empty when the extra is missing or empty. In that case no fragment is added and the
     * frame remains blank.
     */
    String value = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (!StringUtils.isEmpty(getIntent().getStringExtra("value"))) {
            value = getIntent().getStringExtra("value");
            showStatusView();
        }

    }

    public void showStatusView() {
        // Uses the same "value" argument key as the presenter's type "A" path, so the fragment
        // gets its data the same way from either screen.
        Bundle arg = new Bundle();
        arg.putString("value", value);
        PackageListFragment fragment = PackageListFragment.newInstance();
        fragment.setArguments(arg);

        addFragment(fragment, "fragment_package_list",
                R.id.beautyonline_content_fragment, false);
    }

}
