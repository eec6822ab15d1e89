/*
 * Builds the VIP service screen as a list of Epoxy models. A refresh asks VipServeService for the
 * index data, and buildModels turns it into a health review card, an adviser card, an optional
 * health management grid and an optional list of service items, which a ListPageHelper puts into
 * the RecyclerView. The SmartRefreshLayout around the list serves only as a gesture: pulling the
 * header at least halfway and letting it spring back opens the handbook screen, and its own
 * refresh ends at once. RxBus reselect events for index 0 refresh the list.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.vipserve.dto.GuidanceItemDTO;
import com.callelia.fitness.qingplus.vipserve.dto.HealthManageDTO;
import com.callelia.fitness.qingplus.vipserve.dto.HealthManageItemDTO;
import com.callelia.fitness.qingplus.vipserve.dto.VipServeIndexDTO;
import com.callelia.fitness.qingplus.vipserve.models.HealthManageItemModel_;
import com.callelia.fitness.qingplus.vipserve.models.HealthManageTitleModel_;
import com.callelia.fitness.qingplus.vipserve.models.HealthReviewModel_;
import com.callelia.fitness.qingplus.vipserve.models.ServeTeacherModel_;
import com.callelia.fitness.qingplus.vipserve.models.ServeTitleModel_;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.teacher.ThreeDayOnLineActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMainActivity;
import com.callelia.fitness.qingplus.vipserve.yuekang.YueKangMainActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiMainActivity;
import com.callelia.fitness.qingplus.widget.dialog.ServiceScreenGuideDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * vip服务
 */
public class VipServeFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener{

  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.epoxy_recycler)
  RecyclerView mRecyclerView;

  private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
  private ListPageHelper mListPageHelper;

  /**
   * Set while the header is pulled to at least half its height and read when the header returns to
   * rest; it is the only link between the pulling and the releasing callbacks.
   */
  private boolean isShowHandBook;

  public static VipServeFragment newInstance() {
    return new VipServeFragment();
  }

  @Override
  public void init() {
    // Injection has to come before initRecyclerView, because the first refresh started there leads
    // to a request through vipServeService.
    getActivityComponent().inject(this);

    RxBus.getDefault().register(this);

    // initHandBook only sets up mRefreshLayout, so its order relative to the list setup does not
    // matter.
    initHandBook();
    initRecyclerView();
  }

  @Override
  public void onDestroyView() {
    // Unregistering first stops reselect events from reaching the list helper after the view is
    // torn down.
    RxBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @RxBusReact(clazz = Integer.class,tag = "TAG_EVENT_ONMAINTABRESELECTED")
  public void onTabSelectedEvent(int index, String message) {
    // Unlike ServeSportFragment, there is no visibility check here, so an index 0 event refreshes
    // even while this fragment is hidden; other indexes do nothing.
    switch (index) {
      case 0:
        mListPageHelper.onRefresh();
        break;
    }
  }

  /**
   * No visibility state is kept here; both visibility callbacks only delegate to the base class.
   */
  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();

  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();

  }

  private void initRecyclerView() {

    mListPageHelper = new ListPageHelper(mRecyclerView,adapter,this);
    mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据~").image(R.mipmap.common_img_blank_empty));
    // Load more is off, so one request fills the whole page on each refresh.
    mListPageHelper.setIsLoadMoreEnabled(false);
    mListPageHelper.onRefresh();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_vipserve;
  }

  @Inject
  VipServeService vipServeService;

  @Override
  public void loadData(boolean b) {
    mRxManager.add(vipServeService.getVipServeIndex()
    .subscribe(new ResponseSubscriber<VipServeIndexDTO>() {

      @Override
      protected void responseOnError(int code, String errorMsg) {
          // On error the current models stay in place, only the helper's refresh state is reset,
          // and the guide dialog is not shown.
          mListPageHelper.setSwipeRefreshLoadedState();
      }

      @Override
      protected void responseOnNext(VipServeIndexDTO vipServeIndexDTO) {
        mListPageHelper.ensureList(buildModels(vipServeIndexDTO));

        // The guide dialog appears only after a successful load while the config flag is set. The
        // flag is cleared right after showing, so the next successful load skips the dialog.
        if (appConfig.isShowScreenGuide()){
          ServiceScreenGuideDialog.create().show(getChildFragmentManager(), "ServiceScreenGuideDialog");

          appConfig.setShowScreenGuide(false);
        }
      }

    }));
  }

  /**
   * 构造vip服务页model
   */
  private List<EpoxyModel<?>> buildModels(VipServeIndexDTO vipServeIndexDTO) {
    // The health review and adviser models are added unconditionally, so the returned list holds
    // at least two models even when both optional sections are absent.
    List<EpoxyModel<?>> models = new ArrayList<>();

    //构造健康回顾
    models.add(new HealthReviewModel_()
            .context(getActivity())
            .userId(applicationEx.getAuthUserId()));

    //构造专属顾问
    ServeTeacherModel_ serveTeacherModel = new ServeTeacherModel_();
    serveTeacherModel
            .context(getActivity())
            .onClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        QJAnalyticsUtils.recordEvent(getActivity(),"8027");

        //微信二维码 GuidanceItemDTO
        GuidanceItemDTO guidanceItemDTO = vipServeIndexDTO.getGuidanceItem();
        if (!ObjectUtils.isEmpty(guidanceItemDTO)){
          Bundle mbundle = new Bundle();
          LogUtils.i(guidanceItemDTO.getWeChatPic());
          // The DTO reaches ThreeDayOnLineActivity in the bundle under the key "GuidanceItemDTO",
          // so the receiving screen has to read that same key.
          mbundle.putParcelable("GuidanceItemDTO", guidanceItemDTO);
          ActivityUtils.startActivity(mbundle, ThreeDayOnLineActivity.class);
        }
      }
    });
    models.add(serveTeacherModel);

    //健康管理
    HealthManageDTO healthManageDTO = vipServeIndexDTO.getHealthManagementItem();
    // The title and the grid are both skipped when there is no health management item, so no empty
    // grid is shown.
    if (!ObjectUtils.isEmpty(healthManageDTO)) {
      models.add(new HealthManageTitleModel_().bonus(healthManageDTO.getBonusCount()));
      List<EpoxyModel<?>> innerModels = new ArrayList<>();

      List<HealthManageItemDTO> healthManageItemDTOS = healthManageDTO.getData(HealthManageItemDTO.class);
       // Each item's listener captures its own DTO, so the type is read per item when that item is
       // clicked.
       for (HealthManageItemDTO healthManageItemDTO : healthManageItemDTOS){

         // A new random id is drawn on every build, so ids never repeat across refreshes and the
         // adapter sees each rebuilt item as a new model.
         innerModels.add(new HealthManageItemModel_()
                 .context(getActivity())
                 .id(UUID.randomUUID().toString())
                 .name(healthManageItemDTO.getName())
                 .pic(healthManageItemDTO.getPic())
                 .onClickListener(view -> {
                   int type = healthManageItemDTO.getType();

                   // Types 1 to 4 each record their own event and open a different screen; any
                   // other type makes the click do nothing, not even record an event.
                   if (type == 1) {
                     QJAnalyticsUtils.recordEvent(getActivity(),"8015");
                     ActivityUtils.startActivity(YueChiMainActivity.class);
                   }
                   else if (type == 2) {
                     QJAnalyticsUtils.recordEvent(getActivity(),"8018");
                     ActivityUtils.startActivity(CourseMarketIndexActivity.class);
                   }
                   else if (type == 3) {
                     QJAnalyticsUtils.recordEvent(getActivity(),"8019");
                     ActivityUtils.startActivity(YueZhiMainActivity.class);
                   }
                   else if (type == 4) {
                     QJAnalyticsUtils.recordEvent(getActivity(),"8020");
                     ActivityUtils.startActivity(YueKangMainActivity.class);
                   }

                 }));
       }

      // All items go into one carousel laid out two per row; for example, five items give three
      // rows, with the last row holding one item.
      models.add(new VerticalGridCarouselModel_()
              .id(UUID.randomUUID().toString())
              .spanCount(2)
              .models(innerModels));
    }

    //服务标题
    CommonListDto serviceItemDto = vipServeIndexDTO.getServiceItem();
    // Like the health section, the service title and its items appear only when the service item
    // is present.
    if (!ObjectUtils.isEmpty(serviceItemDto)) {
      models.add(new ServeTitleModel_()
              .title(serviceItemDto.getTitle())
              .subTitleVisible(View.VISIBLE)
              .subTitle(serviceItemDto.getViewName()));

      //mall dto列表
      List<MallThinServiceDto> dtos = serviceItemDto.getData(MallThinServiceDto.class);

      // One VipServiceModel_ is added per mall DTO, in response order; an empty list leaves just
      // the title.
      for (MallThinServiceDto mallThinServiceDto : dtos){
        models.add(new VipServiceModel_()
                .context(getActivity())
                .bgUrl(mallThinServiceDto.getImgUrl())
                .clickListener(v -> {

                  // The event is recorded for every service click, before the type is checked.
                  QJAnalyticsUtils.recordEvent(getActivity(),"8023");
                  //type = 0 mall中课程详情
                  if (mallThinServiceDto.getType() == 0 ){
                      // Type 0 opens the mall view for the product id; every other type opens a
                      // plain web page.
                      WebViewActivity.launchQMallActivity(getActivity(), mallThinServiceDto.getProductId(), 0);
                  }
                  else {

                    // 该商品打开固定页面 需要传jit channel
                    if ("58de0d683ef8b00d90a44953".equals(mallThinServiceDto.getProductId())) {
                      String url = "https://m.vendor.example/html/mobile-side/v6/views/slim-camp.html?jit=qh&channel=";
                      WebViewActivity.launchActivity(getActivity(), url);
                    } else {
                      WebViewActivity.launchActivity(getActivity(), mallThinServiceDto.getPageUrl());
                    }
                  }


                }));
      }
    }

    return models;
  }

  /**
   * 减脂营 手册入口功能
   */
  private void initHandBook(){
    // Lets the list content move down together with the header while it is pulled.
    mRefreshLayout.setEnableHeaderTranslationContent(true);
    mRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
      @Override
      public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
        // percent is the pull distance divided by the header height. A 100 px pull on a 200 px
        // header gives 0.5 and arms the flag, while 90 px gives 0.45 and disarms it, so pulling
        // back below half before letting go cancels the gesture.
        LogUtils.i("onHeaderPulling",percent);

        if (percent >= 0.5)
          isShowHandBook = true;
        else
          isShowHandBook = false;

      }

      @Override
      public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
        LogUtils.i("onHeaderPulling",percent);

        // The handbook opens only once the header is fully back at rest after an armed pull. The
        // flag is then reset so the next return to rest does not open it again.
        if (percent == 0 && isShowHandBook){
          HandBookActivity.launchActivity(getActivity());
          isShowHandBook = false;
        }


      }

      @Override
      public void onLoadmore(RefreshLayout refreshLayout) {

      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {

        LogUtils.i("onRefresh", "onRefresh");

        // The refresh ends immediately without any request; list data comes only through
        // ListPageHelper.
        refreshLayout.finishRefresh();
      }

      // This and the remaining empty callbacks are required by the listener interface and do
      // nothing.
      @Override
      public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

      }

      @Override
      public void onHeaderFinish(RefreshHeader header, boolean success) {

      }

      @Override
      public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

      }

      @Override
      public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

      }

      @Override
      public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

      }

      @Override
      public void onFooterFinish(RefreshFooter footer, boolean success) {

      }

      @Override
      public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

      }
    });
  }
}
