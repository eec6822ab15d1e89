/*
 * Shows a list of training plans that is fetched again from the training service on every resume,
 * using the current server id and the type code "P". init only prepares the title, back button,
 * progress dialog and list layout, while initData fills the list asynchronously. When a fetch
 * succeeds, its JSON array is parsed into models and bound to a new adapter, and tapping a row
 * opens the detail screen. The callback also records an entered flag and the item count under
 * per-user cache keys.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.ITrainingService;
import com.callelia.fitness.ui.slim.exercise.adapter.TrainingSportListAdapter;
import com.callelia.fitness.util.CacheKey;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import org.json.JSONArray;

import java.util.ArrayList;

public class TrainingSportListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left)
    TextView backTextView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.training_sport_listview)
    RecyclerView recyclerView;

    TrainingSportListAdapter adapter;

    ITrainingService trainingService;

    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful response
     * rather than replaced.
     */
    ArrayList<TrainingSportInfoModel> trainingSportInfoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_sport_list;
    }

    @Override
    public void onResume() {
        // Loading runs before the base onResume, so returning from the detail screen also reloads
        // the list.
        initData();
        super.onResume();

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The dialog is shown only here, once per creation, but onComplete dismisses it after
        // every fetch.
        showProgressDialog("正在加载....");

        titleTextView.setText("扩展训练方案");

        backTextView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // dip2px converts 5 dp to pixels for the current density, so the gap keeps the same
        // physical size across screens.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(this, 5.0F)));
    }

    private void initData() {

        trainingService = applicationEx.getServiceHelper().getTrainingService();
        trainingService.getTrainingList(applicationEx.getServerId(), "P", new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result res) {
                super.onComplete(res);
                dismissProgressDialog();
                try {

                    // On a failed result only the dialog is dismissed, and the list keeps whatever
                    // it showed before.
                    if (res.OK()) {
                        trainingSportInfoList.clear();

                        if (!StringUtils.isEmpty(res.getData())){
                            JSONArray jsonArray = new JSONArray(res.getData());

                            for ( int i = 0; i < jsonArray.length(); i++) {
                                trainingSportInfoList.add(TrainingSportInfoModel.parse( jsonArray.getJSONObject(i) ));
                            }

                            // A new adapter is built and attached on every successful load, so the
                            // click listener is set again each time.
                            adapter = new TrainingSportListAdapter(trainingSportInfoList, TrainingSportListActivity.this, applicationEx);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener((view, model) -> {

                                TrainingSportDetailActivity.launchActivity(TrainingSportListActivity.this, model, false);
                            });

                            appConfig.set(CacheKey.getKeySportIsEnter(applicationEx), "true");
                            // The stored count is the number of array entries, e.g. a response of
                            // three objects stores "3".
                            appConfig.set(CacheKey.getKeySportCurrentCount(applicationEx), String.valueOf(jsonArray.length()));
                        }

                    }
                } catch (Exception e) {
                    // Any parse or binding exception ends up here, and the old adapter is
                    // refreshed so it redraws the partly refilled list.
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    toast("加载失败");
                }
            }
        });
    }

    public static void launchActivityForPersonal(Activity ctx){
        Utils.jumpUI(ctx, TrainingSportListActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
        }
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
        private int space;

        public SpaceItemDecoration(int space){
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Gives every row except the first a top offset, so spacing appears only between rows
            // and not above the list.
            if (parent.getChildPosition(view) != 0)
                outRect.top = space;
        }
    }

}
