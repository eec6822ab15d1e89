/*
 * Handles callbacks from the Tencent XG push SDK. The register, unregister and tag callbacks only
 * log whether their error code was zero. A notification click parses the custom JSON and sends the
 * user to the login screen, a web page or a feed detail screen. When MainActivity is registered
 * and not finished, basic data is reloaded on an io thread before that jump. A pass-through text
 * message can raise local notifications, chosen from a numeric type code or from a "content"
 * field. Its "hasNewMsg" field can instead flag the cached unread state and start the step
 * service. The notification builder and manager are created lazily and reused on the same receiver
 * instance.
 */
package com.callelia.fitness.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.business.secretary.MySecretaryActivity;
import com.callelia.fitness.business.outdoor.pedometer.PedometerHelper;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageReceiver extends XGPushBaseReceiver {

    /**
     * The builder is created on first use and reconfigured on every showNotification call, so each
     * call overwrites the content left by the previous one.
     */
    NotificationCompat.Builder mBuilder;
    NotificationManager mNM;
    private static final int PUSH_NOTIFICATION_ID = 34;

    public static final String LogTag = "TPushReceiver";
    public static final String BEAUTY = "type";
    /**
     * Used as the extra key that carries the target address into X5WebViewActivity in
     * onTextMessage.
     */
    public static final String URL = "url";
    public static final String TOPIC = "topicid";
    public static final String FEED = "feedid";

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        XGNotification notific = new XGNotification();
        notific.setMsg_id(notifiShowedRlt.getMsgId());
        notific.setTitle(notifiShowedRlt.getTitle());
        notific.setContent(notifiShowedRlt.getContent());
        notific.setNotificationActionType(notifiShowedRlt
                .getNotificationActionType());
        notific.setActivity(notifiShowedRlt.getActivity());
        // Formats the device's current time in the default time zone, for example "2000-01-31
        // 08:05:09", using 24-hour hours.
        notific.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Calendar.getInstance().getTime()));
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // An error code of 0 means success; any other code is added to the log text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        LogUtil.d(LogTag, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        LogUtil.d(LogTag, text);

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        LogUtil.d(LogTag, text);

    }

    @Override
    public void onNotifactionClickedResult(final Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        // jsonObject stays null when the custom content is empty or malformed. In that case every
        // getPushValueByKey call returns "", and a logged-in user is taken nowhere.
        JSONObject jsonObject = null;
        final String customContent = message.getCustomContent();
        if (!StringUtils.isEmpty(customContent)) {
            try {
                jsonObject = new JSONObject(customContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The anonymous Action1 can only capture an effectively final local, so the parsed object
        // is copied here.
        final JSONObject finalJsonObject = jsonObject;
        // Action type 0 is a click and 2 is a clear; a clear does nothing beyond the final log.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击啦。。。。。
            // APP自己处理点击的相关动作
            ApplicationEx applicationEx = ApplicationEx.getInstance();
            // initBasicData runs on the io scheduler, and its single onNext brings jumpUi onto the
            // main thread. In every other case jumpUi runs right away on the callback's thread.
            if (!applicationEx.isMainFinish && ApplicationEx.mActivityMap.get("MainActivity") != null) {
                Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {
                        applicationEx.initBasicData();
                        subscriber.onNext(null);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        jumpUi(context, finalJsonObject);
                    }
                });
            } else {
                jumpUi(context, finalJsonObject);
            }

        } else if (message.getActionType() == 2L) {
            // 通知被清除啦。。。。
        }

        LogUtil.d(LogTag, customContent);
    }

    private void jumpUi(Context context, JSONObject jsonObject){
        // A user who is not logged in always gets the login screen, whatever the payload says.
        // Otherwise "url" wins over "feedid": {"url":"u","feedid":"12"} opens only the web view,
        // and a payload with neither opens nothing.
        if(!Utils.isLogin()){
            Utils.jumpNewTaskUI(context, RegisterLoginActivity.class);
        }else {
            String pushUrl = getPushValueByKey(jsonObject, "url");
            String feedId = getPushValueByKey(jsonObject, "feedid");
            if (!StringUtils.isEmpty(pushUrl)){
                X5WebViewActivity.launchActivity(context, pushUrl);
            }else if (!StringUtils.isEmpty(feedId)){
                FeedDetailActivity.launchActivity(context, feedId, null, null);
            }
        }
    }

    /**
     * 获取对应key的值
     */
    private String getPushValueByKey(JSONObject jsonObject, String key) {
        // Returns "" when the object is null, the key is missing or JSON null, or getString fails.
        // getString turns numbers into text, so {"feedid":42} gives "42".
        String value = "";
        if (jsonObject != null && !jsonObject.isNull(key)) {
            try {
                value = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.d("TPushReceiver", "get custom " + key + ": " + value);
        }
        return value;
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = message + "注册成功";
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        LogUtil.d(LogTag, text);


    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        LogUtil.d("收到消息:", "" + text);
        String message_content = message.getCustomContent();

        if (message_content != null && message_content.length() != 0) {
            try {
                Gson gson = new Gson();
                // Gson fills type, btnTitle and flag by their field names. A missing "type" is
                // left at 0, which matches no case below.
                PushObject obj = gson.fromJson(message_content, PushObject.class);

                Intent intent = null;
                Bundle bundle = new Bundle();
                // Types 101, 102 and 106 open the web view with flag as the address. Types 103 and
                // 104 open feed detail with flag under "forumid", and 105 opens topic detail under
                // "topicId". Type 107 opens the secretary screen with no extras. Any other type
                // leaves intent null, so the notification opens MainActivity.
                switch (obj.getType()) {
                    case 101:
                    case 102:
                    case 106:
                        intent = new Intent(context, X5WebViewActivity.class);
                        bundle.putString(URL, obj.getFlag());
                        intent.putExtras(bundle);
                        break;
                    case 103:
                    case 104:
                        intent = new Intent(context, FeedDetailActivity.class);
                        bundle.putString("forumid", obj.getFlag());
                        intent.putExtras(bundle);
                        break;
                    case 105:
                        intent = new Intent(context, TopicDetailActivity.class);
                        bundle.putString("topicId", obj.getFlag());
                        intent.putExtras(bundle);
                        break;
                    case 107:
                        intent = new Intent(context, MySecretaryActivity.class);
                        break;
                }
                // nextInt(100000) gives 0 to 99999, so the id falls between 1024 and 101023.
                // Because the id is also the PendingIntent request code, separate pushes rarely
                // replace each other.
                showNotification(context,
                        new Random().nextInt(100000) + 1024,
                        message.getContent(), intent);

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // This parses the plain content on its own, separate from the custom content above, so one
        // message can trigger both notifications.
        String message_content_value = message.getContent();

        if (message_content_value != null && message_content_value.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(message_content_value);
                if(!jsonObject.isNull("hasNewMsg")){
                    String value = jsonObject.getString("hasNewMsg");
                    // The prefix gets the current user's server id appended, so for server id 88
                    // the key becomes "message_noread_count_v4p4_user_88".
                    String message_key ="message_noread_count_v4p4_user_";
                    if(Utils.isLogin()){
                        message_key +=ApplicationEx.getInstance().getCurrentUser().getServerId();
                        MessageCountVO messageCountVO;
                        // Reusing the cached object keeps its other fields and only turns
                        // hasNewMsg on; without a cache a fresh object is made. Either way it is
                        // saved back under the same key.
                        if(ApplicationEx.getInstance().isReadDataCache(message_key)) {
                            messageCountVO = (MessageCountVO) ApplicationEx.getInstance().readObject(message_key);
                            messageCountVO.setHasNewMsg(true);
                        }else{
                            messageCountVO = new MessageCountVO();
                            messageCountVO.setHasNewMsg(true);
                        }
                        ApplicationEx.getInstance().saveObject(messageCountVO,message_key);
                    }
                    LogUtil.d("TPushReceiver","有新消息推送 value:"+value);
                    // The step service is started for every "hasNewMsg" push, whether or not the
                    // user is logged in.
                    PedometerHelper.startStepServiceWork(context);
                }else if(!jsonObject.isNull("content")){
                    // This branch runs only when "hasNewMsg" is absent or null. Its id is the
                    // fixed app_name resource id, so each such notification replaces the previous
                    // one, and the null intent opens MainActivity.
                    showNotification(context, R.string.app_name, jsonObject.opt("content").toString(), null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtil.d(LogTag, text);
    }


    private void showNotification(Context context, int id, String message, Intent intent) {
        // Every notification uses the app name as its title; only the body text changes.
        CharSequence text = context.getText(R.string.app_name);
        //获取NotificationManager实例
        if (mNM == null) {
            mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        //未指定跳转时打开主界面
        if (intent == null) {
            // A null intent is replaced here with an explicit intent for MainActivity, so a tapped
            // notification always opens some screen.
            intent = new Intent();
            intent.setComponent(new ComponentName(context, MainActivity.class));
        }
        // The notification id is the request code, so each notification keeps its own extras;
        // FLAG_UPDATE_CURRENT refreshes them only when an id is reused.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //下面给Notification对象的各个参数赋值
        if (mBuilder == null) {
            mBuilder = new NotificationCompat.Builder(context);
        }
        // Auto-cancel removes the notification when it is tapped, and only the default sound is
        // used. The "" + message concatenation shows a null message as the text "null".
        mBuilder
                .setSmallIcon(R.mipmap.ic_launcher) // required
                .setWhen(System.currentTimeMillis())
                .setContentTitle(text)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentText("" + message)
                .setContentIntent(contentIntent)
                .setOngoing(false);
        //获取Notification对象
        Notification mNotification = mBuilder.build();
        //发出状态通知
        mNM.notify(id, mNotification);
    }


    /**
     * Only type and flag are read, and they alone decide the routing in onTextMessage.
     */
    private class PushObject {
        private int type;
        private String btnTitle;
        private String flag;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
