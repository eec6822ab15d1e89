/*
 * Builds and configures the app's dialogs in one place. The getTipsDialog and getCommonTipsDialog
 * overloads create a TipsDialog or CommonTipsDialog, copy the passed texts into it and return it
 * unshown, so the caller must show it. showDownloadBottomDialog instead creates a
 * DownloadBottomDialog and shows it at once.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.qingplus.widget.DownloadBottomDialog;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.TipsDialog;

public class QJDialogUtils {

	/**
	 * The dialog is shown through the given FragmentManager under the tag fragment_bottom_dialog.
	 * position goes to newInstance together with the plan detail.
	 */
	public static void showDownloadBottomDialog(FragmentManager fragmentManager,SportPlanDetailDto sportPlanDetailDto,int position) {

		DownloadBottomDialog dialog = DownloadBottomDialog.newInstance(sportPlanDetailDto, position);
		dialog.show(fragmentManager,"fragment_bottom_dialog");
	}

	/**
	 * No click listener is set here, so the buttons keep whatever behaviour TipsDialog has by
	 * default. Use the overload below to attach one.
	 */
	public static TipsDialog getTipsDialog(Context context,String title,String tips,String confirm,String cancle, boolean showAutoHide) {

		TipsDialog tipsDialog = new TipsDialog(context);
		tipsDialog.setCancleMsg(cancle);
		tipsDialog.setConfirmMsg(confirm);
		tipsDialog.setTitleMsg(title);
		tipsDialog.setTipsContent(tips);
		tipsDialog.setIsShowCheck(showAutoHide);

		return tipsDialog;
	}

	/**
	 * Same as the overload above, except that listener is handed to setListener after the texts
	 * are set.
	 */
	public static TipsDialog getTipsDialog(Context context,String title,String tips,String confirm,String cancle , boolean showAutoHide,View.OnClickListener listener) {

		TipsDialog tipsDialog = new TipsDialog(context);
		tipsDialog.setCancleMsg(cancle);
		tipsDialog.setConfirmMsg(confirm);
		tipsDialog.setTitleMsg(title);
		tipsDialog.setTipsContent(tips);
		tipsDialog.setIsShowCheck(showAutoHide);
		tipsDialog.setListener(listener);

		return tipsDialog;
	}

	public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String tips, String confirm, String cancle) {

		CommonTipsDialog tipsDialog = new CommonTipsDialog(context);
		tipsDialog.setCancleMsg(cancle);
		tipsDialog.setConfirmMsg(confirm);
		tipsDialog.setTitleMsg(title);
		tipsDialog.setTipsContent(tips);

		return tipsDialog;
	}

	/**
	 * Same as the overload above, with listener passed to setListener after the four texts.
	 */
	public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String tips, String confirm, String cancle, View.OnClickListener listener ) {

		CommonTipsDialog tipsDialog = new CommonTipsDialog(context);
		tipsDialog.setCancleMsg(cancle);
		tipsDialog.setConfirmMsg(confirm);
		tipsDialog.setTitleMsg(title);
		tipsDialog.setTipsContent(tips);
		tipsDialog.setListener(listener);
		return tipsDialog;
	}

	/**
	 * Adds isHideCloseBtn, which is passed straight to the dialog's isHideCloseBtn method before
	 * the listener is attached.
	 */
	public static CommonTipsDialog getCommonTipsDialog(Context context, String title, String tips, String confirm, String cancle, boolean isHideCloseBtn, View.OnClickListener listener ) {

		CommonTipsDialog tipsDialog = new CommonTipsDialog(context);
		tipsDialog.setCancleMsg(cancle);
		tipsDialog.setConfirmMsg(confirm);
		tipsDialog.setTitleMsg(title);
		tipsDialog.setTipsContent(tips);
		tipsDialog.isHideCloseBtn(isHideCloseBtn);
		tipsDialog.setListener(listener);
		return tipsDialog;
	}
}
