/*
 * Shows diet records in a vertical list through SlimDietRecordAdapter and opens scrolled to the
 * position given by the mealCode extra. On each resume, if the adapter reports a meal code to
 * refresh, the item at position 0 and the item at that meal code's position are rebound.
 */
package com.callelia.fitness.ui.slim.diet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.slim.diet.adapter.SlimDietRecordAdapter;

public class SlimDietRecordActivity extends BaseActivity {

    @BindView(R.id.slim_diet_record_back_button)
    TextView backButton;

    @BindView(R.id.slim_diet_record_recycler_view)
    RecyclerView recyclerView;

    SlimDietRecordAdapter slimDietRecordAdapter;

    int mealCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slim_diet_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // getExtras() is used without a null check, so the activity relies on launchActivity,
        // which always sets the bundle; a missing key scrolls to position 0.
        mealCode = getIntent().getExtras().getInt("mealCode", 0);
        backButton.setOnClickListener(view -> finish());
        slimDietRecordAdapter = new SlimDietRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(slimDietRecordAdapter);
        recyclerView.scrollToPosition(mealCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 from the adapter means no item needs rebinding.
        if (slimDietRecordAdapter.getRefreshMealCode() != -1) {
            slimDietRecordAdapter.notifyItemChanged(0);
            slimDietRecordAdapter.notifyItemChanged(slimDietRecordAdapter.getRefreshMealCode());
        }
    }

    public static void launchActivity(Context ctx, int mealCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("mealCode", mealCode);
        intent.putExtras(bundle);
        intent.setClass(ctx, SlimDietRecordActivity.class);
        ctx.startActivity(intent);
    }
}
