/*
 * Shows a screen that loads a paged home feed from MineService and lays it out either as a
 * recycler list of feed cards or, when the first page has no feed, as a dietitian info panel.
 * ListPageHelper drives paging and pull-to-refresh and calls back into loadData, which reads the
 * helper's current page index. Each response first updates the health-report button, a short-lived
 * new-message banner and the title-bar help link, and then the list. The helper and its
 * empty-state model are built in initRecyclerView, which must run before any refresh, and they are
 * rebuilt when a new intent asks for a refresh.
 */
package com.callelia.fitness.business.secretary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.secretary.dto.DietitianDto;
import com.callelia.fitness.business.secretary.dto.SecretaryFeedDto;
import com.callelia.fitness.business.secretary.dto.SecretaryHomeDto;
import com.callelia.fitness.business.secretary.models.SecretaryFeedModel_;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.AllVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.personal.models.VipServiceEmptyModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.widget.dialog.SecretaryOpenPushDialog;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registers itself as the OnDataLoadListener of its own ListPageHelper, so the helper's refresh
 * and paging triggers arrive in loadData.
 */
public class MySecretaryActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{
    /**
     * Set by the inject call in init and null before it; loadData depends on it.
     */
    @Inject
    MineService mineService;
    @BindView(R.id.secretary_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.secretary_health_report_button)
    Button secretary_health_report_button;
    @BindView(R.id.secretary_update_num_text)
    TextView secretary_update_num_text;
    @BindView(R.id.secretary_diettian_info_layout)
    ScrollView secretary_diettian_info_layout;
    @BindView(R.id.secretary_diettian_avatar_image)
    ImageView secretary_diettian_avatar_image;
    @BindView(R.id.secretary_diettian_name_text)
    TextView secretary_diettian_name_text;
    @BindView(R.id.secretary_diettian_explain_text)
    TextView secretary_diettian_explain_text;
    @BindView(R.id.secretary_diettian_desc_text)
    TextView secretary_diettian_desc_text;

    /**
     * Created once and handed to every ListPageHelper that initRecyclerView builds, so the
     * RecyclerView keeps the same adapter across rebuilds.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Replaced on each initRecyclerView call; loadData reads its page index and first-page state.
     */
    private ListPageHelper listPageHelper;
    /**
     * Taken from the latest response; until one arrives, or while it is empty, the title-bar right
     * button does nothing.
     */
    private String mSecretaryDetailUrl;
    /**
     * Overwritten by showHealthReportView on every response, even with an empty value, so a URL
     * from an earlier response is not reused.
     */
    private String mHealthReportUrl;
    private VipServiceEmptyModel_ mEmptyModel;


    /**
     * Read only from the extras of the starting intent in init; launchActivity below never puts
     * this key, so it stays false for launches made through it.
     */
    private boolean isBackToMain;

    /**
     * Stores the flag under "isRefresh", which only onNewIntent reads; init refreshes on every
     * first launch whatever the flag says.
     */
    public static void launchActivity(Context context, boolean refresh) {
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isRefresh", refresh);
        mIntent.putExtras(mBundle);
        mIntent.setClass(context, MySecretaryActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的轻蜜");
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_ic_qm_introduction);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(mSecretaryDetailUrl)) {
                    WebViewActivity.launchActivity(MySecretaryActivity.this, mSecretaryDetailUrl);
                }
            }
        });
    }


    @Override
    public void onBackPressedSupport() {
        // With the flag set, MainActivity is started before this screen finishes; without it, the
        // screen just finishes.
        if (isBackToMain) {
            MainActivity.launchActivity(this);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_secretary;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must come before the refresh below, because loadData calls mineService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        initRecyclerView();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isBackToMain = extras.getBoolean("isBackToMain");
        }
        // Starts the first load through the helper, which then calls loadData.
        listPageHelper.onRefresh();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets later getIntent calls see the new extras instead of the ones from the first launch.
        setIntent(intent);
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // The list is rebuilt and reloaded only for an explicit isRefresh of true; any other
            // new intent keeps the current list.
            if (extras != null && extras.getBoolean("isRefresh")) {
                // A new helper and empty model are made before the refresh, bound to the same
                // adapter and views.
                initRecyclerView();
                listPageHelper.onRefresh();
            }
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, MySecretaryActivity.this);
        mEmptyModel = new VipServiceEmptyModel_()
                .buttonText("了解轻蜜服务")
                .desc("还没有获得轻蜜服务哦~")
                .onClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllVipServiceAcitivity.launchActivity(MySecretaryActivity.this);
            }
        });
        // The helper receives the empty model built here, whose button leads to the VIP service
        // screen.
        listPageHelper.setEmptyModel(mEmptyModel);
    }

    /**
     * The title_left case only finishes, so unlike onBackPressedSupport it never opens
     * MainActivity.
     */
    @OnClick({R.id.secretary_health_report_button, R.id.title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.secretary_health_report_button:
                // Does nothing until a response has supplied a non-empty report URL.
                if (!StringUtils.isEmpty(mHealthReportUrl)) {
                    WebViewActivity.launchActivity(MySecretaryActivity.this, mHealthReportUrl);
                }
                break;
            case R.id.title_left:
                finish();
                break;
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The request carries the server id and the helper's current page index; the subscription
        // goes into mRxManager.
        mRxManager.add(mineService.getSecretaryHome(applicationEx.getServerId(), listPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<SecretaryHomeDto>() {
                    // Each loadData call makes a new subscriber, so this list starts empty; it
                    // stays empty on the error path and the in-service path.
                    List<EpoxyModel<?>> modelData = new ArrayList<>();

                    @Override
                    protected void responseOnError(int code, String errorMessage) {
                        // The refresh indicator is cleared first on both the error and the success
                        // path.
                        listPageHelper.setSwipeRefreshLoadedState();
                        if (!TDevice.hasInternet()) {
                            String errorMessage2 = getString(R.string.error_view_network_error_click_to_refresh);
                        }
                        // On any error an empty list goes to the helper and the extra views are
                        // hidden, whichever page was asked for.
                        listPageHelper.ensureList(modelData);
                        hideOtherView();
                    }

                    @Override
                    protected void responseOnNext(SecretaryHomeDto secretaryDto) {
                        listPageHelper.setSwipeRefreshLoadedState();
                        // These header updates run for every response before the list branch, so
                        // they still apply when the branch below returns early.
                        showBuyTip(secretaryDto.getBuyTips());
                        showHealthReportView(secretaryDto.getHealthReportUrl());
                        showNewMsgTips(secretaryDto.getNewMsgTips());
                        mSecretaryDetailUrl = secretaryDto.getDetailUrl();

                        // When the value is 1, the helper gets an empty list and hideOtherView
                        // hides the report button that showHealthReportView may just have shown,
                        // though mHealthReportUrl stays set.
                        if (1 == secretaryDto.getInService()) {
                            listPageHelper.ensureList(modelData);
                            hideOtherView();
                            return;
                        }
                        List<SecretaryFeedDto> secretaryFeedDtoList = secretaryDto.getFeedList();
                        if (Utils.isListEmpty(secretaryFeedDtoList)) {
                            // Example: an empty feed on page one shows the dietitian panel and
                            // hides the help link; an empty feed on a later page passes an empty
                            // list and keeps the help link visible.
                            if (listPageHelper.isFirstPage()) {
                                showDietitianView(secretaryDto.getDietitianDto());
                                mTitleBar.setRightVisible(false);
                            } else {
                                listPageHelper.ensureList(modelData);
                                mTitleBar.setRightVisible(true);
                            }
                        } else {
                            secretary_diettian_info_layout.setVisibility(View.GONE);
                            mTitleBar.setRightVisible(true);
                            //设置轻蜜通知
                            if (!QJAppInfoUtils.isNotificationEnabled(MySecretaryActivity.this)
                                    && getSupportFragmentManager().findFragmentByTag("SecretaryOpenPushDialog") == null) {
                                SecretaryOpenPushDialog.create().show(getSupportFragmentManager(), "SecretaryOpenPushDialog");
                            }
                            // Adds one SecretaryFeedModel_ per DTO, in the order the server sent
                            // them.
                            for (SecretaryFeedDto item : secretaryFeedDtoList) {
                                SecretaryFeedModel_ model = new SecretaryFeedModel_()
                                        .item(item);
                                modelData.add(model);
                            }
                            listPageHelper.ensureList(modelData);
                        }
                    }
                }));
    }

    /**
     * Shows no toast when the tips are null or empty.
     */
    private void showBuyTip(String tips) {
        if (!StringUtils.isEmpty(tips)) {
            ToastUtil.showWarningToast(tips);
        }
    }

    /**
     * The panel becomes visible even when the DTO is null; in that case the image and texts keep
     * whatever they showed before.
     */
    private void showDietitianView(DietitianDto dietitianDto) {
        secretary_diettian_info_layout.setVisibility(View.VISIBLE);
        if (dietitianDto != null) {
            StImageUtils.loadDefault(MySecretaryActivity.this, dietitianDto.getPic(), secretary_diettian_avatar_image);
            secretary_diettian_name_text.setText(dietitianDto.getName());
            secretary_diettian_explain_text.setText(dietitianDto.getExplain());
            secretary_diettian_desc_text.setText(dietitianDto.getDesc());
        }
    }

    /**
     * Extra bottom space of 50dp is set on the list only while the report button shows, and is
     * reset to zero when the button hides.
     */
    private void showHealthReportView(String healthReportUrl) {
        mHealthReportUrl = healthReportUrl;
        if (StringUtils.isEmpty(healthReportUrl)) {
            recyclerView.setPadding(0, 0, 0, 0);
            secretary_health_report_button.setVisibility(View.GONE);
        } else {
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(50));
            secretary_health_report_button.setVisibility(View.VISIBLE);
        }
    }

    private void showNewMsgTips(String msg) {
        if (StringUtils.isEmpty(msg)) {
            secretary_update_num_text.setVisibility(View.GONE);
        } else {
            secretary_update_num_text.setText(msg);
            secretary_update_num_text.setVisibility(View.VISIBLE);
            // The banner hides itself 2500 ms after each message is shown.
            secretary_update_num_text.postDelayed(() -> secretary_update_num_text.setVisibility(View.GONE), 2500);
        }
    }

    /**
     * 注意隐藏所有控件
     */
    private void hideOtherView() {
        // Resets the list padding and hides the report button, the banner and the dietitian panel;
        // the title-bar right button is left as it was.
        recyclerView.setPadding(0, 0, 0, 0);
        secretary_health_report_button.setVisibility(View.GONE);
        secretary_update_num_text.setVisibility(View.GONE);
        secretary_diettian_info_layout.setVisibility(View.GONE);
    }

}
