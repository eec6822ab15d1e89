/*
 * Lists the pending network requests for one plan and lets the user send each one by tapping it.
 * The list joins the plan's records stored in the main DAO with bonus-claim GET requests built
 * from the passed or fetched receive-amount list, sorted newest first. A tap sends the record
 * through DraftsHelper with a CustomHttpResponseHandler. Success then branches on species (4
 * claims a bonus, 5 submits exercise) and reloads the server bonus list, which rebuilds the rows
 * in initData. A CLICK_SHARE bus event sets a flag that onResume checks, together with orderNo and
 * mShareInfoDto, before it opens the shake screen.
 */
package com.callelia.fitness.ui.m7exercise.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.api.DraftsHelper;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.thin.plan.M7ShakeActivity;
import com.callelia.fitness.qingplus.thin.plan.SportPlanDetailActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.qingplus.thin.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.qingplus.thin.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.PlanFinishWatchingVideoDialog;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.vo.ReceiveAmountVO;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class M7HttpActivity extends BaseActivity {


  /**
   * Server error and ret code handled in two places: the bonus-list failure callback and
   * CustomHttpResponseHandler.onSuccess. Both delete the plan's paid record and empty the list.
   */
  public static final int ERROR_CODE_M7_CHALLENGE_FINISH = 10007;


  @BindView(R.id.title_page_name)
  TextView titleText;
  @BindView(R.id.http_record_list)
  RecyclerView recyclerView;
  @BindView(R.id.empty_data_layout)
  RelativeLayout emptyDataLayout;

  /**
   * Fetched in the constructor from the application singleton, so it is ready before onCreate
   * runs.
   */
  private IM7ExerciseService mIM7ExerciseService;
  /**
   * 待记录的数据
   */
  List<HttpRecordModel> mHttpRecordModelList = new ArrayList<>();

  /**
   * Stays null when the intent has no extras, and becomes "" when only the key is missing; it is
   * the key for every DAO lookup and delete.
   */
  private String planId;
  private int exerciseType = 0;
  List<HttpRecordModel> mExerciseList;
  /**
   * Bonus entries: first from the intent, then replaced by each successful server fetch, and set
   * to null after the challenge-finished code.
   */
  List<ReceiveAmountVO> mReceiveAmountList;
  /**
   * Shares the very list object held in mHttpRecordModelList, so initData's in-place changes
   * appear after notifyDataSetChanged.
   */
  HttpListAdapter mHttpListAdapter;
  private IMainDao mainDao;
  /**
   * After initData holds the last bonus entry's order number; also set from a submitted exercise
   * record. goToLottery needs it non-empty.
   */
  String orderNo;
  /**
   * Set by the CLICK_SHARE event and cleared only when the shake screen is actually launched.
   */
  private boolean isJumpToLotteryUI;
  ShareInfoDto mShareInfoDto;

  public M7HttpActivity() {
    mIM7ExerciseService = ApplicationEx.getInstance().getServiceHelper().getM7ExerciseService();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration lets m7ShareSuccessGotoLottery receive events; onDestroy unregisters it.
    RxBus.getDefault().register(this);
    titleText.setText("数据待记录");

    mainDao = applicationEx.getUserDaoHelper().getMainDao();
    //获取传递的planId
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      this.planId = bundle.getString("planId", "");
      this.exerciseType = bundle.getInt("exerciseType");
      // The containsKey check leaves the list null when the caller passed none.
      mReceiveAmountList = bundle.containsKey("receiveAmountList") ? bundle
          .getParcelableArrayList("receiveAmountList") : null;
    }

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter must exist before initData, because initData calls notifyDataSetChanged on it.
    mHttpListAdapter = new HttpListAdapter(this, mHttpRecordModelList);
    recyclerView.setAdapter(mHttpListAdapter);
    initData();
  }

  @Override
  public void onDestroy() {
    RxBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onResume() {
    // Runs on every resume, so coming back from a share after the CLICK_SHARE event can open the
    // shake screen.
    super.onResume();
    //检测是否需要跳转到抽奖界面
    goToLottery();
  }

  /**
   * 初始化数据
   */
  private void initData() {
    // Clears first so that repeated calls from the network callbacks do not duplicate rows.
    mHttpRecordModelList.clear();
    //获取数据库中该计划的记录
    mExerciseList = mainDao.getHttpRecordModelsByPlanId(planId);
    if (mExerciseList != null) {
      mHttpRecordModelList.addAll(mExerciseList);
    }
    //奖金add
    if (!Utils.isListEmpty(mReceiveAmountList)) {
      for (ReceiveAmountVO receiveAmountVO : mReceiveAmountList) {
        HttpRecordModel httpRecordModel = new HttpRecordModel();
        StringBuilder paramsBuffer = new StringBuilder();
        // For userid U, day 3, order A and exercise type 2 the params become
        // "?userid=U&day=3&orderno=A&exercisetype=2".
        paramsBuffer.append("?")
            .append("userid=").append(applicationEx.getServerId()).append("&")
            .append("day=").append(receiveAmountVO.getDay()).append("&")
            .append("orderno=").append(receiveAmountVO.getOrderNo()).append("&")
            .append("exercisetype=").append(exerciseType);
        // Overwritten on each pass, so the last bonus entry's order number wins.
        this.orderNo = receiveAmountVO.getOrderNo();
        httpRecordModel.setParams(paramsBuffer.toString());
        // The day number serves as the sort time, so bonus rows are ordered among stored rows by
        // that value.
        httpRecordModel.setTime(receiveAmountVO.getDay());
        httpRecordModel.setDesc("第" + receiveAmountVO.getDay() + "天奖金");
        httpRecordModel.setType("GET");
        httpRecordModel.setUrl(URLs.M7_RECEIVEAMOUNT);
        httpRecordModel.setIsCheckToken(true);
        // Species 4 marks a bonus claim: the row shows the claim label, and success goes to
        // submitReceiveAmountCallback. These rows are never saved, only rebuilt from the bonus
        // list.
        httpRecordModel.setSpecies(4);
        mHttpRecordModelList.add(httpRecordModel);
      }

    }
    //根据时间逆序排列
    Collections.sort(mHttpRecordModelList, (HttpRecordModel lhs, HttpRecordModel rhs) -> {
      // Larger time comes first: times 1, 3, 2 end up as 3, 2, 1. Equal times return 0, and
      // Collections.sort is stable, so those rows keep their insertion order (stored rows before
      // bonus rows).
      int ret = lhs.getTime() > rhs.getTime() ? -1 : (lhs.getTime() == rhs.getTime() ? 0 : 1);
      return ret;
    });


    if (Utils.isListEmpty(mHttpRecordModelList)) {
      emptyDataLayout.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      emptyDataLayout.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      // Only the non-empty branch notifies the adapter; in the empty branch the RecyclerView is
      // hidden instead.
      mHttpListAdapter.notifyDataSetChanged();
    }

  }

  /**
   * 刷新列表
   */
  private void refreshList() {
    // Refreshes through the server: fetch the bonus list, then initData re-reads the stored
    // records.
    getReceiveAmountList();
  }

  @OnClick({R.id.title_left})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_left:
        this.finish();
        break;
      default:
        break;
    }

  }

  /**
   * 获取领取奖金列表
   */
  private void getReceiveAmountList() {
    mIM7ExerciseService.getReceiveAmountList(new ValidationHttpResponseHandler() {
      @Override
      public void onComplete(Result result) {
        super.onComplete(result);
        // A non-OK result leaves both the list and the screen unchanged.
        if (result.OK()) {
          mReceiveAmountList = JSON.parseArray(result.getData(), ReceiveAmountVO.class);
          initData();
        }
      }

      @Override
      public void onFailure(int errorCode, String errorMsg, String errorString) {
        super.onFailure(errorCode, errorMsg, errorString);
        if (errorCode == M7HttpActivity.ERROR_CODE_M7_CHALLENGE_FINISH) {
          mainDao.deletePaidPlanRecordByPlanId(planId);
          mReceiveAmountList = null;
          mHttpRecordModelList.clear();
          mHttpListAdapter.notifyDataSetChanged();
        }
        // Runs after every failure, rebuilding from the DAO and the current bonus list; after the
        // finished code only stored records remain.
        initData();

      }
    }, exerciseType);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_m7_http_record;
  }

  @RxBusReact(clazz = String.class, tag = "CLICK_SHARE")
  public void m7ShareSuccessGotoLottery(String data, String tag) {
    // Only sets the flag; the jump happens later in goToLottery on the next resume.
    isJumpToLotteryUI = true;
  }

  /**
   * 跳转领取奖金
   */
  private void goToLottery() {
    // Needs the flag, a non-empty orderNo and share info whose goLottery is not 1; otherwise the
    // flag stays set for a later resume.
    if (isJumpToLotteryUI && !StringUtils.isEmpty(orderNo)) {
      if (mShareInfoDto != null) {
        if (1 != mShareInfoDto.getGoLottery()) {
          isJumpToLotteryUI = false;
          M7ShakeActivity.launchActivity(this, orderNo, null);
        }
      }
    }
  }

  /**
   * 跳转界面
   */
  public static void launchActivity(Context activity, List<ReceiveAmountVO> receiveAmountList,
      int exerciseType,String planId) {
    // Sets the detail screen's static refresh flag before opening this screen.
    SportPlanDetailActivity.isRefresh = true;
    Bundle bundle = new Bundle();
    bundle.putInt("exerciseType", exerciseType);
    bundle.putString("planId", planId);
    if (receiveAmountList != null) {
      // The list is cast, so at runtime it must be an ArrayList.
      bundle.putParcelableArrayList("receiveAmountList", (ArrayList) receiveAmountList);
    }
    Utils.jumpUI(activity, M7HttpActivity.class, bundle);
  }

  class HttpListAdapter extends RecyclerView.Adapter<M7HttpActivity.ItemViewHolder> {

    Context mContext;
    List<HttpRecordModel> mHttpRecordModelList;

    public HttpListAdapter(Context context, List<HttpRecordModel> httpRecordModelList) {
      mContext = context;
      mHttpRecordModelList = httpRecordModelList;
    }

    @Override
    public M7HttpActivity.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new M7HttpActivity.ItemViewHolder(LayoutInflater.from(mContext)
          .inflate(R.layout.layout_m7_http_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(M7HttpActivity.ItemViewHolder holder, int position) {

      // Reads from the activity's shared list, so positions follow the order sorted in initData.
      holder.bindData(position, mHttpRecordModelList.get(position));
    }

    @Override
    public int getItemCount() {
      return mHttpRecordModelList.size();
    }
  }

  class ItemViewHolder extends BaseRecyclerViewHolder<HttpRecordModel> {

    @BindView(R.id.item_m7_desc_text)
    TextView descText;
    @BindView(R.id.item_m7_submit_text)
    TextView submitText;

    public ItemViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindData(int position, HttpRecordModel item) {
      super.bindData(position, item);
      descText.setText(item.getDesc());
      // Species 5 rows are stored exercise submissions; every other species gets the bonus-claim
      // label.
      if (item.getSpecies() == 5) {
        submitText.setText("提交数据");
      } else {
        submitText.setText("领取奖金");
      }
      // Each bind installs a new click action bound to this row's record, so a recycled holder
      // sends the item it currently shows.
      Utils.setRxViewClicks(submitText, (view) -> {
        new DraftsHelper(item, new M7HttpActivity.CustomHttpResponseHandler(item)).submit();
      });
    }
  }

  /**
   * 自定义Http响应处理
   */
  class CustomHttpResponseHandler extends TextHttpResponseHandler {

    HttpRecordModel mHttpRecordModel;

    public CustomHttpResponseHandler(HttpRecordModel httpRecordModel) {
      mHttpRecordModel = httpRecordModel;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
        Throwable throwable) {

      LogUtil.i("HTTP-response-onFailure", "" + responseString);

      String showText = throwable.getMessage();
      // Chooses the toast text in order: no network first, then an empty or "null" message, a
      // timeout, and a connection error.
      if (!TDevice.hasInternet()) {
        showText = "没有可用的网络";
      } else {
        if (StringUtils.isEmpty(showText) || (showText != null && showText.equals("null"))) {
          showText = "请求失败，请重试";
        } else if (showText != null && showText.contains("timed out")) {
          showText = "连接超时";
        } else if (showText != null && showText.contains("Connection to")) {
          showText = "请求失败，请重试";
        }
      }
      ToastUtil.show(showText);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {

      // Only status 200 is handled; any other success status does nothing.
      if (statusCode == 200) {

        LogUtil.i("HTTP-response-onSuccess", "" + responseString);

        Result result = Result.parse(responseString);
        if (result.getRet() == 0) {
          //领取奖金或提交运动记录
          switch (mHttpRecordModel.getSpecies()) {
            case 4:
              submitReceiveAmountCallback(result);
              break;
            case 5:
              // The stored exercise record is deleted before the callback, so the refresh no
              // longer lists it.
              mainDao.deleteHttpRecordModel(mHttpRecordModel);
              submitExerciseCallback(result);
              break;
            default:
              break;
          }
          refreshList();
        } else if (result.getRet() == ERROR_CODE_M7_CHALLENGE_FINISH) {
          mainDao.deletePaidPlanRecordByPlanId(planId);
          mHttpRecordModelList.clear();
          mHttpListAdapter.notifyDataSetChanged();
          recyclerView.setVisibility(View.GONE);
          emptyDataLayout.setVisibility(View.VISIBLE);
        } else {
          ToastUtil.show(result.getMsg());
          // For any other code the exercise record is deleted anyway, so it drops out of the list
          // after the refresh.
          if (mHttpRecordModel.getSpecies() == 5) {
            mainDao.deleteHttpRecordModel(mHttpRecordModel);
          }

          refreshList();
        }
      }
    }

    /**
     * 运动记录提交成功回调处理
     */
    private void submitExerciseCallback(Result result) {
      SportSubmitResultDto resultDto = JSON
          .parseObject(result.getData(), SportSubmitResultDto.class);
      String params = mHttpRecordModel.getParams();

      SportFinishPostParamDto paramDto = SportFinishPostParamDto.jsonStr2Object(params);
      if (resultDto != null && paramDto != null) {
        // isReceive 0 shows the completion popup; any other value stores the share info and order
        // number for goToLottery.
        if (resultDto.getIsReceive() == 0) {
          //恭喜弹窗打开记录页面
          SportPlanDetailPresenter
              .showM7ExerFinishPopupWindow(M7HttpActivity.this, paramDto.getDay(), (int) paramDto.getCalorie(),
                  paramDto.getOrderno(),
                  paramDto.getPlanName(), paramDto.getExercisetype(), null,
                  (res) -> {
                  });
        } else {
          //抽奖首先打开视频弹窗
          mShareInfoDto = resultDto.getShareInfoDto();
          orderNo = paramDto.getOrderno();
          // goLottery 0 shows the video dialog, whose button opens the share board only when the
          // share info's goLottery is not 1.
          if (resultDto.getGoLottery() == 0) {
            String title = paramDto.getPlanName();
            String desc = "第" + resultDto.getDay() + "天训练完成";
            PlanFinishWatchingVideoDialog dialog = new PlanFinishWatchingVideoDialog(
                M7HttpActivity.this, title, desc, (int) paramDto.getCalorie());
            dialog.setButtonClickListener((view) -> {
              dialog.dismiss();
              //打开模拟分享
              if (mShareInfoDto != null) {
                if (1 != mShareInfoDto.getGoLottery()) {
                  mShareInfoDto.setShareFrom(1);
                  QJShareUtils.socialShareWithBoard(M7HttpActivity.this, mShareInfoDto);
                }
              }
            });
            dialog.show();
          }
        }
      }
    }

    /**
     * 领取奖金提交成功回调处理
     */
    private void submitReceiveAmountCallback(Result result) {
      JSONObject dataJson = JSON.parseObject(result.getData());
      LogUtil.e("submitReceiveAmountCallback", result.getData());
      double receiveAmount = dataJson.getDoubleValue("receiveAmount");
      // Kept in the field so goToLottery can use it once the share has finished.
      mShareInfoDto = ShareInfoDto.parseObject(dataJson.getString("shareInfoDto"));
      //打开恭喜领取金币界面并跳转分享
      SportPlanDetailPresenter
          .showReceiveMoneyAndShareDialog(M7HttpActivity.this, receiveAmount, mShareInfoDto);
    }
  }

  public interface OnSubmitCallback {

    void onFailure();
  }
}
