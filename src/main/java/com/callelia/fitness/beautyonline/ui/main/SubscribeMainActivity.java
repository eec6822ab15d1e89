/*
 * Screen that lists subscribable courses and hands all logic to SubscribeMainPresenterImpl. init
 * builds the presenter and passes it the intent extras. The presenter parses them and calls
 * setAdapter back on this activity. Taps on the list then go to the presenter by position, and the
 * presenter uses getAdapter to find the tapped course.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.main.adapter.BeautyCourseAdapter;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyCourseVO;
import com.callelia.fitness.beautyonline.ui.order.BeautyOnlineOrdersActivity;
import com.callelia.fitness.main.BaseActivity;

import java.util.List;

/**
 * 课程订阅主界面
 */
public class SubscribeMainActivity extends BaseActivity implements SubscribeMainView{

    private SubscribeMainPresenter subscribeMainPresenter;

    @BindView(R.id.subscribe_main_back_myorder)
    TextView mMyOrderTextView;
    @BindView(R.id.subscribe_main_back)
    TextView mBackTextView;
    @BindView(R.id.subscribe_main_course_list)
    ListView courseListView;

    private BeautyCourseAdapter beautyCourseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Must be created before initCourseData below, because the presenter calls setAdapter on
        // this activity during that call.
        subscribeMainPresenter = new SubscribeMainPresenterImpl(this);

        Bundle bundle = getIntent().getExtras();

        subscribeMainPresenter.initCourseData(bundle);
    }

    @OnClick(R.id.subscribe_main_back)
    public void back() {
        finish();
    }

    /**
     * 我的订单
     */
    @OnClick(R.id.subscribe_main_back_myorder)
    public void showMyOrder() {
        // Opens the order list screen, with this activity as the launching context.
        BeautyOnlineOrdersActivity.launcherActivity(this);
    }

    @OnItemClick(R.id.subscribe_main_course_list)
    public void courseClick(int position) {
        // The position indexes the adapter set by setAdapter, so taps only work after the course
        // data was parsed.
        subscribeMainPresenter.showCourse(position);
    }

    /**
     * 设置adapter
     * @param listItems 适配的数据list
     */
    public void setAdapter(List<BeautyCourseVO> listItems) {
        // Each call builds a new adapter and replaces the old one, so getAdapter always returns
        // the latest list.
        beautyCourseAdapter = new BeautyCourseAdapter(this, listItems, R.layout.adapter_beauty_course_list_item);
        courseListView.setAdapter(beautyCourseAdapter);
    }

    public BeautyCourseAdapter getAdapter() {
        // Returns null until setAdapter has run.
        return beautyCourseAdapter;
    }
}
