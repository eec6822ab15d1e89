/*
 * Configures a QJBaseDialog entirely in its constructor: the title, a text content view padded by
 * 16 dp, no check box, and the confirm and cancel labels. Confirm closes the dialog and starts the
 * customer service centre.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;

/**
 * "Contact customer service": offers the in-app customer service centre (its questions, answers
 * and the service staff's WeChat); "cancel" and the close button close the dialog.
 */
public class CustomServiceDialog extends QJBaseDialog {

    public CustomServiceDialog(Context context) {
        super(context);
        setTitleMsg("联系客服");
        TextView content = new TextView(context);
        content.setText("常见问题与在线客服都在客服中心，是否前往？");
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        setContentLayout(content);
        setIsShowCheck(false);
        setConfirmMsg("进入客服中心");
        setCancleMsg("取消");
        setOnPositiveListener(v -> {
            close();
            // From an Activity the centre's own launcher is used; from any other Context the
            // activity can only be started in a new task.
            if (context instanceof Activity) {
                CshCenterMainActivity.launchActivity((Activity) context);
            } else {
                context.startActivity(new Intent(context, CshCenterMainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // One listener shared by cancel and the close button.
        View.OnClickListener close = v -> dismiss();
        setOnNegativeListener(close);
        setOnCloseListener(close);
    }
}
