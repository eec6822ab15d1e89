/*
 * Shows the user's weight-management secretary screen: a paged list of feed items loaded from
 * MineService, plus a health-report button, a detail button, a new-message badge and a dietitian
 * panel. init injects dependencies, builds the ListPageHelper and starts a refresh; the helper
 * then calls back into loadData with its current page index. Each response decides which of the
 * extra views are shown and what list is handed back to the helper. onNewIntent can rebuild the
 * helper and reload when launchActivity passed the refresh flag.
 */
package com.callelia.fitness.qingplus.mine.secretary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.util.GlideUtil;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.mine.secretary.dto.DietitianDto;
import com.callelia.fitness.qingplus.mine.secretary.dto.SecretaryFeedDto;
import com.callelia.fitness.qingplus.mine.secretary.dto.SecretaryHomeDto;
import com.callelia.fitness.qingplus.mine.secretary.models.SecretaryFeedModel_;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MySecretaryActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.secretary_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.secretary_detail_button)
    ImageButton secretary_detail_button;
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


    @Inject
    MineService mineService;

    /**
     * Created in initRecyclerView and replaced each time it runs, so it is null until then.
     */
    private ListPageHelper listPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private EmptyDataEpoxyModel_ mEmptyModel;
    /**
     * Both URLs are replaced by each successful response; the click handlers open them only when
     * they are non-empty.
     */
    private String mHealthReportUrl;
    private String mSecretaryDetailUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_secretary;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come first, because loadData, reached through the refresh below, uses
        // mineService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        // Must run before onRefresh, because it creates listPageHelper; init refreshes whatever
        // the launch flag was.
        initRecyclerView();
        listPageHelper.onRefresh();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent rather than the one that first created the
        // activity.
        setIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The key must match the one written by launchActivity; a missing key reads as false,
            // so nothing reloads.
            if (bundle != null && bundle.getBoolean("isRefresh")) {
                initRecyclerView();
                listPageHelper.onRefresh();
            }
        }
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        // The empty model's text is overwritten with an error message by responseOnError and is
        // not reset here on a later success.
        mEmptyModel = new EmptyDataEpoxyModel_()
                .image(R.mipmap.common_img_blank_empty)
                .text("咦，您尚未开通您的专属轻蜜--体重管家~");
        listPageHelper.setEmptyModel(mEmptyModel);
    }

    @OnClick({R.id.title_left, R.id.secretary_detail_button, R.id.secretary_health_report_button})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left:
                finish();
                break;
            case R.id.secretary_detail_button:
                if(!StringUtils.isEmpty(mSecretaryDetailUrl)){
                    X5WebViewActivity.launchActivity(this,mSecretaryDetailUrl);
                }
                break;
            case R.id.secretary_health_report_button:
                if(!StringUtils.isEmpty(mHealthReportUrl)){
                    X5WebViewActivity.launchActivity(this,mHealthReportUrl);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void loadData(boolean isRefresh) {

        // The page requested is the helper's current page index; the server id comes from the
        // application object.
        mRxManager.add(mineService.getSecretaryHome(applicationEx.getServerId(),listPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<SecretaryHomeDto>() {

            // Created fresh for each request, so an error or an in-service response hands the
            // helper an empty list.
            List<EpoxyModel<?>> modelData = new ArrayList<>();

            @Override
            protected void responseOnError(int code, String message) {
                super.responseOnError(code, message);
                listPageHelper.setSwipeRefreshLoadedState();
                String errorMsg;
                // Picks the message by connectivity: with a connection the literal text is used,
                // without one the network-error string resource is used.
                if (TDevice.hasInternet()) {
                    errorMsg="内容加载失败\n下拉重新加载";
                } else {
                    errorMsg=getString(R.string.error_view_network_error_click_to_refresh);
                }
                // Set before ensureList so the empty model already carries the error text when the
                // empty list is applied.
                mEmptyModel.text(errorMsg);
                listPageHelper.ensureList(modelData);
                hideOtherView();
            }

            @Override
            protected void responseOnNext(SecretaryHomeDto secretaryHomeDto) {
                listPageHelper.setSwipeRefreshLoadedState();
                // These three run on every success, so the report button and badge are updated
                // even when the branch below hides them again.
                showBuyTip(secretaryHomeDto.getBuyTips());
                showHealthReportView(secretaryHomeDto.getHealthReportUrl());
                showNewMsgTips(secretaryHomeDto.getNewMsgTips());
                mSecretaryDetailUrl = secretaryHomeDto.getDetailUrl();
                // An inService value of exactly 1 gives an empty list and hides the extra views,
                // undoing the report button set just above; any other value shows the feed.
                if(1 == secretaryHomeDto.getInService()){
                    listPageHelper.ensureList(modelData);
                    hideOtherView();
                }else {
                    List<SecretaryFeedDto> secretaryFeedDtos = secretaryHomeDto.getFeedList();

                    if(Utils.isListEmpty(secretaryFeedDtos)){
                        // An empty first page shows the dietitian panel instead of the list and
                        // hides the detail button. An empty later page passes an empty list and
                        // keeps the button visible.
                        if(listPageHelper.isFirstPage()){
                            showDietitianView(secretaryHomeDto.getDietitianDto());
                            secretary_detail_button.setVisibility(View.GONE);
                        }else {
                            listPageHelper.ensureList(modelData);
                            secretary_detail_button.setVisibility(View.VISIBLE);
                        }
                    }else {
                        secretary_diettian_info_layout.setVisibility(View.GONE);
                        secretary_detail_button.setVisibility(View.VISIBLE);
                        SecretaryFeedModel_ secretaryFeedModel;
                        // Each DTO becomes one SecretaryFeedModel_, in server order.
                        for (SecretaryFeedDto secretaryFeedDto :
                                secretaryFeedDtos) {
                            secretaryFeedModel = new SecretaryFeedModel_()
                                    .item(secretaryFeedDto);
                            modelData.add(secretaryFeedModel);
                        }
                        listPageHelper.ensureList(modelData);
                    }

                }

            }

        }));
    }

    //购买提示
    private void showBuyTip(String tips){
        // A null or empty tip shows nothing.
        if(!StringUtils.isEmpty(tips)){
            ToastUtil.showWarningToast(tips);
        }
    }

    //营养师信息
    private void showDietitianView(DietitianDto dietitianDto){
        secretary_diettian_info_layout.setVisibility(View.VISIBLE);
        // The panel is shown even when the DTO is null; its views then keep their previous
        // contents.
        if(dietitianDto != null){
            GlideUtil.loadDefault(this,dietitianDto.getPic(),secretary_diettian_avatar_image);
            secretary_diettian_name_text.setText(dietitianDto.getName());
            secretary_diettian_explain_text.setText(dietitianDto.getExplain());
            secretary_diettian_desc_text.setText(dietitianDto.getDesc());
        }
    }
    //健康报告
    private void showHealthReportView(String reportUrl){
        mHealthReportUrl = reportUrl;
        if(StringUtils.isEmpty(mHealthReportUrl)){
            recyclerView.setPadding(0, 0, 0, 0);
            secretary_health_report_button.setVisibility(View.GONE);
        }else {
            // 50 dp of bottom padding keeps the last list rows clear of the report button while it
            // is visible; an empty URL resets the padding to zero.
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(50));
            secretary_health_report_button.setVisibility(View.VISIBLE);
        }
    }

    //对话消息更新数量
    private void showNewMsgTips(final String newMsgTips){
        if(StringUtils.isEmpty(newMsgTips)){
            secretary_update_num_text.setVisibility(View.GONE);
        }else {
            secretary_update_num_text.setText(newMsgTips);
            secretary_update_num_text.setVisibility(View.VISIBLE);
            // The badge hides itself 2500 ms after being shown. The runnable is posted on the
            // badge view, so a new response inside that window can be hidden early by an older
            // pending runnable.
            secretary_update_num_text.postDelayed(new Runnable() {
                @Override
                public void run() {
                    secretary_update_num_text.setVisibility(View.GONE);
                }
            }, 2500);
        }
    }
    //隐藏其他views
    private void hideOtherView(){
        // Resets the padding so no gap is left where the hidden report button was.
        recyclerView.setPadding(0, 0, 0, 0);
        secretary_health_report_button.setVisibility(View.GONE);
        secretary_update_num_text.setVisibility(View.GONE);
        secretary_diettian_info_layout.setVisibility(View.GONE);
    }

    /**
     * Puts the flag under the same key that onNewIntent reads; on a fresh start init refreshes
     * anyway.
     */
    public static void launchActivity(Context activity,boolean isRefresh){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRefresh",isRefresh);
        intent.putExtras(bundle);
        intent.setClass(activity, MySecretaryActivity.class);
        activity.startActivity(intent);
    }
}
