/*
 * Shows the intro screen for a PK shake round. It reads a CountSportModel and a PKSport from the
 * launching Intent's extras, fills in the sport's image, name and introduction, and plays a start
 * sound on each resume when the perf_music setting is empty or "true". The video button asks
 * MP4FileManager to load the sport's intro video into the VideoView, and the handler's what == 1
 * message swaps the switcher to the video. The start button passes both models on, under the same
 * keys, to PKingActivity and closes this screen.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.callelia.fitness.db.PKSport;
import com.callelia.fitness.util.MP4FileManager;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * @ClassName: PKReadyActivity
 * @Description: 开始摇的准备页面
 * 
 */
public class PKReadyActivity extends BaseActivity {

	/**
	 * Extra keys for the two models; PKingActivity declares identical strings, so both screens
	 * read and write the same bundle entries.
	 */
	public static final String PKSPORTMODEL = "PkSportModel";
	public static final String COUNTSPORTMODEL = "CountSportModel";

	// 界面控件
	private Button pk_ready_back_button;
	private Button pk_ready_start_button;
	private ImageView pk_ready_anim_image;
	private TextView pk_ready_title_textView;
	private TextView pk_ready_name_textView;
	private TextView pk_ready_guide_textView;
	private VideoView pk_ready_videoView;
	private Button pk_ready_video_button;
	private ProgressBar pk_ready_progress;
	private ViewSwitcher pk_ready_switcher;

	// 与本地交互
	private MP4FileManager mp4FileManager;

	// 从上个页面读取过来的数据
	private CountSportModel sportModel;
	private PKSport pkSport;

	// 声音
	private MediaPlayer startMediaPlayer;
	/**
	 * Passed to initBeepSound and playBeep together with the player; nothing in this class changes
	 * it.
	 */
	private boolean startPlayBeep = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pk_ready);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			// initView dereferences sportModel right away, so the launching Intent must carry
			// COUNTSPORTMODEL; pkSport is only forwarded to the next screen.
			sportModel = (CountSportModel) bundle.getSerializable(COUNTSPORTMODEL);
			pkSport = (PKSport) bundle.getSerializable(PKSPORTMODEL);
		}

		// Used only by the video button listener; initView does not touch it.
		mp4FileManager = new MP4FileManager(PKReadyActivity.this);

		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PK运动介绍页");
		MobclickAgent.onResume(this);
		// The start sound is loaded only when perf_music is unset or "true"; otherwise
		// startMediaPlayer keeps its previous value, and playBeep is still called with it.
		if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music"))
				|| "true".equals(applicationEx.getAppConfig("perf_music"))) {
			// 获取开始的声音
			startMediaPlayer = initBeepSound(startMediaPlayer, startPlayBeep,
					R.raw.registguide_start);
		}
		playBeep(startMediaPlayer, startPlayBeep);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PK运动介绍页");
		MobclickAgent.onPause(this);
	}

	private void initView() {

		pk_ready_back_button = (Button) findViewById(R.id.pk_ready_back_button);
		pk_ready_back_button.setOnClickListener(onBack);

		pk_ready_start_button = (Button) findViewById(R.id.pk_ready_start_button);
		pk_ready_start_button.setOnClickListener(onStart);

		pk_ready_anim_image = (ImageView) findViewById(R.id.pk_ready_anim_image);
		pk_ready_video_button = (Button) findViewById(R.id.pk_ready_video_button);
		pk_ready_video_button.setOnClickListener(onVideoClick);

		// The loading drawable is decoded from resources and given to the bitmap manager as the
		// fallback image for the sport's large picture.
		mBitmapManager.loadBitmap(sportModel.getSportMaxImage(),
				pk_ready_anim_image, BitmapFactory.decodeResource(getResources(),
						R.drawable.bodysence_default_loading));
		pk_ready_title_textView = (TextView) findViewById(R.id.pk_ready_title_textView);
		pk_ready_title_textView.setText("PK热战");
		pk_ready_name_textView = (TextView) findViewById(R.id.pk_ready_name_textView);
		pk_ready_name_textView.setText(sportModel.getSportName());
		pk_ready_guide_textView = (TextView) findViewById(R.id.pk_ready_guide_textView);
		pk_ready_guide_textView.setText(sportModel.getIntroduction());
		pk_ready_videoView = (VideoView) findViewById(R.id.pk_ready_videoView);
		pk_ready_progress = (ProgressBar) findViewById(R.id.pk_ready_progress);
		pk_ready_switcher = (ViewSwitcher) findViewById(R.id.pk_ready_switcher);

		// The progress bar and video stay hidden until the user taps the video button.
		pk_ready_progress.setVisibility(View.GONE);
		pk_ready_videoView.setVisibility(View.GONE);

	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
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
			// The progress bar shows while the MP4 loads, and the video view stays hidden until
			// the handler reports that loading is done.
			pk_ready_progress.setVisibility(View.VISIBLE);
			pk_ready_videoView.setVisibility(View.GONE);
			// Loads the file at getInterpath with no MediaPlayer and hands over the progress bar;
			// only a message with what == 1 reveals the video, and any other message leaves the
			// progress bar showing.
			mp4FileManager.loadMP4(new Handler() {

				@Override
				public void handleMessage(Message msg) {
					if (msg.what == 1) {
						pk_ready_video_button.setVisibility(View.GONE);
						pk_ready_progress.setVisibility(View.GONE);
						// Moves the switcher to its next child so the video pane replaces the
						// button pane; this runs once per successful load.
						pk_ready_switcher.showNext();
						pk_ready_videoView.setVisibility(View.VISIBLE);
					}
					super.handleMessage(msg);
				}

			}, sportModel.getInterpath(), pk_ready_videoView, null, pk_ready_progress);
		}
	};

	private View.OnClickListener onStart = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Both models go on unchanged, and finish() drops this screen from the back stack, so
			// leaving the PK does not return here.
			Intent intent = new Intent();
			intent.putExtra(COUNTSPORTMODEL, sportModel);
			intent.putExtra(PKSPORTMODEL, pkSport);
			intent.setClass(PKReadyActivity.this, PKingActivity.class);
			startActivity(intent);
			finish();
		}
	};

}
