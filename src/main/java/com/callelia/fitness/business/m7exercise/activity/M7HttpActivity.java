/*
 * Shows a plan's pending requests. They are records stored locally through mainDao plus
 * reward-claim GET records built from ReceiveAmountVO items, and the whole list is sorted newest
 * time first. A row's button hands its record to DraftsHelper with a CustomHttpResponseHandler
 * bound to that record. On ret 0, a species 5 record is deleted locally and a finish popup or
 * share dialog follows, while a species 4 record shows a reward dialog; after either, the list is
 * reloaded through getReceiveAmountList and initData. Responses set mShareInfoDto and orderNo, and
 * an RxBus "CLICK_SHARE" event sets isJumpToLotteryUI; onResume checks all three to decide whether
 * to open M7ShakeActivity.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.TextHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.api.DraftsHelper;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.m7exercise.vo.ReceiveAmountVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.plan.M7ShakeActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.business.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.PlanFinishWatchingVideoDialog;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class M7HttpActivity extends BaseActivity{

    /**
     * Checked both as an HTTP failure code in getReceiveAmountList and as a Result ret in
     * CustomHttpResponseHandler. In both places the plan's paid records are deleted and the list
     * is emptied.
     */
    public static final int ERROR_CODE_M7_CHALLENGE_FINISH = 10007;

    /**
     * Package-visible so M7HttpActivity_ViewBinding can assign them directly.
     */
    TextView            titleText;
    RecyclerView        recyclerView;
    RelativeLayout emptyDataLayout;

    HttpListAdapter     mHttpListAdapter;

    //运动方案的ID
    private String planId;

    private IMainDao      mainDao;

    /**
     * Stays 0 unless the extras say otherwise. It is sent as the exercisetype query value and
     * passed to getReceiveAmountList.
     */
    private int           exerciseType = 0;

    List<HttpRecordModel> mExerciseList;

    private IM7ExerciseService mIM7ExerciseService = ApplicationEx.getInstance().getServiceHelper().getM7ExerciseService();

    /**
     * The same instance is held by mHttpListAdapter, so it is cleared and refilled in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    List<HttpRecordModel> mHttpRecordModelList = new ArrayList<>();
    /**
     * Comes from the launch extras, is replaced by the server list in getReceiveAmountList, and is
     * set to null on code 10007.
     */
    List<ReceiveAmountVO>       mReceiveAmountList;

    // 分享数据
    ShareInfoDto mShareInfoDto;

    // 进入抽红包页面需要
    String orderNo;

    /**
     * Set by the CLICK_SHARE event and cleared only when goToLottery actually launches the lottery
     * page.
     */
    private boolean isJumpToLotteryUI;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_http_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers so m7ShareSuccessGotoLottery receives bus events; onDestroy unregisters it.
        RxBus.getDefault().register(this);

        titleText.setText("数据待记录");
        mainDao = applicationEx.getUserDaoHelper().getMainDao();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing key gives "", but with no extras at all planId stays null when passed to the
            // DAO query.
            planId = bundle.getString("planId", "");
            exerciseType = bundle.getInt("exerciseType");
            // Left null when the key is absent, which happens when launchActivity was given a null
            // list.
            mReceiveAmountList = bundle.containsKey("receiveAmountList") ? bundle.<ReceiveAmountVO>getParcelableArrayList("receiveAmountList") : null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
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
        super.onResume();

        goToLottery();
    }

    /**
     * Rebuilds the whole list on every call: it clears it, adds the plan's stored records, appends
     * one species 4 claim record per ReceiveAmountVO, sorts, then toggles the empty view. Example:
     * a VO with day 3 and orderNo "A", with exerciseType 2, gives params
     * "?userid=<serverId>&day=3&orderno=A&exercisetype=2", time 3 and desc "第3天奖金".
     */
    private void initData() {
        mHttpRecordModelList.clear();
        mExerciseList = mainDao.getHttpRecordModelsByPlanId(planId);
        if (mExerciseList != null) {
            mHttpRecordModelList.addAll(mExerciseList);
        }

        if (!Utils.isListEmpty(mReceiveAmountList)) {

            for (ReceiveAmountVO vo : mReceiveAmountList) {
                HttpRecordModel receiveAmountModel = new HttpRecordModel();
                String userId = applicationEx.getServerId();
                int day = vo.getDay();
                String orderno = vo.getOrderNo();
                int ordertype = exerciseType;
                // Overwritten for each VO, so after the loop orderNo holds the last VO's order
                // number, which goToLottery then uses.
                orderNo = vo.getOrderNo();
                receiveAmountModel.setParams("?userid=" + userId + "&day=" + day + "&orderno=" + orderno + "&exercisetype=" + ordertype);
                // The day number doubles as the sort time, so claim rows interleave with stored
                // records by that value.
                receiveAmountModel.setTime(vo.getDay());
                receiveAmountModel.setDesc("第" + vo.getDay() + "天奖金");
                receiveAmountModel.setType("GET");
                receiveAmountModel.setUrl(URLs.M7_RECEIVEAMOUNT);
                receiveAmountModel.setIsCheckToken(true);
                // Species 4 gives the row the "领取奖金" label and sends a successful response to
                // submitReceiveAmountCallback.
                receiveAmountModel.setSpecies(4);
                mHttpRecordModelList.add(receiveAmountModel);
            }
        }

        // 按时间倒序排列
        Collections.sort(mHttpRecordModelList, (lhs, rhs) -> {
            // Returning -1 when lhs is larger puts larger times first, e.g. times 1, 5, 3 end up
            // as 5, 3, 1. Equal times keep their relative order, since Collections.sort is stable.
            if (lhs.getTime() > rhs.getTime()) {
                return -1;
            } else if (lhs.getTime() == rhs.getTime()) {
                return 0;
            } else {
                return 1;
            }
        });

        // 空页面
        if (Utils.isListEmpty(mHttpRecordModelList)) {
            emptyDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mHttpListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads by first fetching the reward list from the server; initData runs only inside that
     * request's callbacks.
     */
    private void refreshList() {
        getReceiveAmountList();
    }

    /**
     * Wired to title_left by M7HttpActivity_ViewBinding; any other id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.title_left) {
            finish();
        }
    }


    /**
     * On success, the server data replaces mReceiveAmountList and the list is rebuilt. On failure,
     * initData still runs: after code 10007 it rebuilds without reward rows, and after any other
     * code it reuses the previous mReceiveAmountList.
     */
    private void getReceiveAmountList() {
        mIM7ExerciseService.getReceiveAmountList(
                new ValidationHttpResponseHandler() {

                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        if (result.OK()) {
                            mReceiveAmountList = JSON.parseArray(result.getData(), ReceiveAmountVO.class);
                            initData();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, String data) {
                        super.onFailure(code, msg, data);
                        if (code == ERROR_CODE_M7_CHALLENGE_FINISH) {
                            mainDao.deletePaidPlanRecordByPlanId(planId);
                            mReceiveAmountList = null;
                            mHttpRecordModelList.clear();
                            mHttpListAdapter.notifyDataSetChanged();
                        }
                        initData();
                    }
                },
                exerciseType
        );
    }

    /**
     * 分享成功后设置去抽奖状态
     */
    @RxBusReact(clazz = String.class, tag = "CLICK_SHARE")
    public void m7ShareSuccessGotoLottery(String value, String tag) {

        // Invoked through RxBus for String events tagged CLICK_SHARE. It only sets the flag; the
        // jump waits for the next onResume.
        isJumpToLotteryUI = true;
    }

    /**
     * 跳转到抽奖页面
     */
    private void goToLottery() {

        // Needs the flag, a non-empty orderNo and share info from an earlier response. When
        // getGoLottery is 1, nothing launches and the flag stays set.
        if (isJumpToLotteryUI && !StringUtils.isEmpty(orderNo) && null != mShareInfoDto) {
            if (1 != mShareInfoDto.getGoLottery()) {

                // Cleared before launching so the next onResume does not open the page again.
                isJumpToLotteryUI = false;

                M7ShakeActivity.launchActivity(M7HttpActivity.this, orderNo, null);
            }
        }
    }


    /**
     * Reads the activity's list instance directly, so notifyDataSetChanged after an in-place
     * change is enough to refresh the rows.
     */
    class HttpListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        Context                     mContext;
        List<HttpRecordModel> mHttpRecordModelList;

        public HttpListAdapter(Context context, List<HttpRecordModel> httpRecordModelList) {
            mContext = context;
            mHttpRecordModelList = httpRecordModelList;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_m7_http_record_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.bindData(position, mHttpRecordModelList.get(position));
        }

        @Override
        public int getItemCount() {
            return mHttpRecordModelList.size();
        }
    }

    class ItemViewHolder extends BaseRecyclerViewHolder<HttpRecordModel> {

        TextView descText;

        TextView submitText;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, HttpRecordModel item) {
            super.bindData(position, item);

            descText.setText(item.getDesc());
            // Species 5 rows get "提交数据"; every other species, including the species 4 claim rows,
            // gets "领取奖金".
            if (item.getSpecies() == 5) {
                submitText.setText("提交数据");
            } else {
                submitText.setText("领取奖金");
            }

            // Registered on each bind with the item passed to this bind, so a recycled holder
            // submits the record it currently shows.
            Utils.setRxViewClicks(
                    submitText,
                    v -> {
                        // A new handler per click carries the item, so the response is matched to
                        // that record's species.
                        new DraftsHelper(item, new CustomHttpResponseHandler(item)).submit();
                    }
            );
        }
    }


    public interface OnSubmitCallback {

        void onFailure();

    }

    /**
     * Handles the text response of one submitted record. A failure shows a toast; a success parses
     * a Result and dispatches on ret and the record's species.
     */
    class CustomHttpResponseHandler extends TextHttpResponseHandler {

        HttpRecordModel mHttpRecordModel;

        public CustomHttpResponseHandler(HttpRecordModel httpRecordModel) {
            mHttpRecordModel = httpRecordModel;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            LogUtils.i("HTTP-response-onFailure", "" + responseString);
            String errMsg = throwable.getMessage();
            // Checks run in order: no network wins over any message, then an empty or "null"
            // message, then timeout text, then "Connection to". Any other message is shown as it
            // is.
            if (!TDevice.hasInternet()) {
                errMsg = "没有可用的网络";
            } else if (StringUtils.isEmpty(errMsg) ||
                    errMsg == null ||
                    errMsg.equals("null")) {
                errMsg = "请求失败，请重试";
            } else if (errMsg != null &&
                    errMsg.contains("timed out")) {
                errMsg = "连接超时";
            } else if (errMsg != null &&
                    errMsg.contains("Connection to")) {
                errMsg = "请求失败，请重试";
            }
            ToastUtil.show(errMsg);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            // Only status 200 is acted on; any other status reaching onSuccess is ignored.
            if (statusCode == 200) {
                LogUtils.i("HTTP-response-onSuccess", "" + responseString);
                Result result = Result.parse(responseString);
                // Species other than 4 and 5 skip the switch, but refreshList still runs for them.
                if (result.getRet() == 0) {

                    switch (mHttpRecordModel.getSpecies()) {
                        case 5:
                            mainDao.deleteHttpRecordModel(mHttpRecordModel);
                            submitExerciseCallback(result);
                            break;

                        case 4:
                            submitReceiveAmountCallback(result);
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

                    // A species 5 record is deleted locally even when the server rejects it, so it
                    // will not be offered again.
                    if (mHttpRecordModel.getSpecies() == 5) {
                        mainDao.deleteHttpRecordModel(mHttpRecordModel);
                    }

                    refreshList();
                }
            }
        }

        /**
         * Both the server result and the record's stored params must parse, or nothing is shown.
         * When isReceive is 0, a finish popup is shown. Otherwise the share info and order number
         * are kept for goToLottery, and when goLottery is 0 a video dialog offers sharing.
         */
        private void submitExerciseCallback(Result result) {
            SportSubmitResultDto sportSubmitResultDto = JSON.parseObject(result.getData(), SportSubmitResultDto.class);
            SportFinishPostParamDto sportFinishPostParamDto = SportFinishPostParamDto.jsonStr2Object(mHttpRecordModel.getParams());

            if (sportSubmitResultDto == null || sportFinishPostParamDto == null) return;

            if (sportSubmitResultDto.getIsReceive() == 0) { // 如果不可以跳转，就直接显示

                SportPlanDetailPresenter.showM7ExerFinishPopupWindow(M7HttpActivity.this, sportFinishPostParamDto.getDay(),
                        (int) sportFinishPostParamDto.getCalorie(), sportFinishPostParamDto.getOrderno(), sportFinishPostParamDto.getPlanName(),
                        sportFinishPostParamDto.getExercisetype(), null, ignored -> {
                        });
            } else {
                mShareInfoDto = sportSubmitResultDto.getShareInfoDto();

                orderNo = sportFinishPostParamDto.getOrderno();

                if (0 == sportSubmitResultDto.getGoLottery()) {
                    int m7calorie = (int) sportFinishPostParamDto.getCalorie();
                    String planName = sportFinishPostParamDto.getPlanName();
                    String m7day = "第" + sportSubmitResultDto.getDay() + "天训练完成";
                    PlanFinishWatchingVideoDialog planFinishWatchingVideoDialog = new PlanFinishWatchingVideoDialog(M7HttpActivity.this, planName, m7day, m7calorie);
                    planFinishWatchingVideoDialog.setButtonClickListener(view -> {
                        planFinishWatchingVideoDialog.dismiss();
                        if (null != mShareInfoDto) {
                            if (1 != mShareInfoDto.getGoLottery()) {

                                // shareFrom is set to 1 only on this path, just before the share
                                // board opens.
                                mShareInfoDto.setShareFrom(1);
                                QJShareUtils.socialShareWithBoard(M7HttpActivity.this, mShareInfoDto);
                            }
                        }
                    });
                    planFinishWatchingVideoDialog.show();
                }
            }

        }

        /**
         * fastjson's getDoubleValue yields 0 when receiveAmount is absent. mShareInfoDto is
         * replaced here, which also changes what goToLottery later checks.
         */
        private void submitReceiveAmountCallback(Result result) {
            JSONObject jsonObject = JSON.parseObject(result.getData());
            LogUtils.e("submitReceiveAmountCallback", result.getData());
            double receiveAmount = jsonObject.getDoubleValue("receiveAmount");
            mShareInfoDto = ShareInfoDto.parseObject(jsonObject.getString("shareInfoDto"));
            SportPlanDetailPresenter.showReceiveMoneyAndShareDialog(M7HttpActivity.this, receiveAmount, mShareInfoDto);
        }
    }


    /**
     * 打开待提交数据列表页面
     */
    public static void launchActivity(Context context, List<ReceiveAmountVO> receiveAmountList, int exerciseType, String planId) {
        // Sets SportPlanDetailActivity's static isRefresh flag before this page opens.
        SportPlanDetailActivity.isRefresh = true;
        Bundle bundle = new Bundle();
        bundle.putInt("exerciseType", exerciseType);
        bundle.putString("planId", planId);
        if (null != receiveAmountList) {
            // The cast requires callers to pass an ArrayList; any other List type throws
            // ClassCastException.
            bundle.putParcelableArrayList("receiveAmountList", (ArrayList<ReceiveAmountVO>) receiveAmountList);
        }
        Utils.jumpUI(context, M7HttpActivity.class, bundle);
    }

}
