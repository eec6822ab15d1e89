/*
 * Screen that lists more challenge plans. On start it wires the title bar and a vertical list,
 * then fetches plans for the signed-in user through the injected service and appends one list
 * model per plan to the adapter. Leaving through the back control, or through any other call to
 * finish, records an analytics event first.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.business.plan.models.M7Model_;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class MoreRecommendM7SportActivity extends BaseActivity {


    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_page_name)
    TextView title;
    @BindView(R.id.title_right_text)
    TextView titleRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    RecyclerView.LayoutManager mLayoutManager;

    Context mContext;
    /**
     * Created with the activity so it can be attached in initView before any data arrives;
     * initData only appends models to it.
     */
    BaseEpoxyAdapter mAdapter = new BaseEpoxyAdapter();

    @Inject
    ThinService thinService;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setSwipeBackEnable(false);
        // Injection has to run before initData, which calls thinService; swapping these two calls
        // would leave the service null when the request is made.
        getActivityComponent().inject(this);
        mContext = this;
        initView();
        initData();


    }

    private void initView() {


        title.setText("更多挑战");
        titleRight.setVisibility(View.GONE);
        // Goes through the overridden finish, so a tap here also logs the back event.
        titleLeft.setOnClickListener(v->finish());

        mLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);


    }

    private void initData() {
        // Requests once per screen. Results are appended rather than replacing earlier models, and
        // an empty reply leaves the list empty.
        mRxManager.add(thinService.getMoreExercise(applicationEx.getAuthUserId())
                .subscribe(new ResponseSubscriber<List<PlanDto>>() {
                    @Override
                    protected void responseOnNext(List<PlanDto> m7MoreExerciseDtos) {

                        for (PlanDto dto : m7MoreExerciseDtos) {
                            LogUtil.d("m7","dto: "+dto);
                            mAdapter.addModel(new M7Model_().dto(dto));

                        }

                    }

                    @Override
                    protected void responseOnError(int code, String message) {

                        // On failure only a toast is shown, and the list keeps whatever it already
                        // had, which is nothing on the first load.
                        ToastUtil.show("服务器异常，请稍后重试");

                    }
                }));


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_more_exercise;
    }

    @Override
    public void finish() {
        // Logged before super.finish so that every exit path that calls finish is counted, not
        // just the title button.
        CustomEventUtil.onEvent(this, "更多挑战页_返回_6_1");

        super.finish();

    }

    public static void launchActivity(Context context) {

        Utils.jumpUI(context, MoreRecommendM7SportActivity.class);
    }
}
