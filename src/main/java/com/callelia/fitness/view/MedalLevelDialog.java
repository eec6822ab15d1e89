package com.callelia.fitness.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.ImageUtils;

/**
 * The reward notice opened over the sport result when a medal is won or a level reached: its title, the medal's or
 * level's icon from the assets, the gold and, for a medal (isShowExp), the experience it brings. Back or a touch
 * outside closes it.
 */
public class MedalLevelDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_medal_level);
		Intent intent = getIntent();
		boolean isShowExp = intent.getBooleanExtra("isShowExp", false);
		((TextView) findViewById(R.id.medal_level_title)).setText(intent.getStringExtra("title"));
		((TextView) findViewById(R.id.medal_level_coin)).setText(intent.getStringExtra("coin"));
		TextView exp = (TextView) findViewById(R.id.medal_level_exp);
		exp.setText(intent.getStringExtra("exp"));
		exp.setVisibility(isShowExp ? View.VISIBLE : View.GONE);
		// a medal's icon stands under medal_icon_v3/, a level's under level_icon_v3/, as the medal and level lists read them
		((ImageView) findViewById(R.id.medal_level_image)).setImageBitmap(ImageUtils.getImageFromAssetsFile(this,
				(isShowExp ? "medal_icon_v3/" : "level_icon_v3/") + intent.getStringExtra("medal")));
	}
}
