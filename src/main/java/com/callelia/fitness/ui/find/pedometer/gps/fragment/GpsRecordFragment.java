/*
 * Shows a paged list of recorded GPS runs below a summary header. loadData asks the GPS track
 * service for a page, going back to page 0 on refresh, and parseData turns the response into
 * GpsTrackMetaVO rows. GpsRecordItemHolder binds each row, and tapping a row opens the detail
 * screen. createHeader reuses one cached header view and holder but fetches the totals in a
 * separate request. A scroll listener added in init fades the host activity's title, so the
 * fragment must be hosted by a GpsRecordActivity.
 */
package com.callelia.fitness.ui.find.pedometer.gps.fragment;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.ui.find.pedometer.gps.GpsRecordActivity;
import com.callelia.fitness.ui.find.pedometer.gps.GpsRecordDetailActivity;
import com.callelia.fitness.ui.find.pedometer.gps.GpsUtils;
import com.callelia.fitness.ui.find.pedometer.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GpsRecordFragment extends BaseListFragment<GpsTrackMetaVO> {

    /**
     * Key under which the header saves the total distance, as the same two-decimal string it
     * displays, through setAppConfig.
     */
    public static String GPS_TRACK_RECORD_TOTAL_DISTANCE = "gps_track_record_total_distance";

    /**
     * Assigned in init by casting the host activity; the scroll listener calls it on every scroll
     * event.
     */
    private GpsRecordActivity gpsRecordActivity;

    private GpsRecordHeaderHolder headerHolder;

    private View headerView;

    public static GpsRecordFragment newInstance() {
        GpsRecordFragment fragment = new GpsRecordFragment();
        return fragment;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_gps_record;
    }

    @Override
    public void init() {
        super.init();
        // This cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        gpsRecordActivity = (GpsRecordActivity)getActivity();

        // The listener is only attached when the base class has already created recyclerView.
        if(recyclerView != null) {
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 0 from getFirstPage; otherwise the current pageIndex is
            // sent unchanged.
            pageIndex = getFirstPage();
        }

        applicationEx.getServiceHelper().getGpsTrackService().getGpsTrackList(pageIndex, getValidationHttpResponseHandler());
    }

    @Override
    public boolean isShowEmptyLayout() {
        return false;
    }

    @Override
    public List<GpsTrackMetaVO> parseData(String result) {
        return GpsTrackMetaVO.parseArray(result);
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public GpsRecordHeaderHolder createHeader(View itemView) {

        // The holder wraps the cached header view, so repeated calls reuse one view while each
        // call still issues a new totals request.
        if(headerHolder == null){
            headerHolder = new GpsRecordHeaderHolder(getHeaderView());
        }

        // The request is asynchronous, so the header is returned before its data arrives; a non-OK
        // result leaves the header texts as they were.
        applicationEx.getServiceHelper().getGpsTrackService().getGpsTrackInfo(new ValidationHttpResponseHandler(){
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
        // Inflated once with a null parent, so layout params declared on the XML root are ignored.
        if(headerView == null){
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_gps_record_header,null);
        }
        return headerView;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new GpsRecordItemHolder(itemView);
    }

    class GpsRecordItemHolder extends BaseRecyclerViewHolder<GpsTrackMetaVO> {

        @BindView(R.id.adapter_gps_record_map_image)
        ImageView mMapImage;

        @BindView(R.id.adapter_gps_record_date_textview)
        TextView mDateTextView;

        @BindView(R.id.adapter_gps_record_distance_textview)
        TextView mDistanceTextview;

        @BindView(R.id.adapter_gps_record_start_end_textview)
        TextView mStartEndTextview;

        @BindView(R.id.adapter_gps_record_avgspeed_textview)
        TextView mAvgSpeedTextview;

        @BindView(R.id.adapter_gps_record_runtime_textview)
        TextView mRuntimeTextview;

        @BindView(R.id.adapter_gps_record_calorie_textview)
        TextView mCalorieTextview;

        public GpsRecordItemHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initData() {

            GlideUtil.loadBanners(getContext(),item.getPathImageUrl(),mMapImage);

            // The font is loaded from assets again on every bind.
            Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/PaktExtraBold.ttf");

            //日期
            mDateTextView.setTypeface(fontFace);
            mDateTextView.setText(DateUtils.convertDate(item.getStartTime(),"yyyy-MM-dd"));

            //距离
            mDistanceTextview.setTypeface(fontFace);
            // The length is divided by 1000 and kept to 2 decimals, so 5234 is shown as 5.23.
            mDistanceTextview.setText(""+ DoubleUtil.div(Double.valueOf(item.getLength()), Double.valueOf(1000), 2));

            //开始到结束的时间
            mStartEndTextview.setTypeface(fontFace);
            // The start time is parsed with the full date-time pattern and shown as hour and
            // minute only, while the date line above shows just the date part.
            mStartEndTextview.setText(DateUtils.formatHourMinute(DateUtils.parseDate(item.getStartTime(),"yyyy-MM-dd HH:mm:ss")));

            //平均速度
            mAvgSpeedTextview.setTypeface(fontFace);
            mAvgSpeedTextview.setText(GpsUtils.formatNormalSecond(item.getAvgPace()));

            //跑步时间
            mRuntimeTextview.setTypeface(fontFace);
            mRuntimeTextview.setText(GpsUtils.formatClockSecond(item.getRunTime()));

            //消耗卡路里
            mCalorieTextview.setTypeface(fontFace);
            mCalorieTextview.setText("" + item.getCalories());
        }

        @Override
        public void setListener() {

            // The click passes the currently bound item to the detail activity.
            convertView.setOnClickListener(view -> GpsRecordDetailActivity.launchActivity(getContext(),item));

        }
    }

    class GpsRecordHeaderHolder extends BaseRecyclerViewHolder<Result>{

        @BindView(R.id.header_gps_record_distance_textview)
        TextView mDistanceTextView;

        @BindView(R.id.header_gps_record_hours_textview)
        TextView mHoursTextView;

        @BindView(R.id.header_gps_record_times_textview)
        TextView mTimesTextView;

        public GpsRecordHeaderHolder(View itemView) {
            super(itemView);
        }

        public void bindData(Result data){

            Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/PaktExtraBold.ttf");

            mDistanceTextView.setTypeface(fontFace);
            mHoursTextView.setTypeface(fontFace);
            mTimesTextView.setTypeface(fontFace);

            try {
                JSONObject jb = new JSONObject(data.getData());

                // optDouble yields NaN when "length" is missing or not numeric.
                double length = jb.optDouble("length");
                // Like the row distance, for example 12500 becomes 12.5; this value is both shown
                // and saved globally under GPS_TRACK_RECORD_TOTAL_DISTANCE.
                double distance = DoubleUtil.div(Double.valueOf(length), Double.valueOf(1000), 2);

                //保存全局总里程
                applicationEx.setAppConfig(GPS_TRACK_RECORD_TOTAL_DISTANCE,""+distance);

                mDistanceTextView.setText(""+distance);


                double runtime = jb.optDouble("runTime");
                // Run time in seconds is converted to hours with 2 decimals, so 5400 becomes 1.5.
                double hour = DoubleUtil.div(Double.valueOf(runtime), Double.valueOf(3600), 2);
                mHoursTextView.setText(""+hour);

                // The count is shown as the raw string and becomes empty when "number" is absent.
                mTimesTextView.setText(jb.optString("number"));


            } catch (JSONException e) {
                // A parse failure is only logged; the fonts are already set but no text is
                // changed.
                e.printStackTrace();
            }
        }
    }


    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Stops after destruction so the activity is not touched.
            if (isDestroy)
                return;

            // Title alpha follows the accumulated scroll offset relative to the title height
            int headerViewHeight = gpsRecordActivity.getTitleHeight();
            // The offset is built by summing dy deltas instead of being read from the list, so
            // every scroll event must pass through here.
            totalScrollY = totalScrollY + dy;
            // At or beyond the title height the title is fully opaque; the division below runs
            // only when 0 < totalScrollY < height, so a zero height never divides by zero.
            if (totalScrollY > headerViewHeight) {
                gpsRecordActivity.setTitleAlpha(1);
            } else if (totalScrollY == headerViewHeight) {
                gpsRecordActivity.setTitleAlpha(1f);
            } else {
                // Offsets of zero or less keep alpha 0; otherwise alpha grows linearly, so a
                // height of 200 and an offset of 50 give 0.25.
                float alpha = 0;
                if (totalScrollY > 0) {
                    alpha = (float) totalScrollY / headerViewHeight;
                }
                gpsRecordActivity.setTitleAlpha(alpha);
            }
        }

    };

}
