/*
 * Builds a reusable prompt dialog from one inflated layout with a title, a scrollable HTML or
 * styled message, confirm and cancel buttons, a close icon and a checkbox. Callers configure it
 * through the setters, where an empty string hides the message or the matching button. Showing
 * plays the modal-in animation from onStart. dismiss plays the modal-out animation and only really
 * dismisses when that animation ends, while close dismisses at once.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;

public class TipsDialog extends Dialog {

	private TextView tips_content_text;
	private TextView title_text;
	private Button cancle_btn;
	private Button confirm_btn;
	private ImageView dismiss_btn;
	private View alertView;
	/**
	 * Both sets are loaded once in initAnimation, and only the out set carries the listener that
	 * completes a dismissal.
	 */
	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;
	public CheckBox mCheckbox;

	/**
	 * Only this constructor inflates the layout and binds the views, so the setters and the show
	 * and dismiss overrides need an instance built this way.
	 */
	public TipsDialog(Context context) {
		super(context, R.style.Login_Dialog_Alert_Theme);
		alertView = LayoutInflater.from(context).inflate(
				R.layout.alert_dialog_common_tips, null);
		setContentView(alertView);
		initView();
	}

	public TipsDialog(Context context, int theme) {
		super(context, theme);
	}

	protected TipsDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	private void initView() {
		// Sizes the dialog to 83% of the screen width, for example 1080 px * 0.83 = 896.4, cast
		// down to 896 px.
		alertView.getLayoutParams().width = (int) (ApplicationEx.getInstance()
				.getWidthPixels() * 0.83);
		title_text = (TextView) findViewById(R.id.title_text);
		tips_content_text = (TextView) findViewById(R.id.tips_content_text);
		// Caps the message at 45% of the screen height, 864 px on a 1920 px screen, and the
		// scrolling movement method lets longer text scroll inside that cap.
		tips_content_text.setMaxHeight((int) (ApplicationEx.getInstance()
				.getHeightPixels() * 0.45));
		tips_content_text.setMovementMethod(ScrollingMovementMethod
				.getInstance());
		confirm_btn = (Button) findViewById(R.id.confirm_btn);
		cancle_btn = (Button) findViewById(R.id.cancle_btn);
		dismiss_btn = (ImageView) findViewById(R.id.dismiss_btn);
		mCheckbox = (CheckBox) findViewById(R.id.checkbox);

		initAnimation();
	}

	private void initAnimation() {
		mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(
				getContext(), R.anim.alert_dialog_modal_in);
		mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(
				getContext(), R.anim.alert_dialog_modal_out);
		mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Posting defers the real dismiss to a later pass of the message loop, so the
				// window is not torn down while the animation callback is still running.
				alertView.post(new Runnable() {
					@Override
					public void run() {
						TipsDialog.super.dismiss();
					}
				});
			}
		});
	}

	/**
	 * An empty message leaves the title's current text and visibility unchanged, unlike the
	 * content and button setters, which hide their view.
	 */
	public void setTitleMsg(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			title_text.setVisibility(View.VISIBLE);
			title_text.setText(msg);
		}
	}
	
	public void hideTitle(boolean isHide){
		title_text.setVisibility(isHide ? View.GONE : View.VISIBLE);
	}

	public void setTipsContent(String text) {
		if (!TextUtils.isEmpty(text)) {
			tips_content_text.setVisibility(View.VISIBLE);
			// The string is parsed as HTML, so tags in it become styling in the shown text.
			tips_content_text.setText(Html.fromHtml(text));
		} else {
			tips_content_text.setVisibility(View.GONE);
		}
	}

	public void setTipsContent(Spanned text) {
		if (!TextUtils.isEmpty(text)) {
			tips_content_text.setVisibility(View.VISIBLE);
			// Passes the spanned text, so its span styling is shown.
			tips_content_text.setText(text);
		} else {
			tips_content_text.setVisibility(View.GONE);
		}
	}

	public String getTipsContent() {
		// Returns only the plain characters, so any styling from HTML or spans is dropped.
		return tips_content_text.getText().toString();
	}
	
	public void setIsShowCheck(boolean isShow) {
		if (isShow) {
			mCheckbox.setVisibility(View.VISIBLE);
		}else{
			mCheckbox.setVisibility(View.GONE);
		}
	}

	public void setConfirmMsg(String msg) {
		if (!StringUtils.isEmpty(msg)) {
			confirm_btn.setVisibility(View.VISIBLE);
			confirm_btn.setText(msg);
		} else {
			confirm_btn.setVisibility(View.GONE);
		}
	}

	public void setCancleMsg(String msg) {
		if (!StringUtils.isEmpty(msg)) {
			cancle_btn.setVisibility(View.VISIBLE);
			cancle_btn.setText(msg);
		} else {
			cancle_btn.setVisibility(View.GONE);
			// With the cancel button gone, the confirm button is left alone at the bottom, so it
			// takes the bottom-corner background.
			confirm_btn.setBackgroundResource(R.drawable.btn_rect_bottom_corner_bg);
		}
	}

	/**
	 * One listener serves all three clickable views and has to tell them apart by the clicked
	 * view; a null listener leaves the current listeners in place.
	 */
	public void setListener(android.view.View.OnClickListener listener) {
		if (listener != null) {
			confirm_btn.setOnClickListener(listener);
			cancle_btn.setOnClickListener(listener);
			dismiss_btn.setOnClickListener(listener);
		}
	}
	
	public void isHideCloseBtn(boolean isHide){
		dismiss_btn.setVisibility(isHide ? View.GONE : View.VISIBLE);
	}

	public void setCancleBtnBgRes(int res, int textColorRes) {
		cancle_btn.setBackgroundResource(res);
		cancle_btn.setTextColor(textColorRes);
	}

	public void setButtonSize(float dimension) {
		// The single-argument setTextSize takes the value in scaled pixels.
		confirm_btn.setTextSize(dimension);
		cancle_btn.setTextSize(dimension);
	}

	public void setOnPositiveListener(View.OnClickListener listener) {
		confirm_btn.setOnClickListener(listener);
	}

	public void setOnNegativeListener(View.OnClickListener listener) {
		cancle_btn.setOnClickListener(listener);
	}

	public void setOnCloseListener(View.OnClickListener listener) {
		dismiss_btn.setOnClickListener(listener);
	}

	@Override
	protected void onStart() {
		// Runs each time the dialog starts, so every show plays the modal-in animation.
		alertView.startAnimation(mModalInAnim);
	}

	@Override
	public void show() {
		// The content is made visible before the window is shown, ready for the in-animation.
		alertView.setVisibility(View.VISIBLE);
		super.show();
	}

	@Override
	public void dismiss() {
		// Does not dismiss here; the listener on mModalOutAnim calls the real dismiss once the
		// animation ends.
		alertView.startAnimation(mModalOutAnim);
	}

	/**
	 * Skips the out-animation and dismisses at once.
	 */
	public void close() {
		super.dismiss();
	}
}
