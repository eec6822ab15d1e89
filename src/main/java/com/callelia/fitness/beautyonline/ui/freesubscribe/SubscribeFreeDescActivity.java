package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;

/**
 * 体验课说明: what the free trial course of 美体学院 is, opened from the free-course form.
 */
public class SubscribeFreeDescActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_free_desc;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findViewById(R.id.back_tv).setOnClickListener(v -> finish());
    }
}
