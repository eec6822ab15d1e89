/*
 * Lists the partner applications the current user has received and lets the user accept one,
 * ignore one or clear them all. init builds two fixed header models, a find-partner entry and an
 * apply-count tip, adds them to a ListPageHelper and starts a refresh from page 1. loadData
 * fetches a page for the auth user and passes the tip model along with the new application rows. A
 * refresh (clean) also stores the group URL that the header's click listeners use and updates the
 * count in the tip. Accepting an application writes the partner onto the locally stored user;
 * ignoring removes rows from the adapter and shows the empty view once only the two headers are
 * left.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.partner.FindPartnerActivity;
import com.callelia.fitness.business.partner.model.PartnerApplyItemModel_;
import com.callelia.fitness.business.partner.model.PartnerApplyTipModel_;
import com.callelia.fitness.business.partner.model.ToFindPartnerModel_;
import com.callelia.fitness.business.partner.vo.InvitationListVO;
import com.callelia.fitness.business.partner.vo.InvitationVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.dialog.PartnerAcceptDialog;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 拍档申请列表
 */
public class PartnerInvitationFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.partner_invitation_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.partner_invitation_recycler)
    RecyclerView mRecyclerView;

    @Inject
    MineService mineService;

    private ListPageHelper mListPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Set only by refresh loads; it stays null until the first successful refresh.
     */
    private String groupUrl;

    public static PartnerInvitationFragment newInstance() {
        return new PartnerInvitationFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_invitation;
    }

    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);

        // Both headers are built and kept in fields so that later callbacks can update or anchor
        // on the same instances.
        toFindPartnerModel_ = buildToFindPartnerModel();
        partnerApplyTipModel_ = buildPartnerApplyTipModel();

        // The order is fixed: the find-partner model first, the tip second. This is why an item
        // count of 2 later means no application rows remain.
        mListPageHelper.addModel(toFindPartnerModel_);
        mListPageHelper.addModel(partnerApplyTipModel_);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无拍档申请哟~")
                .image(R.mipmap.common_img_blankxiajia));

        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void loadData(final boolean clean) {

        // The request uses the helper's current page index together with the logged-in user's id.
        mRxManager.add(mineService.getPartnerApplyList(mListPageHelper.getPageIndex(), applicationEx.getAuthUserId())
                .subscribe(new ResponseSubscriber<InvitationListVO>() {

                    @Override
                    protected void responseOnNext(InvitationListVO invitationListVO) {
                        List<InvitationVO> invitationVOs = invitationListVO.getPartnerApplList();
                        // The tip model is passed in with the new rows; the clear-all path later
                        // removes every model after that tip.
                        mListPageHelper.ensureList(partnerApplyTipModel_,
                                buildPartnerApplyItemModel(invitationVOs));

                        // Pages after the first leave groupUrl and the tip count as they are.
                        if (clean) {
                            //刷新获取
                            groupUrl = invitationListVO.getGroupUrl();

                            int count = invitationListVO.getCount();
                            partnerApplyTipModel_.applyNum(count);
                            adapter.notifyModelChanged(partnerApplyTipModel_);

                            // A count of 0 forces the empty view even though the header models are
                            // still present.
                            if(count == 0) {
                                mListPageHelper.forceShowEmptyView();
                            }
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        ToastUtil.show(errorMessage);
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    private ToFindPartnerModel_ buildToFindPartnerModel() {
        return new ToFindPartnerModel_().onWeixinFindClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat entry does nothing until a refresh has supplied a non-empty group
                // URL.
                if(!StringUtils.isEmpty(groupUrl)) {
                    WebViewActivity.launchActivity(getActivity(), groupUrl);
                }
            }
        }).onAppFindClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the WeChat entry, this one passes groupUrl even when it is null or empty.
                FindPartnerActivity.launchActivity(getActivity(), groupUrl);
            }
        });
    }

    private ToFindPartnerModel_ toFindPartnerModel_;

    private PartnerApplyTipModel_ buildPartnerApplyTipModel() {
        PartnerApplyTipModel_ partnerApplyTipModel_ = new PartnerApplyTipModel_();
        // The fixed id keeps this tip the same model that the notifyModelChanged calls target.
        partnerApplyTipModel_.id("partnerApplyTipModel_")
                .onClearApplyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear-all sends the current user id with an empty applicant id and no row, which
                // selects the remove-everything branch in ignorePartnerApply.
                ignorePartnerApply(applicationEx.getAuthUserId(), "", null);
            }
        });
        return partnerApplyTipModel_;
    }

    private PartnerApplyTipModel_ partnerApplyTipModel_;

    private List<EpoxyModel<?>> buildPartnerApplyItemModel(List<InvitationVO> invitationVOs) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if(invitationVOs != null && invitationVOs.size() > 0) {
            for (final InvitationVO invitationVO : invitationVOs) {
                final PartnerApplyItemModel_ partnerApplyItemModel_ = new PartnerApplyItemModel_();
                partnerApplyItemModel_.context(getActivity())
                        .item(invitationVO)
                        .onAvatarClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PersonalInfoActivity.launchActivity(getActivity(), invitationVO.getUserid());
                            }
                        })
                        .showAcceptButton(true)
                        .onAcceptApplyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Always called with "agree_partner", so the success branch that
                                // updates the user runs on every successful accept.
                                acceptPartnerApply(invitationVO, "agree_partner");
                            }
                        })
                        .showIgnoreButton(true)
                        .onIgnoreApplyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ignoring one application sends an empty current-user id with the
                                // applicant's id and its own row model to remove.
                                ignorePartnerApply("", invitationVO.getUserid(), partnerApplyItemModel_);
                            }
                        });
                models.add(partnerApplyItemModel_);
            }
        }
        return models;
    }

    private void acceptPartnerApply(final InvitationVO invitationVO, final String action) {
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        mRxManager.add(mineService.confirmPartner(invitationVO.getUserid(), action)
                .subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String s) {
                dismissProgressDialog();
                if("agree_partner".equals(action)) {
                    // Saves the accepted partner's id, avatar and name on the current user and
                    // writes the user back through the DB service, so the partner shows locally
                    // without a reload.
                    UserModel userModel = applicationEx.getCurrentUser();
                    userModel.setPartnerId(invitationVO.getUserid());
                    userModel.setPartnerAvatar(invitationVO.getPicurl());
                    userModel.setPartnerName(invitationVO.getName());
                    applicationEx.getDBService().updateUser(userModel);

                    ToastUtils.showShort("添加" + invitationVO.getName() + "拍档成功");

                    PartnerAcceptDialog dialog = PartnerAcceptDialog.create();
                    // The dialog is shown through the child fragment manager, which ties it to
                    // this fragment.
                    dialog.show(PartnerInvitationFragment.this.getChildFragmentManager(), "PartnerAcceptDialog");

                }
            }

            @Override
            protected void responseOnError(int errorCode, String errorMessage) {
                ToastUtil.show(errorMessage);
                dismissProgressDialog();
            }
        }));
    }

    private void ignorePartnerApply(final String currentUserId, final String applyUserId,
                                    final PartnerApplyItemModel_ ignoreModel_) {
        showProgressDialog();
        mRxManager.add(mineService.removePartnerApply(currentUserId, applyUserId)
                .subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String s) {
                dismissProgressDialog();
                // The non-empty id decides the branch: a current-user id clears every row after
                // the tip, and an applicant id removes just that row.
                if(!StringUtils.isEmpty(currentUserId)) {
                    adapter.removeAllAfterModel(partnerApplyTipModel_);
                }
                if(!StringUtils.isEmpty(applyUserId)) {
                    adapter.removeModel(ignoreModel_);
                }
                // Two items means only the headers are left. For example, with one row showing,
                // ignoring it drops the count from 3 to 2, so the tip is reset to 0 and the empty
                // view is shown.
                if(adapter.getItemCount() == 2) {
                    partnerApplyTipModel_.applyNum(0);
                    adapter.notifyModelChanged(partnerApplyTipModel_);
                    mListPageHelper.forceShowEmptyView();
                }
            }

            @Override
            protected void responseOnError(int errorCode, String errorMessage) {
                // On error no rows are removed, so the list still shows the application.
                dismissProgressDialog();
                ToastUtil.show(errorMessage);
            }
        }));
    }
}
