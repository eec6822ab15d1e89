/*
 * Creates and configures the app's dialogs without showing them, except informDialog, which shows
 * a report-reason chooser itself and submits the report through ApplicationEx. The common-tips
 * overloads build on each other: the five-argument form passes a null listener to the six-argument
 * form, and the seven-argument form adds the close-button switch on top. The other factories
 * follow the same pattern: construct, set texts and flags, attach the listener, and return the
 * dialog to the caller.
 */
package com.callelia.fitness.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.GpsTipsDialog;
import com.callelia.fitness.view.dialog.PayTipsDialog;
import com.callelia.fitness.view.dialog.PropertyTipsDialog;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the app's tip dialogs with their texts and one click listener for all buttons; the
 * caller shows them. An empty title hides the title row; an empty cancel text hides that button.
 */
public class AlertDialogUtil {

    public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String content,
                                                       String confirm, String cancel) {
        // Same as the six-argument form, with no listener attached.
        return getCommonTipsDialog(context, title, content, confirm, cancel, null);
    }

    public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String content,
                                                       String confirm, String cancel,
                                                       View.OnClickListener listener) {
        CommonTipsDialog dialog = new CommonTipsDialog(context);
        dialog.setTitleMsg(title);
        dialog.hideTitle(StringUtils.isEmpty(title));
        dialog.setTipsContent(content);
        dialog.setConfirmMsg(confirm);
        dialog.setCancleMsg(cancel);
        dialog.setListener(listener);
        return dialog;
    }

    public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String content,
                                                       String confirm, String cancel, boolean hideClose,
                                                       View.OnClickListener listener) {
        CommonTipsDialog dialog = getCommonTipsDialog(context, title, content, confirm, cancel, listener);
        // Applied after the six-argument form has set the texts and the listener. A true hideClose
        // is passed on so that the dialog hides its close button.
        dialog.isHideCloseBtn(hideClose);
        return dialog;
    }

    public static PayTipsDialog getPayTipsDialog(Context context, String title, String content,
                                                 View.OnClickListener listener) {
        // Pay tips take no confirm or cancel texts and no title-hiding step. Only the title,
        // content and listener are set.
        PayTipsDialog dialog = new PayTipsDialog(context);
        dialog.setTitleMsg(title);
        dialog.setTipsContent(content);
        dialog.setListener(listener);
        return dialog;
    }

    public static TipsDialog getTipsDialog(Context context, String title, String content, String confirm,
                                           String cancel, boolean showCheck, View.OnClickListener listener) {
        TipsDialog dialog = new TipsDialog(context);
        dialog.setTitleMsg(title);
        dialog.hideTitle(StringUtils.isEmpty(title));
        dialog.setTipsContent(content);
        // showCheck is passed straight through to the dialog's check option. The remaining steps
        // match the common tips dialog.
        dialog.setIsShowCheck(showCheck);
        dialog.setConfirmMsg(confirm);
        dialog.setCancleMsg(cancel);
        dialog.setListener(listener);
        return dialog;
    }

    public static GpsTipsDialog getGpsTipsDialog(Context context, String title, String content, String confirm,
                                                 String cancel, boolean showCheck, View.OnClickListener listener) {
        // Same steps in the same order as getTipsDialog, applied to a GpsTipsDialog.
        GpsTipsDialog dialog = new GpsTipsDialog(context);
        dialog.setTitleMsg(title);
        dialog.hideTitle(StringUtils.isEmpty(title));
        dialog.setTipsContent(content);
        dialog.setIsShowCheck(showCheck);
        dialog.setConfirmMsg(confirm);
        dialog.setCancleMsg(cancel);
        dialog.setListener(listener);
        return dialog;
    }

    public static PropertyTipsDialog getPropertyTipsDialog(Context context, View.OnClickListener listener) {
        PropertyTipsDialog dialog = new PropertyTipsDialog(context);
        // No texts are set here. The caller supplies only the listener.
        dialog.setListener(listener);
        return dialog;
    }

    /** The weight keypad dialog; the listener gets its confirm and cancel clicks. */
    public static WeightInputDialog getInputDialog(Context context, View.OnClickListener listener, String title) {
        WeightInputDialog dialog = new WeightInputDialog(context);
        dialog.setTitle(title);
        // The same listener gets both the positive and the negative click, so it must tell them
        // apart by the clicked view.
        dialog.setOnPositiveListener(listener);
        dialog.setOnNegativeListener(listener);
        return dialog;
    }

    /**
     * Asks for the reason of a report, then sends the report of the content (type and id of what
     * is reported, and its author) and toasts the server's answer.
     */
    public static void informDialog(Activity activity, String informUserId, String type, String relevanceid, String content) {
        // The item callback's which indexes this same array, so the chosen reason text is
        // causes[which].
        String[] causes = activity.getResources().getStringArray(R.array.reportfeed_items);
        new AlertDialog.Builder(activity).setTitle("举报原因").setItems(causes, (dialog, which) -> {
            // The handler is created inside the item click callback, which runs on the main
            // thread. Its default constructor therefore binds it to the main looper, which lets
            // handleMessage show toasts.
            Handler informHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        // msg.obj is read as JSON text whose head object carries ret and msg. For
                        // example, a head with ret 0 toasts its msg. Any other ret toasts the
                        // failure text, and so does text that is not valid JSON or lacks these
                        // keys, through the JSONException branch.
                        JSONObject head = new JSONObject(String.valueOf(msg.obj)).getJSONObject("head");
                        ToastUtil.show(head.getInt("ret") == 0 ? head.getString("msg") : "提交失败，请重新提交");
                    } catch (JSONException e) {
                        ToastUtil.show("提交失败，请重新提交");
                    }
                }
            };
            // Sends the tapped reason text, not its index, together with the reported user, type,
            // relevance id and content. informHandler is handed over to receive the reply.
            ApplicationEx.getInstance().inform(activity, informHandler, informUserId, type, relevanceid, content, causes[which]);
        }).show();
    }

    public static com.callelia.fitness.view.dialog.MainIntroduceDialog getMainIntroduceDialog(
            com.callelia.fitness.qingplus.main.MainActivity activity,
            java.util.List<com.callelia.fitness.ui.slim.vo.MainIntroduceListDto> list, View.OnClickListener listener) {
        // The page list goes to the dialog's constructor, and the listener is set afterwards.
        com.callelia.fitness.view.dialog.MainIntroduceDialog dialog = new com.callelia.fitness.view.dialog.MainIntroduceDialog(activity, list);
        dialog.setListener(listener);
        return dialog;
    }
}
