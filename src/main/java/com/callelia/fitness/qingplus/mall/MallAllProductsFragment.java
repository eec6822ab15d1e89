/*
 * Shows a two-column grid of products for one mall tab, with a row of sort buttons above it. init
 * injects the service, registers on RxBus, requests the tab's sort options and sets up the paged
 * list. When the options arrive, the first one is checked and stored as currentSelectedTab, the
 * buttons are built, and a refresh starts. Every page request in loadData sends the selected
 * option's id, the helper's page index and that option's sort kind, so each click that changes the
 * selection or the direction ends in a refresh. refreshData reloads the options and scrolls back
 * to the top.
 */
package com.callelia.fitness.qingplus.mall;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mall.dto.MallOrderTabInfoDto;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;
import com.callelia.fitness.qingplus.mall.models.MallProductModel_;
import com.callelia.fitness.qingplus.widget.radiobutton.OrderRadioButton;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * 全部产品
 */
public class MallAllProductsFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * ListPageHelper receives this adapter in initRecyclerView and fills it with the models passed
     * to ensureList.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    //tab类型
    private MallTabDto mallTabDto;
    //排序选项的dto
    private List<MallOrderTabInfoDto> orderTabInfoDtos;
    //当前选择的排序选项dto
    private MallOrderTabInfoDto currentSelectedTab;

    /**
     * Built in initRecyclerView, and loadData is its data callback for each page.
     */
    private ListPageHelper mListPageHelper;

    /**
     * If mallTabDto is null, loadTabInfoData returns at once, so no sort row is built and no
     * refresh starts.
     */
    public static MallAllProductsFragment newInstance(MallTabDto mallTabDto) {
        MallAllProductsFragment fragment = new MallAllProductsFragment();
        fragment.mallTabDto = mallTabDto;
        return fragment;
    }

    /**
     * MallAllProductsFragment_ViewBinding assigns these from the layout ids
     * all_products_order_layout and all_products_recycler and sets them back to null on unbind.
     */
    LinearLayout mOrderLayout;
    RecyclerView mRecyclerView;

    /**
     * Filled when init calls inject(this) and read by both loadTabInfoData and loadData.
     */
    @Inject
    QMallService qMallService;

    @Override
    public void init() {
        getActivityComponent().inject(this);
        // onDestroyView makes the matching unregister call.
        RxBus.getDefault().register(this);
        loadTabInfoData();
        initRecyclerView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5, 5, 5, 5);
        mRecyclerView.addItemDecoration(decoration);
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        // Two columns. The fixed page number in the next line sets the page numbering that
        // getPageIndex supplies to getAllMallProduct.
        mListPageHelper.setGridLayoutManager(2);
        mListPageHelper.setFirstPage(1);
    }

    /**
     * 加载当前tab的排序选项数据
     */
    private void loadTabInfoData() {
        if (mallTabDto == null) {
            return;
        }

        mRxManager.add(qMallService.getMallTabInfos(mallTabDto.getItemId(), mallTabDto.getType()).subscribe(new ResponseSubscriber<List<MallViewTypeDto>>() {
            @Override
            protected void responseOnNext(List<MallViewTypeDto> dtos) {
                // Only a response with exactly one element is used. A null, empty or multi-element
                // response leaves the sort row and the list unchanged.
                if (dtos == null || dtos.size() != 1) {
                    return;
                }
                MallViewTypeDto dto = dtos.get(0);
                // Sort options are read only from a TYPE_26 element. Any other type is ignored.
                if (dto.getType() == MallViewTypeEnums.TYPE_26.getType()) {
                    orderTabInfoDtos = dto.getData(MallOrderTabInfoDto.class);
                    if (orderTabInfoDtos == null || orderTabInfoDtos.isEmpty()) {
                        return;
                    }
                    // The first option is checked before the buttons are built so that its button
                    // draws as selected. currentSelectedTab is set before onRefresh because
                    // loadData reads its id and sort kind.
                    MallOrderTabInfoDto tabInfoDto = orderTabInfoDtos.get(0);
                    tabInfoDto.setChecked(true);
                    currentSelectedTab = tabInfoDto;
                    setUpOrderTab(orderTabInfoDtos);
                    mListPageHelper.onRefresh();
                }
            }

            @Override
            protected void responseOnError(int code, String error) {
                // getActivity is null once the fragment is detached, and in that case the toast is
                // skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * 根据数据构建排序tab
     *
     * @param orderTabInfoDtos
     */
    private void setUpOrderTab(final List<MallOrderTabInfoDto> orderTabInfoDtos) {
        if (orderTabInfoDtos == null || orderTabInfoDtos.size() <= 0) {
            return;
        }

        // Clearing first means that calls from refreshData replace the row instead of adding a
        // second set of buttons.
        mOrderLayout.removeAllViews();

        for (int i = 0; i < orderTabInfoDtos.size(); i++) {
            // Each button sits in its own wrapper with weight 1, so all buttons share the row
            // width equally. The click handler later reaches each button as child 0 of wrapper j,
            // in list order.
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams.gravity = Gravity.CENTER;
            layout.setLayoutParams(layoutParams);

            final MallOrderTabInfoDto orderTabInfoDto = orderTabInfoDtos.get(i);

            final OrderRadioButton orderRadioButton = new OrderRadioButton(getActivity());
            orderRadioButton.setOrderInfo(orderTabInfoDto);
            orderRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking an unchecked option makes it the only checked one, resets every
                    // other option's sort kind to 0, and starts it at -1 if its kind was 0.
                    // Example: A(checked, 1) and B(0). Clicking B gives A(unchecked, 0) and
                    // B(checked, -1).
                    if (!orderTabInfoDto.isChecked()) {
                        for (MallOrderTabInfoDto tabInfoDto : orderTabInfoDtos) {
                            if (tabInfoDto.getId().equals(orderTabInfoDto.getId())) {
                                tabInfoDto.setChecked(true);
                                if (orderTabInfoDto.getSortKind() == 0) {
                                    orderTabInfoDto.setSortKind(-1);
                                }
                            } else {
                                tabInfoDto.setChecked(false);
                                tabInfoDto.setSortKind(0);
                            }
                        }
                        // Index j of the layout matches index j of the list because setUpOrderTab
                        // added the wrappers in list order.
                        int childCount = mOrderLayout.getChildCount();
                        for (int j = 0; j < childCount; j++) {
                            ((OrderRadioButton) ((LinearLayout) mOrderLayout.getChildAt(j)).getChildAt(0)).setOrderInfo(orderTabInfoDtos.get(j));
                        }
                        currentSelectedTab = orderTabInfoDto;
                        mListPageHelper.onRefresh();
                    } else {
                        // Clicking the already checked option toggles its direction only when
                        // sortable is 0: 1 becomes -1, and -1 or 0 becomes 1. When sortable is any
                        // other value the click changes nothing and no reload happens.
                        if (orderTabInfoDto.getSortable() == 0) {
                            if (orderTabInfoDto.getSortKind() == 1) {
                                orderTabInfoDto.setSortKind(-1);
                            } else {
                                orderTabInfoDto.setSortKind(1);
                            }
                            orderRadioButton.setOrderInfo(orderTabInfoDto);
                            currentSelectedTab = orderTabInfoDto;
                            mListPageHelper.onRefresh();
                        }
                    }
                }
            });
            layout.addView(orderRadioButton);
            mOrderLayout.addView(layout);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_all_products;
    }

    @Override
    public void loadData(boolean isRereshing) {
        // The refresh calls in this class all come after currentSelectedTab has been set from the
        // loaded options.
        mRxManager.add(qMallService.getAllMallProduct(currentSelectedTab.getId(), mListPageHelper.getPageIndex(), currentSelectedTab.getSortKind()).subscribe(new ResponseSubscriber<List<MallProductDto>>() {
            @Override
            protected void responseOnNext(List<MallProductDto> mallProductDtos) {
                // Each product is wrapped in a TYPE_2 MallProductModel_ with a random UUID id, so
                // ids differ on each load even for the same product.
                List models = new ArrayList<>();
                for (MallProductDto dto : mallProductDtos) {
                    models.add(new MallProductModel_().context(getActivity()).id(UUID.randomUUID().toString())
                            .mallViewTypeEnums(MallViewTypeEnums.TYPE_2).modelData(dto));
                }
                mListPageHelper.ensureList(models);
            }

            // Errors are ignored, and the list keeps what it already shows.
            @Override
            protected void responseOnError(int code, String error) {

            }
        }));
    }

    /**
     * MallAllProductsFragment_ViewBinding routes clicks on the customer-service icon here through
     * a debouncing listener.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_products_kefu_iv:
                //智能客服
                CshCenterMainActivity.launchActivity(getActivity());
                break;
        }
    }

    /**
     * 下拉刷新，回到顶部
     */
    public void refreshData() {
        loadTabInfoData();
        // After 200 ms, the list scrolls to the top only if the first fully visible item is past
        // position 0. The Handler posts to the looper of the thread that called this method.
        new Handler().postDelayed(() -> {
            if (MugenLoadUtil.findFirstCompletelyVisibleItemPosition(mRecyclerView) > 0) {
                MugenLoadUtil.smoothScrollToPosition(mRecyclerView, 0);
            }
        }, 200);
    }
}
