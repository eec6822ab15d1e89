/*
 * Shows a side-by-side comparison of two fitness partners fetched from the server: names, sex
 * icons, avatars, weights, today's progress, a seven-day calorie bar chart and a merged activity
 * feed. onCreate reads the partner ids from the intent extras, binds the views and sends one
 * request, and pull-to-refresh sends the same request again. The shared response handler parses
 * the reply into partnerHeroDetailDto and renders it with initPartnerInfo. The comment button
 * later forwards that object to PartnerCommentActivity. The view fields exist only after
 * findViewById has run, so binding must come before any load or render.
 */
package com.callelia.fitness.ui.my.partner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.partner.vo.PartnerDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerHeroDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerSportLogVO;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.xlistview.XScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * Silences the lint warning about inflating with a null parent, which both the scroll content and
 * each feed row do.
 */
@SuppressLint("InflateParams")
public class PartnerVSActivity extends BaseActivity implements View.OnClickListener {

    private TextView partner_vs_back_button;
    private Button partner_vs_commentButton;
    private XScrollView partnerVsScrollView;

    private ImageView partner_vs_first_user_icon;
    private TextView partner_vs_first_user_name;
    private ImageView partner_vs_first_user_sex;
    private TextView partner_vs_first_user_today_task;
    private TextView partner_vs_first_user_weight;
    private TextView partner_vs_first_user_target;
    private TextView partner_vs_first_week_consume_text;

    private ImageView partner_vs_second_user_icon;
    private TextView partner_vs_second_user_name;
    private ImageView partner_vs_second_user_sex;
    private TextView partner_vs_second_user_today_task;
    private TextView partner_vs_second_user_weight;
    private TextView partner_vs_second_user_target;
    private TextView partner_vs_second_week_consume_text;

    private TextView partner_vs_consume_total;
    private TextView partner_vs_first_consume_username;
    private TextView partner_vs_second_consume_username;

    private LinearLayout partner_vs_bottom_layout;

    /**
     * Each slot maps to one of the seven child columns of the date and calorie rows, and the slots
     * are refilled on every render.
     */
    private RelativeLayout[] curveDateLayout = new RelativeLayout[7]; // 第几天
    private RelativeLayout[] curveCalorieLayout = new RelativeLayout[7]; // 每天对应的消耗

    /**
     * When Id is non-empty the request is made by Id, and partnerAId is used only otherwise; each
     * successful render overwrites partnerAId with partner A's user id.
     */
    private String partnerAId;
    private String Id;

    private LinearLayout partner_vs_curve_date_layout;
    private LinearLayout partner_vs_curve_calorie_layout;
    private LinearLayout partner_vs_sport_record;

    private PartnerHeroDetailVO partnerHeroDetailDto;

    /**
     * One handler serves both the first load and every pull-to-refresh, and it ends the progress
     * dialog and the refresh animation on failure and on success alike.
     */
    private ValidationHttpResponseHandler partnerVsScrollViewHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            // isDestroy is checked before any view work, so a reply that arrives after the
            // activity is gone does nothing further.
            if(!isDestroy) {
                dismissProgressDialog();
                partnerVsScrollView.refreshComplete();
            }

        }

        @Override
        public void onSuccess(int statusCode, String responseString) throws Exception {
            super.onSuccess(statusCode, responseString);
            if(!isDestroy) {
                dismissProgressDialog();
                partnerVsScrollView.refreshComplete();
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // The status lives under head.ret; 0 means data to show and 1 means the
                    // partnership has ended, and any other value leaves the screen as it was apart
                    // from the dismissed dialog.
                    int ret = jsonObject.getJSONObject("head").getInt("ret");
                    if (ret == 0) {
                        // Kept in a field because the comment button passes this object on to the
                        // next screen.
                        partnerHeroDetailDto = PartnerHeroDetailVO.parse(jsonObject);
                        initPartnerInfo(partnerHeroDetailDto);
                        // The bottom bar and comment button are made visible only here, so the
                        // comment button cannot be pressed before partnerHeroDetailDto is set.
                        partner_vs_bottom_layout.setVisibility(View.VISIBLE);
                        partner_vs_commentButton.setVisibility(View.VISIBLE);

                    } else if (ret == 1) {
                        // The toast says the two users have dissolved the partnership, and the
                        // screen closes because there is no pair to compare.
                        showLongToast("双方已解除拍档关系");
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_partner_vs);
        // The expected extras are "partnerAId" and "Id"; a missing key leaves the field as it was.
        Bundle bundle = getIntent().getExtras();
        if (bundle.getString("partnerAId") != null) {
            partnerAId = bundle.getString("partnerAId");
        }
        if (bundle.getString("Id") != null) {
            Id = bundle.getString("Id");
        }
        // Views must be bound before listeners are attached and before the load, since the handler
        // uses partnerVsScrollView and the render fields.
        findViewById();
        setListener();
        init();

        initPartnerVsScrollView();
        initPartnerVsScrollViewData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * This is a no-arg overload, and the calls inside it resolve to Activity.findViewById(int).
     */
    public void findViewById() {

        partner_vs_back_button = (TextView) findViewById(R.id.partner_vs_back_button);
        partnerVsScrollView = (XScrollView) findViewById(R.id.partner_vs_scrollview);
        // The scrolling content is a separate layout handed to XScrollView, so its widgets are
        // looked up through content_layout, not through the activity.
        View content_layout = LayoutInflater.from(this).inflate(R.layout.scrollview_partner_content, null);
        // Load-more is turned off, which matches the empty onLoadMore below; only pull-to-refresh
        // triggers requests.
        partnerVsScrollView.setPullLoadEnable(false);
        partnerVsScrollView.setView(content_layout);

        partner_vs_first_user_icon = (ImageView) content_layout.findViewById(R.id.partner_vs_first_user_icon);
        partner_vs_first_user_name = (TextView) content_layout.findViewById(R.id.partner_vs_first_user_name);
        partner_vs_first_user_sex = (ImageView) content_layout.findViewById(R.id.partner_vs_first_user_sex);
        partner_vs_first_user_today_task = (TextView) content_layout.findViewById(R.id.partner_vs_first_user_today_task);
        partner_vs_first_user_weight = (TextView) content_layout.findViewById(R.id.partner_vs_first_user_weight);
        partner_vs_first_user_target = (TextView) content_layout.findViewById(R.id.partner_vs_first_user_target);
        partner_vs_first_week_consume_text = (TextView) content_layout.findViewById(R.id.partner_vs_first_week_consume_text);

        partner_vs_second_user_icon = (ImageView) content_layout.findViewById(R.id.partner_vs_second_user_icon);
        partner_vs_second_user_name = (TextView) content_layout.findViewById(R.id.partner_vs_second_user_name);
        partner_vs_second_user_sex = (ImageView) content_layout.findViewById(R.id.partner_vs_second_user_sex);
        partner_vs_second_user_today_task = (TextView) content_layout.findViewById(R.id.partner_vs_second_user_today_task);
        partner_vs_second_user_weight = (TextView) content_layout.findViewById(R.id.partner_vs_second_user_weight);
        partner_vs_second_user_target = (TextView) content_layout.findViewById(R.id.partner_vs_second_user_target);
        partner_vs_second_week_consume_text = (TextView) content_layout
                .findViewById(R.id.partner_vs_second_week_consume_text);
        partner_vs_consume_total = (TextView) content_layout.findViewById(R.id.partner_vs_consume_total);
        partner_vs_first_consume_username = (TextView) content_layout.findViewById(R.id.partner_vs_first_consume_username);
        partner_vs_second_consume_username = (TextView) content_layout
                .findViewById(R.id.partner_vs_second_consume_username);
        partner_vs_curve_date_layout = (LinearLayout) content_layout.findViewById(R.id.partner_vs_curve_date_layout);
        partner_vs_curve_calorie_layout = (LinearLayout) content_layout.findViewById(R.id.partner_vs_curve_calorie_layout);
        partner_vs_sport_record = (LinearLayout) content_layout.findViewById(R.id.partner_vs_sport_record);

        // The comment button and the bottom bar belong to the activity layout and sit outside the
        // scrolling content.
        partner_vs_commentButton = (Button) findViewById(R.id.partner_vs_bottom_comment_button);
        partner_vs_bottom_layout = (LinearLayout) findViewById(R.id.partner_vs_bottom_layout);

    }

    public void setListener() {

        partner_vs_back_button.setOnClickListener(this);
        partner_vs_commentButton.setOnClickListener(this);
    }

    public void init() {

    }

    /**
     * Fills the whole comparison from one response: profiles for A (left) and B (right), then the
     * bar chart scaled to the larger weekly peak, then the feed sorted newest first, then progress
     * and calorie totals.
     */
    private void initPartnerInfo(PartnerHeroDetailVO partnerHeroDetailDto) {

        final PartnerDetailVO partnerDetailsA = partnerHeroDetailDto.getPartnerDetailsA();
        partnerAId = partnerDetailsA.getUserid();

        partner_vs_first_user_name.setText(partnerDetailsA.getName());
        // Only the exact value "女" gets the female icon, and any other value falls to the male
        // one.
        if (partnerDetailsA.getSex().equals("女")) {// 通过sex进行判断
            partner_vs_first_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
        } else {
            partner_vs_first_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
        }
        //设置PorrterA头像
        GlideUtil.loadRoundUserAvatar(this, partnerDetailsA.getSex(), partnerDetailsA.getLogo(), partner_vs_first_user_icon);

        // Appending "" turns the value into text, because a bare int passed to setText would be
        // read as a string resource id.
        partner_vs_first_user_weight.setText(partnerDetailsA.getCurrentweight() + "");
        partner_vs_first_user_target.setText(partnerDetailsA.getTargetweight() + "");

        // 设置第二个人
        final PartnerDetailVO partnerDetailsB = partnerHeroDetailDto.getPartnerDetailsB();

        partner_vs_second_user_name.setText(partnerDetailsB.getName());
        if (partnerDetailsB.getSex().equals("女")) {// 通过sex进行判断
            partner_vs_second_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
        } else {
            partner_vs_second_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
        }

        GlideUtil.loadRoundUserAvatar(this, partnerDetailsB.getSex(), partnerDetailsB.getLogo(), partner_vs_second_user_icon);
        // These listeners are attached again on every render and capture that render's partner
        // objects, so taps always open the latest user ids.
        partner_vs_first_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalHomePageActivity.launchActivity(view.getContext(), partnerDetailsA.getUserid());

            }
        });

        partner_vs_second_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalHomePageActivity.launchActivity(view.getContext(), partnerDetailsB.getUserid());

            }
        });
        partner_vs_second_user_weight.setText(partnerDetailsB.getCurrentweight() + "");
        partner_vs_second_user_target.setText(partnerDetailsB.getTargetweight() + "");

        partner_vs_first_consume_username.setText(partnerDetailsA.getName());
        partner_vs_second_consume_username.setText(partnerDetailsB.getName());

        // 设置日期
        String[] weekValue = partnerHeroDetailDto.getWeekValue();

        // 设置TextView，选出PA和PB中一周内消耗最大的一个
        // 1、选出PA和PB中一周内消耗最大的一个
        int[] weekCalorieA = partnerDetailsA.getWeekCalorie();
        int[] weekCalorieB = partnerDetailsB.getWeekCalorie();
        // The chart's scale is the larger of the two partners' peak days; for example, peaks of
        // 300 for A and 250 for B give maxCalorie 300, which both partners' bars share.
        int maxCalorieA = Utils.getMax(weekCalorieA);
        int maxCalorieB = Utils.getMax(weekCalorieB);
        int maxCalorie = 0;
        if (maxCalorieA >= maxCalorieB) {
            maxCalorie = maxCalorieA;
        } else {
            maxCalorie = maxCalorieB;
        }
        // A week with no calories still sets the labels and resets every bar to zero height.
        maxCalorie = Math.max(maxCalorie, 1);

//      取得最大的，与最大的值比较求出百分比，然后根据最大的控件高度，乘以百分比
        if (maxCalorie > 0) {
            // The date row and calorie row must each have seven children with this nesting, and
            // weekValue and both weekCalorie arrays need at least seven entries, or the casts or
            // indexing fail.
            for (int i = 0; i < 7; i++) {
                // 2、循环设置控件
                curveDateLayout[i] = (RelativeLayout) partner_vs_curve_date_layout.getChildAt(i);
                // 更改每天的日期
                TextView curveDateTextview = (TextView) curveDateLayout[i].getChildAt(0);
                curveDateTextview.setText(weekValue[i]);

                curveCalorieLayout[i] = (RelativeLayout) partner_vs_curve_calorie_layout.getChildAt(i);
                LinearLayout calorieLinearLayout = (LinearLayout) curveCalorieLayout[i].getChildAt(0);

                // A人每天的消耗
                RelativeLayout relativeLayoutA = (RelativeLayout) calorieLinearLayout.getChildAt(0);
                TextView calorieTextA = (TextView) relativeLayoutA.getChildAt(0);
                calorieTextA.setText(weekCalorieA[i] + "");
                ImageView calorieImageA = (ImageView) relativeLayoutA.getChildAt(1);

                // The bar height is the day's share of maxCalorie times 100, cut to an int and
                // used as dp, so 150 against a maximum of 300 gives 0.5, then 50 dp, and the peak
                // day is 100 dp tall.
                int heightA = (int) (DoubleUtil.div( Double.valueOf(weekCalorieA[i]), Double.valueOf(maxCalorie), Integer.valueOf(2) )* 100);
                RelativeLayout.LayoutParams layoutParamsA = (RelativeLayout.LayoutParams) calorieImageA.getLayoutParams();
                layoutParamsA.height = UIUtils.dip2px(this, heightA);
                calorieImageA.setLayoutParams(layoutParamsA);

                // B人每天的消耗
                RelativeLayout relativeLayoutB = (RelativeLayout) calorieLinearLayout.getChildAt(1);
                TextView calorieTextB = (TextView) relativeLayoutB.getChildAt(0);
                calorieTextB.setText(weekCalorieB[i] + "");
                ImageView calorieImageB = (ImageView) relativeLayoutB.getChildAt(1);

                int heightB = (int) (DoubleUtil.div( Double.valueOf(weekCalorieB[i]), Double.valueOf(maxCalorie), Integer.valueOf(2) )* 100);
                RelativeLayout.LayoutParams layoutParamsB = (RelativeLayout.LayoutParams) calorieImageB.getLayoutParams();
                layoutParamsB.height = UIUtils.dip2px(this, heightB);
                calorieImageB.setLayoutParams(layoutParamsB);

            }

        }

        ArrayList<PartnerSportLogVO> sportLogs = partnerHeroDetailDto.getPartnerSportLogs();
        // Rows from the previous render are cleared first, so a refresh does not append
        // duplicates.
        partner_vs_sport_record.removeAllViews();
        SortClass sort = new SortClass();
        // Sorted before the split so both columns interleave in one newest-first sequence.
        Collections.sort(sportLogs, sort);
        for (PartnerSportLogVO partnerSportLog : sportLogs) {
            // Logs are routed by user id to the left for A and the right for B, and a log that
            // matches neither partner is not shown.
            if (partnerSportLog.getUserid().equals(partnerDetailsA.getUserid())) {// 代表第一个人的动态
                addLeftRecord(partnerSportLog);
            } else if (partnerSportLog.getUserid().equals(partnerDetailsB.getUserid())) {// 代表第二个人的动态
                addRightRecord(partnerSportLog);
            }
        }

        partner_vs_first_user_today_task.setText(partnerDetailsA.getProgress() + "%");
        partner_vs_second_user_today_task.setText(partnerDetailsB.getProgress() + "%");

        partner_vs_first_week_consume_text.setText(partnerDetailsA.getSumCalorie() + "");
        partner_vs_second_week_consume_text.setText(partnerDetailsB.getSumCalorie() + "");
        // The inner parentheses add the two sums before the text conversion, so 1200 and 800 show
        // as 2000 and not as "1200800".
        partner_vs_consume_total.setText((partnerDetailsA.getSumCalorie() + partnerDetailsB.getSumCalorie()) + "");

    }

    /**
     * Inflates one left-side feed row for partner A and appends it to the record list.
     */
    private void addLeftRecord(PartnerSportLogVO partnerSportLog) {
        View sportRecordView = getLayoutInflater().inflate(R.layout.view_partner_vs_record_left, null);
        TextView view_partner_vs_record_left_time = (TextView) sportRecordView
                .findViewById(R.id.view_partner_vs_record_left_time);
        TextView view_partner_vs_record_left_name = (TextView) sportRecordView
                .findViewById(R.id.view_partner_vs_record_left_name);
        TextView view_partner_vs_record_left_calorie = (TextView) sportRecordView
                .findViewById(R.id.view_partner_vs_record_left_calorie);

        view_partner_vs_record_left_time.setText(partnerSportLog.getDate());
        // Types 3 and 4 and any unlisted type show the sport name and a calorie line. Type 5 shows
        // a medal-won line and type 6 an upgrade line, both with the calorie line hidden.
        if (partnerSportLog.getSportType() == 3) {
            view_partner_vs_record_left_name.setText(partnerSportLog.getSportname());
            view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
            view_partner_vs_record_left_calorie.setText("消耗" + partnerSportLog.getCalorie() + "千卡");
        } else if (partnerSportLog.getSportType() == 4) {
            view_partner_vs_record_left_name.setText(partnerSportLog.getSportname());
            view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
            view_partner_vs_record_left_calorie.setText("消耗" + partnerSportLog.getCalorie() + "千卡");
        } else if (partnerSportLog.getSportType() == 5) { // 勋章
            view_partner_vs_record_left_name.setText("获得勋章" + partnerSportLog.getSportname());
            view_partner_vs_record_left_calorie.setVisibility(View.GONE);
        } else if (partnerSportLog.getSportType() == 6) {// 拍档升级
            view_partner_vs_record_left_name.setText("升级为" + partnerSportLog.getSportname());
            view_partner_vs_record_left_calorie.setVisibility(View.GONE);
        } else {
            view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
            view_partner_vs_record_left_name.setText(partnerSportLog.getSportname());
            view_partner_vs_record_left_calorie.setText("消耗" + partnerSportLog.getCalorie() + "千卡");
        }

        partner_vs_sport_record.addView(sportRecordView);
    }

    /**
     * Mirrors addLeftRecord for partner B, using the right-hand row layout and the same type
     * rules.
     */
    private void addRightRecord(PartnerSportLogVO partnerSportLog) {
        View sportRecordView = getLayoutInflater().inflate(R.layout.view_partner_vs_record_right, null);
        TextView view_partner_vs_record_right_time = (TextView) sportRecordView
                .findViewById(R.id.view_partner_vs_record_right_time);
        TextView view_partner_vs_record_right_name = (TextView) sportRecordView
                .findViewById(R.id.view_partner_vs_record_right_name);
        TextView view_partner_vs_record_right_calorie = (TextView) sportRecordView
                .findViewById(R.id.view_partner_vs_record_right_calorie);
        view_partner_vs_record_right_time.setText(partnerSportLog.getDate());
        if (partnerSportLog.getSportType() == 3) {
            view_partner_vs_record_right_name.setText(partnerSportLog.getSportname());
            view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
            view_partner_vs_record_right_calorie.setText("消耗" + partnerSportLog.getCalorie() + "千卡");
        } else if (partnerSportLog.getSportType() == 4) {
            view_partner_vs_record_right_name.setText(partnerSportLog.getSportname());
            view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
            view_partner_vs_record_right_calorie.setText("消耗" + partnerSportLog.getCalorie() + "千卡");
        }

        else if (partnerSportLog.getSportType() == 5) { // 勋章
            view_partner_vs_record_right_name.setText("获得勋章" + partnerSportLog.getSportname());
            view_partner_vs_record_right_calorie.setVisibility(View.GONE);
        } else if (partnerSportLog.getSportType() == 6) {// 拍档升级
            view_partner_vs_record_right_name.setText("升级为" + partnerSportLog.getSportname());
            view_partner_vs_record_right_calorie.setVisibility(View.GONE);
        } else {
            view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
            view_partner_vs_record_right_name.setText(partnerSportLog.getSportname());
            view_partner_vs_record_right_calorie.setText("消耗" + partnerSportLog.getCalorie() + "千卡");
        }

        partner_vs_sport_record.addView(sportRecordView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the superclass back handling.
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.partner_vs_back_button:
                finish();
                break;

            // The extra carries the whole parsed detail object, so it must be Parcelable or
            // Serializable for putExtra to accept it.
            case R.id.partner_vs_bottom_comment_button:
                Intent mIntent = new Intent(PartnerVSActivity.this, PartnerCommentActivity.class);
                mIntent.putExtra("dto", partnerHeroDetailDto);
                startActivity(mIntent);
                break;

            default:
                break;
        }

    }

    // 按日期倒序排列动态
    class SortClass implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            PartnerSportLogVO day1 = (PartnerSportLogVO) arg0;
            PartnerSportLogVO day0 = (PartnerSportLogVO) arg1;

            // Comparing the second argument to the first reverses the natural order, so later date
            // strings come first; the order is lexicographic, so it is chronological only when all
            // date strings share one fixed format.
            int flag = day0.getDate().compareTo(day1.getDate());
            return flag;
        }
    }

    private void initPartnerVsScrollView() {
        // Pull-to-refresh reuses the shared handler, which ends the refresh state whatever the
        // outcome.
        partnerVsScrollView.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {

            @Override
            public void onRefresh() {
                loadPartnerVsScrollViewData(partnerVsScrollViewHandler);
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    private void initPartnerVsScrollViewData() {
        loadPartnerVsScrollViewData(partnerVsScrollViewHandler);
    }

    /**
     * Shows a loading dialog and requests the pair's details, by Id when it is non-empty and
     * otherwise by partnerAId; the result arrives in the handler passed in.
     */
    private void loadPartnerVsScrollViewData(ValidationHttpResponseHandler handler) {
        showProgressDialog("加载中...");
        if (!StringUtils.isEmpty(Id)) {
            applicationEx.getServiceHelper().getMyService().getPartnerHeroDetailById(handler, Id);
        } else {
            applicationEx.getServiceHelper().getMyService().getPartnerHeroDetail(handler, partnerAId);
        }

    }

}
