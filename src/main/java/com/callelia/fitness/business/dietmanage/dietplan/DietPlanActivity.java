/*
 * Shows a diet plan screen made of one Epoxy adapter. The adapter always holds a header, a
 * suggestion and a menu model, and may also hold a group banner, an eat-outside guide and a
 * two-part takeaway block added at runtime. A pull-to-refresh ListPageHelper calls loadData, which
 * starts the plan request and the menu request independently. Their responses change the fixed
 * models in place and notify the adapter. RxBus events under two tags rerun either request, and
 * the registration in init is undone in onDestroy.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietplan.controller.WaimaiController;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanIndexDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.EatOutsideGuideDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuListIndexDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDtoAndEatOutsideDto;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanHeaderModel_;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanMenuModel_;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanSuggestModel_;
import com.callelia.fitness.business.dietmanage.dietplan.models.EatOutsideGuideModel_;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.business.plan.models.GroupEntryModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.widget.dialog.RemindUserOpenGpsDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Description:饮食方案
 */
public class DietPlanActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {
    /**
     * Posting true under this tag reloads the menu from page 1 through refreshDiet.
     */
    public static final String RXBUS_REFRESH_DIET = "RXBUS_REFRESH_DIET";
    /**
     * Posting true under this tag reruns the plan request through refreshPaln.
     */
    public static final String RXBUS_REFRESH_DIET_PALN = "RXBUS_REFRESH_DIET_PALN";
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ListPageHelper listPageHelper;

    /**
     * The one adapter shared by the helper and every runtime insert. On screen the order becomes
     * header, suggestion, banner, takeaway title, takeaway content, guide, menu.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter(false);

    /**
     * These instances are reused on every refresh: responses set new data on them and call
     * notifyModelChanged, so they must stay in the adapter. The guide model is only added once a
     * guide response arrives.
     */
    public DietPlanHeaderModel_ dietPlanHeaderModel = new DietPlanHeaderModel_();
    public DietPlanSuggestModel_ dietPlanSuggestModel = new DietPlanSuggestModel_();
    public DietPlanMenuModel_ dietPlanMenuModel = new DietPlanMenuModel_();
    public EatOutsideGuideModel_ eatOutsideGuideModel = new EatOutsideGuideModel_();
    /**
     * Stays null until a banner is built. Once set, it is never rebuilt, even after dismissal
     * removes it, so the banner reappears only on a new activity instance.
     */
    public GroupEntryModel_ groupEntryModel;
    /**
     * The title and content models last copied from a WaimaiController, kept so a later response
     * can remove them before inserting fresh ones.
     */
    EpoxyModel<?> titleModel;
    EpoxyModel<?> contentModel;
    private int locSuccessCount = 0;
    @Inject
    DietService dietService;
    @Inject
    ThinService thinService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_plan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before any request, since the services are null until then.
        // Registering lets the @RxBusReact methods receive events.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        // Paging is switched off, so the menu is only ever fetched by the index the helper holds.
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        listPageHelper.setIsLoadMoreEnabled(false);

        // The fixed models are added before the first load so notifyModelChanged finds them at
        // existing positions.
        adapter.addModel(dietPlanHeaderModel);
        adapter.addModel(dietPlanSuggestModel);
        adapter.addModel(dietPlanMenuModel);
        // Starts the first load through the helper, as a pull to refresh would.
        listPageHelper.onRefresh();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reacts only to a downward scroll of more than 5 pixels. It shows the menu
                // tooltip only while its guide flag is on and the menu has at least one item.
                if (dy > 5) {
                    if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_DIET_NY_ADD_MENU")) {
                        if (dietPlanMenuModel != null
                                && dietPlanMenuModel.itemDtoList() != null
                                && dietPlanMenuModel.itemDtoList().size() != 0) {
                            dietPlanMenuModel.showToast(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * The type is sent to the server as given, and every call here passes 0.
     */
    private void getDietPlan(int type) {
        mRxManager.add(thinService.getDietPlan(applicationEx.getServerId(), type).subscribe(new ResponseSubscriber<DietPlanIndexDto>() {
            @Override
            public void responseOnError(int code, String message) {
                if (isDestroy()) return;
                // An error only stops the spinner, so the models keep their previous data.
                listPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            public void responseOnNext(DietPlanIndexDto response) {
                if (isDestroy()) return;
                listPageHelper.setSwipeRefreshLoadedState();
                if (response != null) {
                    if (response.getBaseData() != null) {
                        // Adding "" turns a null plan name into the text "null", which this check
                        // maps to an empty title.
                        mTitleBar.setTitleMainText("null".equals("" + response.getBaseData().getPlanName()) ? "" : "" + response.getBaseData().getPlanName());
                        dietPlanHeaderModel.dto(response.getBaseData());
                        adapter.notifyModelChanged(dietPlanHeaderModel);
                        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_plan);
                        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The plan id is read from the captured response when the button
                                // is clicked.
                                GeneratedPlanDetailActivity.launchSharePage(DietPlanActivity.this, response.getBaseData().getPlanId());
                            }
                        });
                    }
                    // An empty or null plan list leaves the previous suggestion content unchanged.
                    // Tomorrow's data and the suggestion data are passed through without checks.
                    if (response.getDietPlanData() != null && response.getDietPlanData().size() != 0) {
                        dietPlanSuggestModel.dietPlanData(response.getDietPlanData()).tomorrowPlanData(response.getTomorrowDietPlanData()).suggestionData(response.getSuggestionData());
                        adapter.notifyModelChanged(dietPlanSuggestModel);
                    }
                    //召唤群入口
                    String groupEntryOpen = ApplicationEx.getInstance().getAppConfig("diet_group_entry_open");
                    // The config holds the formatted date of the last dismissal. The banner is
                    // active unless that value equals today's formatted date, so if it was
                    // dismissed today it is hidden, and the next day the strings differ and it is
                    // active again.
                    String format = DateUtils.formatter.format(new Date());
                    boolean isActive = false;
                    if (StringUtils.isEmpty(groupEntryOpen) || !groupEntryOpen.equals(format)) {
                        isActive = true;
                    }
                    if (groupEntryModel == null && isActive) {
                        // This return leaves the whole callback, but nothing follows, so only the
                        // banner is skipped.
                        if (response.getDietPlanBannerDto() == null) return;
                        // Dismissing removes the banner and stores today's date, which makes
                        // isActive false for the rest of the day.
                        groupEntryModel = new GroupEntryModel_().id("GroupEntryModel_").data(response.getDietPlanBannerDto()).listener((view) -> {
                            adapter.removeModel(groupEntryModel);
                            ApplicationEx.getInstance().setAppConfig("diet_group_entry_open", DateUtils.formatter.format(new Date()));
                        });
                        adapter.insertModelAfter(groupEntryModel, dietPlanSuggestModel);
                    }
                }
            }
        }));
    }

    private void getMyMenuData(boolean clean) {
        if (clean) {
            // A clean load resets to page 1; otherwise the helper's current index is requested.
            listPageHelper.setPageIndex(1);
        }
        mRxManager.add(thinService.getUserDietMenuIndex(applicationEx.getServerId(), listPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<MenuListIndexDto>() {
            @Override
            public void responseOnError(int code, String message) {
                // Errors are ignored, so the menu keeps its previous list.
                if (isDestroy()) return;
            }

            @Override
            public void responseOnNext(MenuListIndexDto response) {
                if (isDestroy()) return;
                List<MenuItemDto> data = null;
                int count = 0;
                if (response != null) {
                    data = response.getData();
                    count = response.getCount();
                }
                // A null response or null data becomes an empty list with count 0, so the model
                // never gets a null list.
                if (data == null) {
                    data = new ArrayList<>();
                }
                dietPlanMenuModel.itemDtoList(data).count(count);
                adapter.notifyModelChanged(dietPlanMenuModel);
                // With no menu items, the scroll tooltip guide is turned off for good.
                if (data.size() == 0) {
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_DIET_NY_ADD_MENU");
                }
            }
        }));
    }

    private void getWaimaiAndEatOutsideGuideData(String latitude, String longitude) {
        mRxManager.add(dietService.getWaimaiAndEatOutsideGuide(latitude, longitude).subscribe(new ResponseSubscriber<WaimaiDtoAndEatOutsideDto>() {
            @Override
            protected void responseOnNext(WaimaiDtoAndEatOutsideDto response) {
                if (isDestroy()) return;
                if (response != null) {
                    EatOutsideGuideDto guide = response.getGuide();
                    // A show value of 0 means display. The guide is inserted above the menu the
                    // first time, and later responses update it in place; a position of -1 means
                    // it is not in the adapter.
                    if (guide != null && guide.getShow() == 0) {
                        if (adapter.getModelPosition(eatOutsideGuideModel) == -1) {
                            adapter.insertModelBefore(eatOutsideGuideModel.data(guide), dietPlanMenuModel);
                        } else {
                            eatOutsideGuideModel.data(guide);
                            adapter.notifyModelChanged(eatOutsideGuideModel);
                        }
                    }
                    WaimaiDto elm = response.getElm();
                    if (elm != null && elm.getShow() == 0) {
                        // A new controller builds the takeaway models on each response, and the
                        // first two built models are used as title and content.
                        WaimaiController waimaiController = new WaimaiController(DietPlanActivity.this);
                        waimaiController.setModelData(elm, (view) -> {
                            // Tapping the takeaway block opens the reminder dialog about turning
                            // on GPS.
                            showDialog();
                        });
                        waimaiController.requestModelBuild();
                        List<EpoxyModel<?>> copyOfModels = waimaiController.getAdapter().getCopyOfModels();
                        // If nothing was built, the earlier title and content stay in place.
                        if (Utils.isListEmpty(copyOfModels)) return;
                        // The previous pair is removed first so that repeated responses do not
                        // stack duplicates.
                        if (titleModel != null) {
                            adapter.removeModel(titleModel);
                        }
                        if (contentModel != null) {
                            adapter.removeModel(contentModel);
                        }
                        titleModel = copyOfModels.get(0);
                        contentModel = copyOfModels.get(1);
                        // The content goes in first, anchored above the guide model, or above the
                        // menu when the guide is absent. The title is
                        // then anchored above the content, so the title always ends up on top.
                        if (adapter.getModelPosition(eatOutsideGuideModel) == -1) {
                            adapter.insertModelBefore(contentModel, dietPlanMenuModel);
                        } else {
                            adapter.insertModelBefore(contentModel, eatOutsideGuideModel);
                        }
                        adapter.insertModelBefore(titleModel, contentModel);
                    }
                }
            }

            @Override
            protected void responseOnError(int code, String message) {
                // Errors are ignored and any takeaway or guide models already shown remain.
                if (isDestroy()) return;
            }
        }));
    }

    private void showDialog() {
        RemindUserOpenGpsDialog dialog = RemindUserOpenGpsDialog.create();
        // Shown through the fragment manager under a fixed tag.
        dialog.show(getFragmentManager(), "RemindUserOpenGpsDialog");
    }

    @Override
    public void loadData(boolean clean) {
        // The counter is reset on every load before the requests go out.
        locSuccessCount = 0;
        // Both requests run independently; only the plan request's result or error stops the
        // refresh spinner.
        getDietPlan(0);
        getMyMenuData(clean);
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_DIET_PALN)
    public void refreshPaln(boolean isRefresh, String s) {
        // A false payload is ignored.
        if (isRefresh) {
            getDietPlan(0);
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_DIET)
    public void refreshDiet(boolean isRefresh, String s) {
        if (isRefresh) {
            // Passes true, so the menu always reloads from page 1.
            getMyMenuData(isRefresh);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events reaching a destroyed activity. Responses still in flight
        // are dropped by their isDestroy checks.
        RxBus.getDefault().unregister(this);

    }
}
