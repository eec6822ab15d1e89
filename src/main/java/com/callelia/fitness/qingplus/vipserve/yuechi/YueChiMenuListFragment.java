/*
 * Lists the diet menus of one tab and lets the user unlock or open them. newInstance hands it the
 * menu list and the current unlock count; init injects the service and starts a ListPageHelper,
 * whose refresh calls loadData to add one row model per menu. A row click opens the menu's page
 * when it is unlocked, or asks for confirmation when it is locked and unlocks remain; a confirmed
 * unlock calls the server and, on success, updates that row and lowers the count.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.model.YueChiMenuModel_;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class YueChiMenuListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ListPageHelper mListPageHelper;

    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @Inject
    VipServeService vipServeService;

    private List<YueChiDietMenuDTO> dietMenuDTOS;
    /**
     * Unlocks left; set by newInstance and lowered here after each successful unlock,
     * independently of other tabs.
     */
    private int chance;

    /**
     * Stores the list and count on the new fragment for loadData and the click handlers to read.
     */
    public static YueChiMenuListFragment newInstance(int chance, List<YueChiDietMenuDTO> dietMenuDTOS) {
        YueChiMenuListFragment fragment = new YueChiMenuListFragment();
        fragment.dietMenuDTOS = dietMenuDTOS;
        fragment.chance = chance;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        // Registered here and unregistered in onDestroyView, so registration follows the view's
        // lifetime.
        RxBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据").image(R.mipmap.common_img_blank_empty));
        // Only a refresh is triggered; with load-more off, the whole list is added in that single
        // loadData call.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {

        // With no list nothing is added; isRefresh is not used, and every call adds a model for
        // each menu.
        if (dietMenuDTOS == null) {
            return;
        }

        for (YueChiDietMenuDTO dietMenuDTO : dietMenuDTOS) {
            YueChiMenuModel_ yueChiMenuModel = new YueChiMenuModel_();
            yueChiMenuModel.context(getActivity()).dietMenuDTO(dietMenuDTO)
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Read at click time, so after a successful unlock sets it to 1 the
                            // same listener opens the page. A 0 with chance left asks to confirm,
                            // a 0 with none left explains how to earn one, and any value other
                            // than 0 or 1 does nothing.
                            switch (dietMenuDTO.getIsLocked()) {
                                case 0: {
                                    // 未解锁
                                    if (chance > 0) {
                                        showUnLockTipDialog(dietMenuDTO, yueChiMenuModel);
                                    } else {
                                        showUnLockDescDialog();
                                    }
                                    break;
                                }
                                case 1: {
                                    //前往查看
                                    WebViewActivity.launchActivity(getActivity(), dietMenuDTO.getJumpUrl());
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    });
            adapter.addModel(yueChiMenuModel);

        }
    }

    private CommonTipsDialog unLockDescDialog;

    private void showUnLockDescDialog() {
        // Created on first use and then reused, since its text never changes; both buttons just
        // dismiss it.
        if (unLockDescDialog == null) {
            unLockDescDialog = QJDialogUtils.getCommonTipsDialog(getActivity(), "餐单解锁说明", "饮食记录累计记录7次\n就可免费解锁1份餐单", "知道了", "");
            unLockDescDialog.setOnPositiveListener((view -> {
                unLockDescDialog.dismiss();
            }));
            unLockDescDialog.setOnNegativeListener((view -> {
                unLockDescDialog.dismiss();
            }));
        }
        unLockDescDialog.show();
    }

    private CommonTipsDialog unLockTipDialog;

    private void showUnLockTipDialog(YueChiDietMenuDTO dto, YueChiMenuModel_ model) {
        // built for the clicked menu each time, since the text and listener depend on it
        unLockTipDialog = QJDialogUtils.getCommonTipsDialog(getActivity(), "解锁", "是否解锁" + dto.getMenuName() + "餐单？", "确定", "取消");
        unLockTipDialog.setOnPositiveListener((view -> {
            // The request goes out and the dialog is dismissed at once below, without waiting for
            // the reply; the row changes only if the server reports success.
            mRxManager.add(vipServeService.yueChiUnLock(dto.getId(), "DIET").subscribe(new ResponseSubscriber<Void>() {
                @Override
                protected void responseOnNext(Void value) {
                    // Local state follows the server: the menu becomes unlocked, chance drops by
                    // one, and the model is rebound and redrawn so its row shows the new state.
                    dto.setIsLocked(1);
                    chance--;
                    model.dietMenuDTO(dto);

                    adapter.notifyModelChanged(model);
                    ToastUtils.showShort(dto.getMenuName() + "餐单解锁成功");
                }

                @Override
                protected void responseOnError(int code, String message) {
                    // On failure the menu stays locked and chance is unchanged, so the user can
                    // try again.
                    ToastUtils.showShort(dto.getMenuName() + "解锁失败，请重试");
                }
            }));
            unLockTipDialog.dismiss();
        }));
        unLockTipDialog.setOnNegativeListener((view -> {
            unLockTipDialog.dismiss();
        }));
        unLockTipDialog.show();
    }
}
