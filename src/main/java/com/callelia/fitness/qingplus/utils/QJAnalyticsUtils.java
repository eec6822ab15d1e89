/*
 * Collects analytics helpers for the app. recordUserProperty turns a UserModel into a JSONObject
 * keyed by the USER_PROPERTY_KEY_* constants. The nested EventID class holds the string IDs that
 * callers pass to recordEvent. The class has no mutable fields, so the static methods share no
 * state and need no call order. Event IDs are four-digit strings whose first digit matches the
 * screen group named in the comment above each block, for example 1xxx for 家 and 3xxx for 好友.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义类型统计工具
 */
public class QJAnalyticsUtils {

    //用户属性key
    private static final String USER_PROPERTY_KEY_SEX = "user_sex"; //性别
    /**
     * Each key is a JSON property name written by recordUserProperty, so changing a string changes
     * the field name in the built object.
     */
    private static final String USER_PROPERTY_KEY_AGE = "user_age";//年龄
    private static final String USER_PROPERTY_KEY_CITY = "user_city";//城市
    private static final String USER_PROPERTY_KEY_HEIGHT = "user_height";//身高
    private static final String USER_PROPERTY_KEY_WEIGHT = "user_weight";//体重
    private static final String USER_PROPERTY_KEY_BODYTYPE = "user_bodytype";//体型
    /**
     * The key spelling has_parter is used as it stands. Its value is the text 有拍档 or 无拍档, not a
     * boolean, and recordUserProperty chooses which one.
     */
    private static final String USER_PROPERTY_KEY_HASPARTNER = "has_parter";//有无拍档
    /**
     * Holds the value of model.getBmi() as given; no rounding is applied here.
     */
    private static final String USER_PROPERTY_KEY_BMI = "user_bmi";

    public static void recordLogin(Context context, String phoneNumber) {
    }

    public static void recordLoginOut(Context context) {
    }

    /**
     * 记录用户属性
     * @param context
     * @param model
     */
    public static void recordUserProperty(Context context, UserModel model) {

        //记录用户属性
        try {
            // A fresh object is built on every call, so no property from an earlier user carries
            // over. model must be non-null, because its getters are called without a check.
            JSONObject jsonObject = new JSONObject();
            // If a getter returns a null object, Android's JSONObject.put removes the key instead
            // of storing JSON null, so that field is simply absent from the result.
            jsonObject.put(USER_PROPERTY_KEY_SEX,model.getGender());
            jsonObject.put(USER_PROPERTY_KEY_AGE,model.getAge());
            jsonObject.put(USER_PROPERTY_KEY_CITY,model.getCity());
            jsonObject.put(USER_PROPERTY_KEY_HEIGHT,model.getHeight());
            // The cast truncates toward zero, so a current weight of 65.8 is stored as 65. The
            // fraction is dropped, not rounded.
            jsonObject.put(USER_PROPERTY_KEY_WEIGHT,(int)model.getCurrentWeight());
            // If getBmi returns a double that is NaN or infinite, put throws JSONException. The
            // catch then skips every later put, including the partner and body-type keys.
            jsonObject.put(USER_PROPERTY_KEY_BMI,model.getBmi());
            // Partner status is derived from whether StringUtils.isEmpty reports the partner id as
            // empty. An empty id gives 无拍档 and any other id gives 有拍档.
            if (StringUtils.isEmpty(model.getPartnerId())) {
                jsonObject.put(USER_PROPERTY_KEY_HASPARTNER,"无拍档");
            } else {
                jsonObject.put(USER_PROPERTY_KEY_HASPARTNER,"有拍档");
            }
            // This put runs last and dereferences getBodyType() directly. A null body type throws
            // NullPointerException, which the JSONException catch does not handle, so it reaches
            // the caller.
            jsonObject.put(USER_PROPERTY_KEY_BODYTYPE,model.getBodyType().getDisplayName());
        } catch (JSONException e) {
            // A JSONException is only printed. Nothing is rethrown or returned, so the caller gets
            // no signal that some keys were not set.
            e.printStackTrace();
        }

    }

    /**
     * 记录事件
     * @param eventId
     */
    public static void recordEvent(Context context, String eventId) {
    }


    /**
     * 事件ID
     */
    public static class EventID {

        /**
         * 首页
         */
        //点击 - 首页
        public static final String EVENT_0001 = "0001";//开始测量
        /**
         * IDs are Strings rather than ints, which keeps the leading zeros of the 0xxx group.
         * Compare them with equals, not ==.
         */
        public static final String EVENT_0002 = "0002";//Banner
        public static final String EVENT_0003 = "0003";//计划
        public static final String EVENT_0004 = "0004";//今日任务
        public static final String EVENT_0005 = "0005";//去上传运动
        public static final String EVENT_0006 = "0006";//我的计划
        public static final String EVENT_0007 = "0007";//去吃饭
        public static final String EVENT_0008 = "0008";//吃饭提醒
        public static final String EVENT_0009 = "0009";//去喝水
        public static final String EVENT_0010 = "0010";//去运动
        public static final String EVENT_0011 = "0011";//去睡觉

        /**
         * 家
         */
        //点击 - 家
        public static final String EVENT_1001 = "1001";//加饭按钮
        /**
         * Text after a hyphen in these trailing notes, such as sportplan_frag or
         * more_food_menu_act, names the screen the click comes from.
         */
        public static final String EVENT_1002 = "1002";//完成饮食
        public static final String EVENT_1003 = "1003";//补充饮食
        public static final String EVENT_1004 = "1004";//减饭按钮
        public static final String EVENT_1005 = "1005";//"找健身教练"按钮
        /**
         * 1006 and 1007 share the label 我的计划 and differ only by the selfForm and selfCord notes,
         * so the calling screen decides which ID to send.
         */
        public static final String EVENT_1006 = "1006";//"我的计划"-selfForm: sportplan_frag
        public static final String EVENT_1007 = "1007";//"我的计划"-selfCord: sportplan_frag
        public static final String EVENT_1008 = "1008";//"我要运动" -selfCord: sportplan_frag
        public static final String EVENT_1009 = "1009";//"更多"-RecordMore
        public static final String EVENT_1010 = "1010";//点击食谱-more_food_menu_act
        /**
         * 1011 and 1012 repeat the 加饭 and 减饭 actions of 1001 and 1004, but for more_food_menu_act.
         * 8005 and 8004 carry the same labels again in the 配置项 group, so each screen must send its
         * own ID.
         */
        public static final String EVENT_1011 = "1011";//加饭-more_food_menu_act
        public static final String EVENT_1012 = "1012";//减饭-more_food_menu_act
        public static final String EVENT_1013 = "1013";//点击"了解更多"-weight_data_frag
        public static final String EVENT_1014 = "1014";//记录体重-weight_data_frag
        public static final String EVENT_1015 = "1015";//完成更新体重-input_weight_act
        public static final String EVENT_1016 = "1016";//同步数据-weight_data_frag
        public static final String EVENT_1017 = "1017";//日历-weight_data_frag
        public static final String EVENT_1018 = "1018";//点击更新-time_frag
        public static final String EVENT_1019 = "1019";//点击管理-time_frag
        /**
         * 1020 and 1021 are pull-to-refresh events rather than button taps, even though they sit
         * under 点击 - 家.
         */
        public static final String EVENT_1020 = "1020";//有依赖健康数据列表的上拉刷新
        public static final String EVENT_1021 = "1021";//特征列表的上拉刷新
        public static final String EVENT_1022 = "1022";//提示卡-"一键取消无关打卡?"
        public static final String EVENT_1023 = "1023";//管理-WWM

        /**
         * 帮助模式
         */
        //点击 - 帮助模式
        public static final String EVENT_2001 = "2001";//去运动按钮
        public static final String EVENT_2002 = "2002";//去补充蛋白
        public static final String EVENT_2003 = "2003";//去补充开菜
        public static final String EVENT_2004 = "2004";//去吃晚饭
        public static final String EVENT_2005 = "2005";//去排便

        /**
         * 好友
         */
        //点击 - 好友
        public static final String EVENT_3001 = "3001";//未开通状态-邀请好友
        /**
         * 3001 and 3002 share the label 邀请好友 and are told apart by the account state in the label,
         * 未开通 or 已开通.
         */
        public static final String EVENT_3002 = "3002";//已开通状态-邀请好友
        public static final String EVENT_3003 = "3003";//已绑定状态-提醒TA
        public static final String EVENT_3004 = "3004";//已绑定状态-鼓励TA
        public static final String EVENT_3005 = "3005";//已绑定状态-查看TA
        public static final String EVENT_3006 = "3006";//已发送请求状态-等待点击无反应
        public static final String EVENT_3007 = "3007";//已发送请求状态-等待取消
        public static final String EVENT_3008 = "3008";//未开通状态-去好友推荐
        public static final String EVENT_3009 = "3009";//未开通状态-同意好友推开
        public static final String EVENT_3010 = "3010";//绑定推荐好友查看列表
        public static final String EVENT_3011 = "3011";//已发送请求状态-等待点击解绑
        public static final String EVENT_3012 = "3012";//已发送请求状态-电话号码未填写及为11位
        public static final String EVENT_3013 = "3013";//已发送请求状态-确认提交按钮
        /**
         * 3014 to 3016 repeat the remind, encourage and view actions of 3003 to 3005, but under
         * 绑定好友, each with its own ID.
         */
        public static final String EVENT_3014 = "3014";//绑定好友-发送提醒
        public static final String EVENT_3015 = "3015";//绑定好友-发送鼓励
        public static final String EVENT_3016 = "3016";//绑定好友-查看对方
        public static final String EVENT_3017 = "3017";//提醒Tips->取消
        public static final String EVENT_3018 = "3018";//提醒Tips->确认
        public static final String EVENT_3019 = "3019";//服务器返回失败信息->再次提醒
        public static final String EVENT_3020 = "3020";//鼓励Tips->取消
        public static final String EVENT_3021 = "3021";//鼓励Tips->确认
        /**
         * 档案
         */
        //点击 - 档案
        public static final String EVENT_4001 = "4001";//用药禁忌
        public static final String EVENT_4002 = "4002";//体测数据
        public static final String EVENT_4003 = "4003";//慢性疾病
        public static final String EVENT_4004 = "4004";//亚健康状态
        public static final String EVENT_4005 = "4005";//设置
        public static final String EVENT_4006 = "4006";//意见反馈
        public static final String EVENT_4007 = "4007";//关于我们
        /**
         * 4008 and 4016 both carry the label 运动计划 yet are separate IDs, so they are counted apart.
         */
        public static final String EVENT_4008 = "4008";//运动计划
        public static final String EVENT_4009 = "4009";//增肌
        public static final String EVENT_4010 = "4010";//减脂
        public static final String EVENT_4011 = "4011";//增肌体测
        public static final String EVENT_4012 = "4012";//减脂体测
        public static final String EVENT_4013 = "4013";//左右一致
        public static final String EVENT_4014 = "4014";//左右不一致
        public static final String EVENT_4015 = "4015";//点击任意部位查看运动计划
        public static final String EVENT_4016 = "4016";//运动计划
        public static final String EVENT_4017 = "4017";//提交用药禁忌
        public static final String EVENT_4018 = "4018";//深圳市（搜索）
        public static final String EVENT_4019 = "4019";//选择所在城市
        public static final String EVENT_4020 = "4020";//重置密码
        public static final String EVENT_4022 = "4022";//身高修改-inbody
        public static final String EVENT_4023 = "4023";//历史数据-inbody(claim)
        public static final String EVENT_4024 = "4024";//查看Inbody报告-inbody(claim)
        public static final String EVENT_4025 = "4025";//显示Tip内容-ins_num_explain_item
        public static final String EVENT_4026 = "4026";//头像修改-AGE
        public static final String EVENT_4027 = "4027";//手机号改绑 -setting
        public static final String EVENT_4028 = "4028";//modifyPayPassword

        /**
         * 社群
         */
        //点击 - 社群
        public static final String EVENT_6001 = "6001";//例行
        public static final String EVENT_6002 = "6002";//专业
        public static final String EVENT_6003 = "6003";//话题
        public static final String EVENT_6004 = "6004";//加入圈子
        public static final String EVENT_6005 = "6005";//组队私教
        public static final String EVENT_6006 = "6006";//筛选
        public static final String EVENT_6007 = "6007";//问答
        public static final String EVENT_6008 = "6008";//有料
        public static final String EVENT_6009 = "6009";//友情链接

        /**
         *商城
         */
        public static final String EVENT_7001 = "7001";//实卷

        /**
         * 配置项
         */
        //点击
        public static final String EVENT_8001 = "8001";//版本
        /**
         * The 8xxx group mixes settings, tab and profile entries. Some labels repeat items
         * elsewhere, such as 8023 设置 and 4005 设置, but the IDs stay distinct.
         */
        public static final String EVENT_8002 = "8002";//无关打卡
        public static final String EVENT_8003 = "8003";//惊喜
        public static final String EVENT_8004 = "8004";//减饭
        public static final String EVENT_8005 = "8005";//加饭
        public static final String EVENT_8006 = "8006";//找运动教练
        public static final String EVENT_8007 = "8007";//样例
        public static final String EVENT_8008 = "8008";//自定义计划
        public static final String EVENT_8009 = "8009";//选择部位
        public static final String EVENT_8010 = "8010";//上传凭证
        public static final String EVENT_8011 = "8011";//结束任务
        public static final String EVENT_8012 = "8012";//拍照上传
        public static final String EVENT_8013 = "8013";//从手机相册选择
        public static final String EVENT_8014 = "8014";//发现
        public static final String EVENT_8015 = "8015";//社群
        public static final String EVENT_8016 = "8016";//我
        public static final String EVENT_8017 = "8017";//我的飞象
        public static final String EVENT_8018 = "8018";//优惠券
        public static final String EVENT_8019 = "8019";//邀请好友
        public static final String EVENT_8020 = "8020";//去评价
        public static final String EVENT_8021 = "8021";//反馈
        public static final String EVENT_8022 = "8022";//帮助
        public static final String EVENT_8023 = "8023";//设置
        public static final String EVENT_8024 = "8024";//签到
        public static final String EVENT_8025 = "8025";//取消签到
        public static final String EVENT_8026 = "8026";//我收藏的
        public static final String EVENT_8027 = "8027";//我发布的
        /**
         * This is the last constant. A new ID should take a free number inside its screen's group
         * so that the first digit still marks the screen.
         */
        public static final String EVENT_8028 = "8028";//体测





    }
}
