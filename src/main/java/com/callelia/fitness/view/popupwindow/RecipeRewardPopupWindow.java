package com.callelia.fitness.view.popupwindow;

import android.app.Activity;

import com.callelia.fitness.main.ApplicationEx;

/** The reward dialog after a meal is recorded: the same gold and exp dialog as for a posted photo. */
public class RecipeRewardPopupWindow extends PoPhotoRewardPopupWindow {

	public RecipeRewardPopupWindow(Activity context, ApplicationEx applicationEx, int gold, int exp) {
		super(context, applicationEx, gold, exp);
	}
}
