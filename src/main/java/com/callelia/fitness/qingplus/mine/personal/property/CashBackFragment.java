/*
 * Shows the user's challenge cash-back account as a pull-to-refresh list, with a bottom bar for
 * withdrawal counts and binding prompts. onRefresh fetches one ChallengeAccount from MineService.
 * initBottom then copies the account's binding flags, share URL and share JSON into fields, and
 * initHead and initThinProject build the Epoxy models for the adapter. Tapping the unbind hint
 * sets needRefresh, so onResume later reloads the account silently and updates only the bottom bar
 * and stored fields, leaving the list as it was. The click handlers and both dialogs read the
 * fields initBottom stored, so they reflect the last successful fetch that returned an account.
 */
package com.callelia.fitness.qingplus.mine.personal.property;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.personal.property.dto.ChallengeAccount;
import com.callelia.fitness.qingplus.mine.personal.property.dto.ChallengeProject;
import com.callelia.fitness.qingplus.mine.personal.property.models.ChallengeItemModel;
import com.callelia.fitness.qingplus.mine.personal.property.models.ChallengeItemModel_;
import com.callelia.fitness.qingplus.mine.personal.property.models.EmptyHintModel;
import com.callelia.fitness.qingplus.mine.personal.property.models.EmptyHintModel_;
import com.callelia.fitness.qingplus.mine.personal.property.models.PropertyHeadModel;
import com.callelia.fitness.qingplus.mine.personal.property.models.PropertyHeadModel_;
import com.callelia.fitness.qingplus.mine.personal.property.models.PropertyThinModel;
import com.callelia.fitness.qingplus.mine.personal.property.models.PropertyThinModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.ui.m7exercise.bonus.activity.M7BindPhoneActivity;
import com.callelia.fitness.ui.m7exercise.bonus.activity.M7BindWeChatActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.dialog.PropertyTipsDialog;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.view.popupwindow.PropertyBottomPopwindow;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class CashBackFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.bottom_container_layout)
    LinearLayout bottomContainerLayout;
    @BindView(R.id.pull_to_refresh_view)
    protected CustomSwipeRefreshLayout pullToRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.unbind_hint_text)
    TextView unBindHintText;
    @BindView(R.id.withdraw_deposit_text)
    Button bonusGetButton;

    @BindView(R.id.withdraw_deposit_count_text)
    TextView countText;
    @BindView(R.id.withdraw_deposit_total_money_text)
    TextView bottomTotalMoneyText;

    /**
     * Keeps a second pull from starting another request while one is in flight; only the visible
     * (non-silent) refresh path sets it.
     */
    private boolean isRefreshing = false;
    ChallengeAccount challengeAccount;
    /**
     * Copied from the account by initBottom, and 0 until the first response. A value of 1 shows
     * the unbind hint, blocks the withdraw dialog in bonusGet and picks which binding screen
     * opens.
     */
    private int isBindingWeiXin;
    private int isBindingPhone;
    private String bindHintStr;

    /**
     * initBottom sets this and shareHtmlUrl before the rows are built in the same response
     * handler, so every row receives the values from that response.
     */
    private String shareInfoParams ="";//分享参数
    private String shareHtmlUrl = "";

    private TipsDialog commonTipsDialog;
    private PropertyTipsDialog propertyTipsDialog;

    @Override
    public void init() {
        super.init();

        pullToRefreshView.setColorSchemeColors(getResources()
                .getColor(R.color.colorPrimary));
        pullToRefreshView.setOnRefreshListener(this);
        mLayoutInflater = LayoutInflater.from(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mBaseEpoxyAdapter);
        // Loads data right after setup; needRefresh is still false here, so this is a visible
        // refresh with the spinner.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only after the unbind hint was tapped, so coming back from a binding screen
        // re-reads the account to pick up the new binding flags.
        if(needRefresh) {
            onRefresh();
        }
    }

    LayoutInflater mLayoutInflater;

    MineService mineService = new MineService();
    BaseEpoxyAdapter mBaseEpoxyAdapter = new BaseEpoxyAdapter();

    /**
     * A null response still produces a header row, just a plain PropertyHeadModel with no account
     * attached.
     */
    private EpoxyModel<?> initHead(ChallengeAccount challengeAccount) {
        EpoxyModel<?> model;
        if (challengeAccount == null) {
            //为空
            model = new PropertyHeadModel();

        } else {
            //非空
            model = new PropertyHeadModel_().challengeAccount(challengeAccount);

        }
        return model;
    }

    private List<EpoxyModel<?>> initChallengeProject(ChallengeAccount challengeAccount){
        List<EpoxyModel<?>> models= new ArrayList<>();
        if(Utils.isListEmpty(challengeAccount.getItems())){
            //暂无挑战赛
            EmptyHintModel   emptyHintModel =  new EmptyHintModel_().text("暂无挑战赛");
            models.add(emptyHintModel);
        }else{
            //显示列表
            for (ChallengeProject challengeProject:challengeAccount.getItems()){
                ChallengeItemModel challengeItemModel =  new ChallengeItemModel_().challengeProject(challengeProject)
                        .shareHtmlUrl(shareHtmlUrl)
                        .shareInfoParams(shareInfoParams)
                        .withdrawalRulesUrl(challengeAccount.getWithdrawalRulesUrl());
                models.add(challengeItemModel);               ;
            }
            EmptyHintModel   emptyHintModel =  new EmptyHintModel_().text("");
            models.add(emptyHintModel);
        }
        return models;
    }

    /**
     * Builds one thin row per challenge project, each carrying the current share URL and share
     * JSON. For example, three items give four models: the three rows plus a trailing hint with
     * empty text.
     */
    private List<EpoxyModel<?>> initThinProject(ChallengeAccount challengeAccount){
        List<EpoxyModel<?>> models= new ArrayList<>();

        // A null account, or an empty or missing item list, gives a single "暂无记录" row.
        if(challengeAccount == null || Utils.isListEmpty(challengeAccount.getItems())){
            //暂无记录
            EmptyHintModel   emptyHintModel =  new EmptyHintModel_().text("暂无记录");
            models.add(emptyHintModel);
        }else{
            //显示列表
            for (ChallengeProject challengeProject:challengeAccount.getItems()){
                PropertyThinModel challengeItemModel =  new PropertyThinModel_().challengeProject(challengeProject)
                        .shareHtmlUrl(shareHtmlUrl)
                        .shareInfoParams(shareInfoParams);

                models.add(challengeItemModel);;
            }
            // With this row, the list always ends in an EmptyHintModel: either the "暂无记录" message
            // or this blank one.
            EmptyHintModel   emptyHintModel =  new EmptyHintModel_().text("");
            models.add(emptyHintModel);
        }
        return models;
    }


    /**
     * Does nothing on a null account, so the fields keep their values from an earlier fetch.
     * Otherwise it stores the account for the click handlers and dialogs, then refreshes every
     * bottom-bar view.
     */
    private void initBottom(ChallengeAccount challengeAccount){
        if(challengeAccount!=null){
            this.challengeAccount = challengeAccount;
            isBindingWeiXin = challengeAccount.getIsBindingWeiXin();
            isBindingPhone = challengeAccount.getIsBindingPhone();
            bindHintStr = challengeAccount.getBindingMsg();
            shareHtmlUrl = challengeAccount.getHtmlUrl();
            String shareInfoJson = JSON.toJSONString(challengeAccount.getShareInfoDto());
            shareInfoParams = shareInfoJson;

            bonusGetButton.setEnabled(true);
            // The hint shows while either binding is pending (flag 1) and hides only when neither
            // is.
            if (isBindingWeiXin == 1 || isBindingPhone == 1) {
                unBindHintText.setVisibility(View.VISIBLE);
            } else {
                unBindHintText.setVisibility(View.GONE);
            }

            // The icon depends on whether anything is withdrawable. With 3 withdrawals the label
            // reads "可提现（3项）：", and the total money is shown followed by 元.
            if(challengeAccount.getWithdrawals()>0){
                countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.property_ic_details,0,0,0);
            }else{
                countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.property_ic_details_0,0,0,0);
            }
            countText.setText("可提现（"+challengeAccount.getWithdrawals()+"项）：");
            bottomTotalMoneyText.setText(challengeAccount.getWithdrawalsMoney()+"元");

            // Runs on every response whose getIsAssets is 0, silent reloads included, so the asset
            // explanation can appear again after returning from a binding screen.
            if(challengeAccount.getIsAssets()==0){
                showAssertTipDialog();
            }
        }
    }

    @Override
    public void onRefresh() {
        // While a visible refresh is running, further calls are dropped. A silent reload never
        // sets isRefreshing, so it neither blocks nor is blocked by the flag.
        if (!isRefreshing) {
            if(!needRefresh) {
                isRefreshing = true;
                pullToRefreshView.setRefreshing(true);
            }

            // The subscription is registered with mRxManager from the base fragment. The request
            // is keyed by the server id from applicationEx.
            mRxManager.add(mineService.getChallengeAccount(applicationEx.getServerId())
                    .subscribe(new ResponseSubscriber<ChallengeAccount>() {
                        @Override
                        protected void responseOnNext(ChallengeAccount challengeAccount) {
                            initBottom(challengeAccount);
                            // On a silent reload the list is left untouched. Otherwise it is
                            // rebuilt from scratch: clear first, then the header, then the thin
                            // rows, so rows never stack up across refreshes.
                            if(!needRefresh) {
                                mBaseEpoxyAdapter.clear();
                                mBaseEpoxyAdapter.addModel(initHead(challengeAccount));
                                mBaseEpoxyAdapter.addModels(initThinProject(challengeAccount));
                            }
                            isRefreshing = false;
                            pullToRefreshView.setRefreshing(false);

                            // Success and error both reset needRefresh, so onResume will not
                            // reload again until the hint is tapped once more. Both also stop the
                            // spinner even when a silent reload never started it.
                            needRefresh =false;
                        }

                        @Override
                        protected void responseOnError(String message) {
                            isRefreshing = false;
                            pullToRefreshView.setRefreshing(false);
                            needRefresh =false;
                            ToastUtil.show(message);
                        }
                    }));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_back_list;
    }

    /**
     * Set by tapping the unbind hint. onResume, onRefresh and the response handlers read it to
     * choose the silent reload path.
     */
    boolean needRefresh = false;

    @OnClick({R.id.unbind_hint_text, R.id.withdraw_deposit_layout, R.id.withdraw_deposit_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unbind_hint_text:
                // Set before leaving for a binding screen, so that returning to this fragment runs
                // onResume's silent reload.
                needRefresh = true;
                AppAnalytics.sharedInstance()
                        .recordEvent("5936283b505e2a05a0493301");
                // WeChat binding takes priority and receives the phone flag. The phone-only screen
                // opens only when WeChat is already bound. If neither flag is 1, nothing launches,
                // but needRefresh stays set.
                if (isBindingWeiXin == 1) {
                    M7BindWeChatActivity.launchActivity(getContext(), isBindingPhone);
                } else if (isBindingPhone == 1) {
                    M7BindPhoneActivity.launchActivity(getContext());
                }
                break;
            case R.id.withdraw_deposit_layout:
                // The popup needs an account from an earlier fetch with a non-zero withdrawal
                // count. Before the first response, or with zero withdrawals, the tap is ignored.
                if(challengeAccount !=null && challengeAccount.getWithdrawals()!=0) {
                    PropertyBottomPopwindow.showPopWindow(view.getContext(), view, challengeAccount);
                }
                break;
            case R.id.withdraw_deposit_text:
                bonusGet();
                break;
        }
    }

    /**
     * 按钮弹窗
     */
    private void bonusGet(){
        // Either pending binding blocks the dialog and shows a toast asking the user to bind
        // WeChat and a phone number first.
        if (isBindingWeiXin == 1 || isBindingPhone == 1) {
            ToastUtil.show("为了保障账户安全，请提前绑定微信及手机号！");
        } else {
            showBonusTipDialog();
        }
    }

    private void showBonusTipDialog() {
        // The server's binding message is used when it is non-empty; otherwise a fixed hint is
        // shown. Only the confirm button is handled, and it just closes the dialog.
        commonTipsDialog = AlertDialogUtil.getTipsDialog(getContext(),
                "提示",
                StringUtils.isEmpty(bindHintStr)?"微信搜索公众号关注“轻加”领取红包":bindHintStr,
                "确定","", false,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.confirm_btn:
                                commonTipsDialog.close();

                                break;
                        }
                    }
                });


        commonTipsDialog.hideTitle(true);
        commonTipsDialog.isHideCloseBtn(true);
        commonTipsDialog.show();

    }

    /**
     * 资产说明
     */
    private void showAssertTipDialog() {
        // initBottom opens this dialog only after storing challengeAccount, so the handler can
        // read it. Dismiss and confirm just close the dialog. The question link closes it and then
        // opens the withdrawal rules page, but only when the account has a non-empty rules URL.
        propertyTipsDialog = AlertDialogUtil.getPropertyTipsDialog(getContext(),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dismiss_btn:
                    case R.id.confirm_btn:
                        propertyTipsDialog.close();
                        break;
                    case R.id.cash_back_question_text:
                        propertyTipsDialog.close();
                        if(!StringUtils.isEmpty(challengeAccount.getWithdrawalRulesUrl())){
                            // The event is logged only when the rules page actually opens, not on
                            // every tap of the link.
                            CustomEventUtil.onEvent(v.getContext(),
                                    "我的资产_挑战账户_常见问题_6_1");
                            X5WebViewActivity.launchActivity(getContext(), challengeAccount.getWithdrawalRulesUrl());
                        }
                        break;
                }
            }
        });
        propertyTipsDialog.show();
    }
}
