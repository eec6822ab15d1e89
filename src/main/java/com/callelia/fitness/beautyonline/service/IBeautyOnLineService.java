package com.callelia.fitness.beautyonline.service;

import android.app.Activity;
import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.ui.freesubscribe.vo.FreeCourseVO;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.SaveCourseEvaluateVO;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.SubscribeVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.BuyServicePackageVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.ServicePackageVO;

public interface IBeautyOnLineService {
	
	/**
	 * 请求在线美体展示页面信息
	 */
	public void jumpToBeautyPage(final Activity context, String userid);
	
	
	/**
	 * 请求在线美体展示页面信息
	 * @param params
	 * @param mHandler
	 */
	public void jumpToBeautyPage2(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 提交预约
	 * @param context
	 * @param course
	 * @param mHandler
	 */
	public void submitSubscribe(Activity context, FreeCourseVO course, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 获取服务包列表
	 * @param params
	 * @param mHandler
	 */
	public void getservicepackagelist(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 按照url，是否售完，服务包ID跳转到每个服务包（套餐）的H5页面，形成的URL
	 * @param vo
	 */
	public String getservicepackageinfo(ServicePackageVO vo);
	
	/**
	 * 获取支付订单信息
	 * @param params
	 * @param mHandler
	 */
	public void getPayOrderInfo(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 获取教练列表
	 * @param params
	 * @param mHandler
	 */
	public void getCoachList(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 获取优惠劵列表
	 * @param params
	 * @param mHandler
	 */
	public void getCouponsList(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 下单
	 * @param context
	 * @param mHandler
	 * @param buyServicePackageVO
	 */
	public void buyServicePackage(Context context, ValidationHttpResponseHandler mHandler, BuyServicePackageVO buyServicePackageVO);
	
	/**
	 * 更改订单状态
	 * @param params
	 * @param mHandler
	 */
	public void updateOrderStatus(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 获取订单列表
	 * @param params
	 * @param mHandler
	 */
	public void getorderlist(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 获取订单详情
	 * @param params
	 * @param mHandler
	 */
	public void getorderinfo(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 获取上课时间表
	 * @param params
	 * @param mHandler
	 */
	public void getCoachCourseInfo(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 预约上课
	 * @param context
	 * @param mHandler
	 * @param subscribeVO
	 */
	public void subscribeCourse(Context context, ValidationHttpResponseHandler mHandler, SubscribeVO subscribeVO);
	
	/**
	 * 取消上课
	 * @param params
	 * @param mHandler
	 */
	public void cancleCourse(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 获取报告（H5）
	 * @param params
	 * @param mHandler
	 */
	public void getReportList(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 获取报告详情（H5）
	 * @param params
	 * @param mHandler
	 */
	public void getReportInfo(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 拼成获取单条报告详情的url
	 * @param coachreportid
	 * @param isread
	 * @param isorder
	 */
	public String getReportInfoH5(String coachreportid, String isread, String isorder);
	
	/**
	 * 获取课程补充信息
	 * @param params
	 * @param mHandler
	 */
	public void getCourseInfo(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 评论
	 * @param cpntext
	 * @param mHandler
	 * @param saveCourseEvaluateVO
	 */
	public void saveEvaluateItem(Context cpntext, ValidationHttpResponseHandler mHandler, SaveCourseEvaluateVO saveCourseEvaluateVO);
	
	/**
	 * 获取服务包订单表
	 * @param params
	 * @param mHandler
	 */
	public void getServiceOrderInfo(RequestParams params, ValidationHttpResponseHandler mHandler);
	
	/**
	 * 获取历史订单列表的url地址
	 * @param userid
	 */
	public String getorderlistV1H5(String userid);
	
	/**
	 * 查询状态信息
	 * @param params
	 * @param mHandler
	 */
	public void getStatusInfo(RequestParams params, NaturalHttpResponseHandler mHandler);
}
