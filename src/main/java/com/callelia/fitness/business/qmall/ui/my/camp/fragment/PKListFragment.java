/*
 * Shows a camp's ranking list in two modes chosen by pkType: mode 0 requests the overall ranking
 * and sorts rows by campDec, while mode 1 requests one chosen week and sorts by weekDec. init
 * builds one tab per week, then loadPKList sends the request. mHandler then refills pkList in
 * place, sorts it for the mode that is current when the reply arrives, and refreshes the adapter
 * that wraps that same list. Tab clicks and the two mode buttons set pkType and chooseWeek before
 * reloading. courseType 2 loads nothing and shows the not-started views instead of the list.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.my.camp.MyEquipmentActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.adapter.PKListAdapter;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.PKListDto;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PKListFragment extends BaseFragment implements View.OnClickListener {
    public final static String TAG = "PKListFragment";
    /**
     * Read both when a request is built and again when its reply is sorted, so switching mode
     * while a request is in flight changes how that reply is ordered.
     */
    public int pkType = 0;            //0:总体训练  1：周减脂
    LinearLayout mWeekLayout;
    ImageButton mCampDecBtn;
    ImageButton mWeekDecBtn;
    ImageView mCampFinishImage;
    PKListAdapter adapter;
    /**
     * This same instance is handed to the adapter in init and is only cleared, refilled and sorted
     * in place, so the adapter always sees the current rows.
     */
    ArrayList<PKListDto> pkList = new ArrayList<PKListDto>();
    LinearLayout mPkLayout;
    TextView mCampNoStartTextView;
    TextView mCampSeeEquipmentTextView;
    RelativeLayout mBgLayout;
    ScrollListView mListView;
    /**
     * Number of week tabs to build; it stays 0 with the no-argument newInstance, which gives no
     * tabs.
     */
    private int weekNum = 0;
    /**
     * 1-based week sent when pkType is 1; reset to 1 on creation and when switching to overall
     * mode.
     */
    private int chooseWeek = 1;
    private String campId;
    private int courseType;
    private int type;

    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Skips all work once isDestroy is set, so a late reply does not touch the list or
            // adapter.
            if (isDestroy) {
                return;
            }

            // A result that is not OK leaves the previously shown rows unchanged.
            if (result.OK()) {
                pkList.clear();
                pkList.addAll(parseData(result.getData()));

                // Sort mode is taken from pkType now, not from when the request was sent; any
                // value other than 0 or 1 keeps the parsed order.
                if (pkType == 0) {
                    TotalWeightSortClass twsc = new TotalWeightSortClass();
                    Collections.sort(pkList, twsc);
                } else if (pkType == 1) {
                    ChangeWeightSortClass cwsc = new ChangeWeightSortClass();
                    Collections.sort(pkList, cwsc);
                }

                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int statusCode, String content, String error) {

        }
    };

    public static PKListFragment newInstance() {
        return new PKListFragment();
    }

    /**
     * Sets the fields directly on the new instance; chooseWeek starts at 1 so the first
     * highlighted tab and the first request agree.
     */
    public static PKListFragment newInstance(int weekNum, String campId, int type, int courseType) {
        PKListFragment fragment = new PKListFragment();
        fragment.weekNum = weekNum;
        fragment.campId = campId;
        fragment.type = type;
        fragment.courseType = courseType;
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

        // The adapter wraps pkList itself, which is why later code refreshes it with
        // notifyDataSetChanged instead of creating a new adapter.
        adapter = new PKListAdapter(this, pkList);
        mListView.setAdapter(adapter);

        pkList.clear();
        initWeekLayout(weekNum);
        // courseType 2 never sends a request here; initWeekLayout has already switched that case
        // to the not-started views.
        if (courseType != 2) {
            loadPKList(chooseWeek);
        }
    }

    private void loadPKList(int week) {
        RequestParams params = new RequestParams();
        params.put("campid", campId);
        // Only mode 1 sends the chosen week. Mode 0 sends 0, so chooseWeek 3 in mode 0 still
        // requests week 0, and any other pkType sends no week at all.
        if (pkType == 1) {
            params.put("week", week);
        } else if (pkType == 0) {
            params.put("week", 0);
        }
        params.put("userid", applicationEx.getServerId());
        applicationEx.getServiceHelper().getQMallService().getPKRanklist(params, mHandler);
    }

    public List<PKListDto> parseData(String json) {
        return PKListDto.parse(json);
    }

    /**
     * Single slot holding the week TextView currently drawn in the highlight colour, so the next
     * tab click can reset it.
     */
    public View[] lastWeekView = new View[1];

    private void initWeekLayout(int weekNum) {
        // Clears earlier tabs so a repeated call does not append a second set.
        mWeekLayout.removeAllViews();
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        for (int i = 1; i <= weekNum; i++) {
            final LinearLayout layout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each tab is a quarter of the screen width, so four fit across: a 1080 px screen
            // gives 270 px tabs. The height is 30 dp converted to pixels.
            params.width = width / 4;
            params.height = UIUtils.dip2px(mActivity, 30);
            TextView textView = new TextView(getActivity());
            textView.setText("第" + i + "周");
            textView.setTextSize(13f);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            final int finalWeek = i;
            // The tag carries the week number, which the click handler reads back.
            textView.setTag(finalWeek);
            // Week 1 starts highlighted to match chooseWeek. With weekNum 0 no tab is built and
            // lastWeekView keeps its earlier value.
            if (i == 1) {
                lastWeekView[0] = textView;
                textView.setTextColor(Color.parseColor("#FF4F86"));
            } else {
                textView.setTextColor(Color.parseColor("#444444"));
            }
            layout.addView(textView);
            // The listener sits on the wrapping layout. The highlight moves only when a previous
            // tab is recorded, but the week is updated and reloaded on every click.
            layout.setOnClickListener(v -> {
                if (lastWeekView[0] != null) {
                    ((TextView) lastWeekView[0]).setTextColor(Color.parseColor("#444444"));
                    lastWeekView[0] = textView;
                    ((TextView) lastWeekView[0]).setTextColor(Color.parseColor("#FF4F86"));
                }
                chooseWeek = (int) textView.getTag();
                loadPKList(chooseWeek);
            });
            mWeekLayout.addView(layout);
        }

        // courseType 0 with type 2 shows the finished badge, while courseType 2 swaps the list
        // area for the not-started text and the equipment link.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Overall mode greys out the highlighted week tab, hides the tabs and resets
            // chooseWeek to 1, then reloads, which sends week 0.
            case R.id.camp_dec_btn: {
                if (lastWeekView[0] != null) {
                    ((TextView) lastWeekView[0]).setTextColor(Color.parseColor("#444444"));
                }

                pkType = 0;
                mWeekLayout.setVisibility(View.GONE);
                mCampDecBtn.setBackgroundResource(R.mipmap.qm_total_change_select_icon);
                mWeekDecBtn.setBackgroundResource(R.mipmap.qm_week_change_icon);
                chooseWeek = 1;
                loadPKList(chooseWeek);
            }
            break;

            // Week mode sends no request and only re-sorts the rows already loaded by weekDec;
            // data for a specific week comes from clicking a tab.
            case R.id.week_dec_btn: {
                pkType = 1;
                mWeekLayout.setVisibility(View.VISIBLE);
                mCampDecBtn.setBackgroundResource(R.mipmap.qm_total_change_icon);
                mWeekDecBtn.setBackgroundResource(R.mipmap.qm_week_change_select_icon);

                ChangeWeightSortClass cwsc = new ChangeWeightSortClass();
                Collections.sort(pkList, cwsc);
                adapter.notifyDataSetChanged();
            }
            break;

            case R.id.see_my_camp_equipment_btn: {
                Utils.jumpUI(getActivity(), MyEquipmentActivity.class);
            }
            break;
        }
    }

    //总体体重排序
    class TotalWeightSortClass implements Comparator {

        /**
         * Orders rows by campDec from highest to lowest, so values 2, 5, 3 sort to 5, 3, 2. Equal
         * values compare as 0 and keep their relative order, since Collections.sort is stable. Any
         * element that is not a PKListDto makes the cast throw ClassCastException.
         */
        @Override
        public int compare(Object o1, Object o2) {
            PKListDto d1 = (PKListDto) o1;
            PKListDto d2 = (PKListDto) o2;

            if (d2.getCampDec() > d1.getCampDec()) {
                return 1;
            } else if (d2.getCampDec() < d1.getCampDec()) {
                return -1;
            } else if (d2.getCampDec() == d1.getCampDec()) {
                return 0;
            }

            // Reached only when none of the three comparisons holds.
            return 0;
        }
    }

    //周减重排序
    class ChangeWeightSortClass implements Comparator {

        /**
         * Same descending order as the overall comparator, keyed on weekDec instead.
         */
        @Override
        public int compare(Object o1, Object o2) {
            PKListDto d1 = (PKListDto) o1;
            PKListDto d2 = (PKListDto) o2;

            if (d2.getWeekDec() > d1.getWeekDec()) {
                return 1;
            } else if (d2.getWeekDec() < d1.getWeekDec()) {
                return -1;
            } else if (d2.getWeekDec() == d1.getWeekDec()) {
                return 0;
            }

            return 0;
        }
    }

}
