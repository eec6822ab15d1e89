/*
 * Shows a camp's weight-loss ranking either for the whole camp (pkType 0) or for one chosen week
 * (pkType 1). init builds a row of week tabs and requests the ranking, unless courseType is 2, in
 * which case the not-started view is shown instead. The asynchronous response handler refills the
 * list that the adapter shares, sorts it in descending order by the field for the current mode,
 * and refreshes the view. Week tabs and the total button send new requests. The week button only
 * re-sorts the list already held.
 */
package com.callelia.fitness.qmall.ui.my.camp.fragment;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.qmall.ui.my.camp.MyEquipmentActivity;
import com.callelia.fitness.qmall.ui.my.camp.adapter.PKListAdapter;
import com.callelia.fitness.qmall.ui.my.camp.vo.PKListDto;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PKListFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "PKListFragment";

    @BindView(R.id.pk_week_layout)
    LinearLayout mWeekLayout;
    @BindView(R.id.camp_dec_btn)
    ImageButton mCampDecBtn;
    @BindView(R.id.week_dec_btn)
    ImageButton mWeekDecBtn;
    @BindView(R.id.qm_img_camp_finished)
    ImageView mCampFinishImage;
    @BindView(R.id.pk_layout)
    LinearLayout mPkLayout;
    @BindView(R.id.qm_camp_no_start_textview)
    TextView mCampNoStartTextView;
    @BindView(R.id.see_my_camp_equipment_btn)
    TextView mCampSeeEquipmentTextView;
    @BindView(R.id.bg_layout)
    RelativeLayout mBgLayout;
    @BindView(R.id.listview)
    ScrollListView mListView;

    //获取参数
    private int weekNum = 0;
    /**
     * Set only by the four-argument newInstance; sent as "campid" with every ranking request.
     */
    private String campId;
    private int type;
    private int courseType;
    /**
     * Starts at 1 so that it matches the tab highlighted first; it is sent to the server only
     * while pkType is 1.
     */
    private int chooseWeek = 1;

    /**
     * Read both when a request is built and when its response arrives, so a response is sorted by
     * whichever mode is active at arrival.
     */
    public int pkType = 0;          //区分展示列表的标识：0：整体减重排行，1：单周减重排行

    PKListAdapter adapter;
    /**
     * The adapter holds this exact instance, so it must be changed in place with clear/addAll;
     * assigning a new list would leave the adapter showing stale rows.
     */
    ArrayList<PKListDto> pkList = new ArrayList<PKListDto>();

    public static PKListFragment newInstance() {

        PKListFragment fragment = new PKListFragment();

        return fragment;
    }

    /**
     * status is stored in type and type is stored in courseType. The fields are set directly on
     * the new instance, so they must be set before init runs.
     */
    public static PKListFragment newInstance(int weekNumber, String campId, int status, int type) {

        PKListFragment fragment = new PKListFragment();
        fragment.weekNum = weekNumber;
        fragment.campId = campId;
        fragment.type = status;
        fragment.courseType = type;
        fragment.chooseWeek = 1;

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_pk;
    }

    @Override
    public void init() {
        super.init();
        adapter = new PKListAdapter(this, pkList);
        mListView.setAdapter(adapter);
        pkList.clear();
        initWeekLayout(weekNum);
        // courseType 2 means the camp has not started; initWeekLayout has already swapped in the
        // not-started views, so no ranking is requested.
        if (courseType != 2) {
            loadPKList(chooseWeek);
        }
    }

    /**
     * In total mode the week is always sent as 0 whatever the argument; any pkType other than 0 or
     * 1 sends no week at all. The result arrives later through mHandler.
     */
    private void loadPKList(int week) {

        final RequestParams params = new RequestParams();
        params.put("campid", campId);
        if (pkType == 1) {
            params.put("week", week);
        } else if (pkType == 0) {
            params.put("week", 0);
        }

        params.put("userid", applicationEx.getServerId());
        applicationEx.getServiceHelper().getQMallService().getPKRanklist(params, mHandler);
    }

    public List<PKListDto> parseData(String data) {

        return PKListDto.parse(data);
    }

    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {

            super.onComplete(result);

            // Skipping destroyed fragments keeps the handler from touching views after teardown; a
            // failed result leaves the current rows as they are.
            if (!isDestroy && result.OK()) {

                pkList.clear();
                pkList.addAll(parseData(result.getData()));
                if (pkType == 0) {
                    TotalWeightSortClass sort = new TotalWeightSortClass();
                    Collections.sort(pkList, sort);
                } else if (pkType == 1) {
                    ChangeWeightSortClass sort = new ChangeWeightSortClass();
                    Collections.sort(pkList, sort);
                }

                adapter.notifyDataSetChanged();
            }
        }


        // Failures are ignored, so the list keeps whatever it last showed.
        @Override
        public void onFailure(int i, String msg, String s1) {

        }
    };


    /**
     * Creates one tab per week from 1 to weekNum; a weekNum of 0 creates none, and then
     * lastWeekView stays null.
     */
    private void initWeekLayout(int weekNum) {

        mWeekLayout.removeAllViews();

        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        final int mScreenWidth = metric.widthPixels;
        for (int i = 1; i <= weekNum; i++) {

            LinearLayout mLayouts = new LinearLayout(getActivity());
            LinearLayout.LayoutParams mTvParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each tab is a quarter of the screen width; on a 1080-pixel-wide screen that gives
            // 270 px, so four tabs fill the row.
            mTvParam.width = mScreenWidth / 4;
            mTvParam.height = UIUtils.dip2px(mActivity, 30);

            final TextView mWeekTv = new TextView(getActivity());
            mWeekTv.setText("第" + i + "周");
            mWeekTv.setTextSize(13);
            mWeekTv.setGravity(Gravity.CENTER);
            mWeekTv.setLayoutParams(mTvParam);
            mWeekTv.setTag(i);

            if (i == 1) {
                lastWeekView[0] = mWeekTv;
                mWeekTv.setTextColor(Color.parseColor("#FF4F86"));
            } else {
                mWeekTv.setTextColor(Color.parseColor("#444444"));
            }
            mLayouts.addView(mWeekTv);

            mLayouts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lastWeekView[0] is the highlighted tab: the old one is greyed, and this one
                    // takes the highlight colour and becomes the new reference.
                    if (lastWeekView[0] != null) {
                        ((TextView) lastWeekView[0]).setTextColor(Color.parseColor("#444444"));
                        lastWeekView[0] = mWeekTv;
                        ((TextView) lastWeekView[0]).setTextColor(Color.parseColor("#FF4F86"));
                    }
                    // The tag was set to the loop index i, so tab "第3周" yields week 3.
                    chooseWeek = (int) mWeekTv.getTag();
                    loadPKList(chooseWeek);

                }
            });

            mWeekLayout.addView(mLayouts);
        }

        // type 2 with courseType 0 shows the finished badge. courseType 2 hides the whole ranking
        // block and shows the not-started text and the equipment link.
        if (courseType == 0) {
            if (type == 2) {
                mCampFinishImage.setVisibility(View.VISIBLE);
            }

        } else if (courseType == 2) {
            mPkLayout.setVisibility(View.GONE);
            mCampNoStartTextView.setVisibility(View.VISIBLE);
            mCampSeeEquipmentTextView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Single slot shared by the tab listeners and the total button, holding the tab currently
     * drawn in the highlight colour.
     */
    public View[] lastWeekView = new View[1];

    @OnClick({R.id.camp_dec_btn, R.id.week_dec_btn, R.id.see_my_camp_equipment_btn})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.camp_dec_btn:

                // Only recolours the tab; the reference is kept, so a later tab click still greys
                // it first.
                if (lastWeekView[0] != null) {
                    ((TextView) lastWeekView[0]).setTextColor(Color.parseColor("#444444"));
                }

                pkType = 0;
                mWeekLayout.setVisibility(View.GONE);
                mCampDecBtn.setBackgroundResource(R.mipmap.qm_total_change_select_icon);
                mWeekDecBtn.setBackgroundResource(R.mipmap.qm_week_change_icon);

                // Resets to week 1 for a later return to weekly mode; this request still sends
                // week 0 because pkType is now 0.
                chooseWeek = 1;
                loadPKList(chooseWeek);

                break;
            case R.id.week_dec_btn:

                pkType = 1;
                mWeekLayout.setVisibility(View.VISIBLE);
                mCampDecBtn.setBackgroundResource(R.mipmap.qm_total_change_icon);
                mWeekDecBtn.setBackgroundResource(R.mipmap.qm_week_change_select_icon);

                // No request is sent here: the rows already loaded are re-sorted by weekDec and
                // redrawn.
                ChangeWeightSortClass sort = new ChangeWeightSortClass();
                Collections.sort(pkList, sort);
                adapter.notifyDataSetChanged();

                break;
            case R.id.see_my_camp_equipment_btn:

                Utils.jumpUI(getActivity(), MyEquipmentActivity.class);

                break;
        }
    }

    /**
     * Orders rows by campDec from largest to smallest: for 5.2 and 3.1, day2 > day1 gives 1, so
     * 5.2 comes first. Equal values return 0, and since Collections.sort is stable, ties keep the
     * server's order. The raw Comparator casts each argument, so a non-PKListDto element would
     * throw ClassCastException.
     */
    class TotalWeightSortClass implements Comparator {
        public int compare(Object object1, Object object2) {

            int i = 0;
            PKListDto day1 = (PKListDto) object1;
            PKListDto day2 = (PKListDto) object2;

            if (day2.getCampDec() > day1.getCampDec()) {
                i = 1;
            } else if (day2.getCampDec() < day1.getCampDec()) {
                i = -1;
            } else if (day2.getCampDec() == day1.getCampDec()) {

            }

            return i;
        }
    }

    /**
     * Same descending order and tie handling as TotalWeightSortClass, but it compares weekDec for
     * the single-week ranking.
     */
    class ChangeWeightSortClass implements Comparator {
        public int compare(Object object1, Object object2) {
            int i = 0;
            PKListDto day1 = (PKListDto) object1;
            PKListDto day2 = (PKListDto) object2;
            if (day2.getWeekDec() > day1.getWeekDec()) {
                i = 1;
            } else if (day2.getWeekDec() < day1.getWeekDec()) {
                i = -1;
            } else if (day2.getWeekDec() == day1.getWeekDec()) {

            }
            return i;
        }
    }


}
