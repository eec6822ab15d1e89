/*
 * Lists past runs as a paged list under a summary header. List pages come from the GPS track
 * service and are parsed into GpsTrackMetaVO rows, each drawn by GpsRecordItemHolder. The header
 * holder is built once, but a separate summary request refreshes it each time createHeader runs.
 * The header also saves the total distance to app config and handles the empty state itself, which
 * is why the base class's empty layout is turned off. Both holders share the fragment's font, and
 * the header also uses the host activity.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.outdoor.gps.GpsRecordActivity;
import com.callelia.fitness.business.outdoor.gps.GpsRecordDetailActivity;
import com.callelia.fitness.business.outdoor.gps.WatchRecordDetailActivity;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * GPS跑步记录fragment
 */
public class GpsRecordFragment extends BaseListFragment<GpsTrackMetaVO> {

    /**
     * App config key under which the header stores the total distance in kilometres as text.
     */
    public static String GPS_TRACK_RECORD_TOTAL_DISTANCE = "gps_track_record_total_distance";

    /**
     * Shared by the header and every row holder, and loaded once in init.
     */
    private Typeface fontFace;
    private GpsRecordHeaderHolder headerHolder;
    private View headerView;
    /**
     * Used by the header's start button to close the screen. The cast in init throws if the
     * fragment is hosted by any other activity.
     */
    private GpsRecordActivity gpsRecordActivity;



    public GpsRecordFragment() {
    }



    public static GpsRecordFragment newInstance() {
        return new GpsRecordFragment();
    }


    @Override
    public void init() {
        super.init();

        gpsRecordActivity = (GpsRecordActivity) getActivity();
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");


        // Without a list view, neither the scroll listener nor the grey background is applied.
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mOnScrollListener);
            recyclerView.setBackgroundColor(getResources().getColor(R.color.window_background_gray));
        }

    }


    @Override
    public void loadData(boolean isRefresh) {

        // A refresh restarts at page 0, while any other load requests the current pageIndex as it
        // stands.
        if (isRefresh) {
            pageIndex = getFirstPage();
        }

        applicationEx.getServiceHelper().getGpsTrackService().getGpsTrackList(pageIndex, getValidationHttpResponseHandler());
    }

    @Override
    public List<GpsTrackMetaVO> parseData(String responseString) {
        return GpsTrackMetaVO.parseArray(responseString);
    }

    @Override
    public GpsRecordHeaderHolder createHeader(View headerView) {
        // The holder is created once and reused, but the summary request below is sent on every
        // call, so each header rebuild fetches fresh totals.
        if (headerHolder == null) {
            headerHolder = new GpsRecordHeaderHolder(getHeaderView());
        }

        //设置总览
        applicationEx.getServiceHelper().getGpsTrackService().getGpsTrackInfo(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // Only a successful result updates the header, so after a failure it keeps what it
                // showed before.
                if (result.OK()) {
                    headerHolder.bindData(result);
                }
            }
        });

        return headerHolder;
    }

    @Override
    public View getHeaderView() {
        // The header is inflated once with no parent, so the layout root's own size params are not
        // applied. The params set below make it span the full width and wrap its height.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_gps_record_header, null);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(lp);

        return headerView;
    }

    @Override
    public boolean isShowEmptyLayout() {
        // The header shows its own empty layout when the total run time is zero, so the base empty
        // layout stays off.
        return false;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        return new GpsRecordItemHolder(view);
    }

    @Override
    public int getFirstPage() {
        // Paging is zero-based, and loadData resets pageIndex to this value on refresh.
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_gps_record;
    }


    /**
     * Binds the summary response: total distance, total run time, and an empty-state block when no
     * run time is recorded.
     */
    class GpsRecordHeaderHolder extends BaseRecyclerViewHolder<Result> {

        TextView mDistanceTextView;
        TextView mHoursTextView;
        LinearLayout mRecordEmptyLayout;
        Button mRecordStartButton;

        public GpsRecordHeaderHolder(View v) {
            super(v);
        }


        public void bindData(Result result) {

            mDistanceTextView.setTypeface(fontFace);
            mHoursTextView.setTypeface(fontFace);


            try {
                JSONObject data = new JSONObject(result.getData());
                // length is divided by 1000 to two decimals, so 5230 becomes 5.23. That same value
                // is saved to app config and shown.
                double distance = DoubleUtil.div(data.optDouble("length"), (double) 1000, Integer.valueOf(2));//以千米为单位,保留两位小数
                applicationEx.setAppConfig(GPS_TRACK_RECORD_TOTAL_DISTANCE, distance + "");
                mDistanceTextView.setText(distance + "");

                // optInt yields 0 when runTime is absent, which leads into the empty-state branch
                // below.
                int runTime = data.optInt("runTime");
                mHoursTextView.setText(GpsUtils.formatClockSecond(runTime) + "");

                if (runTime > 0) {
                    mRecordEmptyLayout.setVisibility(View.GONE);
                } else {
                    mRecordEmptyLayout.setVisibility(View.VISIBLE);

                    // The start button only finishes the host activity, and the listener is set
                    // each time the empty state is shown.
                    mRecordStartButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //关闭该页面
                            gpsRecordActivity.finish();
                        }
                    });
                }
            } catch (JSONException e) {
                // If the data is not a JSON object, nothing after the parse runs and the header
                // keeps its previous text.
                e.printStackTrace();
            }
        }

    }


    /**
     * Draws one past run. recordType 0 selects the map image and the map detail screen, and any
     * other value selects the watch icon, text and watch detail screen.
     */
    class GpsRecordItemHolder extends BaseRecyclerViewHolder<GpsTrackMetaVO> {

        ImageView mMapImage;
        TextView mDateTextView;

        TextView mDistanceTextview;
        TextView mAvgSpeedTextview;
        TextView mRuntimeTextview;
        TextView mCalorieTextview;
        TextView mWatchTextview;
        ImageView mWatchImage;


        public GpsRecordItemHolder(View v) {
            super(v);
        }



        @Override
        public void initData() {
            // Each branch sets the visibility of all three views, because a recycled holder would
            // otherwise keep the previous row's state.
            if (item.getRecordType() == 0) {
                mWatchTextview.setVisibility(View.GONE);
                mWatchImage.setVisibility(View.GONE);
                mMapImage.setVisibility(View.VISIBLE);

                StImageUtils.loadDefault(getContext(), item.getPathImageUrl(), mMapImage);
            } else {
                mWatchTextview.setVisibility(View.VISIBLE);
                mWatchImage.setVisibility(View.VISIBLE);
                mMapImage.setVisibility(View.GONE);
            }

            mDateTextView.setTypeface(fontFace);
            mDateTextView.setText(DateUtils.convertDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"));

            mDistanceTextview.setTypeface(fontFace);
            // Uses the same conversion as the header, so a length of 5230 shows as 5.23.
            mDistanceTextview.setText(DoubleUtil.div(Double.valueOf(item.getLength()), (double) 1000, 2) + "");

            mAvgSpeedTextview.setTypeface(fontFace);
            mAvgSpeedTextview.setText(GpsUtils.formatNormalSecond(item.getAvgPace()));

            mRuntimeTextview.setTypeface(fontFace);
            mRuntimeTextview.setText(GpsUtils.formatClockSecond(item.getRunTime()));

            mCalorieTextview.setTypeface(fontFace);
            mCalorieTextview.setText(item.getCalories() + "");
        }

        @Override
        public void setListener() {
            // The detail screen is chosen by the same recordType rule as initData. item is read
            // when the row is tapped, so a recycled holder opens the run it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getRecordType() == 0) {
                        GpsRecordDetailActivity.launchActivity(getContext(), item);
                    } else {
                        WatchRecordDetailActivity.launchActivity(getContext(), item);
                    }
                }
            });
        }
    }


}
