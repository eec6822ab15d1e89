/*
 * Shows every hot topic in a two-column grid, loaded in a single request with no paging. init
 * turns off swipe-back and injects indexService through the activity component. It then sets up
 * the title bar and asks the service for all topics. A non-empty reply builds a ListPageHelper
 * over the recycler view and shared adapter, turns each topic DTO into a fixed-width cell model,
 * and passes the models to the helper. An empty reply or an error only shows a toast, and the back
 * button closes the screen.
 */
package com.callelia.fitness.business.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.recommend.models.HotTopicInAllTopicsModel;
import com.callelia.fitness.business.recommend.models.HotTopicInAllTopicsModel_;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllTopicsActivity extends BaseActivity {

    /**
     * Log tag used by the per-item debug log and the error log.
     */
    private static final String TAG = "AllTopicsActivity";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.title_left)
    TextView titleLeft;

    @BindView(R.id.title_page_name)
    TextView pageTitle;

    @BindView(R.id.title_right_text)
    TextView titleRight;

    @Inject
    IndexService indexService;

    /**
     * Stays null until the first non-empty topic list arrives, because the helper is built only
     * inside the success callback.
     */
    ListPageHelper listPageHelper;

    /**
     * Created with the activity and passed to ListPageHelper, which fills it with the topic
     * models.
     */
    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_topics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        setSwipeBackEnable(false);
        // Must run before initData, because the request reads indexService, which stays null until
        // injection fills it.
        getActivityComponent().inject(this);

        initView();
        initData();
    }

    private void initView() {
        pageTitle.setText(R.string.all_topics);
        titleRight.setVisibility(View.GONE);
    }

    private void initData() {
        // Each cell is 45% of the screen width, rounded to the nearest pixel; for a 1080 px
        // screen, 1080 * 0.45 = 486.0, which gives 486. Math.round on a double returns a long,
        // hence the int cast.
        final int itemWidth = (int) Math.round(ScreenUtils.getScreenWidth() * 0.45);

        // The subscription is added to the inherited mRxManager, and both callbacks run on
        // whatever scheduler getAllTopics delivers on.
        mRxManager.add(indexService.getAllTopics().subscribe(new ResponseSubscriber<List<HotTopicDto>>() {
            @Override
            protected void responseOnNext(List<HotTopicDto> topicDtos) {

                // A null or empty list goes to the toast branch, so the recycler view never gets a
                // helper or decoration.
                if (!Utils.isListEmpty(topicDtos)) {

                    // The helper gets no load listener, and load-more is turned off below, because
                    // this screen has no second page to fetch.
                    listPageHelper = new ListPageHelper(recyclerView, adapter, null);
                    listPageHelper.setGridLayoutManager(2);
                    listPageHelper.setIsLoadMoreEnabled(false);

                    List<EpoxyModel<?>> models = new ArrayList<>();

                    // 设置区域之间的间隔
                    SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(5, 5, 5, 5, 5);
                    recyclerView.addItemDecoration(spacesItemDecoration);

                    // 添加子项
                    for (HotTopicDto dto : topicDtos) {
                        LogUtil.d(TAG, "dto" + dto);
                        // Each DTO becomes one cell of the width worked out above; modelFrom(1) is
                        // the same source value RecommendFragment passes to its models.
                        HotTopicInAllTopicsModel model = new HotTopicInAllTopicsModel_()
                                .hotTopicDto(dto)
                                .modelFrom(1)
                                .width(itemWidth);
                        models.add(model);
                    }

                    // Hands the full model list to the helper at once; the helper is what puts it
                    // into the adapter.
                    listPageHelper.ensureList(models);
                } else {
                    ToastUtil.show("数据异常，请稍后再试！");
                }
            }

            @Override
            protected void responseOnError(int code, String message) {
                // On failure the message is logged and a toast is shown; the list is left as it
                // was.
                LogUtil.d(TAG, "get all topics occurred error: " + message);
                ToastUtil.show("服务器异常，请稍后再试！");
            }
        }));
    }

    /**
     * The title bar's left view works as the back button and simply closes the activity.
     */
    @OnClick(R.id.title_left)
    public void onClick(View view) {
        finish();
    }

    /**
     * Entry point for other screens; it starts this activity through Utils.jumpUI with the given
     * context.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, AllTopicsActivity.class);
    }
}
