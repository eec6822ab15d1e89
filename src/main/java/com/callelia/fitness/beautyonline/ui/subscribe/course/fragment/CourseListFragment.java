package com.callelia.fitness.beautyonline.ui.subscribe.course.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.main.BeautyOnlineMainFragment;
import com.callelia.fitness.beautyonline.ui.main.fragment.PackageListFragment;
import com.callelia.fitness.beautyonline.ui.order.BeautyOnlineOrdersActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.course.CourseReportListActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.course.adapter.CourseStatusAdapter;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseDetailDto;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.CourseDetailStatusDto;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackageListActivity;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.xlistview.XScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListFragment extends BaseFragment implements View.OnClickListener, XScrollView.IXScrollViewListener {

    /**
     * These are instance constants matched in onActivityResult. They must stay distinct from any
     * other request codes this fragment uses.
     */
    public final int REQUEST_FOR_RESULT_SUBSCRIBE = 0;
    public final int REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE = 1;

    private BaseFragmentActivity mActivity;
    private TextView mBackTv;
    private TextView mTotalClassTv;
    private TextView mFinishClassTv;
    private TextView mValidityPeriodTv;
    private RelativeLayout mReportLayout;
    private RelativeLayout mGainLayout;
    private LinearLayout mLayerLayout;
    private ScrollListView mScrollListView;
    private ImageView mBgIv;
    //课程报告单
    private TextView mReportTv;
    private TextView mViewPaperTitleTv;
    private TextView mViewPaperRemarkTv;
    private XScrollView mScrollView;
    private View mLayerView;
    private TextView mOrderTv;
    private CourseStatusAdapter courseStatusAdapter;
    private ArrayList<CourseDetailStatusDto> courseStatusList = new ArrayList<>();
    private CommonTipsDialog mTipsDialog;
    private IBeautyOnLineService beautyService;

    private String value;
    public String coachId;
    public CourseDetailDto courseDetailDto;
    private String orderno;//订单编号
    private boolean isFromMainFragment = false;
    BeautyOnlineMainFragment mainFragment;


    /**
     * This factory sets no mainFragment, so an "A" response cannot switch views for a fragment
     * created here.
     */
    public static CourseListFragment newInstanceFromMain(BaseFragmentActivity activity, String value){
        CourseListFragment fragment = new CourseListFragment();
        fragment.mActivity = activity;
        fragment.value = value;
        return fragment;
    }

    public static CourseListFragment newInstanceFromOrder(BaseFragmentActivity activity, String orderno){
        CourseListFragment fragment = new CourseListFragment();
        fragment.mActivity = activity;
        fragment.orderno = orderno;
        return fragment;
    }

    /**
     * Only this factory sets mainFragment. It sets no mActivity, so the destroyed-activity checks
     * in the handler never stop processing.
     */
    public static CourseListFragment newInstanceFromMainFragment(BeautyOnlineMainFragment mainFragment, boolean isFromMainFragment, String value){
        CourseListFragment fragment = new CourseListFragment();
        fragment.isFromMainFragment = isFromMainFragment;
        fragment.mainFragment = mainFragment;
        fragment.value = value;
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beautyonline_course;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is reloaded on resume only when hasReadReport was set. An order number selects
        // the order lookup; otherwise the user's page is requested without version or from.
        if (applicationEx.hasReadReport) {
            if (!StringUtils.isEmpty(orderno)) {
                getServiceOrderInfo(orderno);
            }else{
                RequestParams params = new RequestParams();
                params.put("userid", applicationEx.getCurrentUser().getServerId());
                beautyService.jumpToBeautyPage2(params,mSubscribeCourseHandler);
            }
        }

        MobclickAgent.onPageStart("美体学院2.0课程列表页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("美体学院2.0课程列表页");
    }

    @SuppressLint("InflateParams")
    @Override
    public void findViewById() {
        mScrollView = (XScrollView) findViewById(R.id.course_scrollView);
        mBackTv = (TextView) findViewById(R.id.back_tv);
        mOrderTv = (TextView) findViewById(R.id.myorder_tv);
        // The layout is inflated without a parent because setView attaches it to the scroll view.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.activity_beautyonline_course_scroll_content,null);
        mBgIv = (ImageView) contentView.findViewById(R.id.background_img);
        mScrollListView = (ScrollListView) contentView.findViewById(R.id.course_listView);
        mReportLayout = (RelativeLayout) contentView.findViewById(R.id.report_layout);
        mReportTv = (TextView) contentView.findViewById(R.id.report_tv);
        mViewPaperTitleTv = (TextView) contentView.findViewById(R.id.activity_viewpager_title_tv);
        mViewPaperRemarkTv = (TextView) contentView.findViewById(R.id.activity_viewpager_remark_tv);
        mTotalClassTv = (TextView) contentView.findViewById(R.id.total_class_hour_tv);
        mFinishClassTv = (TextView) contentView.findViewById(R.id.finish_class_hour_tv);
        mValidityPeriodTv = (TextView) contentView.findViewById(R.id.validity_period_tv);
        mGainLayout = (RelativeLayout) contentView.findViewById(R.id.course_gain_layout);
        mLayerLayout = (LinearLayout) contentView.findViewById(R.id.layer_layout);
        mLayerView = contentView.findViewById(R.id.layer_view);
        // Paging is off, so onLoadMore is never expected to fetch.
        mScrollView.setPullLoadEnable(false);
        mScrollView.setView(contentView);

        // Inside the main fragment there is no activity of its own to finish, so the back button
        // is hidden.
        if(isFromMainFragment)
            mBackTv.setVisibility(View.GONE);
        else
            mBackTv.setVisibility(View.VISIBLE);

        //设置课程背景的高度
        mBgIv.getLayoutParams().height = applicationEx.getWidthPixels()*420/750;
    }

    @Override
    public void setListener() {
        mScrollView.setIXScrollViewListener(this);
        mBackTv.setOnClickListener(this);
        mOrderTv.setOnClickListener(this);
        mReportLayout.setOnClickListener(this);
        mGainLayout.setOnClickListener(this);
        mLayerLayout.setOnClickListener(this);
    }

    @Override
    public void init() {
        beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();
        //初始化列表的ui界面
        if (!StringUtils.isEmpty(value)) {
            courseDetailDto = CourseDetailDto.parse(value);
            updateView(courseDetailDto);
        }
        // An order number in the launching Intent overrides the factory one and starts the order
        // lookup right away.
        if(!StringUtils.isEmpty(getActivity().getIntent().getStringExtra("orderno"))){
            orderno = getActivity().getIntent().getStringExtra("orderno");
            getServiceOrderInfo(orderno);
        }
        // At this point the field becomes the DTO's own list. The cast assumes the parser returns
        // an ArrayList.
        if (courseDetailDto != null) {
            courseStatusList = (ArrayList<CourseDetailStatusDto>) courseDetailDto.getCourseStatusDto();
        }

        // The adapter keeps this reference, so every later update must change this list rather
        // than replace it.
        courseStatusAdapter = new CourseStatusAdapter(this,courseStatusList);
        mScrollListView.setAdapter(courseStatusAdapter);
    }

    private ValidationHttpResponseHandler mSubscribeCourseHandler = new ValidationHttpResponseHandler(){
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            // mActivity is only set by the first two factory methods, so with a null activity the
            // response is still processed.
            if(mActivity != null && mActivity.isDestroy)
                return;
            // The view may not be built yet when a response arrives early; without it there is
            // nothing to update.
            if(mScrollView == null)
                return;
            mScrollView.refreshComplete();
            // Clearing the flag makes the onResume reload happen once each time the flag is set
            // elsewhere.
            if (applicationEx.hasReadReport) {
                applicationEx.hasReadReport = false;
            }
            if(!StringUtils.isEmpty(result.getData())){
                try {
                    JSONObject object =  new JSONObject(result.getData());

                    String showType = object.optString("showType");
                    String value = object.optString("value");

                    // This path relies on mTipsDialog having been created by updateView and on
                    // mainFragment, which only newInstanceFromMainFragment sets.
                    if("A".equals(showType)){
                        mTipsDialog.dismiss();
                        Bundle args = new Bundle();
                        args.putString("value",value);
                        PackageListFragment fragment = PackageListFragment.newInstance(true);
                        fragment.setArguments(args);
                        mainFragment.showStatusView(fragment, "fragment_package_list");
                    }else if ("E".equals(showType) || !StringUtils.isEmpty(orderno)) {
                        courseDetailDto = null;
                        courseDetailDto  = CourseDetailDto.parse(value);
                        if(courseDetailDto == null)
                            courseDetailDto = new CourseDetailDto();
                        updateView(courseDetailDto);
                        // The list is refilled in place because the adapter holds this same
                        // instance since init. Assigning a new list would leave the adapter
                        // showing the old rows.
                        courseStatusList.clear();
                        courseStatusList.addAll((ArrayList<CourseDetailStatusDto>)courseDetailDto.getCourseStatusDto());
                        courseStatusAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            if(mActivity != null && mActivity.isDestroy)
                return;
            // Concatenation makes sure the toast always gets a string.
            showShortToast(""+errorMessage);
        }
    };

    /**
     * 根据pojo对象更新界面
     *
     * @param courseDetailDto
     */
    private void updateView(CourseDetailDto courseDetailDto) {
        // Concatenating with "" turns the numeric values into text. A bare int passed to setText
        // would be taken as a string resource id.
        mViewPaperTitleTv.setText("" + courseDetailDto.getName());
        mViewPaperRemarkTv.setText("" + courseDetailDto.getRemark());
        mTotalClassTv.setText("" + courseDetailDto.getTotalClassHour());
        mFinishClassTv.setText("" + courseDetailDto.getFinishClassHour());
        mValidityPeriodTv.setText("" + courseDetailDto.getValidityPeriod());
        if(!StringUtils.isEmpty(courseDetailDto.getCoursePackagesId())){
            mGainLayout.setVisibility(View.VISIBLE);
            // The guide layer shows only while the config key is empty. Tapping the layer stores
            // "false", so it never shows again.
            if(StringUtils.isEmpty(appConfig.get(AppConfig.isShowBeautyGainLayer))){
                // The layer matches the banner height, plus 35dp when the unread-report row is
                // visible, so it covers both.
                int height = applicationEx.getWidthPixels()*420/750;
                if (courseDetailDto.getReportCount() > 0) {
                    height = height + UIUtils.dip2px(getActivity(),35);
                }
                mLayerView.getLayoutParams().height = height;
                mLayerLayout.setVisibility(View.VISIBLE);
            }else{
                mLayerLayout.setVisibility(View.GONE);
            }
        }else{
            mGainLayout.setVisibility(View.GONE);
        }

        GlideUtil.loadBanners(getActivity(),courseDetailDto.getPic(),mBgIv);
        //显示未读教练报告数
        if (courseDetailDto.getReportCount() > 0) {
            mReportLayout.setVisibility(View.VISIBLE);
            mReportTv.setText("您当前有" + courseDetailDto.getReportCount() + "条未读教练报告");
        } else {
            mReportLayout.setVisibility(View.GONE);
        }
        //当前套餐的课程已过期或已上完
        if (courseDetailDto.isShowMsg()) {
            String msg;
            // A positive validity period means the courses were used up rather than expired.
            if (courseDetailDto.getValidityPeriod() > 0) {
                msg = "妞，你瘦了吗？到此，你的套餐课程已全部上完啦！看看现在还有什么瘦身新招~！";
            } else {
                msg = "亲，真不小心呀，课程都过期了呢~购买新的套餐，过期的课可以重新免费激活哦~！";
            }
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "温馨提示", "" + msg, "是", "否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.cancle_btn://否
                            mTipsDialog.dismiss();
                            break;
                        case R.id.confirm_btn://是

                            RequestParams params = new RequestParams();
                            params.put("userid", applicationEx.getCurrentUser().getServerId());
                            params.put("version", "2.3.0");
                            // Confirming reloads the page. An "A" response then dismisses this
                            // dialog and switches to the package list.
                            beautyService.jumpToBeautyPage2(params,mSubscribeCourseHandler);
                            break;

                        default:
                            break;
                    }
                }
            });
            mTipsDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                getActivity().finish();
                break;
            case R.id.report_layout://进入列表页
                CustomEventUtil.onEvent(getActivity(),"进入未读报告List页");
                Bundle bundle = new Bundle();
                if (courseDetailDto != null) {
                    bundle.putString("serviceorderid", courseDetailDto.getServiceOrderId());
                }
                Utils.jumpUI(getActivity(), CourseReportListActivity.class, false, false, bundle);
                break;
            case R.id.course_gain_layout:
                if(courseDetailDto != null  && !StringUtils.isEmpty(courseDetailDto.getCoursePackagesId())){
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("coursePackagesId", courseDetailDto.getCoursePackagesId());
                    Utils.jumpUI(getActivity(), ServicePackageListActivity.class, false, false, bundle2);
                }
                break;
            case R.id.layer_layout:
                // Storing a non-empty value stops updateView from showing the layer again.
                appConfig.set(AppConfig.isShowBeautyGainLayer,"false");
                mLayerLayout.setVisibility(View.GONE);
                break;
            case R.id.myorder_tv:
                CustomEventUtil.onEvent(getActivity(),"进入我的订单");
                Utils.jumpUI(getActivity(), BeautyOnlineOrdersActivity.class, false, false);
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        //下拉刷新，可更新套餐课程和报告状态
        if (!StringUtils.isEmpty(orderno)) {
            getServiceOrderInfo(orderno);
        }else{
            RequestParams params = new RequestParams();
            params.put("userid", applicationEx.getCurrentUser().getServerId());
            params.put("version", "2.3.0");
            params.put("from", "A");
            // Unlike onResume, a pull refresh sends version and from=A, matching the reloads after
            // subscribe or cancel.
            beautyService.jumpToBeautyPage2(params,mSubscribeCourseHandler);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FOR_RESULT_SUBSCRIBE:
                // Subscribe and cancel results trigger the same reload of the user's course page.
                if (resultCode == getActivity().RESULT_OK) {
                    //重新加载课程信息
                    RequestParams params =  new RequestParams();
                    params.put("version","2.3.0");
                    params.put("from", "A");
                    params.put("userid",applicationEx.getCurrentUser().getServerId());
                    beautyService.jumpToBeautyPage2(params,mSubscribeCourseHandler);
                }
                break;
            case REQUEST_FOR_RESULT_CANCLE_SUBSCRIBE:
                if (resultCode == getActivity().RESULT_OK) {
                    //重新加载课程信息
                    RequestParams params =  new RequestParams();
                    params.put("version","2.3.0");
                    params.put("from", "A");
                    params.put("userid",applicationEx.getCurrentUser().getServerId());
                    beautyService.jumpToBeautyPage2(params,mSubscribeCourseHandler);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Order info uses the same handler as the user page. Because orderno is set, its reply is
     * taken by the course branch.
     */
    private void getServiceOrderInfo(String orderno) {
        RequestParams params = new RequestParams();
        params.put("orderno",orderno);
        beautyService.getServiceOrderInfo(params,mSubscribeCourseHandler);
    }

}
