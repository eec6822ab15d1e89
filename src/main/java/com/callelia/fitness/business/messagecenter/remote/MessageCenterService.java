package com.callelia.fitness.business.messagecenter.remote;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;
import com.loopj.android.http.RequestParams;

/**
 * The message centre's service as the application graph provides it (ApplicationModule), injected
 * into the home: it fetches the signed-in user's unread counts, keeps them under the per-user key
 * the message screens read (MessageListActivity, MessageCenterListFragment, MessageCenterHeadHolder)
 * and posts them as "TAG_EVENT_ONHASNEWWMESSAGE" for the tab badges (MineFragment, CommunityFragment).
 */
public class MessageCenterService {

    public static final String TAG_EVENT_ONHASNEWWMESSAGE = "TAG_EVENT_ONHASNEWWMESSAGE";

    public void getUnLoadMsgCount() {
        final ApplicationEx app = ApplicationEx.getInstance();
        if (!Utils.isLogin()) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("version", app.getAppConfig("version"));
        app.getServiceHelper().getMyService().getUnLoadMsgCountV44(params, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (!result.OK() || TextUtils.isEmpty(result.getData())) {
                    return;
                }
                MessageCountVO counts = JSON.parseObject(result.getData(), MessageCountVO.class);
                if (counts == null) {
                    return;
                }
                String key = AppConfig.CONF_MESSAGE_NOREAD_COUNT + app.getCurrentUser().getServerId();
                MessageCountVO kept = (MessageCountVO) app.readObject(key);
                // The new-message flag a push raised stays until the message centre is read.
                counts.setHasNewMsg((kept != null ? kept : counts).isHasNewMsg());
                app.saveObject(counts, key);
                RxBus.getDefault().post(counts, TAG_EVENT_ONHASNEWWMESSAGE);
            }
        });
    }
}
