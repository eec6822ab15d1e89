/*
 * Builds a full-screen, focusable popup for a prize message, with a half-alpha backdrop and a fade
 * animation. The panel is sized from the screen dimensions, the text scrolls past a height cap,
 * and the caller's listener goes on both dismiss controls. The popup is returned unshown.
 */
package com.callelia.fitness.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;

public class PopWindowUtil {
	
	@SuppressLint("InflateParams")
	public static PopupWindow getMyPrizeInfoPopWindow(Context ctx, String message, String btnMsg, View.OnClickListener clickListener) {
		View view = LayoutInflater.from(ctx).inflate(R.layout.my_prize_alert_dialog, null);
		// MATCH_PARENT in both directions makes the backdrop dim the whole screen; the final true
		// makes the popup focusable.
		final PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popWindow.setBackgroundDrawable(ctx.getResources().getDrawable(R.color.halfAlphaColor));
		popWindow.setFocusable(true);
		popWindow.setOutsideTouchable(true);
		popWindow.setAnimationStyle(R.style.fade_in_out_anim_style);
		
		FrameLayout content_layout = (FrameLayout) view.findViewById(R.id.content_layout);
		ImageView dismiss_img = (ImageView) view.findViewById(R.id.dismiss_img);
		Button dismiss_btn = (Button) view.findViewById(R.id.dismiss_btn);
		TextView content_text = (TextView) view.findViewById(R.id.content_text);
		
		// The panel is 83% of the screen width, e.g. 1080 px gives 896.
		content_layout.getLayoutParams().width = (int)(ApplicationEx.getInstance().getWidthPixels() * 0.83);
		
		// The text is capped at 45% of the screen height, e.g. 1920 px gives 864; longer text
		// scrolls.
		content_text.setMaxHeight((int) (ApplicationEx.getInstance().getHeightPixels() * 0.45));
		content_text.setText(message);
		content_text.setMovementMethod(ScrollingMovementMethod.getInstance());
		// A blank btnMsg keeps the layout's default button text.
		if(!StringUtils.isEmpty(btnMsg)) {
			dismiss_btn.setText(btnMsg);
		}
		
		// Nothing here calls dismiss, so the listener must close the popup.
		if(clickListener != null) {
			dismiss_img.setOnClickListener(clickListener);
			dismiss_btn.setOnClickListener(clickListener);
		}
		
		return popWindow;
	}
}
