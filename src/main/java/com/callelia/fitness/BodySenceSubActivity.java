/*
 * Shows the intro page for one exercise that the launching Intent passes in its extras. onCreate
 * reads the serialized sport model plus title and intro strings, then initView binds the buttons
 * and fills the image and text views from that model. onResume reports the page to the analytics
 * agent, which onPause matches, and plays a start sound when the "perf_music" config is unset or
 * "true". The video button asks MP4FileManager to load the sport's video and shows the progress
 * bar until the handler gets message 1. The face and hand buttons each forward the same model to
 * their own workout activity and close this page.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewSwitcher;

import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.util.BitmapManager;
import com.callelia.fitness.util.MP4FileManager;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class BodySenceSubActivity extends BaseActivity {

	private ImageView bodysence_sport_sub_anim_image;

	private Button bodysence_sport_sub_back_button;
	private Button bodysence_sport_sub_video_button;
	private Button bodysence_sport_face_button;
	private Button bodysence_sport_hand_button;
	private TextView bodysence_sport_sub_title_textView;
	private TextView bodysence_sport_sub_name_textView;
	private TextView bodysence_sport_sub_efficacies_textView;
	private TextView bodysence_sport_sub_guide_textView;
	private VideoView bodysence_sport_sub_videoView;
	private ProgressBar bodysence_sport_sub_progress;
	private ViewSwitcher bodysence_sport_sub_switcher;
	private MediaPlayer startMediaPlayer;
	/**
	 * Passed to initBeepSound and playBeep on each resume; it is not reassigned in this class.
	 */
	private boolean startPlayBeep = true;

	private BitmapManager bitmapManager;
	private MP4FileManager mp4FileManager;

	private CountSportModel sportModel;

	private String title;
	private String intro;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bodysence_sub);

		bitmapManager = new BitmapManager();
		mp4FileManager = new MP4FileManager(this);

		// Callers must put a CountSportModel under "bodysencesport", because initView reads from
		// sportModel without a null check.
		Bundle bundle = this.getIntent().getExtras();

		if (bundle != null) {
			sportModel = (CountSportModel) bundle.getSerializable("bodysencesport");
			title = bundle.getString("title");
			intro = bundle.getString("intro");
		}

		// 初始化界面
		initView();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("局部运动介绍页");
		MobclickAgent.onResume(this);
		//语音相关
	    if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_music"))
	        || "true".equals(applicationEx.getAppConfig("perf_music")))
	    {
	      // The player is rebuilt on every resume, so the sound plays each time the page returns
	      // to the front. An empty config counts as enabled, so sound is on by default.
	      startMediaPlayer = initBeepSound(startMediaPlayer,startPlayBeep,com.callelia.fitness.R.raw.registguide_start);
	      playBeep(startMediaPlayer,startPlayBeep);
	    }

	}
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("局部运动介绍页");
	    MobclickAgent.onPause(this);
	}

	private View.OnClickListener onBack = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private View.OnClickListener onVideoClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The spinner replaces the video area while the file loads; the handler below reverses
			// both once loading reports success.
			bodysence_sport_sub_progress.setVisibility(View.VISIBLE);
			bodysence_sport_sub_videoView.setVisibility(View.GONE);

			mp4FileManager.loadMP4(new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Only what == 1 swaps in the video; any other value goes straight to the base
					// handler with the views unchanged.
					if (msg.what == 1) {
						bodysence_sport_sub_video_button.setVisibility(View.GONE);
						bodysence_sport_sub_progress.setVisibility(View.GONE);
						// showNext moves the switcher to its next child. The video button is
						// hidden just before, so this switch follows at most one tap of that
						// button.
						bodysence_sport_sub_switcher.showNext();

						bodysence_sport_sub_videoView.setVisibility(View.VISIBLE);
					}

					super.handleMessage(msg);
				}

			}, sportModel.getInterpath(), bodysence_sport_sub_videoView,
					null, bodysence_sport_sub_progress);
		}
	};

	private View.OnClickListener onFaceStart = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// Uses the same extra key this page reads, so the next activity gets the sport model
			// unchanged; finish drops this page from the back stack.
			intent.putExtra("bodysencesport", sportModel);
			intent.setClass(BodySenceSubActivity.this, BodySenceSportFaceInActivity.class);
			startActivity(intent);
			finish();
		}
	};

	private View.OnClickListener onHandStart = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.putExtra("bodysencesport", sportModel);
			intent.setClass(BodySenceSubActivity.this, BodySenceSportHandInActivity.class);
			startActivity(intent);
			finish();
		}
	};

	private void initView() {

		bodysence_sport_sub_back_button = (Button) findViewById(R.id.bodysence_sport_sub_back_button);
		bodysence_sport_sub_back_button.setOnClickListener(onBack);

		bodysence_sport_sub_video_button = (Button) findViewById(R.id.bodysence_sport_sub_video_button);
		bodysence_sport_sub_video_button.setOnClickListener(onVideoClick);

		bodysence_sport_face_button = (Button) findViewById(R.id.bodysence_sport_face_button);
		bodysence_sport_face_button.setOnClickListener(onFaceStart);

		bodysence_sport_hand_button = (Button) findViewById(R.id.bodysence_sport_hand_button);
		bodysence_sport_hand_button.setOnClickListener(onHandStart);

		bodysence_sport_sub_anim_image = (ImageView) findViewById(R.id.bodysence_sport_sub_anim_image);
		// imageLoader and bannerloadOptions are inherited from BaseActivity, since this class does
		// not declare them.
		imageLoader.displayImage(sportModel.getSportMaxImage(), bodysence_sport_sub_anim_image, bannerloadOptions);

		bodysence_sport_sub_title_textView = (TextView) findViewById(R.id.bodysence_sport_sub_title_textView);
		bodysence_sport_sub_title_textView.setText(title);

		bodysence_sport_sub_name_textView = (TextView) findViewById(R.id.bodysence_sport_sub_name_textView);
		bodysence_sport_sub_name_textView.setText(sportModel.getSportName());

		bodysence_sport_sub_efficacies_textView = (TextView) findViewById(R.id.bodysence_sport_sub_efficacies_textView);
		bodysence_sport_sub_efficacies_textView.setText(sportModel.getEfficacies());

		bodysence_sport_sub_guide_textView = (TextView) findViewById(R.id.bodysence_sport_sub_guide_textView);
		bodysence_sport_sub_guide_textView.setText(sportModel.getIntroduction());

		bodysence_sport_sub_videoView = (VideoView) findViewById(R.id.bodysence_sport_sub_videoView);
		bodysence_sport_sub_progress = (ProgressBar) findViewById(R.id.bodysence_sport_sub_progress);
		bodysence_sport_sub_switcher = (ViewSwitcher) findViewById(R.id.bodysence_sport_sub_switcher);

		// Both start hidden; only the video button's click makes the spinner and then the video
		// visible.
		bodysence_sport_sub_progress.setVisibility(View.GONE);
		bodysence_sport_sub_videoView.setVisibility(View.GONE);

	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
