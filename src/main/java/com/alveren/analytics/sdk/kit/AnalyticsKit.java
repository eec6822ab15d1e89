/*
 * Sends one analytics event to the log service: callers take the shared instance from duang(),
 * bind a request with params() and a token with token(), then call execute(). execute() checks the
 * global config, the token and the request, and looks up the event definition by the request's
 * event id. buildPostInfo then flattens the event, the request body and the global common request
 * into one string map. SLSKit sends that map with the token's project and store and the event URI
 * as topic, and its reply is returned.
 */
package com.alveren.analytics.sdk.kit;

import com.alveren.aliyun.sdk.kit.SLSKit;
import com.alveren.aliyun.sdk.kit.ToolsKit;
import com.alveren.aliyun.sdk.log.entity.SLSMessage;
import com.alveren.aliyun.sdk.log.entity.SLSToken;
import com.alveren.analytics.AnalyticsConfig;
import com.alveren.analytics.sdk.base.AbstractAnalyticsRequest;
import com.alveren.analytics.sdk.base.IAnalyticsClient;
import com.alveren.analytics.sdk.base.IAnalyticsRequest;
import com.alveren.analytics.sdk.common.CommonRequest;
import com.alveren.analytics.sdk.common.EventDto;
import com.alveren.analytics.sdk.request.AnalyticsRequest;
import com.alveren.analytics.utils.ToolsUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 埋点
 * 
 */
public final class AnalyticsKit {

	/**
	 * These fields are static, so every AnalyticsKit handle shares one client; the request and the
	 * token are kept per thread, so sends on several threads at once don't take each other's.
	 */
	private static final ThreadLocal<SLSToken> token = new ThreadLocal<>();
	private static final ThreadLocal<IAnalyticsRequest> _request = new ThreadLocal<>();
	/**
	 * Lazily created single instance; every chaining method returns it, and all state sits in the
	 * static fields.
	 */
	private static AnalyticsKit _analyticsKit;
	private static IAnalyticsClient _analyticsClient;
	private static Object _lockObj = new Object();

	public static AnalyticsKit duang() {

		synchronized (_lockObj) {
			if (_analyticsKit == null) {
				_analyticsKit = new AnalyticsKit();
			}
		}

		// Runs on every duang() call, so params() must come after duang(). The token is not
		// cleared and carries over to later calls on the same thread.
		clear();
		return _analyticsKit;
	}

	private static void clear() {
		_request.remove();
	}

	/**
	 * Binds the request to the calling thread until the next duang() on that thread removes it.
	 */
	public AnalyticsKit params(IAnalyticsRequest request) {

		_request.set(request);
		return _analyticsKit;
	}

	/**
	 * The token stays bound to this thread across later events until another call replaces it.
	 */
	public AnalyticsKit token(SLSToken token) {
		AnalyticsKit.token.set(token);
		return _analyticsKit;
	}

	/**
	 * 执行埋点
	 *
	 * @return
	 * @throws Exception
	 */
	public String execute() throws Exception {

		String result = "";

		// Both come from the global AnalyticsConfig, shared by every thread; each check below
		// throws NullPointerException naming the missing piece, so nothing is sent unless all
		// parts are present.
		CommonRequest commonRequest = AnalyticsConfig.getInstance().getCommonRequest();
		Map<String, EventDto> eventDtoMap = AnalyticsConfig.getInstance().getEventMap();

		/**
		 * 验证
		 */
		if (ToolsUtil.isEmpty(commonRequest)) {

			throw new NullPointerException("commonRequest is null");
		}

		if (ToolsUtil.isEmpty(eventDtoMap)) {

			throw new NullPointerException("eventDtoMap is null");
		}

		if (ToolsUtil.isEmpty(token.get())) {

			throw new NullPointerException("token is null");
		}

		String project = token.get().getProject();
		if (ToolsUtil.isEmpty(project)) {
			throw new NullPointerException("project is null");
		}

		String logStore = token.get().getStore();
		if (ToolsUtil.isEmpty(logStore)) {
			throw new NullPointerException("logStore is null");
		}

		// Without a prior params() on this thread the request is null and the next line throws
		// NullPointerException; a request that is not an AbstractAnalyticsRequest fails the cast.
		AbstractAnalyticsRequest request = (AbstractAnalyticsRequest) _request.get();

		String eventId = request.getEventId();
		if (ToolsUtil.isEmpty(eventId)) {
			throw new NullPointerException("eventId is null");
		}

		String clientIp = request.getClientId();
		if (ToolsUtil.isEmpty(clientIp)) {
			throw new NullPointerException("clientIp is null");
		}

		EventDto eventDto = eventDtoMap.get(eventId);
		if (ToolsUtil.isEmpty(eventDto)) {
			throw new NullPointerException("eventDto is null");
		}

		String uri = eventDto.getUri();
		if (ToolsUtil.isEmpty(uri)) {
			throw new NullPointerException("uri is null");
		}

		SLSMessage message = this.buildPostInfo(commonRequest, eventDto);

		// buildPostInfo leaves the client IP unset, so it is added here from the request's
		// getClientId().
		message.setClientIp(clientIp);

		result = SLSKit
                                        .duang()
                                        .project(project)
                                        .store(logStore)
                                        .topic(uri)
                                        .token(token.get())
                                        .items(message)
                                        .execute();

		return result;

	}

	/**
	 * 构建阿里云sls接口需要的参数
	 *
	 * @return
	 */
	private SLSMessage buildPostInfo(CommonRequest commonRequest, EventDto eventDto) throws Exception {

		AbstractAnalyticsRequest _req = (AbstractAnalyticsRequest) _request.get();

		SLSMessage item = new SLSMessage();
		item.setRequestId(_req.getRequestId());
		item.setTarget(this.checkValue(eventDto.getUri()));
		// The bound request must also be an AnalyticsRequest, or this cast throws
		// ClassCastException.
		item.setHeader(((AnalyticsRequest) _request.get()).getHeader());

		/**
		 * 正式的埋点数据，获取body内容
		 */
		Map<String, String> content = new HashMap<>();

		// Keys go in order: eventId and event, then body entries, then common-request fields; a
		// later put with the same key wins, so a body key "event" replaces the event name.
		content.put("eventId", eventDto.getId());
		content.put("event", eventDto.getEventName());

		Map<String, Object> eventExtDto = eventDto.getExtMap();
		/**
		 * body参数
		 */
		Map<String, Object> body = ((AnalyticsRequest) _request.get()).getBody();
		if (ToolsKit.isNotEmpty(eventExtDto)) {

			if(ToolsKit.isEmpty(body)){
				body = new HashMap<>();
			}

			// Entries from the event's ext map overwrite body entries that share a key.
			body.putAll(eventExtDto);
		}



		if (ToolsKit.isNotEmpty(body)) {

			for (Map.Entry<String, Object> entry : body.entrySet()) {

				// Null or empty values become "-" and others are stringified, so a body {age: 30,
				// nick: ""} yields age "30" and nick "-".
				if (entry.getValue() == null || "".equals(entry.getValue())) {

					content.put(entry.getKey(), "-");
				} else {

					content.put(entry.getKey(), ("" + entry.getValue()));
				}
			}
		}

		Class<?> clazz = commonRequest.getClass();
		//反射获取所有属性
		Field[] fields = clazz.getDeclaredFields();

		if (ToolsKit.isNotEmpty(commonRequest)) {

			for (Field e : fields) {

				e.setAccessible(true);

				Object value = e.get(commonRequest);

				if (value == null || "".equals(value)) {

					value = "-";
				}

				content.put(e.getName(), ("" + value));
			}
		}

		item.setBody(content);


		return item;
	}

	/**
	 * Returns "" when ToolsKit judges the value empty, otherwise the value unchanged.
	 */
	private String checkValue(String obj) {

		return ToolsKit.isEmpty(obj) ? "" : obj;
	}

}
