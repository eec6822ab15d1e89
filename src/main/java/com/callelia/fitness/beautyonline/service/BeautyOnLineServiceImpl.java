/*
 * Client-side gateway to the beauty-online web service: most methods pass caller-built
 * RequestParams and a caller's handler straight to ApiHttpClient.get. Three methods instead build
 * a JSON object, nest it under a "data" key and post it, and three only return a URL string for an
 * H5 page without sending anything. jumpToBeautyPage and submitSubscribe install their own
 * ValidationHttpResponseHandler, which parses the Result envelope and reads its showType;
 * submitSubscribe then relays the response to the caller's handler. The only state is the
 * ApplicationEx, which supplies app config and the token put into URLs.
 */
package com.callelia.fitness.beautyonline.service;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.ui.freesubscribe.vo.FreeCourseVO;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.SaveCourseEvaluateVO;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.SubscribeVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.BuyServicePackageVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.ServicePackageVO;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautyOnLineServiceImpl implements IBeautyOnLineService {

	/**
	 * Used for the coach_update_order_success config flag in jumpToBeautyPage and for the token
	 * that getReportInfoH5 and getorderlistV1H5 put into their URLs.
	 */
	private ApplicationEx applicationEx;
	private BeautyOnLineServiceImpl(ApplicationEx applicationEx) {
		this.applicationEx = applicationEx;
	}
	/**
	 * No caching: each call returns a new object, and separate instances share only the
	 * ApplicationEx passed in.
	 */
	public static IBeautyOnLineService getInstance(ApplicationEx applicationEx) {
		return new BeautyOnLineServiceImpl(applicationEx);
	}
	
	/**
	 * 请求在线美体展示页面信息，传入userid
	 * @param context
	 * @param userid 用户id
	 */
	@Override
	public void jumpToBeautyPage(final Activity context, String userid) {
		// userid is the only parameter sent; jumpToBeautyPage2 calls the same endpoint with
		// caller-built params and the caller's handler.
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		// The handler is anonymous, so no result reaches the caller; the only effects are a log
		// line, a toast on failure and a possible config update on success.
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/coursepackages/getshowpage",
				params, new ValidationHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, String error_msg,
							String responseString) {
						// Base-class failure handling runs before the toast.
						super.onFailure(statusCode, error_msg, responseString);
						LogUtil.i("HTTP-URL-GE-FAIL_RESULT", error_msg + "=="
								+ statusCode);
						// context is final so this anonymous handler can capture it; the toast
						// shows the error message on that Activity.
						Toast.makeText(context, error_msg, Toast.LENGTH_SHORT)
								.show();

					}

					@Override
					public void onSuccess(int statusCode, String responseString)
							throws Exception {

						LogUtil.i("HTTP-URL-GE-FAIL_SUCCESS", responseString
								+ "==" + statusCode);

						// When the envelope's data is empty, the whole showType dispatch is
						// skipped and only super.onSuccess runs.
						Result result = Result.parse(responseString);
						if (!StringUtils.isEmpty(result.getData())) {
							// If data is not valid JSON, the JSONException leaves onSuccess, which
							// declares throws Exception, and super.onSuccess below is not reached.
							JSONObject obj = new JSONObject(result.getData());

							// optString yields "" for a missing key, so a response without
							// showType falls to the final else.
							String showtype = obj.optString("showType");
							String value = obj.optString("value");
							Bundle bundle = new Bundle();
							bundle.putString("value", value);
							if ("A".equals(showtype)) {
								if ("false".equals(applicationEx.getAppConfig(
										"coach_update_order_success"))) {

								}
							} else if ("B".equals(showtype)) {

							} else if ("C".equals(showtype)) {

							} else if ("D".equals(showtype)) {

							} else if ("E".equals(showtype)) {
								// Only the "E" branch changes state: a stored "false" becomes
								// "true", and any other stored value, null included, is left as it
								// is because equals is called on the literal.
								if ("false".equals(applicationEx.getAppConfig(
										"coach_update_order_success"))) {
									applicationEx
											.setAppConfig(
													"coach_update_order_success",
													"true");
								}
							} else if ("F".equals(showtype)) {

							} else if ("G".equals(showtype)) {

							} else {

							}

						}
						// Runs after the dispatch, so a flag set in the "E" branch is already
						// saved when base success handling starts.
						super.onSuccess(statusCode, responseString);
					}

				});
	}

	/**
	 * 提交约课
	 * @param context
	 * @param course 免费课程实体
	 * @param mHandler
	 */
	@Override
	public void submitSubscribe(final Activity context, FreeCourseVO course,
			final ValidationHttpResponseHandler mHandler) {
		// Each FreeCourseVO field goes into a request parameter with the same name as its getter,
		// from userId through packagesTypeId.
		RequestParams params = new RequestParams();
		params.put("userId", course.getUserId());
		params.put("userName", course.getUserName());
		params.put("age", course.getAge());
		params.put("qq", course.getQq());
		params.put("userTel", course.getUserTel());
		params.put("userPic", course.getUserPic());
		params.put("userSex", course.getUserSex());
		params.put("userCodeId", course.getUserCodeId());
		params.put("height", course.getHeight());
		params.put("weight", course.getWeight());
		params.put("address", course.getAddress());
		params.put("packagesTypeId", course.getPackagesTypeId());

		// Sent as a GET, so every profile field above travels as a query parameter.
		ApiHttpClient.get(
				"http://api.fitness.example/ws/beauty/v2/courseorder/freesubscribecourse",
				params, new ValidationHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, String error_msg,
							String responseString) {
						// On failure the order is fixed: base handling first, then a toast such as
						// "500===>message", then the caller's onFailure.
						super.onFailure(statusCode, error_msg, responseString);
						 Toast.makeText(context, statusCode+"===>"+error_msg, Toast.LENGTH_SHORT).show();
						mHandler.onFailure(statusCode, error_msg, responseString);
					}

					@Override
					public void onSuccess(int statusCode, String responseString)
							throws Exception {
						// Parsed the same way as in jumpToBeautyPage; data that is not JSON throws
						// here, so neither mHandler.onSuccess nor super.onSuccess runs.
						Result result = Result.parse(responseString);
						if (!StringUtils.isEmpty(result.getData())) {

							JSONObject obj = new JSONObject(result.getData());

							String showtype = obj.optString("showType");
							String value = obj.optString("value");
							Bundle bundle = new Bundle();
							bundle.putString("value", value);
							if ("A".equals(showtype)) {

							} else if ("B".equals(showtype)) {

							} else if ("C".equals(showtype)) {

							} else if ("D".equals(showtype)) {

							} else if ("E".equals(showtype)) {

							} else if ("F".equals(showtype)) {

							} else {

							}

						}
						// The caller's handler is told before this wrapper's base success
						// handling, and it gets the raw response string unchanged, so it parses
						// the response itself.
						mHandler.onSuccess(statusCode, responseString);
						super.onSuccess(statusCode, responseString);
					}

				});
	}

	/**
	 * 获取服务包列表
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getservicepackagelist(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		// Pass-through: the caller owns the params and the handler, and this class adds only the
		// endpoint path; the other one-line GET methods below work the same way.
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "coursepackages/getservicepackagelist", params, mHandler);
	}

	/**
	 * 按照url，是否售完，服务包ID跳转到每个服务包（套餐）的H5页面，形成的URL
	 * @param vo
	 */
	@Override
	public String getservicepackageinfo(ServicePackageVO vo) {
		// Builds a URL without sending a request; only the image URL goes through Uri.encode, so
		// any & or ? inside it cannot split the query, while isSoldOut and the package id are
		// added in their plain string form.
		return "http://api.fitness.example/ws/beauty/v2/"
				+ "coursepackages/getservicepackageinfo?url="
				+ Uri.encode(vo.getImgUrl()) + "&issoldout=" + vo.isSoldOut()
				+ "&servicepackageid=" + vo.getServicePackageId();
	}

	/**
	 * 获取支付订单信息
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getPayOrderInfo(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "courseorder/getpayorderinfo", params, mHandler);
	}

	/**
	 * 获取教练列表
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getCoachList(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "coach/getcoachlist", params, mHandler);
	}

	/**
	 * 获取优惠劵列表
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getCouponsList(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "customer/getcustomercouponslist", params, mHandler);
	}

	/**
	 * 下单
	 * @param context
	 * @param mHandler
	 * @param buyServicePackageVO
	 */
	@Override
	public void buyServicePackage(Context context, ValidationHttpResponseHandler mHandler, BuyServicePackageVO buyServicePackageVO) {
		// obj0 collects the order fields and obj wraps it, so the posted body has the shape
		// {"data":{"servicePackageId":…,"coachId":…,…}}.
		JSONObject obj0 = new JSONObject();
		JSONObject obj = new JSONObject();
		try {
			obj0.put("servicePackageId", buyServicePackageVO.getServicePackageId());
			obj0.put("coachId", buyServicePackageVO.getCoachId());
			obj0.put("userName", buyServicePackageVO.getUserName());
			obj0.put("userQq", buyServicePackageVO.getUserQq());
			obj0.put("userTel", buyServicePackageVO.getUserTel());
			obj0.put("userAddress", buyServicePackageVO.getUserAddress());
			obj0.put("customerCouponsId", buyServicePackageVO.getCustomerCouponsId());
			obj0.put("payType", buyServicePackageVO.getPayType());
			obj0.put("payFrom", buyServicePackageVO.getPayFrom());
			obj0.put("channel", buyServicePackageVO.getChannel());
			obj0.put("userPic", buyServicePackageVO.getUserPic());
			obj0.put("userSex", buyServicePackageVO.getUserSex());
			obj0.put("userCodeId", buyServicePackageVO.getUserCodeId());
			obj0.put("userId", buyServicePackageVO.getUserId());
			obj0.put("height", buyServicePackageVO.getHeight());
			obj0.put("weight", buyServicePackageVO.getWeight());
			obj0.put("birthday", buyServicePackageVO.getBirthday());
			obj0.put("nickName", buyServicePackageVO.getNickName());
			obj0.put("coursePackagesId", buyServicePackageVO.getCoursePackagesId());
			obj0.put("district", buyServicePackageVO.getDistrict());
			// The wrap is the last step in the try; if a put throws, the exception is only printed
			// and the post below still goes out with whatever obj holds at that point.
			obj.put("data", obj0);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Unlike the GET helpers, this posts a JSON body and needs a Context; the response goes to
		// the caller's mHandler.
		ApiHttpClient.post(context, "http://api.fitness.example/ws/beauty/v2/"
				+ "courseorder/buyservicepackage", obj,  mHandler);
	}

	/**
	 * 更改订单状态
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void updateOrderStatus(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		// Changing an order's status is a GET whose parameters come entirely from the caller.
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "courseorder/updateorderstatus", params, mHandler);
	}

	/**
	 *  获取订单列表
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getorderlist(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "courseorder/getorderlist", params, mHandler);
	}

	/**
	 * 订单详情
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getorderinfo(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "courseorder/getorderinfo", params, mHandler);
	}

	/**
	 * 获取上课时间表
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getCoachCourseInfo(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "coach/getcoachcourseinfo", params, mHandler);
	}

	/**
	 * 预约上课
	 * @param context
	 * @param mHandler
	 * @param vo
	 */
	@Override
	public void subscribeCourse(Context context,
			ValidationHttpResponseHandler mHandler, SubscribeVO vo) {
		// Booking uses the same {"data":{…}} envelope as buyServicePackage, with the course date,
		// start and end times, and the user's profile fields.
		JSONObject obj0 = new JSONObject();
		JSONObject obj = new JSONObject();		
		try {
			obj0.put("userId", vo.getUserId());
			obj0.put("coachId", vo.getCoachId());
			obj0.put("courseDate", vo.getCourseDate());
			obj0.put("startTime", vo.getStartTime());
			obj0.put("endTime", vo.getEndTime());
			obj0.put("servicePackageId", vo.getServicePackageId());
			obj0.put("userName", vo.getUserName());
			obj0.put("userSex", vo.getUserSex());
			obj0.put("birthday", vo.getBirthday());
			obj0.put("height", vo.getHeight());
			obj0.put("weight", vo.getWeight());
			obj.put("data", obj0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The booking is posted as a JSON body, while cancleCourse below uses a GET with query
		// parameters.
		ApiHttpClient.post(context, "http://api.fitness.example/ws/beauty/v2/"
				+ "coach/subscribecourse", obj,  mHandler);
	}

	/**
	 * 取消上课
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void cancleCourse(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "coach/cancelcourse", params, mHandler);
	}

	/**
	 * 请求在线美体展示页面信息
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void jumpToBeautyPage2(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		// Same endpoint as jumpToBeautyPage, but with no toast or config side effects; the
		// caller's handler receives the whole response.
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/coursepackages/getshowpage",
				params, mHandler);		
	}

	/**
	 * 获取报告（H5）
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getReportList(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "coachreport/getreportlist", params, mHandler);
	}

	/**
	 * 获取报告详情（H5）
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getReportInfo(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		// Requests the report detail through the caller's handler; getReportInfoH5 builds a URL
		// for the same coachreport/getcoachreport path.
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "coachreport/getcoachreport", params, mHandler);
	}
	
	/**
	 * 拼成获取单条报告详情的url
	 * @param coachreportid
	 * @param isread
	 * @param isorder
	 */
	@Override
	public String getReportInfoH5(String coachreportid, String isread, String isorder) {
		// The token is read from applicationEx at each call, and the three arguments are appended
		// as given; for example, id "7", isread "1" and isorder "0" end the URL with
		// &isread=1&isorder=0&coachreportid=7.
		return "http://api.fitness.example/ws/beauty/v2/"
				+ "coachreport/getcoachreport?tokenid="
				+ applicationEx.getToken() + "&isread=" + isread + "&isorder="
				+ isorder + "&coachreportid=" + coachreportid;
	}

	/**
	 * 获取课程补充信息
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getCourseInfo(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "coach/getcourseinfo", params, mHandler);
	}

	/**
	 * 评论
	 * @param cpntext
	 * @param mHandler
	 * @param saveCourseEvaluateVO
	 */
	@Override
	public void saveEvaluateItem(Context cpntext, ValidationHttpResponseHandler mHandler, SaveCourseEvaluateVO saveCourseEvaluateVO) {
		// The evaluation fields (coach, user, rating, content, teachingId) are nested under "data"
		// the same way as the other POST bodies.
		JSONObject obj0 = new JSONObject();
		JSONObject obj = new JSONObject();		
		try {
			obj0.put("coachId", saveCourseEvaluateVO.getCoachId());
			obj0.put("coachName", saveCourseEvaluateVO.getCoachName());
			obj0.put("userId", saveCourseEvaluateVO.getUserId());
			obj0.put("userName", saveCourseEvaluateVO.getUserName());
			obj0.put("rating", saveCourseEvaluateVO.getRating());
			obj0.put("content", saveCourseEvaluateVO.getContent());
			obj0.put("teachingId", saveCourseEvaluateVO.getTeachingId());
			obj.put("data", obj0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// cpntext is the Context that ApiHttpClient.post needs for this request.
		ApiHttpClient.post(cpntext, "http://api.fitness.example/ws/beauty/v2/"
				+ "evaluate/saveevaluateitem", obj,  mHandler);
	}

	/**
	 * 获取服务包订单表
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getServiceOrderInfo(RequestParams params,
			ValidationHttpResponseHandler mHandler) {
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "coursepackages/getserviceorderinfo", params, mHandler);
	}
	
	/**
	 * 获取历史订单列表的url地址
	 * @param userid
	 */
	@Override
	public String getorderlistV1H5(String userid) {
		// The current token comes first in the query and userid follows it, added as given.
		return "http://api.fitness.example/ws/beauty/v2/"
				+ "courseorder/getoldorderlist?tokenid="
				+ applicationEx.getToken()
				+ "&userid=" + userid;
	}

	/**
	 * 查询状态信息
	 * @param params
	 * @param mHandler
	 */
	@Override
	public void getStatusInfo(RequestParams params,
			NaturalHttpResponseHandler mHandler) {
		// The only method here that takes a NaturalHttpResponseHandler rather than a
		// ValidationHttpResponseHandler.
		ApiHttpClient.get("http://api.fitness.example/ws/beauty/v2/"
				+ "system/getstatusinfo", params, mHandler);
	}
}
