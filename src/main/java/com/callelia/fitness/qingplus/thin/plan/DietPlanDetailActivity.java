/*
 * Shows one diet plan's detail page and lets the user subscribe to, unsubscribe from and share it.
 * init reads the plan id, wires up clicks and scrolling, and starts a refresh through
 * ListPageHelper. loadData fetches the detail from ThinService, and bindData rebuilds the Epoxy
 * adapter from it (header, recipe carousel, author, optional comment and extra models) and sets
 * the title bar state. The loaded detail is kept in detailDto for sharing, and the subscription
 * calls switch between the bottom subscribe bar and the title "more" button. While resumed, the
 * activity listens on RxBus for a share-complete event that may open a reward dialog.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.thin.dto.SchemeCommentDto;
import com.callelia.fitness.qingplus.thin.plan.dto.DietPlanDetailDto;
import com.callelia.fitness.qingplus.thin.plan.dto.DietPlanItemDto;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanAuthorInfoDto;
import com.callelia.fitness.qingplus.thin.plan.models.DietPlanHeaderModel;
import com.callelia.fitness.qingplus.thin.plan.models.DietPlanHeaderModel_;
import com.callelia.fitness.qingplus.thin.plan.models.MorePlanSchemeModel_;
import com.callelia.fitness.qingplus.thin.plan.models.PlanAuthorInfoModel_;
import com.callelia.fitness.qingplus.thin.plan.models.PlanDetailCommentModel_;
import com.callelia.fitness.qingplus.thin.plan.models.PlanSchemeModel;
import com.callelia.fitness.qingplus.thin.plan.models.PlanSchemeModel_;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DietPlanDetailActivity extends BaseActivity implements View.OnClickListener, ListPageHelper.OnDataLoadListener {

    /**
     * Extras key shared by launchActivity, which writes the plan id, and init, which reads it
     * back.
     */
    static final String BUNDLEKEY_PLANID = "planId";

    @Inject
    ThinService thinService;

    @Bind(R.id.title_left)
    TextView titleLeft;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.title_more)
    ImageView titleMore;
    @Bind(R.id.btn_subscrib_plan)
    Button btnSubscribePlan;
    @Bind(R.id.text_name_and_joinnum)
    TextView textNameAndJoinNum;
    @Bind(R.id.layout_subscrib)
    RelativeLayout layoutSubscribe;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private String planId;

    private ListPageHelper listPageHelper;

    /**
     * A single adapter reused across reloads; bindData clears it before adding the new models.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Last detail returned by the server. It stays null until the first successful load, so
     * sharePlan does nothing before then.
     */
    private DietPlanDetailDto detailDto;

    /**
     * Scroll distance over which the title fades in, fixed at construction as 0.58 of the screen
     * width; for example, a 1080 px wide screen gives 626.4.
     */
    private float headerHeight = (float) (ScreenUtils.getScreenWidth() * 0.58);

    /**
     * Created lazily by showShareToolTip and reused on later binds.
     */
    private Tooltip.TooltipView mShareToolTip;

    /**
     * Entry point for other screens; the plan id travels in the bundle under BUNDLEKEY_PLANID.
     */
    public static void launchActivity(Context context, String planId) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_PLANID, planId);
        Utils.jumpUI(context, DietPlanDetailActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_plan_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so the SHARE_COMPLETE handler below runs
        // only while this screen is in the foreground.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must happen before loadData, which uses thinService.
        getActivityComponent().inject(this);

        setSwipeBackEnable(false);

        setListener();

        // Expects the extras written by launchActivity; for an intent started without extras,
        // getExtras returns null here.
        planId = getIntent().getExtras().getString(BUNDLEKEY_PLANID);

        // This activity is the helper's data listener, so its loadData supplies the page.
        // Load-more is off because the detail arrives as one response, not a paged list.
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        listPageHelper.setIsLoadMoreEnabled(false);
        listPageHelper.onRefresh();

        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ed");
    }

    private void setListener() {
        Utils.setRxViewClicks(this, titleLeft, titleRight, titleMore, btnSubscribePlan);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of vertical scroll since the listener was added; it is not reset when
            // the page reloads.
            private float totalY;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalY += dy;
                // Alpha grows with scroll: with headerHeight 626.4, scrolling down 313.2 px gives
                // 0.5, and scrolling back up lowers it again.
                titleText.setAlpha((totalY) / headerHeight);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the four views registered in setListener send clicks here.
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                sharePlan();
                break;
            case R.id.btn_subscrib_plan:
                subscribPlan();
                break;
            case R.id.title_more:
                // The popup has a single entry; choosing it dismisses the popup and then starts
                // the unsubscribe request.
                MorePopWindow.getMorePopWindow(this, v, new String[]{"退订方案"}).setOnItemClickListener((view, item, pw) -> {
                    pw.dismiss();
                    unSubscription();
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        showProgressDialog();
        // Both callbacks end the swipe-refresh state and dismiss the progress dialog, so neither
        // stays showing after success or failure.
        mRxManager.add(thinService.getDietDetail(applicationEx.getServerId(), planId).subscribe(new ResponseSubscriber<DietPlanDetailDto>() {
            @Override
            protected void responseOnNext(DietPlanDetailDto response) {
                listPageHelper.setSwipeRefreshLoadedState();
                dismissProgressDialog();
                bindData(response);
            }

            @Override
            protected void responseOnError(String message) {
                dismissProgressDialog();
                listPageHelper.setSwipeRefreshLoadedState();
                ToastUtil.show(message);
            }
        }));
    }

    private void bindData(DietPlanDetailDto detailDto) {
        // Clearing first lets bindData run repeatedly, as after unSubscription, without
        // duplicating models.
        adapter.clear();

        HashMap<String, String> eventHashMap = new HashMap<>();
        eventHashMap.put("flag", planId);
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932e4", eventHashMap);

        this.detailDto = detailDto;

        // A share info with a non-empty callback URL switches to the alternative share icon and
        // may show the share tooltip; otherwise the plain share icon is used.
        if (detailDto.getShareInfoDto() != null && !StringUtils.isEmpty(detailDto.getShareInfoDto().getCallbackUrl())) {
            titleRight.setImageResource(R.mipmap.common_ic_sharegif);
            showShareToolTip();
        } else {
            titleRight.setImageResource(R.mipmap.common_nav_icn_share);
        }

        titleText.setText(detailDto.getName());

        int planNum;
        // An empty or absent item list counts as zero recipes; for example, three items make the
        // header text start with 3.
        if (Utils.isListEmpty(detailDto.getItems())) {
            planNum = 0;
        } else {
            planNum = detailDto.getItems().size();
        }
        DietPlanHeaderModel headerModel = new DietPlanHeaderModel_()
                .name(detailDto.getName())
                .desc(detailDto.getDesc())
                .imgUrl(detailDto.getPic())
                .lisUrl(detailDto.getListUrl())
                .planNumber(planNum + "套完整菜谱 >");
        adapter.addModel(headerModel);

        // Null when the plan has no items, in which case the carousel row is skipped.
        EpoxyModel<?> itemModels = getDietPlanItemModel(detailDto.getListUrl(), detailDto.getItems());
        if (itemModels != null) {
            adapter.addModel(itemModels);
        }

        adapter.addModel(getAuthorModel(detailDto.getAuthor()));

        // 评论
        if (detailDto.getShowComment() == 0) {
            // The comment block is built only when showComment is 0, and is skipped if no model
            // comes back.
            EpoxyModel<?> commentModel = getCommentModel(detailDto.getComment());
            if (commentModel != null) {
                adapter.addModel(commentModel);
            }
        }

        // The remaining models come from the thin list, parsed with model source 6; an empty
        // result adds nothing.
        List<EpoxyModel<?>> modelList = ModelCenterHelper.parseData(detailDto.getThinList(),
                new ModelCenterHelper.Params().setModelFrom(6));
        if (!Utils.isListEmpty(modelList)) {
            adapter.addModels(modelList);
        }

        boolean isSubscriled = detailDto.getSubscribed() == 0;
        // 0：已订阅，右上角显示“更多”按钮，隐藏底部订阅
        // 其他：显示底部订阅，隐藏“更多”按钮
        if (isSubscriled) {
            titleMore.setVisibility(View.VISIBLE);
            layoutSubscribe.setVisibility(View.GONE);
        } else {
            // Builds two lines as HTML: the plan name, a line break, then the join count in
            // smaller grey (#888888) text.
            String nameAndJoinNum = detailDto.getName() + "<br><small>" + Utils.getTextWithColor("#888888", detailDto.getJoinNum()) + "</small>";
            textNameAndJoinNum.setText(Html.fromHtml(nameAndJoinNum));
            layoutSubscribe.setVisibility(View.VISIBLE);
            titleMore.setVisibility(View.GONE);
        }
    }

    private void showShareToolTip() {
        // Does nothing unless the guide for this key is still enabled.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_DIET")) {
            // With the share icon hidden, any existing tooltip is removed rather than shown.
            if (titleRight.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
            } else {
                if (mShareToolTip == null) {
                    // Built only once. Tapping it turns the guide off for this key, so later binds
                    // skip the tooltip, and removes it.
                    mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRight,
                            Tooltip.Gravity.BOTTOM,
                            "分享就送优惠券",
                            v -> {
                                ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_DIET");
                                mShareToolTip.remove();
                            });
                }
                // Removing and then showing redisplays the same tooltip on each bind while the
                // guide stays enabled.
                mShareToolTip.remove();
                mShareToolTip.show();
            }
        }
    }

    /**
     * Returns null for a null or empty item list. Otherwise it returns a horizontal row with one
     * card per item, followed by a trailing "more" card.
     */
    private HorizontalRecyclerViewModel getDietPlanItemModel(String listUrl, List<DietPlanItemDto> itemsList) {
        HorizontalRecyclerViewModel_ hRecyclerModel = null;
        if (!Utils.isListEmpty(itemsList)) {
            hRecyclerModel = new HorizontalRecyclerViewModel_();
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(4, 15, 0, 10, 10);
            hRecyclerModel.spaceItemDecoration(spacesItemDecoration);

            List<EpoxyModel<?>> modelData = new ArrayList<>();
            int size = itemsList.size();
            for (int i = 0; i < size; i++) {
                DietPlanItemDto item = itemsList.get(i);
                // Each card shows the item's name, picture and calorie text; a click records an
                // event and opens the item's redirect URI in the web view.
                PlanSchemeModel planModel = new PlanSchemeModel_()
                        .title(item.getName())
                        .imgUrl(item.getPic())
                        .desc(String.format("热量%s千卡", item.getCalorie()))
                        .clickListener(view -> {
                            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932e7");
                            X5WebViewActivity.launchActivity(view.getContext(), item.getRedirectUri());
                        });
                modelData.add(planModel);
            }

            if (size > 0) {
                // The trailing card opens the plan's full list URL in the web view.
                modelData.add(new MorePlanSchemeModel_().clickListener(view -> X5WebViewActivity.launchActivity(view.getContext(), listUrl)));
            }

            hRecyclerModel.data(modelData);
        }
        return hRecyclerModel;
    }

    private EpoxyModel<?> getAuthorModel(PlanAuthorInfoDto authorInfo) {
        return new PlanAuthorInfoModel_()
                .authorInfoDto(authorInfo);
    }

    /**
     * The model receives planId along with the comment data.
     */
    private EpoxyModel<?> getCommentModel(SchemeCommentDto commentVO) {
        return new PlanDetailCommentModel_()
                .item(commentVO)
                .planId(planId);
    }

    /**
     * On success only the local views switch to the subscribed layout. The page is not reloaded,
     * and detailDto keeps its earlier subscribed value.
     */
    private void subscribPlan() {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932eb");
        mRxManager.add(thinService.subscribePlan(applicationEx.getServerId(), planId).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                ToastUtil.show("已添加至我的饮食方案");

                layoutSubscribe.setVisibility(View.GONE);
                titleMore.setVisibility(View.VISIBLE);
            }

            @Override
            protected void responseOnError(String message) {
                ToastUtil.show(message);
            }
        }));
    }

    private void sharePlan() {
        // Covers a tap before the first load, when detailDto is still null.
        ShareInfoDto shareInfoDto = detailDto == null ? null : detailDto.getShareInfoDto();
        if (shareInfoDto != null) {
            QJShareUtils.socialShareWithBoard(this, shareInfoDto);
        }
    }

    // 退订方案
    public void unSubscription() {
        // The service takes a list of plan ids; this screen sends only its own.
        List<String> plans = new ArrayList<>();
        plans.add(planId);
        showProgressDialog();
        mRxManager.add(thinService.unSubscribePlan(ApplicationEx.getInstance().getServerId(), plans).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                        ToastUtil.show(s);
                        // Reloading rebinds from the server state, which brings the subscribe bar
                        // back. The progress dialog opened above is closed by loadData's
                        // callbacks.
                        loadData(false);
                    }

                    @Override
                    protected void responseOnError(String message) {
                        dismissProgressDialog();
                        ToastUtil.show(message);
                    }
                }
        ));
    }

    /**
     * Receives the string posted on RxBus under the SHARE_COMPLETE tag, only while registered in
     * onResume.
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String result, String tag) {
        // Ignores empty payloads, and ignores the event if the activity is finishing.
        if (!StringUtils.isEmpty(result) && !isFinishing()) {
            JSONObject jsonObject = JSON.parseObject(result);
            // The reward dialog appears only when giftTitle is present; the other three fields
            // fall back to empty strings when absent.
            if (jsonObject.containsKey("giftTitle")) {

                String giftTitle = "";
                if (jsonObject.containsKey("giftTitle")) {
                    giftTitle = jsonObject.getString("giftTitle");
                }

                String giftDesc = "";
                if (jsonObject.containsKey("giftDesc")) {
                    giftDesc = jsonObject.getString("giftDesc");
                }

                String giftEmploy = "";
                if (jsonObject.containsKey("giftEmploy")) {
                    giftEmploy = jsonObject.getString("giftEmploy");
                }

                String giftHighlightedDesc = "";
                if (jsonObject.containsKey("giftHighlightedDesc")) {
                    giftHighlightedDesc = jsonObject.getString("giftHighlightedDesc");
                }

                // Shown through the support fragment manager under the tag ShareAwardDialog.
                ShareAwardDialog
                        .create(giftTitle, giftDesc, giftEmploy, giftHighlightedDesc)
                        .show(getSupportFragmentManager(), "ShareAwardDialog");
            }

        }
    }
}
