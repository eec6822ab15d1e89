/*
 * Builds the help-center screen. init injects MainService and sets up a ListPageHelper, which
 * calls back loadData; the service response is turned into a list of Epoxy models and handed back
 * to the helper. The models come in a fixed order: a title block with work time and customer
 * categories, an optional notice ticker that opens its HTML page in a WebViewActivity, an optional
 * common-questions block, and one block per question category. The feedback image opens the
 * feedback SDK's screen after attaching the time and user ids.
 */
package com.callelia.fitness.business.cshcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.blankj.utilcode.util.StringUtils;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.models.CshCenterTitleModel_;
import com.callelia.fitness.business.cshcenter.models.CshQuestionCategoryModel_;
import com.callelia.fitness.business.cshcenter.models.CshQuestionCommonModel_;
import com.callelia.fitness.business.cshcenter.models.CshRollMessageModel_;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.webview.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服帮助中心
 */
public class CshCenterMainActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.csh_center_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.csh_center_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.csh_center_feedback)
    ImageView csh_center_feedback;

    /**
     * Set by getActivityComponent().inject(this) in init and null before that, so loadData must
     * not run earlier.
     */
    @Inject
    MainService mainService;

    /**
     * Shared with mListPageHelper, which receives the models built in buildModels.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, CshCenterMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("客服帮助中心");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        // Injection comes before initRecyclerView because that method starts the first load, which
        // uses mainService.
        getActivityComponent().inject(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csh_center_main;
    }

    /**
     * 初始化加载控制器
     */
    private void initRecyclerView() {
        // The helper owns the refresh layout, recycler and adapter, and takes this activity as its
        // OnDataLoadListener.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // Shown when the helper has nothing to display, such as after a failed first load.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Load-more is off. loadData fetches the whole page in one request whatever isReload is.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // Starts the first load at once, without waiting for a pull gesture.
        mListPageHelper.onRefresh();
    }

    /**
     * 数据加载
     *
     * @param isReload
     */
    @Override
    public void loadData(boolean isReload) {
        // The subscription goes into the base class's mRxManager. The request is keyed by the
        // authenticated user id from applicationEx.
        mRxManager.add(mainService.getCshCenterMain(applicationEx.getAuthUserId()).subscribe(new ResponseSubscriber<CustomerServiceDTO>() {
            @Override
            protected void responseOnNext(CustomerServiceDTO obj) {
                // Each successful response rebuilds the full model list from scratch and hands it
                // to the helper.
                mListPageHelper.ensureList(buildModels(obj));
            }

            @Override
            protected void responseOnError(int state, String msg) {
                // On error only the refresh state is reset; no models are built here.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * 渲染数据
     *
     * @param data
     * @return
     */
    private List<EpoxyModel<?>> buildModels(CustomerServiceDTO data) {
        List<EpoxyModel<?>> models = new ArrayList();

        //客服帮助中心👨👨👦
        models.add(new CshCenterTitleModel_()
                .context(this)
                .workTime(data.getWorkTime())
                .customerCategoryDTOS(data.getCustomerCategoryDTOS())
        );

        // StringUtils.isEmpty treats null and "" alike, so a missing notice skips the ticker
        // entirely.
        boolean empty = StringUtils.isEmpty(data.getNotice());
        //系统公告
        if (!empty) {
            // Made final so the click listener can read it. A click does nothing when this link is
            // empty.
            final String noticeH5 = data.getNoticeH5();
            List<String> messages = new ArrayList<>();
            // The ticker gets a one-item list holding just the notice text; the listener ignores
            // the item and position it receives.
            messages.add(data.getNotice());
            models.add(new CshRollMessageModel_().context(this).messageList(messages).onItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClickListener(View clickView, Object item, int position) {
                    if (!StringUtils.isEmpty(noticeH5)) {
                        WebViewActivity.launchActivity(CshCenterMainActivity.this, noticeH5);
                    }
                }
            }));
        }

        List<QuestionCategoryRsDTO> questionInfoRsDTOS = data.getQuestionInfoRsDTOS();
        //常见问题
        if(questionInfoRsDTOS!=null && questionInfoRsDTOS.size()>0 ) {
            models.add(new CshQuestionCommonModel_().context(this).questionInfoRsDTOS(questionInfoRsDTOS));
        }

        List<QuestionCategoryRsDTO> questionCategoryRsDTOS = data.getQuestionCategoryRsDTOS();
        if(questionCategoryRsDTOS!=null && questionCategoryRsDTOS.size()>0 ) {
            // One category model per entry, in the response's order. For example, three categories
            // add three models after the fixed blocks.
            for (QuestionCategoryRsDTO questionCategoryRsDTO : questionCategoryRsDTOS) {
                models.add(new CshQuestionCategoryModel_()
                        .context(this)
                        .questionCategoryRsDTO(questionCategoryRsDTO)
                );
            }
        }

        return models;
    }

    @OnClick(R.id.csh_center_feedback)
    public void onClick(View view) {
        if (view.getId() == R.id.csh_center_feedback) {
            feedback();
        }
    }

    /**
     * 跳转到阿里反馈中心
     */
    private void feedback() {
        try {
            // loginTime holds the moment of this click, in the form yyyy-MM-dd HH:mm:ss. codeid
            // and userid come from the current user's server fields.
            JSONObject extInfo = new JSONObject();
            extInfo.put("loginTime",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.CHINA).format(new Date()));
            UserModel currentUser = applicationEx.getCurrentUser();
            extInfo.put("codeid", currentUser.getServerCode());
            extInfo.put("userid", currentUser.getServerId());
            FeedbackAPI.setAppExtInfo(extInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FeedbackAPI.openFeedbackActivity(()->{return null;}, ()->{return null;});
    }

}
