/*
 * Shows a diet plan's detail page. init reads the plan id from the launching extras, and
 * ListPageHelper's refresh calls loadData, which fetches the plan through ThinService and passes
 * it to bindData. bindData clears the Epoxy adapter and rebuilds the rows in this order: header,
 * horizontal recipe strip, author, optional comment, then the parsed thin list. It also sets the
 * share icon and the subscribe or more controls. The title bar fades in as the list scrolls, and
 * onClick drives subscribing, unsubscribing (which reloads the page) and sharing. A share-complete
 * event received over RxBus between onResume and onPause may open a reward dialog.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.plan.dto.DietPlanDetailDto;
import com.callelia.fitness.business.plan.dto.DietPlanItemDto;
import com.callelia.fitness.business.plan.dto.PlanAuthorInfoDto;
import com.callelia.fitness.business.plan.models.DietPlanDetailHeaderModel_;
import com.callelia.fitness.business.plan.models.MorePlanSchemeModel_;
import com.callelia.fitness.business.plan.models.PlanAuthorInfoModel_;
import com.callelia.fitness.business.plan.models.PlanDetailCommentModel_;
import com.callelia.fitness.business.plan.models.PlanSchemeModel_;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 饮食方案
 */
public class DietPlanDetailActivity extends BaseActivity implements View.OnClickListener, ListPageHelper.OnDataLoadListener {

  /**
   * Extras key that launchActivity writes and init reads.
   */
  static final String BUNDLEKEY_PLANID = "planId";
  private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
  /**
   * Scroll distance over which the title bar goes from transparent to opaque, set to 58% of screen
   * width; on a 1080-pixel-wide screen it is 626.4 pixels.
   */
  private float headerHeight = (float) (ScreenUtils.getScreenWidth()*0.58);
  /**********************************
   * 控件定义
   **************************************/
  @BindView(R.id.view_title_bg)
  View        viewTitleBg;
  @BindView(R.id.title_left)
  TextView    titleLeft;
  @BindView(R.id.title_text)
  TextView    titleText;
  @BindView(R.id.title_right)
  ImageView   titleRight;
  @BindView(R.id.title_more)
  ImageView   titleMore;
  @BindView(R.id.btn_subscrib_plan)//添加方案的控件
          Button
              btnSubscribePlan;
  @BindView(R.id.text_name_and_joinnum)
  TextView    textNameAndJoinNum;
  @BindView(R.id.layout_subscrib)
  RelativeLayout
              layoutSubscribe;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  /******************
   * 业务逻辑定义
   **************************/
  @Inject
  ThinService thinService;
  private String planId;//方案id
  private ListPageHelper listPageHelper;
  /**
   * Last plan received by bindData; it stays null until the first load succeeds, which is why
   * sharePlan checks it before reading share info.
   */
  private DietPlanDetailDto detailDto;

  /**
   * Share hint anchored on titleRight; showShareToolTip creates it once and reuses it on later
   * binds.
   */
  private Tooltip.TooltipView mShareToolTip;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_diet_plan_detail;//方案详情布局
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registering only while resumed means showShareCompleteDialog gets SHARE_COMPLETE events only
    // when the page is in the foreground; onPause undoes it.
    RxBus.getDefault().register(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    RxBus.getDefault().unregister(this);
  }

  /****************************
   * 初始化
   *********************************/
  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    // Injection must come before the first load, because loadData calls thinService.
    getActivityComponent().inject(this);
    setSwipeBackEnable(false);//禁止Activity右滑关闭
    setListener();//监听事件
    // Assumes the intent carries extras, as launchActivity provides; without them getExtras()
    // returns null and this line throws.
    planId = getIntent().getExtras().getString(BUNDLEKEY_PLANID);//获取数据
    // The helper owns refresh state for recyclerView and calls back into this activity's loadData.
    listPageHelper = new ListPageHelper(recyclerView, adapter, this);
    listPageHelper.setIsLoadMoreEnabled(false);//不允许上拉加载更多
    // Triggers the first loadData call.
    listPageHelper.onRefresh();//重新加载数据

  }

  //点击事件及顶部标题样式的改变
  private void setListener() {
    Utils.setRxViewClicks(this, titleLeft, titleRight, titleMore, btnSubscribePlan);//绑定控件和点击事件
    //recycle控件监听事件
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // Running sum of vertical scroll deltas; dy is negative when scrolling back up, so the sum
      // falls back toward zero.
      float  totalY;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        totalY += dy;
        titleText.requestFocus();//聚焦控件
        // Alpha grows linearly with scroll distance: with headerHeight 626.4, a totalY of 313.2
        // gives 0.5.
        titleText.setAlpha(totalY/headerHeight);//按滚动距离设置透明度
        // The background copies the title's alpha so both fade together.
        viewTitleBg.setAlpha(titleText.getAlpha());
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onClick(View view) {
    // Clicks arrive through the click binding that setListener sets up for the three title views
    // and the subscribe button.
    switch (view.getId()) {
      case R.id.btn_subscrib_plan://添加方案中控件
        subscribPlan();//添加方案
        break;
      case R.id.title_left://退出方案详情页面
        finish();
        break;

      case R.id.title_more://详情中更多
        // Popup with a single unsubscribe entry; choosing it closes the popup before the request
        // starts.
        MorePopWindow.getMorePopWindow(this, view, new String[]{"退订方案"})//退订方案
            .setOnItemClickListener((v, item, popupWindow) -> {
              popupWindow.dismiss();//关闭弹窗
                unSubscription();//退订
            });
        break;
      case R.id.title_right://详情中分享控件
        sharePlan();//计划分享
        break;
    }
  }

  @Override
  public void loadData(boolean isRefresh) {

    // Both callbacks dismiss this dialog and end the swipe-refresh state; on failure bindData is
    // not called, so the previously bound rows stay on screen.
    showProgressDialog();//进度条
    mRxManager.add(thinService.getDietDetail(applicationEx.getServerId(), planId).subscribe(
        new ResponseSubscriber<DietPlanDetailDto>() {
          @Override
          protected void responseOnNext(DietPlanDetailDto obj) {
            listPageHelper.setSwipeRefreshLoadedState();
            dismissProgressDialog();//取消进度条
            bindData(obj);//数据渲染
          }

          @Override
          protected void responseOnError(int errorCode, String message) {
            dismissProgressDialog();//进度条取消
            listPageHelper.setSwipeRefreshLoadedState();
            ToastUtil.show(message);//错误信息展示
          }
        }));
  }

  //绑定菜谱
  private void bindData(DietPlanDetailDto obj) {
    // Clearing first makes each call a full rebuild, so the reload after unsubscribing does not
    // duplicate rows.
    adapter.clear();

    Map<String, String> params = new HashMap<>();
    params.put("flag", planId);

    this.detailDto = obj;

    // A share callback URL selects the animated share icon and the coupon hint; a missing share
    // DTO or an empty URL keeps the plain icon.
    if (null == detailDto.getShareInfoDto() || StringUtils.isEmpty(detailDto.getShareInfoDto().getCallbackUrl())){
      titleRight.setImageResource(R.mipmap.common_nav_icn_share);
    }else {
      titleRight.setImageResource(R.mipmap.common_ic_sharegif);
      showShareToolTip();
    }

    titleText.setText(obj.getName());//获取菜谱名称
    // Null or empty items give 0, which the header shows as "0套完整菜谱 >".
    int planNumber = Utils.isListEmpty(obj.getItems()) ? 0 : obj.getItems().size();
    adapter.addModel(new DietPlanDetailHeaderModel_()
        .name(obj.getName())
        .desc(obj.getDesc())
        .imgUrl(obj.getPic())
        .lisUrl(obj.getListUrl())
        .planNumber(planNumber + "套完整菜谱 >"));//更改菜谱套数

    // Null when there are no items, in which case the strip row is skipped.
    HorizontalRecyclerViewModel dietPlanItemModel = getDietPlanItemModel(obj.getListUrl(), obj.getItems());
    if (dietPlanItemModel != null) {
      adapter.addModel(dietPlanItemModel);
    }

    adapter.addModel(getAuthorModel(obj.getAuthor()));//设置作者信息展示
    //showComment为0时显示评论
    if (obj.getShowComment() == 0){
      EpoxyModel<?> commentModel = getCommentModel(obj.getComment());//获取评论模型
      if (commentModel != null){
        adapter.addModel(commentModel);//添加评论数据
      }
    }

    //添加类数据
    List<EpoxyModel<?>> m = ModelCenterHelper
        .parseData(obj.getThinList(),
            new ModelCenterHelper.Params()
                .setModelFrom(6));
    if (!Utils.isListEmpty(m)){
      adapter.addModels(m);
    }

    // A subscribed value of 0 shows the more menu and hides the subscribe bar; any other value
    // shows the bar with the name and join count, and hides the more menu.
    boolean showButton = obj.getSubscribed() == 0;
    if (showButton) {//添加方案显示/隐藏
      titleMore.setVisibility(View.VISIBLE);
      layoutSubscribe.setVisibility(View.GONE);//隐藏订阅按钮
    } else {
      // Builds two lines: the plan name, then the join count in smaller grey text.
      String text = obj.getName() + "<br><small>" + Utils.getTextWithColor("#888888",
          obj.getJoinNum()) + "</small>";
      textNameAndJoinNum.setText(Html.fromHtml(text));//设置字体大小和颜色

      layoutSubscribe.setVisibility(View.VISIBLE);//显示订阅按钮
      titleMore.setVisibility(View.GONE);//隐藏更多
    }
  }

  private void showShareToolTip() {
    // The hint appears only while the guide flag for this key allows it; tapping the hint turns
    // the flag off for later visits.
    if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_DIET")) {

      // When the share icon is hidden, any hint already shown is removed and no new one is
      // anchored.
      if (titleRight.getVisibility() == View.GONE) {
        if (mShareToolTip != null) {
          mShareToolTip.remove();
        }

        return;
      }

      if (mShareToolTip == null) {
        mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRight, Tooltip.Gravity.BOTTOM, "分享就送优惠券",
            view -> {
              ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_DIET");
              mShareToolTip.remove();
            });
      }

      // Removing before showing makes each bind re-show the same tooltip instance rather than add
      // another.
      mShareToolTip.remove();
      mShareToolTip.show();
    }
  }


  /**
   * 获取菜谱横向列表
   */
  private HorizontalRecyclerViewModel getDietPlanItemModel(final String listener,
                                                           List<DietPlanItemDto> items) {
    // Returns null when there are no items so that bindData can skip the row.
    if (Utils.isListEmpty(items)) {
      return null;
    }

    HorizontalRecyclerViewModel_ model = new HorizontalRecyclerViewModel_();
    model.spaceItemDecoration(new SpacesItemDecoration(4, 15, 0, 10, 10));//设置 间距
    List<EpoxyModel<?>> models = new ArrayList<>();//新建数组
    int size = items.size();//获取数据集合数量
    // Each item becomes a card with its name, picture and calorie text; for example, calorie 350
    // gives "热量350千卡". Tapping a card opens the item's redirect URI in WebViewActivity.
    for (int index = 0; index < size; index++) {
      final DietPlanItemDto itemDto = items.get(index);
      models.add(new PlanSchemeModel_()
          .title(itemDto.getName())
          .imgUrl(itemDto.getPic())
          .desc(String.format("热量%s千卡", itemDto.getCalorie()))
          .clickListener(v -> WebViewActivity.launchActivity(v.getContext(),
              itemDto.getRedirectUri())));
    }

    if (size > 0) {
      // A trailing more card opens the plan's list URL, so three items yield four models in the
      // strip.
      models.add(new MorePlanSchemeModel_()
          .clickListener(v -> WebViewActivity.launchActivity(v.getContext(),
              listener)));
    }

    model.data(models);

    return model;
  }


  //获取作者身份信息
  private EpoxyModel<?> getAuthorModel(PlanAuthorInfoDto dto) {
    return new PlanAuthorInfoModel_()
        .authorInfoDto(dto);
  }

  //评论窗口
  private EpoxyModel<?> getCommentModel(SchemeCommentDto comment) {
    return new PlanDetailCommentModel_()
        .item(comment)
        .planId(planId);
  }


  /***************************
   * 添加方案
   ************************/
  private void subscribPlan() {
    Map<String, String> params = new HashMap<>();
    params.put("flag", planId);

    // On success the subscribe bar is hidden and the more menu is shown, without reloading the
    // plan.
    mRxManager.add(thinService.subscribePlan(applicationEx.getServerId(), planId).subscribe(
        new ResponseSubscriber<String>() {
          @Override
          protected void responseOnNext(String obj) {
            ToastUtil.show("添加成功");
            layoutSubscribe.setVisibility(View.GONE);//是否显示控件
            titleMore.setVisibility(View.VISIBLE);//是否显示控件
          }

          @Override
          protected void responseOnError(int errorCode, String message) {
            ToastUtil.show(message);
          }
        }));
  }


  private void sharePlan() {
    // Does nothing before the first successful load, or when the plan has no share info.
    ShareInfoDto shareInfoDto = detailDto == null ? null : detailDto.getShareInfoDto();
    if (shareInfoDto == null) {
      return;
    }
    QJShareUtils.socialShareWithBoard(this, shareInfoDto);
  }

  /**
   * 退订方案
   */
  public void unSubscription() {
    // The unsubscribe call takes a list of ids; here the list holds only this plan's id.
    List<String> planId = new ArrayList<>();
    planId.add(this.planId);
    showProgressDialog();//进度条
    mRxManager.add(thinService.unSubscribePlan(ApplicationEx.getInstance().getServerId(), planId)
        .subscribe(new ResponseSubscriber<String>() {
          @Override
          protected void responseOnNext(String obj) {
            // On success the page reloads, and loadData's callbacks then dismiss the progress
            // dialog shown here.
            ToastUtil.show(obj);
            //刷新
            loadData(false);
          }

          @Override
          protected void responseOnError(int errorCode, String message) {
            dismissProgressDialog();
            ToastUtil.show(message);
          }
        }));
  }

  /**
   * Receives SHARE_COMPLETE strings posted over RxBus while the activity is resumed. The payload
   * is parsed as a JSON object, and only one that contains giftTitle opens the reward dialog; any
   * missing gift field is passed as an empty string.
   */
  @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
  public void showShareCompleteDialog(String object, String flag) {
    if (!StringUtils.isEmpty(object) && !isFinishing()) {
      JSONObject jsonObject = JSON.parseObject(object);
      if (jsonObject.containsKey("giftTitle")) {
        ShareAwardDialog dialog = ShareAwardDialog.create(
            jsonObject.containsKey("giftTitle") ? jsonObject.getString("giftTitle") : "",
            jsonObject.containsKey("giftDesc") ? jsonObject.getString("giftDesc") : "",
            jsonObject.containsKey("giftEmploy") ? jsonObject.getString("giftEmploy") : "",
            jsonObject.containsKey("giftHighlightedDesc") ? jsonObject.getString("giftHighlightedDesc") : "");
        dialog.show(getSupportFragmentManager(), "ShareAwardDialog");
      }
    }
  }

  /**
   * Entry point for other screens: stores planId under BUNDLEKEY_PLANID so that init can read it.
   */
  public static void launchActivity(Context context, String planId) {
    final Bundle bundle = new Bundle();
    bundle.putString(BUNDLEKEY_PLANID, planId);
    Utils.jumpUI(context, DietPlanDetailActivity.class, bundle);
  }
}
