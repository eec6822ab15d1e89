/*
 * Shows a paged list of other users returned by findInvitations and lets the current user send
 * each one a partner invitation. init injects services, registers with RxBus, hands the views,
 * adapter and this fragment (as its OnDataLoadListener) to a ListPageHelper, sets page 1 as the
 * first page and starts a refresh. loadData sends the shared params object, with the helper's
 * current page index written into it, and turns the response into one row model per InvitationVO.
 * Callers can replace the filter params with setParams and then call onRefresh to reload.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.partner.model.PartnerApplyItemModel_;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerFindFragment1 extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.partner_find_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.partner_find_recycler)
    RecyclerView mRecyclerView;

    @Inject
    MineService mineService;

    private ListPageHelper mListPageHelper;
    /**
     * The same adapter is given to ListPageHelper and is used later to redraw a single row after
     * its invitation is sent.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    public static PartnerFindFragment1 newInstance() {
        return new PartnerFindFragment1();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_partner;
    }

    @Override
    public void init() {
        super.init();
        // Injection must come before the refresh below, because loadData uses mineService.
        getActivityComponent().inject(this);

        // Registration here is paired with unregister in onDestroy.
        RxBus.getDefault().register(this);

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("没有找到你要的拍档，换个条件再找找~")
                .image(R.mipmap.common_img_blankxiajia));
        mListPageHelper.setFirstPage(1);

        // Starts the first load as soon as the views and the helper are set up.
        mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(boolean clean) {
        // getParams can throw JSONException from JSONObject.put; in that case no request is sent
        // and the error is only printed.
        try {
            mRxManager.add(mineService.findInvitations(getParams())
                    .subscribe(new ResponseSubscriber<List<InvitationVO>>() {

                        @Override
                        protected void responseOnNext(List<InvitationVO> invitationVOs) {
                            mListPageHelper.ensureList(buildPartnerApplyItemModel(invitationVOs));
                        }

                        @Override
                        protected void responseOnError(int errorCode, String errorMessage) {
                            ToastUtil.show(errorMessage);
                            // On failure the list is left unchanged, and the swipe layout is
                            // returned to its loaded state.
                            mListPageHelper.setSwipeRefreshLoadedState();
                        }
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per invitation, in response order: three VOs give three models, and a null or
     * empty list gives an empty list.
     */
    private List<EpoxyModel<?>> buildPartnerApplyItemModel(List<InvitationVO> invitationVOs) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (invitationVOs != null && invitationVOs.size() > 0) {
            for (final InvitationVO invitationVO : invitationVOs) {
                // The model is final so that the send listener can pass this exact row to
                // addPartner and update it later.
                final PartnerApplyItemModel_ partnerApplyItemModel_ = new PartnerApplyItemModel_();
                partnerApplyItemModel_.context(getActivity())
                        .item(invitationVO)
                        .onAvatarClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PersonalInfoActivity.launchActivity(getActivity(), invitationVO.getUserid());
                            }
                        })
                        .showSendButton(true)
                        .onSendApplyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addPartner(invitationVO.getUserid(), partnerApplyItemModel_);
                            }
                        });
                models.add(partnerApplyItemModel_);
            }
        }
        return models;
    }

    private void addPartner(String userId, final PartnerApplyItemModel_ partnerApplyItemModel_) {

        // The analytics event is logged on every click, before the request and whatever its
        // outcome.
        CustomEventUtil.onEvent(getContext(), "空间邀请拍档6_03");

        // The "sending" toast appears only when the current user has no partner id, but the
        // request below is sent in both cases.
        if (StringUtils.isEmpty(applicationEx.getCurrentUser().getPartnerId())) {
            ToastUtil.show("正在发送拍档邀请");
        }

        mRxManager.add(mineService.invitePartner(userId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                        // Only this row is changed; notifyModelChanged rebinds it so the disabled
                        // send button shows.
                        partnerApplyItemModel_.disableSendButton(true);
                        adapter.notifyModelChanged(partnerApplyItemModel_);

                        ToastUtil.show("拍档邀请已发出");
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        ToastUtil.show(errorMessage);
                    }
                }));
    }

    /**
     * Kept between loads, so any keys set through setParams stay on every page request and only
     * "page" is overwritten.
     */
    private JSONObject params;

    public JSONObject getParams() throws JSONException {
        // If params is null, for example after setParams(null), a new empty object is created and
        // only the page key is sent.
        if (params==null) {
            params = new JSONObject();
        }
        params.put("page", mListPageHelper.getPageIndex());
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    /**
     * Lets a caller reload from the first page, for example after new filters were set with
     * setParams.
     */
    public void onRefresh() {
        mListPageHelper.onRefresh();
    }
}
