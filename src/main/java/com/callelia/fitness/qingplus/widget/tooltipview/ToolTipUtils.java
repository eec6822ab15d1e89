/*
 * Static helpers for showing tooltip popups, plus a registry of one-time guide keys. Callers
 * either call showToolTipGuide, which builds the default guide configuration from
 * getToolTipBuilder and hands it to Tooltip.make, or call showToolTipAutoMiss for a timed tip.
 * One-time guides follow a fixed order: check isShowToolTipGuide with a ToolTipType key, show the
 * tip, then call notShowToolTipGuide with the same key so later checks return false. The
 * package-private helpers serve code in the same package.
 */
package com.callelia.fitness.qingplus.widget.tooltipview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;

/**
 * TooltipView 弹框工具类
 */
public class ToolTipUtils {
    private ToolTipUtils() {

    }

    /**
     * Walks the ContextWrapper chain recursively through getBaseContext until it reaches an
     * Activity. It returns null for a null context, or for a chain that ends in a context that is
     * neither an Activity nor a wrapper.
     */
    static Activity getActivity(Context context) {
        if (context == null) return null;

        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    static void log(String tag, int priority, String msgFormat, Object... args) {
        // String.format runs only inside this check, so when debugging is off neither the message
        // nor its arguments get formatted.
        if (Tooltip.dbg) {
            switch (priority){
                case Log.DEBUG:
                    Log.d(tag, String.format(msgFormat, args));
                    break;
                case Log.INFO:
                    Log.i(tag, String.format(msgFormat, args));
                    break;
                case Log.WARN:
                    Log.w(tag, String.format(msgFormat, args));
                    break;
                case Log.ERROR:
                    Log.e(tag, String.format(msgFormat, args));
                    break;
                // Any priority not matched above, including VERBOSE and ASSERT, is logged at
                // verbose level.
                default:
                    Log.v(tag, String.format(msgFormat, args));
                    break;
            }
        }
    }

    static boolean equals(Object o1, Object o2) {
        // Null-safe equality: two nulls are equal, and a null is never equal to a non-null value.
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    static boolean rectContainsRectWithTolerance(Rect r1, Rect r2, int tolerance) {
        // Shrinks r2 by the tolerance on every side before testing containment. For example, r2 =
        // (0, 0, 100, 50) with tolerance 5 becomes (5, 5, 95, 45), so r2 may stick out of r1 by up
        // to 5 pixels on each edge.
        return r1.contains(r2.left + tolerance,
                r2.top + tolerance,
                r2.right - tolerance,
                r2.bottom - tolerance);
    }


    /**
     * 使用默认的Builder来创建TooltipView
     */
    public static Tooltip.TooltipView showToolTipGuide(Context context, View v, Tooltip.Gravity gravity, String text, View.OnClickListener dismiss) {
        // build() is called here before the configuration is passed to make.
        Tooltip.Builder builder = getToolTipBuilder(v, gravity, text, dismiss);

        return Tooltip.make(context, builder.build());
    }

    /**
     * Shows a builder the caller has already configured, for example one from getToolTipBuilder
     * with extra settings chained on.
     */
    public static Tooltip.TooltipView showToolTipGuide(Context context, Tooltip.Builder builder) {
        return Tooltip.make(context, builder);
    }

    /**
     * 显示自动消失的TooltipView  默认显示的时间是3秒
     */
    public static Tooltip.TooltipView showToolTipAutoMiss(Context context, View v, Tooltip.Gravity gravity, String text) {
        // Unlike the guide variant, this has no dismiss label, no floating animation and no
        // dismiss listener. Its close policy carries a 3000 ms timeout. The max width is the
        // screen width minus 100dp; on a 1080 px screen at density 3 that is 1080 - 300 = 780 px.
        return Tooltip.make(context,
                new Tooltip.Builder()
                        .anchor(v, gravity)
                        .fitToScreen(true)
                        .text(text)
                        .withArrow(true)
                        .showLbDismiss(false)
                        .maxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100))
                        .closePolicy(new Tooltip.ClosePolicy(0), 3000)
                        .withOverlay(false)
                        .build()
        );
    }

    /**
     * 获取默认的Builder
     */
    public static Tooltip.Builder getToolTipBuilder(View v, Tooltip.Gravity gravity, String text, View.OnClickListener dismiss) {
        // The builder is returned unbuilt so callers can chain more options. Both the inside and
        // outside close policies get false flags and the timeout is 0, unlike the 3000 ms used for
        // the auto-dismiss tip. The given listener is attached through setDismiss, and the dismiss
        // label is shown.
        return new Tooltip.Builder()
                .anchor(v, gravity)
                .fitToScreen(true)
                .text(text)
                .withArrow(true)
                .showLbDismiss(true)
                .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                .maxWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100))
                .closePolicy(new Tooltip.ClosePolicy()
                        .insidePolicy(false, false)
                        .outsidePolicy(false, false), 0)
                .setDismiss(dismiss)
                .withOverlay(false);
    }

    /**
     * 常用TooltipViewKey
     */
    public static final class ToolTipType {
        //小减肥引导-> 记录体重
        public static final String TIP_GUIDE_TYPE_THIN_RECORDWEIGHT = "TIP_GUIDE_TYPE_THIN_RECORDWEIGHT";
        //小减肥引导 -> 大客户流量
        public static final String TIP_GUIDE_TYPE_THIN_MARKET = "TIP_GUIDE_TYPE_THIN_MARKET";
        //小减肥引导-> 减脂挑战赛
        public static final String TIP_GUIDE_TYPE_THIN_BONUS_CHALLENGE = "TIP_GUIDE_TYPE_THIN_BONUS_CHALLENGE";
        //小减肥引导-> 小减肥管家
        public static final String TIP_GUIDE_TYPE_THIN_SECRETARY = "TIP_GUIDE_TYPE_THIN_SECRETARY";


        //首页——>发现——>商城
        public static final String TIP_GUIDE_TYPE_FIND_MSG="TIP_GUIDE_TYPE_FIND_MSG";

        //营养筛选菜单引导标识
        public static final String TIP_GUIDE_TYPE_DIET_NY_MENU="TIP_GUIDE_TYPE_DIET_NY_ADD_MENU";

        //定制计划引导标识
        public static final String TIP_GUIDE_TYPE_MYPLANLIST="TIP_GUIDE_TYPE_MYPLANLIST";

        //我的——私人VIP服务
        public static final String TIP_GUIDE_TYPE_MINE_VIPSERVICE="TIP_GUIDE_TYPE_MINE_VIPSERVICE";

        //我的——管家
        public static final String TIP_GUIDE_TYPE_MINE_SECRETARY="TIP_GUIDE_TYPE_MINE_SECRETARY";

        //发送社区评论
        public static final String TIP_GUIDE_TYPE_SEND_FEED="TIP_GUIDE_TYPE_SEND_FEED";

        //社区详情页分享
        public static final String TIP_GUIDE_TYPE_SHARE_FEED_DETAIL="TIP_GUIDE_TYPE_SHARE_FEED_DETAIL";

        //社区热门标头分享
        public static final String TIP_GUIDE_TYPE_SHARE_HOT_TAG="TIP_GUIDE_TYPE_SHARE_HOT_TAG";

        //定制计划——查看余额
        public static final String TIP_GUIDE_TYPE_PLANDETAIL_VIEWACCOUNT="TIP_GUIDE_TYPE_PLANDETAIL_VIEWACCOUNT";

        //定制计划——收金币
        public static final String TIP_GUIDE_TYPE_PLANDETAIL_RECEIVEMONEY="TIP_GUIDE_TYPE_PLANDETAIL_RECEIVEMONEY";

        //定制计划——运动计划分享
        public static final String TIP_GUIDE_TYPE_SHARE_PLAN_SPORT="TIP_GUIDE_TYPE_SHARE_PLAN_SPORT";

        //定制计划——饮食计划分享
        public static final String TIP_GUIDE_TYPE_SHARE_PLAN_DIET="TIP_GUIDE_TYPE_SHARE_PLAN_DIET";

        //商城分享
        public static final String TIP_GUIDE_TYPE_SHARE_SHOP="TIP_GUIDE_TYPE_SHARE_SHOP";

        //iBand引导
        public static final String TIP_GUIDE_TYPE_WEIGHT_IBAND="TIP_GUIDE_TYPE_WEIGHT_IBAND";

        //饮食记录页面引导
        public static final String TIP_GUIDE_TYPE_DIET_RECORD_JUMP_TO_DATA_CENTER = "DIET_RECORD_JUMP_TO_DATA_CENTER";
        //我的metro引导
        public static final String TIP_GUIDE_TYPE_PROPERTY = "TIP_GUIDE_TYPE_PROPERTY";
    }

    /**
     * @return 判断是否要显示tooltip引导，如果ApplicationEx.getInstance().getAppConfig(tipGuideType)为空则显示引导tip
     */
    public static boolean isShowToolTipGuide(String tipGuideType) {
        // Returns true while no config value is stored under the key. Once notShowToolTipGuide
        // stores "1", this returns false for that key.
        return StringUtils.isEmpty(ApplicationEx.getInstance().getAppConfig(tipGuideType));
    }

    /**
     * tooltip引导已显示，将 tipGuideType 对应的ApplicationEx.getInstance().getAppConfig(tipGuideType) 设为 "1"
     */
    public static void notShowToolTipGuide(String tipGuideType) {
        // Call this after the guide is shown. Otherwise isShowToolTipGuide keeps returning true
        // and the guide reappears.
        ApplicationEx.getInstance().setAppConfig(tipGuideType,"1");
    }

}
