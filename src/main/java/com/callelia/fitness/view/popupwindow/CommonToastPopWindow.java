/*
 * Shows one message at a time under an anchor view, in a full-width popup whose only content is a
 * TextView. Each public show method picks a background and a text colour and hands off to the
 * private show. That method restyles the same TextView, parses the message as HTML and reopens the
 * popup at the anchor.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.util.DisplayUtils;

/**
 * A strip of tips shown just below an anchor view (the watch's connection state): errors on red,
 * success on green, or any background colour. The text is HTML; an {@code <img src="id">} shows
 * the drawable of that resource id. It stays until closePopWinow() or the next message.
 */
public class CommonToastPopWindow extends PopupWindow {

    private static final int ERROR_COLOR = Color.parseColor("#EB0007"); // white words 4.6:1
    private static final int SUCCESS_COLOR = Color.parseColor("#0F8446"); // white words 4.8:1

    /**
     * Kept to look up the drawables named by img tags in the message.
     */
    private final Context context;
    private final TextView messageText;

    public CommonToastPopWindow(Context context) {
        super(context);
        this.context = context;
        messageText = new TextView(context);
        int padding = DisplayUtils.dip2px(context, 10);
        messageText.setPadding(padding, padding, padding, padding);
        messageText.setGravity(Gravity.CENTER);
        setContentView(messageText);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close it, so the strip stays while the page is in use.
        setOutsideTouchable(false);
    }

    public void showErrorMsg(String msg, View anchor) {
        show(msg, anchor, ERROR_COLOR, Color.WHITE);
    }

    /**
     * Uses the same colours as showErrorMsg; an image shows only if msg carries an img tag.
     */
    public void showErrorMsgWithImg(String msg, View anchor) {
        show(msg, anchor, ERROR_COLOR, Color.WHITE);
    }

    public void showSuccessMsg(String msg, View anchor) {
        show(msg, anchor, SUCCESS_COLOR, Color.WHITE);
    }

    public void showMsgWithColor(String msg, View anchor, int backgroundColor) {
        show(msg, anchor, backgroundColor, Color.parseColor("#333333"));
    }

    public void closePopWinow() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void show(String msg, View anchor, int backgroundColor, int textColor) {
        messageText.setBackgroundColor(backgroundColor);
        messageText.setTextColor(textColor);
        messageText.setText(Html.fromHtml(msg, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                try {
                    // The src attribute must be a decimal resource id. Text such as "icon" throws
                    // NumberFormatException and an unknown id throws NotFoundException; either way
                    // the getter returns null for that image.
                    Drawable drawable = context.getResources().getDrawable(Integer.parseInt(source));
                    // A drawable's bounds start out empty, so without sizing it to its own width
                    // and height it would take no room in the text.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                } catch (NumberFormatException | Resources.NotFoundException e) {
                    return null;
                }
            }
        }, null));
        // Closing first lets showAsDropDown place the popup again under the new anchor, whose
        // position may differ from the last one.
        if (isShowing()) {
            dismiss();
        }
        // An anchor that is not attached to a window has no token, so the message is then set but
        // the popup stays closed.
        if (anchor != null && anchor.getWindowToken() != null) {
            showAsDropDown(anchor);
        }
    }
}
