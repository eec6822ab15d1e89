/*
 * Static helpers used across the app: list and string conversions, bitmap cropping, activity
 * navigation that wraps Intent building, login checks against the current user held by
 * ApplicationEx, soft keyboard control, and body metrics. The metric methods build on each other.
 * countBMI and countNormWeight use weight over height squared, decideBodyType buckets a BMI, and
 * CountBasicMetabolicHeatConsumption gives the daily basic metabolism. setSolutions combines these
 * into the user's daily burn and intake, and setSportTaskPlan then splits that burn over sport
 * tasks and saves it through the DB service. The isLogin variants share one check, a non-empty
 * server id on the current user, and may open LoginDialogActivity when it fails.
 */
package com.callelia.fitness.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.LoginDialogActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.enumetype.BodyType;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.CustomProgressDialog;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    //以下为常量
    public static final String MAN = "男";
    /**
     * Gender values compared with equals in the metric methods; MAN and WOMAN select the formula
     * branches, and any other value falls through to defaults.
     */
    public static final String WOMAN = "女";
    public static final String NO = "无";

    /**
     * Private so the class is only used through its static members.
     */
    private Utils() {

    }

    /** Check if we're running on Android 2.3 (GINGERBREAD) or greater */
    public static boolean hasGingerbread() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD;
    }

    /** Check if we're running on Android 3.0 (HONEYCOMB) or greater */
    public static boolean hasHoneycomb() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }

    /** Check if we're running on Android 3.1 (HONEYCOMB MR1) or greater */
    public static boolean hasHoneycombMR1() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /** Check if we're running on Android 4.1 (JELLY BEAN) or greater */
    public static boolean hasJellyBean() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Returns null, not an empty array, for null input; spliter is a regular expression as
     * String.split takes it, so characters such as '|' or '.' need escaping.
     */
    public static String[] stringIntoArray(String str, String spliter) {
        if (str != null)
            return str.split(spliter);
        return null;
    }

    /**
     * Appends a separator after every item and then cuts the last one, e.g. [a, b] with ";" builds
     * "a;b;" and ends as "a;b". A null list gives "", unlike the array overload below, which gives
     * null.
     */
    public static String arrayIntoString(List<String> array, String spliter) {
        StringBuilder sb = new StringBuilder();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                sb.append(array.get(i));
                sb.append(spliter);
            }

            if (sb.toString().endsWith(spliter))
                sb.delete(sb.length() - spliter.length(), sb.length());

            return sb.toString();
        }
        return "";

    }

    /**
     * Decodes the resource at full size, then scales it to exactly w by h, ignoring the aspect
     * ratio.
     */
    public static BitmapDrawable getNewDrawable(Activity context, int id, int w, int h) {
        Bitmap btp = BitmapFactory.decodeResource(context.getResources(), id);
        Bitmap nbtp = Bitmap.createScaledBitmap(btp, w, h, true);
        return new BitmapDrawable(nbtp);
    }

    /**
     * Comma join; a null array gives null, and an empty array gives "" since nothing is appended.
     */
    public static String arrayIntoString(String[] array) {
        StringBuilder sb = new StringBuilder();
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                sb.append(array[i]);
                sb.append(",");
            }

            if (sb.toString().endsWith(","))
                sb.deleteCharAt(sb.length() - 1);

            return sb.toString();
        }
        return null;

    }

    /**
     * Copies the elements into a new ArrayList, so adding to or removing from the list leaves the
     * array as it was; null gives an empty list.
     */
    public static <T> List<T> convertArray(T[] array) {
        List<T> list = new ArrayList<T>();
        if (array == null)
            return list;
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
        return list;
    }

    /**
     * Uses each element's equals, so a null element in the list throws NullPointerException when
     * it is reached.
     */
    public static <T> boolean listContains(T ele, List<T> array) {
        if (array == null)
            return false;
        for (T t : array) {
            if (t.equals(ele))
                return true;
        }
        return false;
    }

    /**
     * Returns the index of the first item that contains ele as a substring, e.g. "ab" in [x, cab]
     * gives 1; -1 when nothing matches or the list is null.
     */
    public static int listItemContains(String ele, List<String> array) {
        if (array != null)
            for (int i = 0; i < array.size(); i++) {
                String t = array.get(i);
                if (t.contains(ele))
                    return i;
            }
        return -1;
    }

    /** The course ids of the favourite courses, in their order. */
    public static List<String> getCourseIdList(List<com.callelia.fitness.db.FavoriteCourseModel> courses) {
        // courses must not be null, since the for-each would throw NullPointerException.
        List<String> ids = new ArrayList<String>();
        for (com.callelia.fitness.db.FavoriteCourseModel course : courses) {
            ids.add(course.getCourseId());
        }
        return ids;
    }

    /**
     * Removes only the first equal element; the break right after remove leaves the for-each
     * before its iterator advances again, which on an ArrayList would throw
     * ConcurrentModificationException.
     */
    public static <T> void listRemove(T ele, List<T> array) {
        if (array == null)
            return;
        for (T t : array) {
            if (t.equals(ele)) {
                array.remove(t);
                break;
            }
        }
    }

    /**
     * Adds ele only when no equal element is present, so repeated calls keep the list free of
     * duplicates; each add costs a linear scan.
     */
    public static <T> void listAdd(T ele, List<T> array) {
        if (array == null)
            return;
        if (!Utils.listContains(ele, array)) {
            array.add(ele);
        }
    }

    /**
     * Crops a square from the bitmap and masks it to a circle. A filled round rect with radius
     * half the side is drawn first, then SRC_IN keeps the bitmap's pixels only where that shape is
     * opaque. Null in gives null out.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (null != bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float roundPx;
            float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
            // Portrait or square: the top square is taken, side = width. Example 100x160: src
            // (0,0,100,100), output 100x100, radius 50.
            if (width <= height) {
                roundPx = width / 2;
                top = 0;
                bottom = width;
                left = 0;
                right = width;
                height = width;
                dst_left = 0;
                dst_top = 0;
                dst_right = width;
                dst_bottom = width;
            } else {
                // Landscape: equal strips are trimmed from left and right. Example 160x100: clip =
                // 30, src (30,0,130,100), output 100x100, radius 50.
                roundPx = height / 2;
                float clip = (width - height) / 2;
                left = clip;
                right = width - clip;
                top = 0;
                bottom = height;
                width = height;
                dst_left = 0;
                dst_top = 0;
                dst_right = height;
                dst_bottom = height;
            }

            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
            final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
            final RectF rectF = new RectF(dst);

            paint.setAntiAlias(true);

            // Clears the output to transparent so everything outside the circle stays see-through.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN must be set after the mask is drawn and before the bitmap; set earlier, the
            // mask itself would be drawn against an empty canvas and leave nothing to keep.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(bitmap, src, dst, paint);
            return output;
        } else {
            return null;
        }
    }

    /**
     * Starts the target with an explicit intent. The push_left_in/push_right_out transition is
     * applied right after startActivity so it affects this switch, and finish closes the caller
     * after the launch.
     */
    public static void jumpUI(Activity me, Class<?> to, boolean animation, boolean finish) {
        Intent intent = new Intent();
        intent.setClass(me, to);
        me.startActivity(intent);
        if (animation) {
            me.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
        if (finish)
            me.finish();
    }

    /**
     * 参数解释： me：当前Activity隐藏式意图 to：要跳转的Activity bd：Bundle，意图所携带的参数 finish：是否finish当前Activity
     */
    public static void jumpUI(Activity me, Class<?> to, Bundle bd, boolean finish) {
        Intent intent = new Intent();
        intent.putExtras(bd);
        intent.setClass(me, to);
        me.startActivity(intent);
        if (finish)
            me.finish();
    }

    /**
     * 参数解释： me：当前Context to：要跳转的Activity
     */
    public static void jumpUI(Context me, Class<?> to) {
        Intent intent = new Intent();
        intent.setClass(me, to);
        me.startActivity(intent);
    }

    /**
     * 参数解释： me：当前Activity隐藏式意图 to：要跳转的Activity 
     * requestCode 请求码
     */
    public static void jumpUIForResult(Activity me, Class<?> to,int requestCode) {
        // The result comes back to me.onActivityResult with the same requestCode.
        Intent intent = new Intent();
        intent.setClass(me, to);
        me.startActivityForResult(intent, requestCode);
    }

    /**
     * 参数解释： me：当前Activity隐藏式意图 
     * to：要跳转的Activity 
     * requestCode 请求码
     * bd, 携带参数
     */
    public static void jumpUIForResult(Activity me, Class<?> to,int requestCode,Bundle bd) {
        Intent intent = new Intent();
        intent.putExtras(bd);
        intent.setClass(me, to);
        me.startActivityForResult(intent, requestCode);
    }

    /**
     * 参数解释： me：当前Context to：要跳转的Activity bd：Bundle，意图所携带的参数
     */
    public static void jumpUI(Context me, Class<?> to, Bundle bd) {
        Intent intent = new Intent();
        intent.putExtras(bd);
        intent.setClass(me, to);
        me.startActivity(intent);
    }

    /**
     * 参数解释： me：当前Context to：要跳转的Activity bd：Bundle，意图所携带的参数，在新任务中启动
     */
    public static void jumpNewTaskUI(Context me, Class<?> to, Bundle bd) {
        Intent intent = new Intent();
        intent.putExtras(bd);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application or a
        // service, start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(me, to);
        me.startActivity(intent);
    }

    /**
     * 参数解释： me：当前Context to：要跳转的Activity，在新任务中启动
     */
    public static void jumpNewTaskUI(Context me, Class<?> to) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(me, to);
        me.startActivity(intent);
    }

    /**
     * Same as the boolean-only overload, but it carries bd as extras.
     */
    public static void jumpUI(Activity me, Class<?> to, boolean animation, boolean finish, Bundle bd) {
        Intent intent = new Intent();
        intent.putExtras(bd);
        intent.setClass(me, to);
        me.startActivity(intent);
        if (animation)
            me.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        if (finish)
            me.finish();
    }
    
    /**
     * Differs from jumpUI only in the transition, which uses the push_bottom_in/push_bottom_out
     * animations.
     */
    public static void jumpUIPushBottomOut(Activity me, Class<?> to, boolean animation, boolean finish, Bundle bd) {
        Intent intent = new Intent();
        intent.putExtras(bd);
        intent.setClass(me, to);
        me.startActivity(intent);
        if (animation)
            me.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        if (finish)
            me.finish();
    }

    /**
     * Runs the shared isLogin() check and, when it fails, opens LoginDialogActivity with no
     * animation and without finishing the caller; the result is still returned so callers can stop
     * their own action.
     */
    public static boolean isLogin(Activity context) {
        boolean isLogin = isLogin();
        if(!isLogin) {
            Utils.jumpUI(context, LoginDialogActivity.class,false,false);
        }
        return isLogin;
    }

    public static boolean isLogin(Context context) {
        boolean isLogin = isLogin();
        if(!isLogin) {
        	// The Context variant opens the login screen through a plain startActivity with no
        	// new-task flag.
        	jumpUI(context, LoginDialogActivity.class);
        }
        return isLogin;
    }

    public static boolean isLogin(Context context,boolean isForward) {
        boolean isLogin = isLogin();
        // Redirects only when isForward is true, and uses a new task so it also works from a
        // non-Activity context.
        if(!isLogin&&isForward) {
            jumpNewTaskUI(context, LoginDialogActivity.class, new Bundle());
        }
        return isLogin;
    }

    /** Whether the user has a slim plan: the plan schema is stored. */
    public static boolean hasSimPlan(Activity context) {
        // A null schema means no slim plan is stored yet.
        return ApplicationEx.getInstance().getUserDaoHelper().getSlimDao().getUserSlimSchema() != null;
    }

    /**
     * Logged in means the current user exists and has a non-empty server id; a missing application
     * instance, a missing user, or any exception on the way all yield false.
     */
    public static boolean isLogin(){
        try {
            ApplicationEx appEx = ApplicationEx.getInstance();
            if(appEx == null) {
                return false;
            }
            UserModel user = appEx.getCurrentUser();
            if(user == null) {
                return false;
            }

            return !TextUtils.isEmpty(user.getServerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 当前用户是否有账号信息
     */
    public static boolean hasAccount(){
        UserModel model = ApplicationEx.getInstance().getCurrentUser();

        // True when the server id is empty or an email is set, so only a user with a server id and
        // no email gives false.
        return TextUtils.isEmpty(model.getServerId()) || !TextUtils.isEmpty(model.getEmail());

    }

    /**
     * @param c
     * @param msg
     * @return
     */
    public static ProgressDialog customProgressDialog(final Context c, final String msg) {
        return new CustomProgressDialog(c, msg);
    }

    /**
     * 自定义加载动画
     * @param context
     * @return
     */
    public static LogoLoadingView getLogoLoadingView(final Context context) {
        return new LogoLoadingView(context);
    }

    /**
     * 判断是否为合法手机号
     *
     * @param mobile
     * @return
     */
    public static boolean isPhone(String mobile) {
        // Accepts exactly eleven digits starting with 1; null or empty gives false. The head and
        // length test only skip the regex for clear misses, since the pattern alone enforces the
        // same, and substring(0, 1) cannot fail because empty input has already returned.
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        Pattern pattern = null;
        Matcher matcher = null;
        boolean result = false;// 是否匹配成功
        // 判断开头
        String head = mobile.substring(0, 1);
        if ("1".equals(head) && mobile.length() == 11) {
            pattern = Pattern.compile("^1[0-9]{10}$");
            matcher = pattern.matcher(mobile);
            if (matcher.matches()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Matches one character in the CJK Unified Ideographs range U+4E00 to U+9FA5; find succeeds on
     * any such character anywhere in the string.
     */
    private static final Pattern CHINESE_PATTERN = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * 判断字符串是否包含中文字符
     *
     * @param str
     * @return
     */
    public static boolean isContainChinese(String str) {
        return CHINESE_PATTERN.matcher(str).find();
    }

    /**
     * Treats as empty: null, an empty or "null" string, and an empty Map or Collection. Integer,
     * Long and Double values always parse from their string form, so they count as non-empty,
     * including zero and NaN; other types fall through to false.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null)
            return true;
        if (obj == "")
            return true;
        if (obj instanceof Integer || obj instanceof Long || obj instanceof Double) {
            try {
                Double number = Double.parseDouble(obj + "");
            } catch (Exception ex) {
                return true;
            }
        } else if (obj instanceof String) {
            if (((String) obj).length() <= 0)
                return true;
            if ("null".equals(obj))
                return true;
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            if (map.size() == 0)
                return true;
        } else if (obj instanceof Collection) {
            if (((Collection) obj).size() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the "data" member of obj's JSON text. Empty input returns a fixed message string
     * rather than null, while bad JSON or a missing key returns null after the stack trace is
     * printed.
     */
    public static String getData(Object obj) {
        if (isEmpty(obj))
            return "返回为空!";

        try {
            JSONObject jb = new JSONObject(obj.toString());
            return jb.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup with a key chosen by the caller, but empty input throws RuntimeException instead
     * of returning a message.
     */
    public static String getData(Object obj, String extra) {
        if (isEmpty(obj))
            throw new RuntimeException("com.callelia.fitness.util.Utils.getData方法obj参数不能为空!");

        try {
            JSONObject jb = new JSONObject(obj.toString());
            return jb.getString(extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static double keepDecimal(double value) {
        // Rounds to one decimal, e.g. 3.14159 gives "3.1" and then 3.1; the US symbols keep '.' as
        // the separator, so parseDouble accepts the text whatever the device locale.
        DecimalFormat df = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(df.format(value));
    }

    public static int countTotalCal(double strenth_cal, double sports_cal) {
        return 0;
    }

    /**
     * Weight is in kg and height in cm, and the 10000 turns square centimetres into square metres.
     * Example 60 kg, 170 cm: 600000 / 28900 = 20.76..., kept as 20.8.
     */
    public static double countBMI(double weight, double height) {
        DecimalFormat df = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(df.format(weight * 10000 / (height * height)));
    }

    /**
     * Bands: below 20 THIN, 20 to 22.6 inclusive STANDARD, above 22.6 up to 30 OVER, above 30 FAT;
     * zero or negative gives null. Example 20.8 gives STANDARD.
     */
    public static BodyType decideBodyType(double bmi) {
        BodyType type = null;
        if (bmi > 0) {
            if (bmi < 20)
                type = BodyType.THIN;
            else if (bmi >= 20 && bmi <= 22.6)
                type = BodyType.STANDARD;
            else if (bmi > 22.6 && bmi <= 30)
                type = BodyType.OVER;
            else
                type = BodyType.FAT;
        }
        return type;
    }

    /**
     * The range holds the weights that give BMI 20 and 22.6 at this height, as "low~high". Example
     * 170 cm: 20*28900/10000 = 57.8 and 22.6*28900/10000 = 65.314, kept as 65.3, giving
     * "57.8~65.3". Callers split on '~' to get the numbers back.
     */
    public static String countNormWeight(double height) {
        DecimalFormat df = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
        double low = Double.parseDouble(df.format(20 * height * height / 10000));
        double high = Double.parseDouble(df.format(22.6 * height * height / 10000));
        return low + "~" + high;
    }

    public static double countBestWeight(double height) {
        // Linear in height: 150 cm gives 43.2 and each extra cm adds 0.452, so 160 cm gives 47.72,
        // kept as 47.7.
        return keepDecimal(43.2 + (height - 150) * 0.452);
    }

    /**
     * A goal weight is refused, with a toast, when it lies below the lower end of the norm
     * weight (countNormWeight), or for a woman below her best weight when that is lower.
     */
    public static boolean isPlanWeightLogic(Context context, String gender, double beautyWeight,
            double startWeight, double endWeight, double height) {
        // The lower bound is read back from the "low~high" string. Example: a WOMAN of 170 cm with
        // beautyWeight 55 gets low = min(57.8, 55) = 55, so an end weight of 54 is refused with a
        // toast.
        double low = Double.parseDouble(countNormWeight(height).split("~")[0]);
        if (WOMAN.equals(gender) && beautyWeight > 0) {
            low = Math.min(low, beautyWeight);
        }
        if (endWeight < low) {
            Toast.makeText(context, "目标体重不能低于" + low + "kg", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The weight list with the day's record set to weight (one record a day, date "yyyy-MM-dd"). */
    public static Collection<com.callelia.fitness.db.WeightModel> saveWeightRecord(
            Collection<com.callelia.fitness.db.WeightModel> weightList, double weight, String date) {
        // Builds a new list instead of editing weightList. It keeps every record whose day differs
        // from date and appends the replacement last, so the other records keep their order; date
        // must not be null when records exist.
        List<com.callelia.fitness.db.WeightModel> list = new ArrayList<com.callelia.fitness.db.WeightModel>();
        if (weightList != null) {
            for (com.callelia.fitness.db.WeightModel record : weightList) {
                if (!date.equals(DateUtils.getDateByLong(record.getCreatedAt()))) {
                    list.add(record);
                }
            }
        }
        com.callelia.fitness.db.WeightModel record = new com.callelia.fitness.db.WeightModel();
        record.setWeight(weight);
        record.setCreatedAt(DateUtils.defaultParse(date).getTime());
        list.add(record);
        return list;
    }

    /**
     * Sets the plan row and the user's daily calories from the user's body data, in the bands the
     * old database seeds a plan with: BMI 20 and above burns 410 a day on 103 below the basic
     * metabolism; below 20 a man gains, a woman above her best weight loses slowly, else gains.
     */
    public static void setSolutions(UserModel user, com.callelia.fitness.db.SolutionsModel solutions) {
        // Weight is truncated to whole kg for the metabolism and BMI, e.g. 60.9 becomes 60, while
        // the gain branch for a woman uses the exact current weight.
        int weight = (int) user.getCurrentWeight();
        int bmr = CountBasicMetabolicHeatConsumption(user.getAge(), weight, user.getGender());
        double best = WOMAN.equals(user.getGender()) ? countBestWeight(user.getHeight()) : 0;
        double outCals;
        double inCals;
        // Example: a WOMAN aged 25, 165 cm, 60 kg has BMI 600000/27225 = 22.0, so this band
        // applies; bmr = 14.7*60+496 = 1378, giving outCals 410 and inCals 1275.
        if (countBMI(weight, user.getHeight()) >= 20) {
            outCals = 410;
            inCals = bmr - 103;
        } else if (MAN.equals(user.getGender())) {
            outCals = weight * 1.75;
            inCals = bmr + outCals + 256;
        } else if (weight > best) {
            outCals = 256;
            inCals = bmr;
        } else {
            // At or under the best weight, the gap in kg is priced at 7700 per kg plus 3000,
            // spread over 30 days; e.g. a 2 kg gap adds (15400 + 3000) / 30, about 613.33.
            outCals = 100;
            inCals = bmr + DoubleUtil.div((best - user.getCurrentWeight()) * 7700 + 3000, 30.0, 2);
        }
        // The user keeps truncated ints, while the solutions row keeps the doubles.
        user.setDailyOutCals((int) outCals);
        user.setDailyInCals((int) inCals);
        solutions.setPlanBeginDate(user.getPlanBeginDate());
        solutions.setPlanEndDate(user.getPlanEndDate());
        solutions.setPlanBeginWeight(user.getPlanBeginWeight());
        solutions.setPlanEndWeight(user.getPlanEndWeight());
        solutions.setDailyOutCals(outCals);
        solutions.setDailyInCals(inCals);
        // The norm range and best weight are stored with the plan; best is 0 for anyone but WOMAN.
        String[] norm = countNormWeight(user.getHeight()).split("~");
        solutions.setStandardWeightLimitUp(Double.parseDouble(norm[1]));
        solutions.setStandardWeightLimitDown(Double.parseDouble(norm[0]));
        solutions.setPerfectWeight(best);
    }

    /**
     * Splits the user's daily burn over the sport tasks, as the old database does when it seeds
     * them: a fifth each for tutorial, scene and outdoor steps, three fifths for personal sport.
     */
    public static void setSportTaskPlan(ApplicationEx applicationEx, UserModel user) {
        // Reuses the stored plan when there is one, so the update rewrites it; only a new plan is
        // tied to the user here.
        com.callelia.fitness.db.SportTaskPlanModel plan = applicationEx.getDBService().getSportTaskPlan();
        if (plan == null) {
            plan = new com.callelia.fitness.db.SportTaskPlanModel();
            plan.setUser(user);
        }
        double outCals = user.getDailyOutCals();
        double weight = user.getCurrentWeight();
        plan.setTutorialSportName("专业瘦身运动");
        // Tutorial target: the fifth of the burn over 32.5, truncated, e.g. 410 * 0.2 = 82 and 82
        // / 32.5 = 2.52, which gives 2.
        plan.setTutorialSportTarget((int) (outCals * 0.2 / 32.5));
        plan.setTutorialSportCals(outCals * 0.2);
        plan.setSenceSportName("局部瘦身运动");
        // Scene target divides by 100 * weight * 0.0026; for 60 kg that is 15.6, so 82 / 15.6 =
        // 5.25 gives 5.
        plan.setSenceSportTarget((int) (outCals * 0.2 / DoubleUtil.mul(100, DoubleUtil.mul(weight, 0.0026))));
        plan.setSenceSportCals(outCals * 0.2);
        plan.setGpsSportName("户外计步");
        // Outdoor steps are counted in blocks of 500: 82 / 0.0177 is about 4633 steps, or 9.27
        // blocks, which round(..., 0) brings to a whole block count before multiplying back by
        // 500.
        plan.setGpsSportTarget(DoubleUtil.round(outCals * 0.2 / 0.0177 / 500, 0).intValue() * 500);
        plan.setGpsSportCals(outCals * 0.2);
        plan.setPersonalSportName("个性瘦身运动");
        // Personal minutes are 60% of the burn times 60 over 60 * weight * 0.1117; for 410 and 60
        // kg that is 246 / 6.702, about 36.7 minutes, and the target is then taken in tens of
        // minutes times 10.
        double minutes = DoubleUtil.div(outCals * 0.6 * 60, DoubleUtil.mul(60, DoubleUtil.mul(weight, 0.1117)), 2);
        plan.setPersonalSportTarget((int) (DoubleUtil.div(minutes, 10.0, 0) * 10));
        plan.setPersonalSportCals(outCals * 0.6);
        plan.setPkSportName("pk瘦身运动");
        // PK has a fixed target of 3 and no calories.
        plan.setPkSportTarget(3);
        plan.setPkSportCals(0);
        plan.setTaskDate(new Date());
        // Saved whether new or reused, and the task date is reset to now on every call.
        applicationEx.getDBService().updateSportTaskPlan(plan);
    }

    /**
     * Formats waistLength + (height - 150) * footLength to one decimal with the device locale's
     * symbols, unlike the metric methods above, which pin Locale.US.
     */
    public static String getNormOfWoman(double height, double footLength, double waistLength) {
        DecimalFormat df = new DecimalFormat(".#");
        return df.format(waistLength + (height - 150) * footLength).toString();
    }

    public static String getNormOfMan(double height, double footLength) {
        DecimalFormat df = new DecimalFormat(".#");
        return df.format(footLength * height).toString();
    }

    /**
     * Linear in weight within each age band and sex; any sex other than MAN or WOMAN, or a
     * negative age, leaves 0. Example: a MAN of 25 and 70 kg gives 15.3*70+679 = 1750. The double
     * is truncated, not rounded.
     */
    public static int CountBasicMetabolicHeatConsumption(int age, double weight, String sex) {
        double basicMetabolicHeatConsumption = 0;

        if (age >= 0 && age <= 3) {
            if (MAN.equals(sex)) {
                basicMetabolicHeatConsumption = 60.9 * weight - 54;
            } else if (WOMAN.equals(sex)) {
                basicMetabolicHeatConsumption = 61.0 * weight - 51;
            }
        } else if (age > 3 && age <= 10) {
            if (MAN.equals(sex)) {
                basicMetabolicHeatConsumption = 22.7 * weight + 495;
            } else if (WOMAN.equals(sex)) {
                basicMetabolicHeatConsumption = 22.5 * weight + 499;
            }
        } else if (age > 10 && age <= 18) {
            if (MAN.equals(sex)) {
                basicMetabolicHeatConsumption = 17.5 * weight + 651;
            } else if (WOMAN.equals(sex)) {
                basicMetabolicHeatConsumption = 12.2 * weight + 746;
            }
        } else if (age > 18 && age <= 30) {
            if (MAN.equals(sex)) {
                basicMetabolicHeatConsumption = 15.3 * weight + 679;
            } else if (WOMAN.equals(sex)) {
                basicMetabolicHeatConsumption = 14.7 * weight + 496;
            }
        } else if (age > 30 && age <= 60) {
            if (MAN.equals(sex)) {
                basicMetabolicHeatConsumption = 11.6 * weight + 879;
            } else if (WOMAN.equals(sex)) {
                basicMetabolicHeatConsumption = 8.7 * weight + 829;
            }
        } else if (age > 60) {
            if (MAN.equals(sex)) {
                basicMetabolicHeatConsumption = 13.5 * weight + 487;
            } else if (WOMAN.equals(sex)) {
                basicMetabolicHeatConsumption = 10.5 * weight + 596;
            }
        }

        return (int) basicMetabolicHeatConsumption;
    }

    // 取得当前的日期
    public static String getCurrentDate() {
        // Uses the device's default locale and time zone.
        Date mDate = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(mDate);
    }

    // 取得下一个月的日期
    public static String getNextMonthDate() {
        // Year, month and day are each formatted from the same Date object, so all three come from
        // one instant.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String yearString = format.format(date);// 获得年
        int year = Integer.parseInt(yearString);
        format = new SimpleDateFormat("MM");
        String monthString = format.format(date);
        int month = Integer.parseInt(monthString);
        format = new SimpleDateFormat("dd");
        String dayString = format.format(date);
        int day = Integer.parseInt(dayString);

        month++;// 月份加一
        // December rolls over to January of the next year with the day unchanged, which always
        // fits because January has 31 days.
        if (month > 12) {// 当加一后超过12月时，变为year+1年的1月
            month = 1;
            year++;
        } else if (day > 28) {// day大于28时，按下个月的天数修正day
            if (month == 2) {// 当是二月时
                // 闰年与平年有时间天数不同
                if ((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0))) {
                    day = 29;
                } else {
                    day = 28;
                }
            } else if ((month == 4 || month == 6 || month == 9 || month == 11) && day == 31) {
                day = 30;
            }
        }
        // 下一个月月份
        String nextMonthDate = year + "";
        // Zero-pads month and day to give yyyy-MM-dd.
        if (month < 10) {
            nextMonthDate = nextMonthDate + "-" + "0" + month;
        } else {
            nextMonthDate = nextMonthDate + "-" + month;
        }

        if (day < 10) {
            nextMonthDate = nextMonthDate + "-" + "0" + day;
        } else {
            nextMonthDate = nextMonthDate + "-" + day;
        }
        return nextMonthDate;
    }
    
    /**
     * 价格计算方法，包括折扣算法
     * @param price
     * @param month
     * @return
     */
    public static String getPrice(int price, int month)
    {
    	DecimalFormat df = new DecimalFormat("0");
    	
    	// price * month is an int multiplication, so a large product overflows before it is
    	// widened to double; the result is printed as a whole number.
    	double countPrice = price*month;
    	
    	if(countPrice >= 100)
    	{
    		countPrice = countPrice * 1;
    	}
    	return df.format((int)countPrice);
    }

    public static boolean isSupportBluetoothLe(Context context) {
        // BLE needs API 18 and the hardware feature, and both must hold; an SDK string that fails
        // to parse reads as 0 and gives false.
        if (getAndroidSDKVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2) { // Android 4.3
            if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public static void HideKeyboard(View v) {
        // Hides only when the input method is active, using v's application window token.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘.
     *
     * @param activity the activity
     */
    public static void hideInput(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus is null when no view has focus; the resulting NullPointerException
            // is swallowed by the catch, so the call then does nothing.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (RuntimeException e) {
        }
    }

    /**
     * 隐藏软键盘.
     * 关闭键盘
     *
     * @param activity the activity
     */
    public static void hideInput(Activity activity, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideInput(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 弹出软键盘
     */
    public static void showInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling it while the keyboard is shown
        // hides it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 弹出键盘
     */
    public static void showInput(Activity activity, final EditText keyEt) {
        // Waits 500 ms before asking for the keyboard; the Timer runs the task on its own thread,
        // not the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) keyEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(keyEt, 0);
            }

        }, 500);
    }

    public static void TimerShowKeyboard(final View editText) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles only when the input method is not already active for the view, so a
                // keyboard that is already shown is not toggled off; the delay is 10 ms.
                boolean result = imm.isActive(editText);
                if (!result) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 10);

    }

    public static String getMapValue(String key, HashMap<String, Object> map) {
        // An absent key gives "", but a present key with a null value throws NullPointerException
        // on toString.
        if (map.containsKey(key)) {
            return map.get(key).toString();
        } else {
            return "";
        }
    }

    /**
     * Measures each row with unspecified specs and sets the list height to the sum plus the
     * dividers between rows. Example: 3 rows of 100 px with 2 px dividers give 300 + 2*2 = 304. An
     * empty adapter gives minus one divider height.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    public static int getMax(int[] array) {

        // Tracks the index of the largest value, the first one on ties; an empty array throws
        // ArrayIndexOutOfBoundsException at array[maxId].
        int maxId = 0;
        for (int i = 0; i < array.length; i++) {
            if (array[i] > array[maxId]) {
                maxId = i;
            }
        }
        return array[maxId];
    }

    public static void copyMsgToClipboard(Context context, String msg) {
        // Null or empty text copies nothing and shows a different toast.
        if (msg != null && msg.length() != 0) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(msg);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "没有可复制的内容", Toast.LENGTH_SHORT).show();
        }
    }

    public static int getScreenHeight(Activity pContext) {
        DisplayMetrics dm = new DisplayMetrics();
        pContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Activity pContext) {
        DisplayMetrics dm = new DisplayMetrics();
        pContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getAppConfigInt(ApplicationEx app, String configName) {
        // Parses the config value as an int; a value StringUtils.isEmpty reports as empty gives 0,
        // and a non-numeric one throws NumberFormatException.
        if (!StringUtils.isEmpty(app.getAppConfig(configName)))
            return Integer.parseInt(app.getAppConfig(configName));
        return 0;
    }

    /**
     * is check password
     */
    public static boolean isPassword(String str) {
        // Requires at least one ASCII letter and one digit anywhere in the string; length and
        // other characters are not checked.
        if (str.matches(".*[a-zA-Z].*") && str.matches(".*[0-9].*"))
            return true;
        else
            return false;
    }

    public static int getAndroidSDKVersion() {
        int version = 0;
        try {
            // Build.VERSION.SDK is the API level as a string; if it fails to parse, 0 is returned.
            version = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return version;
    }

    /**
     * Used for both channels when a player is prepared; 1.0 is full volume.
     */
    private static final float BEEP_VOLUME = 0.70f;

    public static MediaPlayer initBeepSound(Activity activityContext, MediaPlayer mediaPlayer, boolean isOpenVolume, int resourceId) {
        // Creates and prepares a player only when sound is on and none exists yet; otherwise the
        // given player is returned unchanged, so callers assign the result back. A failed load
        // returns null.
        if (isOpenVolume && mediaPlayer == null) {
            // Play the beep on the music stream.
            activityContext.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(BEEP_LISTENER);

            AssetFileDescriptor file = activityContext.getResources().openRawResourceFd(resourceId);

            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();

                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
        return mediaPlayer;
    }

    public static void playBeep(MediaPlayer mediaPlayer, boolean isOpenVolume) {
        // Does nothing when sound is off or no player was prepared.
        if (isOpenVolume && mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    public static final MediaPlayer.OnCompletionListener BEEP_LISTENER = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    public static int getRandom(int random_max) {
        // Gives 0 to random_max - 1 for a positive bound, and 0 for a bound of 0.
        return (int) (Math.random() * random_max);
    }

    public static void callTel(Context context, String tel) {
        Uri uri = Uri.parse("tel:" + tel);
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }

    public static boolean isSupportBluetooth4() {
        // The no-argument form shows the toast when support is missing.
        return isSupportBluetooth4(true);
    }

    public static boolean isSupportBluetooth4(boolean isToast) {

        boolean isSupport = false;

        // SDK_INT above JELLY_BEAN_MR1 means API 18 or higher, the same cutoff as
        // isSupportBluetoothLe; the application's package manager is used, so no context is passed
        // in.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && ApplicationEx.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            isSupport = true;
        } else {
            isSupport = false;
            if (isToast) {
                Toast.makeText(ApplicationEx.getInstance(), "设备不支持蓝牙4.0", Toast.LENGTH_SHORT).show();
            }

        }

        return isSupport;
    }

    /**
     * 判断集合是否为空
     *
     * @param list
     * @return
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 获取带颜色的TextView文本
     *
     * @param color    颜色码,如:#FF0000
     * @param showText 要显示的文本内容
     * @return
     */
	public static String getTextWithColor(String color, String showText) 
	{
		// The strings are inserted as they are; e.g. ("#FF0000", "5") gives <font
		// color="#FF0000">5</font>.
		return "<font color=\"" + color + "\">" + showText + "</font>";
	}

    /**
     * 手机是否为Wifi联网模式
     * @param context
     * @return
     */
    public static boolean isWifiNet(Context context)
    {
        ConnectivityManager conn_manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn_manager.getActiveNetworkInfo();
        // True only when connected and the active network's type name equals WIFI, ignoring case.
        if (info != null && info.isConnected()&& "WIFI".equalsIgnoreCase(info.getTypeName())) 
        {
            return true;
        }
        return false;
    }
    
    /**
	 * 判断本地路径是否有用
	 * @param path
	 * @return
	 */
	public static boolean isUsefulPath(String path) {
        // Accepts paths ending in the letters png, jpg or jpeg in all-lower or all-upper case,
        // then rejects any containing /Images or /DCIM/.thumbnails. Example: "/sdcard/a.JPG"
        // passes, "/sdcard/a.Jpg" does not.
        LogUtils.d("path===>",path);
        if (StringUtils.isEmpty(path))
            return false;
        boolean b = false;
        String[] ecs = {"png", "jpg", "jpeg"};
        for (int i = 0; i < ecs.length; i++) {
            if (path.endsWith(ecs[i]) || path.endsWith(ecs[i].toUpperCase()))
                b = true;
        }
        //排除特定目录下的图片
        b = (!path.contains("/Images") && !path.contains("/DCIM/.thumbnails")) && b;
        return b;
    }
	
	public static String countToString(int count)
	{
		String countStr= "0";
        // Up to 9999 the count prints as it is; above that it is shown in units of ten thousand
        // with one truncated decimal, which is dropped when zero. Example: 12345 gives 1.2 with
        // the 万 suffix, and 20400 gives 2 with the suffix.
        if(count <= 9999)
        {
        	countStr = String.valueOf(count);
        }else
        {
        	int countWan = count /10000;
        	
        	int countQian = (count/1000) % 10;
        	
        	if(countQian == 0)
        	{
        		countStr = countWan + "万";
        	}else
        	{
        		countStr = countWan + "." + countQian +"万";
        	}
        }
        return countStr;
	}

	/**
	 * Starts at 1 and is shared by all callers through generateViewId.
	 */
	private static final AtomicInteger S_NEXT_GENERATED_ID = new AtomicInteger(1);
	
	/**
	 * 动态分配id，生成id
	 * @return
	 */
	public static int generateViewId()
	{
	    // Compare-and-set loop: read the value, compute the next one, and retry if another thread
	    // moved the counter in between, so concurrent calls never get the same id. Ids cycle
	    // through 1 to 0x00FFFFFF and skip 0.
	    for (;;) {
	        final int result = S_NEXT_GENERATED_ID.get();
	        int newValue = result + 1;
	        if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
	        if (S_NEXT_GENERATED_ID.compareAndSet(result, newValue)) {
	            return result;
	        }
	    }
	}
	
	/**
	 * 将Map列表转成JSONArray
	 * @param list
	 * @return
	 */
	public static JSONArray parseListToJA(List<Map<String, Object>> list) {
        // Each map becomes one JSONObject, in list order; an entry whose put throws JSONException
        // is logged and skipped, and the rest are kept.
        JSONArray ja = new JSONArray();
        for (Map<String, Object> map : list) {
            JSONObject jo = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    jo.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            ja.put(jo);
        }
        return ja;
    }
	
	/**
	 * 应用RxJava在View上绑定监听器
	 * @param v
	 * @param listener
	 */
	public static void setRxViewClicks(View v , View.OnClickListener listener)
	{
		 // throttleFirst passes the first click and drops further clicks for one second, so a
		 // quick double tap runs the listener once.
		 RxView.clicks(v)
         .throttleFirst(1, TimeUnit.SECONDS)
         .subscribe(aVoid -> 
         {
         	listener.onClick(v);
         });
	}

	/**
	 * 应用RxJava在多个View上绑定监听器
	 * @param listener
	 * @param views
	 */
	public static void setRxViewClicks(View.OnClickListener listener, View ...views)
	{
		// A null varargs array returns without binding anything.
		if(views==null)
			return;

		for(View view : views)
		{
			setRxViewClicks(view,listener);
		}
	}
	
	/**
	 * 科学计算身份证验证
	 * @param IDStr
	 * @return
	 */
	public static boolean isValidIDCardNumber(String IDStr)
	{
		// Only 18-character ids are checked. Each of the first 17 characters is weighted by 2^(17
		// - i) mod 11, which gives 7, 9, 10, 5 and so on, and the sum mod 11 picks the expected
		// last character from randomCode, where 10 stands for X.
		IDStr = IDStr.trim();//去空格
		//只校验18位身份证
		if(IDStr.length() != 18)
			return false;
		String checkCode = IDStr.substring(IDStr.length()-1, IDStr.length());
		int sum = 0;
		for(int i=0;i<IDStr.length()-1;i++){
			int index = (int)Math.pow(2, IDStr.length()-i-1)%11;
			int j = 0;
			try{
				// A non-digit among the first 17 characters counts as 0 instead of failing.
				j = Integer.parseInt(IDStr.substring(i, i+1));
			}
			catch(NumberFormatException e)
			{}
			sum += index*j;
		}
		int []randomCode = {1,0,10,9,8,7,6,5,4,3,2};
		int index= sum%11;
		// An X check character, in either case, is valid when sum mod 11 is 2, matching
		// randomCode[2] = 10.
		if("x".equals(checkCode.toLowerCase()))
			return index == 2;
		else
		{
			int code = 0;
			try
			{
				// A check character that is neither a digit nor X falls back to 0 and is compared
				// as 0.
				code = Integer.parseInt(checkCode);
			}catch(NumberFormatException e)
			{}
			return code == randomCode[index];
		}
	}

	/**
	 * An optional minus, digits, and an optional fraction with at least one digit after the dot;
	 * "1.", ".5" and "+1" don't match.
	 */
	private static final Pattern NUMERIC_PATTERN = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
	
	/**
	 * 是否是数字
	 *
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
	    return NUMERIC_PATTERN.matcher(str).matches();
	}

	/**
	 * 拿文件时间戳
	 *
	 * @param fileName
	 * @return
	 */
	public static long getFileTimeStamp(String fileName){
		// Returns the number before the first dot of the last path segment, e.g. "/photos/123.jpg"
		// gives 123 and "12.5.jpg" after a slash gives 12. No '/', no '.', or a non-number gives
		// 0.
		if (StringUtils.isEmpty(fileName)){
			return 0;
		}

		int lastIndex = fileName.lastIndexOf("/");
		if (lastIndex == -1){
			//文件地址错误
			return 0;
		}
		fileName = fileName.substring(lastIndex + 1);

		if (com.blankj.utilcode.util.StringUtils.isEmpty(fileName) || !fileName.contains(".")){
			return 0;
		}

		long time = 0;
		try {
			time = Long.parseLong(fileName.substring(0, fileName.indexOf(".")));
		} catch (NumberFormatException c){
			LogUtils.e("xiaoming", "去掉文件类型后，" + fileName + " 无法转化为long类型的时间戳！");
		}

		return time;
	}

	public static String getIMEI(Context context) {
		return "";
	}

	/** 取当日的运动完成情况，没有时新建一条并保存 */
	public static com.callelia.fitness.db.DaySportPlanModel createDaySportPlan(ApplicationEx applicationEx) {
		// Looks up today's row by the current date string; when it is absent, a new row is tied to
		// the current user, saved and returned, so a second call on the same day finds it.
		String today = com.callelia.fitness.util.DateUtils.getCurrentDate();
		com.callelia.fitness.db.DaySportPlanModel plan = applicationEx.getDBService().getDaySportPlan(today);
		if (plan == null) {
			plan = new com.callelia.fitness.db.DaySportPlanModel();
			plan.setUser(applicationEx.getCurrentUser());
			plan.setPlanDate(today);
			applicationEx.getDBService().saveOrUpdateDaySportPlan(plan);
		}
		return plan;
	}
}
