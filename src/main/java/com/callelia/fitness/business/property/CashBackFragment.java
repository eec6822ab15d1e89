/*
 * Shows a challenge account as a list with a head row and project rows, plus a bottom bar with
 * withdrawable count and amount, refreshed by pull-to-refresh or on resume. onRefresh fetches the
 * account through mineService, and initBottom stores it and fills the bottom bar, possibly opening
 * tip dialogs. When needRefresh is not set, the adapter is then rebuilt from initHead and
 * initThinProject. Withdrawal clicks pass through bonusGet, which blocks on server messages or
 * binding flags. Re-authorising WEIXIN runs deleteOauth, then getPlatformInfo, then reAuthWechat,
 * and ends in onRefresh.
 */
package com.callelia.fitness.business.property;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.property.dto.ChallengeAccount;
import com.callelia.fitness.business.property.dto.ChallengeProject;
import com.callelia.fitness.business.property.models.ChallengeItemModel_;
import com.callelia.fitness.business.property.models.EmptyHintModel_;
import com.callelia.fitness.business.property.models.PropertyHeadModel;
import com.callelia.fitness.business.property.models.PropertyHeadModel_;
import com.callelia.fitness.business.property.models.PropertyThinModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.dialog.PropertyToWechatDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.dialog.PropertyTipsDialog;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.view.popupwindow.PropertyBottomPopwindow;
import com.callelia.fitness.webview.WebViewActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 描述 :返现<br>
 */
public class CashBackFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    CustomSwipeRefreshLayout pullToRefreshView;

    TextView unBindHintText;

    RecyclerView mRecyclerView;

    TextView bottomTotalMoneyText;

    TextView countText;

    LinearLayout bottomContainerLayout;

    Button bonusGetButton;

    LayoutInflater mLayoutInflater;
    /**
     * Stops overlapping visible refreshes; both response callbacks set it back to false.
     */
    private boolean isRefreshing=false;

    /**
     * Both share fields start empty and are replaced by initBottom, so rows built before any
     * response would carry empty strings.
     */
    private String shareInfoParams="";
    private String shareHtmlUrl="";
    BaseEpoxyAdapter mBaseEpoxyAdapter = new BaseEpoxyAdapter();

    private TipsDialog accountAbnormalDialog;

    private String bindHintStr;
    //0：否 1：是
    private int isBindingWeiXin;
    //0：否 1：是
    private int isBindingPhone;

    @Inject
    AuthService authService;

    private TipsDialog wechatBindTipsDialog;
    private PropertyTipsDialog propertyTipsDialog;

    @Inject
    MineService mineService;

    /**
     * Last account from a successful response. It is null before that, and onClick and bonusGet
     * return early while it is null.
     */
    ChallengeAccount challengeAccount;

    /**
     * True after the user leaves for the binding screen. The next onResume then refreshes quietly,
     * with no spinner and no list rebuild. Either callback clears it.
     */
    boolean needRefresh=false;

    @Override
    public void init() {
        super.init();
        // Injection must come before onRefresh below, which calls mineService.
        getActivityComponent().inject(this);
        pullToRefreshView.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        pullToRefreshView.setOnRefreshListener(this);
        mLayoutInflater=LayoutInflater.from(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mBaseEpoxyAdapter);
        // First load runs as soon as the views are set up.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh){
            onRefresh();
        }
    }

    /**
     * A null account gives a bare PropertyHeadModel with no data; otherwise the generated model
     * carries the account.
     */
    private EpoxyModel<?> initHead(ChallengeAccount account){
        if (account==null){
            return new PropertyHeadModel();
        }
        return new PropertyHeadModel_().challengeAccount(account);
    }

    /**
     * An empty list gives one hint row. Otherwise there is one row per project carrying the share
     * fields and the rules URL, then a trailing hint row, so 3 projects give 4 models.
     */
    private List<EpoxyModel<?>> initChallengeProject(ChallengeAccount account){
        List<EpoxyModel<?>> projectList=new ArrayList<>();
        if (Utils.isListEmpty(account.getItems())){
            projectList.add(new EmptyHintModel_().text(""));
        }else {
            for (ChallengeProject item : account.getItems()) {
                projectList.add(new ChallengeItemModel_()
                        .challengeProject(item)
                        .shareHtmlUrl(shareHtmlUrl)
                        .shareInfoParams(shareInfoParams)
                        .withdrawalRulesUrl(account.getWithdrawalRulesUrl())
                );
            }
            projectList.add(new EmptyHintModel_().text(""));
        }
        return projectList;
    }

    /**
     * Like initChallengeProject, but a null account, as initHead takes one, or an empty list gives
     * one hint row. The list is built after initBottom, so the share fields are current.
     */
    private List<EpoxyModel<?>> initThinProject(ChallengeAccount account){
        List<EpoxyModel<?>> projectList=new ArrayList<>();

        if (account == null || Utils.isListEmpty(account.getItems())){
            projectList.add(new EmptyHintModel_().text(""));
        }else {
            for (ChallengeProject item : account.getItems()) {
                projectList.add(new PropertyThinModel_()
                        .challengeProject(item)
                        .shareHtmlUrl(shareHtmlUrl)
                        .shareInfoParams(shareInfoParams)
                );
            }
            // Trailing hint row after the projects: 2 projects give 3 models.
            projectList.add(new EmptyHintModel_().text(""));
        }
        return projectList;
    }

    /**
     * A null account returns at once, leaving the previous account, flags and views unchanged.
     */
    private void initBottom(ChallengeAccount challengeAccount){
        if (challengeAccount==null){
            return;
        }
        this.challengeAccount=challengeAccount;
        isBindingWeiXin=challengeAccount.getIsBindingWeiXin();
        isBindingPhone=challengeAccount.getIsBindingPhone();
        bindHintStr=challengeAccount.getBindingMsg();
        shareHtmlUrl=challengeAccount.getHtmlUrl();
        // The share DTO is serialised to a JSON string with fastjson, and rows receive it through
        // shareInfoParams.
        shareInfoParams= JSON.toJSONString(challengeAccount.getShareInfoDto());

        bonusGetButton.setEnabled(true);
        // The hint shows when either flag equals 1 and hides only when both are something else.
        if(isBindingWeiXin == 1 || isBindingPhone == 1){
            unBindHintText.setVisibility(View.VISIBLE);
        }else{
            unBindHintText.setVisibility(View.GONE);
        }

        // The icon depends only on whether the withdrawable count is above zero, for example 0
        // gives property_ic_details_0.
        if (challengeAccount.getWithdrawals()>0){
            countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.property_ic_details,0,0,0);
        }else {
            countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.property_ic_details_0,0,0,0);
        }
        countText.setText("可提现（"+challengeAccount.getWithdrawals()+"项）：");

        bottomTotalMoneyText.setText(challengeAccount.getWithdrawalsMoney() + "元");
        // The views above are always updated, but dialogs open only while the fragment is visible
        // to the user.
        if (!this.getUserVisibleHint()){
            return;
        }
        // The rules dialog for isAssets 0 can open together with one of the two message dialogs
        // below.
        if (challengeAccount.getIsAssets()==0){
            showAssertTipDialog();
        }
        // A non-empty authorised-WEIXIN message wins, and the account-abnormal message shows only
        // when that one is empty.
        if(!StringUtils.isEmpty(challengeAccount.getAuthorizedWechat())) {
            showWechatBindTipsDialog(challengeAccount.getAuthorizedWechat());
        }else if(!StringUtils.isEmpty(challengeAccount.getAccountAbnormal())) {
            showAccountAbnormalTipsDialog(challengeAccount.getAccountAbnormal());
        }
    }

    @Override
    public void onRefresh() {
        // A second visible refresh is ignored while one is in flight.
        if (isRefreshing){
            return;
        }
        // The quiet path leaves isRefreshing false and shows no spinner.
        if(!needRefresh) {
            isRefreshing = true;
            pullToRefreshView.setRefreshing(true);
        }
        mRxManager.add(mineService.getChallengeAccount(applicationEx.getServerId()).subscribe(new ResponseSubscriber<ChallengeAccount>() {
            @Override
            protected void responseOnNext(ChallengeAccount account) {
                initBottom(account);
                // On the quiet path the list keeps its old rows, and only the bottom bar and
                // stored fields change.
                if (!needRefresh) {
                    // The adapter is cleared before adding, so rows never pile up across
                    // refreshes.
                    mBaseEpoxyAdapter.clear();
                    mBaseEpoxyAdapter.addModel(initHead(account));
                    mBaseEpoxyAdapter.addModels(initThinProject(account));
                }
                isRefreshing = false;
                pullToRefreshView.setRefreshing(false);
                needRefresh=false;
            }

            @Override
            protected void responseOnError(int code, String msg) {
                // The error path resets the same flags as success and leaves the list as it was.
                isRefreshing = false;
                pullToRefreshView.setRefreshing(false);
                needRefresh=false;
                ToastUtil.show(msg);
            }
        }));
    }

    /**
     * Handles three view ids; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.withdraw_deposit_text:
                bonusGet();
                break;
            case R.id.withdraw_deposit_layout:
                // The breakdown popup needs an account with at least one withdrawable item.
                if (challengeAccount==null){
                    return;
                }
                if (challengeAccount.getWithdrawals()==0){
                    return;
                }
                PropertyBottomPopwindow.showPopWindow(v.getContext(),v,challengeAccount);
                break;
            case R.id.unbind_hint_text:
                // The flag is set before launching, so returning to this fragment triggers a quiet
                // reload in onResume.
                needRefresh=true;
                AccountBindingActivity.launchActivity(getContext());
                break;
        }
    }

    /**
     * Checks run in order and each blocking case returns. The authorised-WEIXIN message comes
     * first, then the abnormal message, then the binding flags. With isBindingWeiXin 0 and
     * isBindingPhone 1, a toast shows instead of the dialog.
     */
    private void bonusGet() {
        if(challengeAccount == null) {
            return;
        }

        if(!StringUtils.isEmpty(challengeAccount.getAuthorizedWechat())) {
            showWechatBindTipsDialog(challengeAccount.getAuthorizedWechat());
            return;
        }
        if(!StringUtils.isEmpty(challengeAccount.getAccountAbnormal())) {
            showAccountAbnormalTipsDialog(challengeAccount.getAccountAbnormal());
            return;
        }
        if(isBindingWeiXin != 1 && isBindingPhone != 1) {
            showBonusTipDialog();
        }else{
            ToastUtil.show("为了保障账户安全，请提前绑定微信及手机号！");
        }
    }

    private void showBonusTipDialog() {
        PropertyToWechatDialog.create().show(getFragmentManager(), "PropertyToWechatDialog");
    }

    private void showAccountAbnormalTipsDialog(String htmlStr) {

        // An empty message opens no dialog.
        if (StringUtils.isEmpty(htmlStr)){
            return;
        }
        // The message is parsed as HTML, so server markup appears as styled text.
        Spanned html= Html.fromHtml(htmlStr);
        accountAbnormalDialog = AlertDialogUtil.getTipsDialog(getContext(), "提示", "", "我知道了","", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_btn:
                        accountAbnormalDialog.close();
                        break;
                }
            }
        });

        accountAbnormalDialog.hideTitle(true);
        accountAbnormalDialog.setTipsContent(html);
        // With the close button hidden, confirm_btn's handler is the only path in this code that
        // closes the dialog.
        accountAbnormalDialog.isHideCloseBtn(true);
        accountAbnormalDialog.show();
    }

    private void showWechatBindTipsDialog(String content) {
        wechatBindTipsDialog = AlertDialogUtil.getTipsDialog(getContext(), "提示", content, "确定","", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm_btn:
                        // Re-authorisation starts before the dialog closes; its result arrives
                        // later through the callbacks.
                        WechatReBind();
                        wechatBindTipsDialog.close();
                        break;
                }
            }
        });

        wechatBindTipsDialog.hideTitle(true);
        wechatBindTipsDialog.isHideCloseBtn(true);
        wechatBindTipsDialog.show();
    }

    private UMShareAPI mShareAPI;
    /**
     * The existing WEIXIN authorisation is deleted first. Only when that completes is the platform
     * info requested with wxAuthListener. Errors and cancels of the delete do nothing.
     */
    private void WechatReBind() {
        mShareAPI = UMShareAPI.get(getActivity());
        mShareAPI.deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, wxAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {

            }
        });
    }

    /**
     * Receives the WEIXIN platform info and passes it to reAuthWechat, but only when action is 2
     * and the map is non-null.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // A missing key leaves accessToken or unionId empty and openId null.
            if (action == 2 && map != null){
                // 获取用户各种信息
                String accessToken = "";
                String openId = null;
                String unionId = "";
                if (map.containsKey("access_token")) {
                    accessToken = map.get("access_token").toString();
                }
                if (map.containsKey("name")) {
                    map.get("name").toString();
                }
                if (map.containsKey("openid")) {
                    openId = map.get("openid").toString();
                }

                if (map.containsKey("unionid")) {
                    unionId = map.get("unionid").toString();
                }
                // If openid was missing, concatenation gives the text null followed by the fixed
                // suffix.
                String account = openId + "___sytwx";

                reAuthWechat(accessToken, account, openId, unionId);
            } else {
                ToastUtil.show("微信授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {

        }
    };

    /**
     * Both callbacks dismiss the progress dialog. Success also calls onRefresh, so the account
     * messages are fetched again.
     */
    private void reAuthWechat(String accessToken, String account, String openId, String unionId){
        mRxManager.add(authService.reAuthWechat(accessToken, account, openId, unionId).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.showShort("提现账号异常，请联系客服");
            }

            @Override
            public void responseOnNext(String result) {
                dismissProgressDialog();
                onRefresh();
                ToastUtils.showShort("微信授权成功");
            }
        }));
    }

    //提现规则
    private void showAssertTipDialog() {
        // Confirm and dismiss only close the dialog. The question link also closes it, and when a
        // rules URL exists it logs an event and opens that URL.
        propertyTipsDialog = AlertDialogUtil.getPropertyTipsDialog(getContext(), v -> {
            switch (v.getId()) {
                case R.id.confirm_btn:
                case R.id.dismiss_btn:
                    propertyTipsDialog.close();
                    break;
                case R.id.cash_back_question_text:
                    propertyTipsDialog.close();
                    if (!StringUtils.isEmpty(challengeAccount.getWithdrawalRulesUrl())){
                        CustomEventUtil.onEvent(v.getContext(),"我的资产_挑战账户_常见问题_6_1");
                        WebViewActivity.launchActivity(getContext(), challengeAccount.getWithdrawalRulesUrl());
                    }
                    break;
            }
        });

        propertyTipsDialog.show();
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment.
        return R.layout.fragment_cash_back_list;
    }

}
