/*
 * Edits the current user's weight-loss plan: starting and goal weight, start and end dates, with
 * the norm weight, best weight and daily calorie figures shown as text. init fills the form from
 * the stored user, or from a weight passed in the intent. The two date dialogs and the save button
 * check the plan through getChangeCount, which turns the form into kilograms per week, and
 * isDateLogic, which grades that rate and decides whether it is allowed. Saving copies the form
 * into the shared user object and posts it to the server. Only on a good reply are the user and
 * solutions written to the local database and the screen closed.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.custom.fragment.WeightNormFragment;
import com.callelia.fitness.db.SolutionsModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.SelectDateDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FitnessCaseActivity extends BaseActivity implements View.OnClickListener {
    private Button fitnesscase_back_button;
    private Button fitnesscase_info_button;
    private TextView fitnesscase_norm_weight_textview;
    private TextView fitnesscase_best_weight_textview;
    private EditText fitnesscase_initial_weight_edittext;
    private EditText fitnesscase_goal_weight_edittext;
    private RelativeLayout fitnesscase_startdate_layout;
    private TextView fitnesscase_startdate_textview;
    private RelativeLayout fitnesscase_enddate_layout;
    private TextView fitnesscase_enddate_textview;
    private TextView fitnesscase_expendcal_textview;
    private TextView fitnesscase_intakecal_textview;
    private Button fitnesscase_save_button;

    private UserModel user;
    /**
     * Replaced on each click of a date row, so the callbacks below always dismiss the dialog that
     * is currently shown.
     */
    private SelectDateDialog datePopupWindow;
    private String startDate;
    private String endDate;

    private ProgressDialog pd;
    /**
     * Loaded in init; saveData reads a fresh copy from the database rather than this one.
     */
    private SolutionsModel solutions;

    /**
     * Only refreshed by initialWeight and the save click; getChangeCount reads the edit texts
     * itself and falls back to these fields only when a text is empty.
     */
    private double startWeight;
    private double endWeight;
    /**
     * Weekly change of the plan as first loaded, taken at the end of init once the form has been
     * filled.
     */
    private double initializeChange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitnesscase);
        // Order matters: the views must be bound before listeners are attached and before init
        // writes into them.
        findViewById();
        setListener();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one passed to onPageEnd in onPause
        // for the analytics page timing to pair up.
        MobclickAgent.onPageStart("瘦身计划页"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("瘦身计划页");
        MobclickAgent.onPause(this);
    }

    private void findViewById() {
        fitnesscase_back_button = (Button) findViewById(R.id.fitnesscase_back_button);
        fitnesscase_info_button = (Button) findViewById(R.id.fitnesscase_info_button);
        fitnesscase_norm_weight_textview = (TextView) findViewById(R.id.fitnesscase_norm_weight_textview);
        fitnesscase_best_weight_textview = (TextView) findViewById(R.id.fitnesscase_best_weight_textview);
        fitnesscase_initial_weight_edittext = (EditText) findViewById(R.id.fitnesscase_initial_weight_edittext);
        fitnesscase_goal_weight_edittext = (EditText) findViewById(R.id.fitnesscase_goal_weight_edittext);
        fitnesscase_startdate_layout = (RelativeLayout) findViewById(R.id.fitnesscase_startdate_layout);
        fitnesscase_startdate_textview = (TextView) findViewById(R.id.fitnesscase_startdate_textview);
        fitnesscase_enddate_layout = (RelativeLayout) findViewById(R.id.fitnesscase_enddate_layout);
        fitnesscase_enddate_textview = (TextView) findViewById(R.id.fitnesscase_enddate_textview);
        fitnesscase_expendcal_textview = (TextView) findViewById(R.id.fitnesscase_expendcal_textview);
        fitnesscase_intakecal_textview = (TextView) findViewById(R.id.fitnesscase_intakecal_textview);
        fitnesscase_save_button = (Button) findViewById(R.id.fitnesscase_save_button);
    }

    private void setListener() {
        fitnesscase_back_button.setOnClickListener(this);
        fitnesscase_info_button.setOnClickListener(this);
        fitnesscase_save_button.setOnClickListener(this);
        fitnesscase_startdate_layout.setOnClickListener(this);
        fitnesscase_enddate_layout.setOnClickListener(this);
        // Both weight boxes share one listener, which only hides the soft keyboard when a box
        // loses focus.
        fitnesscase_goal_weight_edittext.setOnFocusChangeListener(mOnFocusChangeListener);
        fitnesscase_initial_weight_edittext.setOnFocusChangeListener(mOnFocusChangeListener);

        // Focusing a weight box selects its whole text, so typing replaces the old value instead
        // of appending to it.
        fitnesscase_goal_weight_edittext.setSelectAllOnFocus(true);
        fitnesscase_initial_weight_edittext.setSelectAllOnFocus(true);
    }

    private void init() {
        // Each later read of plan values goes through this shared user object, which saveData also
        // mutates before sending.
        user = applicationEx.getCurrentUser();
        solutions = applicationEx.getDBService().getSolutions(user.getId());

        // 适宜体重
        fitnesscase_norm_weight_textview.setText(Utils.countNormWeight(user.getHeight()) + "(kg)");
        // 性感体重
        if (!StringUtils.isEmpty(user.getGender()) && "女".equals(user.getGender())) {
            fitnesscase_best_weight_textview.setText(user.getBeautyWeight() + "(kg)");
        } else {
            fitnesscase_best_weight_textview.setText("男性无");
        }

        Intent mIntent = getIntent();

        // A nonzero weight extra overrides the stored plan: for example 60.37 shows 60.4 as the
        // start and round(58.37) = 58.4 as the goal, always 2 kg below the start. With no extra,
        // or an extra of 0, the stored plan weights are used.
        if (mIntent.getDoubleExtra("weight", 0) != 0) {
            fitnesscase_initial_weight_edittext.setText("" + DoubleUtil.round(mIntent.getDoubleExtra("weight", 0), 1));
            fitnesscase_goal_weight_edittext.setText("" + DoubleUtil.round(mIntent.getDoubleExtra("weight", 0) - 2, 1));
        } else {
            // 起始体重&目标体重
            fitnesscase_initial_weight_edittext.setText(user.getPlanBeginWeight() + "");
            fitnesscase_goal_weight_edittext.setText(user.getPlanEndWeight() + "");
        }

        // 起始日期&结束日期
        fitnesscase_startdate_textview.setText(DateUtils.convertDate(user.getPlanBeginDate()));
        fitnesscase_enddate_textview.setText(DateUtils.convertDate(user.getPlanEndDate()));

        // 消耗卡路里&摄入卡路里
        fitnesscase_expendcal_textview.setText(user.getDailyOutCals() + "千卡");
        fitnesscase_intakecal_textview.setText(user.getDailyInCals() + "千卡");

        // Must run last, because getChangeCount reads the start date and both weights back from
        // the views filled above.
        this.initializeChange = getChangeCount(fitnesscase_enddate_textview.getText().toString()); // 初始计划的每周体重变化量
    }

    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText mEditText = (EditText) v;
            if (!hasFocus) {
                editTextClearFocus(mEditText);
            }
        }
    };

    /**
     * Only hides the keyboard for the window holding the box; focus itself is cleared by the
     * caller or by the framework.
     */
    private void editTextClearFocus(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0); // 隐藏软键盘
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fitnesscase_back_button:
                this.finish();
                break;
            case R.id.fitnesscase_info_button:
                // Shows the fragment over the whole activity content, the last argument presumably
                // adding it to the back stack.
                addFragment(WeightNormFragment.newInstance(), null, android.R.id.content, true);
                break;
            case R.id.fitnesscase_startdate_layout:

                // Clearing focus fires the focus listener, which hides the keyboard before the
                // date dialog opens.
                fitnesscase_goal_weight_edittext.clearFocus();
                fitnesscase_initial_weight_edittext.clearFocus();

                // 计划开始日期
                String selectDate1 = fitnesscase_startdate_textview.getText().toString();
                datePopupWindow = new SelectDateDialog(FitnessCaseActivity.this, "选择日期", selectDate1, false, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Refreshes startWeight and endWeight so getChangeCount has fallbacks, 57
                        // and 55, when a weight box is empty.
                        initialWeight(); // 读取最新的目标和起始体重
                        startDate = v.getTag(R.id.tag_select_popup_date).toString();
                        // The dialog's tag is parsed as yyyy-MM-dd and reformatted with DateUtils;
                        // if parsing fails, the raw tag text is kept.
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date;
                        try {
                            date = format.parse(startDate);
                            startDate = DateUtils.formatDate(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The new start date is written into the text view before the check,
                        // because getChangeCount takes the start date from that view rather than
                        // from a parameter.
                        String oldStartDate = fitnesscase_startdate_textview.getText().toString();
                        fitnesscase_startdate_textview.setText(startDate);
                        // The current end date is kept; only the start moves. For example 60 kg to
                        // 58 kg over 28 days gives (2 × 7) / 28 = 0.5 kg per week.
                        double change = getChangeCount(fitnesscase_enddate_textview.getText().toString());

                        // Any positive weekly loss is accepted, only with a warning. A loss of
                        // zero or a gain above 0.5 kg keeps the popup open.
                        if (isDateLogic(change)) {
                            datePopupWindow.dismiss();
                        } else {
                            // Restores the previous start so a rejected choice never stays on
                            // screen; the dialog stays open for another pick.
                            fitnesscase_startdate_textview.setText(oldStartDate);
                            Toast.makeText(FitnessCaseActivity.this, "亲，您想穿越么？", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
                datePopupWindow.show();

                break;
            case R.id.fitnesscase_enddate_layout:

                fitnesscase_goal_weight_edittext.clearFocus();
                fitnesscase_initial_weight_edittext.clearFocus();

                // 计划截止日期
                String selectDate = fitnesscase_enddate_textview.getText().toString();
                datePopupWindow = new SelectDateDialog(FitnessCaseActivity.this, "选择日期", selectDate, false, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        initialWeight(); // 获取目标和起始体重
                        // Same reformatting as for the start date; the chosen end date stays in a
                        // local field until it passes the checks.
                        endDate = v.getTag(R.id.tag_select_popup_date).toString();
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date;
                        try {
                            date = format.parse(endDate);
                            endDate = DateUtils.formatDate(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                        Date mStartDate;
                        // Any exception while parsing or checking is swallowed, which leaves the
                        // dialog open and the end date unchanged.
                        try {
                            mStartDate = sf.parse(fitnesscase_startdate_textview.getText().toString());
                            Date mEndDate = sf.parse(endDate);
                            long mStartDateDateLong = mStartDate.getTime();
                            long mEndDateDateLong = mEndDate.getTime();
                            // 2592000000 ms is 30 × 86,400,000, thirty days. The span must be
                            // strictly longer than that, so exactly 30 days falls to the last
                            // branch.
                            if (mEndDateDateLong - mStartDateDateLong > 2592000000l) { // 必须大于30天
                                    // The candidate end date is passed in directly because the
                                    // text view still shows the old one; it is written only after
                                    // isDateLogic accepts the rate.
                                    double change = getChangeCount(endDate);

                                    if (isDateLogic(change)) {
                                        fitnesscase_enddate_textview.setText(endDate);
                                        datePopupWindow.dismiss();
                                    }
                                } else if (mEndDateDateLong - mStartDateDateLong < 0) {
                                    Toast.makeText(FitnessCaseActivity.this, "亲，您想穿越么？", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(FitnessCaseActivity.this, "计划时间不能少于一个月哦~亲", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                            }
                    }

                });
                datePopupWindow.show();

                break;
            case R.id.fitnesscase_save_button:

                // Empty boxes are reported first, one at a time, so only the first problem gets a
                // tip.
                if (StringUtils.isEmpty(fitnesscase_initial_weight_edittext.getText().toString().trim())) {
                    UIUtils.showActionTip(this, fitnesscase_initial_weight_edittext, "请输30kg~200kg之间的体重");
                } else if (StringUtils.isEmpty(fitnesscase_goal_weight_edittext.getText().toString().trim())) {
                    UIUtils.showActionTip(this, fitnesscase_goal_weight_edittext, "请输30kg~200kg之间的体重");
                } else {
                    // These assignments update the shared fields that saveData and its reply
                    // handler later use.
                    startWeight = Double.valueOf(fitnesscase_initial_weight_edittext.getText().toString().trim());
                    endWeight = Double.parseDouble(fitnesscase_goal_weight_edittext.getText().toString().trim());

                    // Both bounds are inclusive: 30 and 200 pass, 29.9 and 200.1 do not.
                    if (startWeight > 200 || startWeight < 30) {
                        UIUtils.showActionTip(this, fitnesscase_initial_weight_edittext, "请输30kg~200kg之间的体重");
                    } else if (endWeight > 200 || endWeight < 30) {
                        UIUtils.showActionTip(this, fitnesscase_goal_weight_edittext, "请输30kg~200kg之间的体重");
                    } else {
                        double change = getChangeCount(fitnesscase_enddate_textview.getText().toString());

                        // The && short-circuits, so isDateLogic and its toasts only run when
                        // Utils.isPlanWeightLogic accepts the weights.
                        if (Utils.isPlanWeightLogic(this, user.getGender(), user.getBeautyWeight(), startWeight, endWeight, user.getHeight()) && isDateLogic(change)) {
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date mStartData = format.parse(fitnesscase_startdate_textview.getText().toString());
                                Date mEndData = format.parse(fitnesscase_enddate_textview.getText().toString());
                                // The break leaves the switch and skips saveData when the plan is
                                // shorter than 30 days. If either date fails to parse, the check
                                // is skipped and saving goes ahead.
                                if (DateUtils.subtractDateByDay(mStartData, mEndData) < 30) {
                                    Toast.makeText(this, "计划期限不能小于30天", Toast.LENGTH_LONG).show();
                                    break;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Reached only when the weights are in range, both logic checks pass
                            // and the span is at least 30 days or could not be measured.
                            saveData();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    private void saveData() {
        // The dialog is stored in a field so the reply handler can dismiss it whatever the
        // outcome.
        pd = Utils.customProgressDialog(this, "正在提交数据，请稍后...");

        // A Handler built with no Looper binds to the current thread's one; this runs from
        // onClick, so replies are handled on the UI thread, where views and toasts are allowed.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // msg.obj is expected to be non-null and to hold the server reply text parsed by
                // Result.
                Result result = Result.parse(msg.obj.toString());
                if (result.OK()) {
                    // A plan that leaves no daily intake is refused locally after the server
                    // accepted it. Nothing is written to the database and the screen stays open,
                    // although the user object already holds the new plan values.
                    if (user.getDailyInCals() <= 0) {
                        toast("目标太大，不吃东西会成仙的，小主当心身体哈");

                    } else {
                        applicationEx.getDBService().updateUser(user);

                        // 根据最新的计划信息, 重新设置任务运动量
                        Utils.setSportTaskPlan(applicationEx,user);

                        // Re-read from the database and updated field by field, so any stored
                        // values this screen does not edit are kept.
                        SolutionsModel solutions = applicationEx.getDBService().getSolutions(user.getId());
                        solutions.setPerfectWeight(user.getBeautyWeight());
                        solutions.setDailyInCals(user.getDailyInCals());
                        solutions.setDailyOutCals(user.getDailyOutCals());

                        solutions.setPlanBeginWeight(startWeight);
                        solutions.setPlanEndWeight(endWeight);
                        solutions.setPlanBeginDate(DateUtils.defaultParse(fitnesscase_startdate_textview.getText().toString()));
                        solutions.setPlanEndDate(DateUtils.defaultParse(fitnesscase_enddate_textview.getText().toString()));

                        // Re-fills the form and recomputes initializeChange from the updated user
                        // before solutions are saved and the activity finishes.
                        init();

                        applicationEx.getDBService().updateSolutions(solutions);
                        toast("保存成功");
                        finish();
                    }
                } else {
                    toast("提交失败，请稍后重试");
                }
            }

        };
        JSONObject paramObject = new JSONObject();

        // The user is mutated before the request goes out, so these values stay in memory even if
        // the server rejects them.
        user.setPlanBeginWeight(startWeight);
        user.setPlanEndWeight(endWeight);
        user.setPlanBeginDate(DateUtils.defaultParse(fitnesscase_startdate_textview.getText().toString())); // 计划开始时间
        user.setPlanEndDate(DateUtils.defaultParse(fitnesscase_enddate_textview.getText().toString())); // 计划截止时间
        user.setCurrentWeight(startWeight);

        try {
            paramObject.put("weight", startWeight);
            paramObject.put("caloriebysport", user.getDailyOutCals()); // 每日运动消耗
            paramObject.put("caloriebyfoot", user.getDailyInCals()); // 每日所需摄入
            paramObject.put("initweight", user.getPlanBeginWeight()); // 计划起始体重
            paramObject.put("targetweight", user.getPlanEndWeight()); // 计划结束体重
            paramObject.put("startdate", DateUtils.convertDate(user.getPlanBeginDate())); // 计划开始时间
            paramObject.put("enddate", DateUtils.convertDate(user.getPlanEndDate())); // 计划截止时间
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // The call returns at once; the outcome arrives later through the handler.
        applicationEx.setPersonalInfo(this, handler, paramObject);
    }

    /**
     * 根据截止日期，计算出接下来一周变化的体重量
     */
    private double getChangeCount(String endDate) {

        // The start date comes from the text view, so date callbacks must update that view before
        // calling this method.
        String startDate = fitnesscase_startdate_textview.getText().toString();


        long mCurrentData = DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");// 得到long类型当前时间
        long mStartDataLong = DateUtils.date2long(startDate, "yyyy-MM-dd");  // 得到long类型日期

        // A start date in the future is replaced by today, so the rate always counts from the
        // later of today and the start date.
        if (mCurrentData < mStartDataLong) {

            // 开始日期在今天之后时，从今天开始计算
            startDate = DateUtils.getCurrentDate("yyyy-MM-dd");

        }

        // If this gives 0, the double division below yields Infinity for a loss or NaN for equal
        // weights. isDateLogic accepts Infinity with a warning and rejects NaN.
        long days = DateUtils.subtractDateByDay(DateUtils.defaultParse(startDate), DateUtils.defaultParse(endDate));
        Log.i("tag", "days==" + days);
        String startText = fitnesscase_initial_weight_edittext.getText().toString().trim();
        String endText = fitnesscase_goal_weight_edittext.getText().toString().trim();
        // An empty box falls back to the field, which initialWeight or the save click may have set
        // earlier, and is 0 before either has run.
        double startWeight = startText.equals("") ? this.startWeight : Double.valueOf(startText); // 起始体重
        double endWeight = endText.equals("") ? this.endWeight : Double.valueOf(endText); // 结束体重

        // Positive means loss per week and negative means gain; 60 kg to 62 kg over 14 days gives
        // (−2 × 7) / 14 = −1.0, which is refused.
        return ((startWeight - endWeight) * 7) / days;
    }

    /**
     * 判断日期范围是否合理
     */
    private boolean isDateLogic(double change) {
        // Only two cases return false: a gain of more than 0.5 kg per week, and anything that
        // matches no range, namely exactly 0 or NaN.
        boolean isLogic = true;
        // Rates of 2 or more, including Infinity, get the strongest warning but are still
        // accepted.
        if (change >= 2) {
            Toast.makeText(this, "这几乎是不可能完成的任务，每周瘦身重量最好不要超过1公斤！", Toast.LENGTH_LONG).show();
        } else if (change > 1 && change < 2) {
            Toast.makeText(this, "每周瘦身重量最好不要超过1公斤，否则可能损害您的健康！", Toast.LENGTH_LONG).show();
        } else if (change > 0.5 && change <= 1) {
            Toast.makeText(this, "这是个不错的目标，但要非常努力才能完成！", Toast.LENGTH_LONG).show();
        } else if (change > 0.25 && change <= 0.5) {
            // 合理范围，无需提示
        } else if (change > 0 && change <= 0.25) {
            Toast.makeText(this, "这个目标太轻松，您应该有决心挑战更高的目标！", Toast.LENGTH_LONG).show();
        } else if (change < -0.5) {
            isLogic = false;
            Toast.makeText(this, "每周增肥不宜超过0.5公斤，请重新设定计划结束日期！", Toast.LENGTH_LONG).show();
        } else if (change < 0) {
            // Gain of at most 0.5 kg per week, no hint needed
        } else {
            // Reached for a change of exactly 0, where start and goal weights are equal, and for
            // NaN; no toast is shown here.
            isLogic = false;
        }
        return isLogic;
    }

    /**
     * 初始化用户的目标和起始体重，避免用户不输入体重，而改变日期引起的错误
     */
    private void initialWeight() {
        // Keeps startWeight and endWeight usable when the boxes are empty. Unlike the save path,
        // no 30 to 200 kg range check is applied here.
        if (!fitnesscase_initial_weight_edittext.getText().toString().trim().equals("")) {
            startWeight = Double.valueOf(fitnesscase_initial_weight_edittext.getText().toString().trim());
        } else {
            startWeight = 57; // 起始体重
        }

        if (!fitnesscase_goal_weight_edittext.getText().toString().trim().equals("")) {
            endWeight = Double.parseDouble(fitnesscase_goal_weight_edittext.getText().toString().trim());
        } else {
            endWeight = 55; // 结束体重
        }
    }

}
