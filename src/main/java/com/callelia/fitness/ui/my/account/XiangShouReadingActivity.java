package com.callelia.fitness.ui.my.account;

import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;

/**
 * Explains the standard weight and the lowest weight that the plan screens show; its title closes it.
 */
public class XiangShouReadingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangshou_reading);
        findViewById(R.id.xiangshou_reading_back_text).setOnClickListener(v -> finish());
    }
}
