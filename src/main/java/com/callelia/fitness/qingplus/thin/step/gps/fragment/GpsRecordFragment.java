/*
 * Lists past runs page by page under a header that shows lifetime totals. loadData asks the GPS
 * track service for a page, parseData turns each response into GpsTrackMetaVO items, and
 * createHolder wraps each row in a GpsRecordItemHolder. The header view and its holder are built
 * once and reused. Each createHeader call also requests the totals again and binds them when the
 * result is OK. The font loaded in init is shared by the header and the rows. GPS track rows show
 * a map image, other rows show a watch marker, and a tap opens the matching detail screen.
 */
package com.callelia.fitness.qingplus.thin.step.gps.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.qingplus.thin.step.gps.GpsRecordActivity;
import com.callelia.fitness.qingplus.thin.step.gps.GpsRecordDetailActivity;
import com.callelia.fitness.qingplus.thin.step.gps.WatchRecordDetailActivity;
import com.callelia.fitness.qingplus.thin.step.gps.utils.GpsUtils;
import com.callelia.fitness.qingplus.thin.step.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : GPS 跑步轨迹记录界面
 */
public class GpsRecordFragment extends BaseListFragment<GpsTrackMetaVO> {

    /**GPS跑步轨迹头布局*/
    private GpsRecordHeaderHolder headerHolder;
    /**
     * Inflated lazily by getHeaderView and reused on later calls.
     */
    private View headerView;
    /**
     * Set in init; both holders read it when binding, so binding before init would apply a null
     * typeface.
     */
    private Typeface fontFace;

    //Activity
    private GpsRecordActivity gpsRecordActivity;

    //总距离kv key
    public static String GPS_TRACK_RECORD_TOTAL_DISTANCE = "gps_track_record_total_distance";

    public static GpsRecordFragment newInstance() {
        return new GpsRecordFragment();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_gps_record;
    }

    @Override
    public void init() {
        super.init();
        // The cast requires the host to be GpsRecordActivity; any other host throws
        // ClassCastException here.
        gpsRecordActivity = (GpsRecordActivity) getActivity();
        fontFace = Typeface.createFromAsset(gpsRecordActivity.getAssets(), "fonts/pakt_extra_bold.ttf");
        // Adds the inherited scroll listener only when the list view exists.
        if(recyclerView != null) {
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh resets pageIndex to 0 through getFirstPage; otherwise the current pageIndex
        // value is requested.
        if(isRefresh) {
            pageIndex = getFirstPage();
        }

        applicationEx.getServiceHelper().getGpsTrackService().getGpsTrackList(pageIndex, getValidationHttpResponseHandler());
    }

    /**
     * 关闭空布局显示
     * @return false
     */
    @Override
    public boolean isShowEmptyLayout() {
        // Keeps the base list's empty layout hidden; the header shows its own empty layout
        // instead, when the total run time is 0.
        return false;
    }

    @Override
    public List<GpsTrackMetaVO> parseData(String result) {
        List<GpsTrackMetaVO> gpsTrackMetaVOList = GpsTrackMetaVO.parseArray(result);
        return gpsTrackMetaVOList;
    }

    @Override
    public GpsRecordHeaderHolder createHeader(View itemView) {
        // The holder is created only on the first call; later calls reuse it and the cached header
        // view.
        if(headerHolder == null) {
            headerHolder = new GpsRecordHeaderHolder(getHeaderView());
        }

        // Every call sends a new totals request. Only an OK result rebinds the header, so a failed
        // request leaves the previously shown values in place.
        applicationEx.getServiceHelper().getGpsTrackService().getGpsTrackInfo(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if(result.OK()) {
                    headerHolder.bindData(result);
                }
            }
        });

        return headerHolder;
    }

    @Override
    public View getHeaderView() {
        if(headerView == null) {
            // Inflated with a null parent, so no layout params come from a parent; the next line
            // sets them explicitly on every call.
            headerView =  LayoutInflater.from(getActivity()).inflate(R.layout.adapter_gps_record_header, null);
        }
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new GpsRecordItemHolder(itemView);
    }

    @Override
    public int getFirstPage() {
        // Pages are numbered from 0, and a refresh resets to that page.
        return 0;
    }

    /**
     * Description : GPS跑步轨迹头布局
     */
    class GpsRecordHeaderHolder extends BaseRecyclerViewHolder<Result> {

        @BindView(R.id.header_gps_record_distance_textview)
        TextView mDistanceTextView;
        @BindView(R.id.header_gps_record_hours_textview)
        TextView mHoursTextView;
        @BindView(R.id.header_gps_record_empty_layout)
        LinearLayout mRecordEmptyLayout;
        @BindView(R.id.header_gps_record_start_button)
        Button mRecordStartButton;

        public GpsRecordHeaderHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sets the fonts and parses result.getData() as a JSON object. It fills the total distance
         * and run time, and shows the empty layout when no run time is recorded.
         */
        public void bindData(Result result) {
            mDistanceTextView.setTypeface(fontFace);
            mHoursTextView.setTypeface(fontFace);

            try {
                JSONObject dataObject = new JSONObject(result.getData());

                // The server gives the length in meters. For example, 5000 m passed to
                // DoubleUtil.div with scale 2 yields 5.0 km, which is shown as "5.0". A missing
                // key gives NaN.
                double meter = dataObject.optDouble("length");
                double km = DoubleUtil.div(meter, 1000.0, 2);
                // The km value is stored as a string in the app config under
                // GPS_TRACK_RECORD_TOTAL_DISTANCE before it is displayed.
                applicationEx.setAppConfig(GPS_TRACK_RECORD_TOTAL_DISTANCE, "" + km);
                mDistanceTextView.setText("" + km);

                // A missing runTime key reads as 0, which takes the empty-layout branch below.
                int seconds = dataObject.optInt("runTime");
                mHoursTextView.setText("" + GpsUtils.formatClockSecond(seconds));

                // A positive run time hides the empty layout. A zero or negative time shows it,
                // and its start button simply finishes GpsRecordActivity.
                if(seconds > 0) {
                    mRecordEmptyLayout.setVisibility(View.GONE);
                } else {
                    mRecordEmptyLayout.setVisibility(View.VISIBLE);
                    mRecordStartButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gpsRecordActivity.finish();
                        }
                    });
                }

            } catch (JSONException e) {
                // On a parse failure only the fonts have been applied; the texts and layout
                // visibility keep their previous state.
                e.printStackTrace();
            }
        }
    }

    /**
     * Description : 跑步记录条目
     */
    class GpsRecordItemHolder extends BaseRecyclerViewHolder<GpsTrackMetaVO> {

        @BindView(R.id.adapter_gps_record_map_image)
        ImageView mMapImage;
        @BindView(R.id.adapter_gps_record_date_textview)
        TextView mDateTextView;
        @BindView(R.id.adapter_gps_record_distance_textview)
        TextView mDistanceTextview;
        @BindView(R.id.adapter_gps_record_avgspeed_textview)
        TextView mAvgSpeedTextview;
        @BindView(R.id.adapter_gps_record_runtime_textview)
        TextView mRuntimeTextview;
        @BindView(R.id.adapter_gps_record_calorie_textview)
        TextView mCalorieTextview;
        @BindView(R.id.adapter_gps_record_watch_text)
        TextView mWatchTextview;
        @BindView(R.id.adapter_gps_record_watch_image)
        ImageView mWatchImage;

        public GpsRecordItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * Branches on recordType: 0 is a phone GPS track with a map snapshot, and any other value
         * is a watch record with the watch marker shown instead.
         */
        @Override
        public void initData() {
            //0-gps 轨迹;其他-手表运动记录
            if(item.getRecordType() == 0) {
                mWatchTextview.setVisibility(View.GONE);
                mWatchImage.setVisibility(View.GONE);
                mMapImage.setVisibility(View.VISIBLE);
                // The map image is loaded only for GPS tracks; watch rows keep the map view
                // hidden.
                GlideUtil.loadBanners(getContext(), item.getPathImageUrl(), mMapImage);
            } else {
                mWatchTextview.setVisibility(View.VISIBLE);
                mWatchImage.setVisibility(View.VISIBLE);
                mMapImage.setVisibility(View.GONE);
            }

            mDateTextView.setTypeface(fontFace);
            // The row date comes from the record's end time, not its start.
            mDateTextView.setText(DateUtils.convertDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
            mDistanceTextview.setTypeface(fontFace);
            // The length is in meters, converted to km with scale 2, as in the header.
            mDistanceTextview.setText(""+DoubleUtil.div(item.getLength(), 1000.0, 2));
            mAvgSpeedTextview.setTypeface(fontFace);
            // Average pace uses formatNormalSecond, while run time below uses the clock format, so
            // the two cells are formatted differently.
            mAvgSpeedTextview.setText(GpsUtils.formatNormalSecond(item.getAvgPace()));
            mRuntimeTextview.setTypeface(fontFace);
            mRuntimeTextview.setText(GpsUtils.formatClockSecond(item.getRunTime()));
            mCalorieTextview.setTypeface(fontFace);
            mCalorieTextview.setText(""+item.getCalories());
        }

        @Override
        public void setListener() {
            // The listener reads item at click time, so when a holder is rebound to another row, a
            // tap opens the currently bound record.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //0-gps 轨迹;其他-手表运动记录
                    if(item.getRecordType() == 0) {
                        //轨迹详情
                        GpsRecordDetailActivity.launchActivity(getContext(), item);
                    } else {
                        //手表详情
                        WatchRecordDetailActivity.launchActivity(getContext(), item);
                    }
                }
            });
        }
    }
}
