/*
 * Shows the guide screen for turning on a gesture password. Its one button clears any stored
 * gesture lock, opens the creation screen and closes the guide.
 */
package com.callelia.fitness.business.setting.gesturepassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class GuideGesturePasswordActivity extends Activity {

	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
			.getToucDarkListenerWithAnimation();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gesturepassword_guide);
		// 启用
		Button gesturepwdGuideBtn = (Button) findViewById(R.id.gesturepwd_guide_btn);
		gesturepwdGuideBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
		gesturepwdGuideBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 先清除手势密码
				ApplicationEx.getInstance().getLockPatternUtils().clearLock();

				// The old lock has already been cleared at this point, so the creation screen
				// starts from an empty pattern.
				Intent intent = new Intent(GuideGesturePasswordActivity.this, CreateGesturePasswordActivity.class);
				startActivity(intent);

				// Finishing the guide drops it from the back stack, so going back from the
				// creation screen does not return to it.
				GuideGesturePasswordActivity.this.finish();
			}
		});
	}

}
