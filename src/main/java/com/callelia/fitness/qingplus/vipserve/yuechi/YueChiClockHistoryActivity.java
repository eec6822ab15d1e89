/*
 * Shows the diet check-in history. init injects the service, registers with RxBus, sets time to
 * the current year and month, requests that month's records and sets a selection range on the
 * calendar. A failed request shows the server message in a toast.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.haibin.calendarview.CalendarView;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiHistoryRecordDTO;
import com.callelia.fitness.util.DateUtils;

import java.util.List;

import javax.inject.Inject;

public class YueChiClockHistoryActivity extends BaseActivity {

    @Inject
    VipServeService vipServeService;

    CalendarView calendar_view;
    TextView calendar_today;

    /**
     * Month key in yyyy-MM form; it is set once in init and passed to getYueChiHistory.
     */
    private String time;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("打卡记录");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection comes before initData because the request uses vipServeService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        time = DateUtils.getCurrentDate("yyyy-MM");
        initData();
        calendar_view.setSelectCalendarRange(2019,11,10,2019,11,15);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the RxBus registration made in init.
        RxBus.getDefault().unregister(this);
    }

    private void initData() {
        // The subscription is added to mRxManager, the container the base activity supplies for
        // this screen's requests.
        mRxManager.add(vipServeService.getYueChiHistory(time).subscribe(new ResponseSubscriber<List<YueChiHistoryRecordDTO>>() {
            @Override
            protected void responseOnNext(List<YueChiHistoryRecordDTO> response) {

            }

            @Override
            protected void responseOnError(int code, String message) {
                Toast.makeText(YueChiClockHistoryActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuechi_clock_history;
    }
}
