/*
 * Shows today's food-intake records and compares their summed calories with the user's daily plan.
 * Each time the fragment resumes, init reloads today's records from the DB service, builds a new
 * adapter over them, and calls refreshIntakeCal. That method totals the calories, caps the total
 * at the plan, animates the image bar, and starts a one-shot Timer whose task posts to mHandler so
 * that the ProgressBar is updated on the handler's thread. The fields caloricIntakes and
 * realIntake are shared by init, refreshIntakeCal and the adapter's delete buttons. Clicks open
 * the search or record screens, or hide the first-run guide overlay.
 */
package com.callelia.custom.fragment;

import com.callelia.fitness.qingplus.main.MainActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.CaloricIntakesRecordActivity;
import com.callelia.fitness.CourseKeySearchActivity;
import com.callelia.fitness.CourseSearchActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.db.CaloricIntake;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 菜谱
 */
public class Menu2Fragment extends BaseFragment implements OnClickListener {

	/**
	 * Set from mActivity in onCreate; used as the inflater context in the adapter and cast to
	 * MainActivity in calBarScroll.
	 */
	private Context mContext;
	private TextView menu_calorie_control_textview;// 计划摄入量
	private TextView menu_calorie_in_textview;// 实际摄入量
	private ListView menu_course_listview;// 菜谱
	private ImageView menu_bottom_imageview;// 没有数据时候的图片
	private ImageView menu_calorie_bar_imageview;// 热量摄取条(屏幕尺寸满的条)
	private RelativeLayout menu_guide_layout;// 引导层
	private TextView menu_key_search_textview;// 快速搜索栏
	private Button menu_today_button;// 固定按钮组件
	private Button menu_calorie_record_button;// 固定按钮组件
	/**
	 * A new instance is created on every init, so the list shows the records reloaded at each
	 * resume.
	 */
	private ListCaloricIntakeAdapter caloricIntakeAdapter;

	/**
	 * Because refreshIntakeCal adds onto this field, every caller sets it to 0 first, as init and
	 * the delete handler do.
	 */
	private int realIntake = 0; // 实际摄入量
	private int controlIntake = 0;// 计划摄入量
	/**
	 * Read directly by the adapter and by refreshIntakeCal; the delete buttons remove entries from
	 * it in place.
	 */
	private List<CaloricIntake> caloricIntakes;

	private TimerTask mTimerTask;

	/**
	 * Replaced on every refresh after the previous timer is cancelled, so at most one progress
	 * update is pending.
	 */
	private Timer mTimer;// 定时器

	private Handler mHandler;// 更新进度条控制

	private int mProgressNum = 0;// 记录进度条数量

	/**
	 * Its max is set to controlIntake, and its progress is set to realIntake by mHandler.
	 */
	private ProgressBar menu_calorie_bar_imageview_two;

	public static Menu2Fragment newInstance() {
		Menu2Fragment menuFragment = new Menu2Fragment();
		return menuFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = mActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_menu2, container, false);
		findViewById();
		setListener();
		// The handler is created here, before onResume runs init, so the timer task started from
		// refreshIntakeCal always finds mHandler set.
		progressHandler();
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("饮食记录页");
		// Reloading on every resume means records added in the search or record screens show up
		// when the user returns.
		init();
		checkGuid();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("饮食记录页");
	}

	@Override
	protected void findViewById() {
		menu_key_search_textview = (TextView) findViewById(R.id.menu_key_search_textview);
		menu_today_button = (Button) findViewById(R.id.menu_today_button);
		menu_calorie_in_textview = (TextView) findViewById(R.id.menu_calorie_in_textview);
		menu_calorie_control_textview = (TextView) findViewById(R.id.menu_calorie_control_textview);
		menu_calorie_record_button = (Button) findViewById(R.id.menu_calorie_record_button);
		menu_calorie_bar_imageview = (ImageView) findViewById(R.id.menu_calorie_bar_imageview);
		menu_calorie_bar_imageview_two = (ProgressBar) findViewById(R.id.act_main_progress_cal);
		menu_bottom_imageview = (ImageView) findViewById(R.id.menu_bottom_imageview);
		menu_course_listview = (ListView) findViewById(R.id.menu_course_listview);
		menu_guide_layout = (RelativeLayout) findViewById(R.id.menu_guid_layout);
	}

	@Override
	protected void setListener() {
		menu_key_search_textview.setOnClickListener(this);
		menu_today_button.setOnClickListener(this);
		menu_calorie_record_button.setOnClickListener(this);
		menu_bottom_imageview.setOnClickListener(this);
		menu_guide_layout.setOnClickListener(this);
	}

	@Override
	protected void init() {
		realIntake = 0;
		controlIntake = 0;
		// The planned value goes into this TextView first, and refreshIntakeCal parses it back
		// with Integer.parseInt, so getDailyInCals must print as a plain integer or a
		// NumberFormatException is thrown.
		menu_calorie_control_textview.setText(applicationEx.getCurrentUser()
				.getDailyInCals() + "");

		caloricIntakes = applicationEx.getDBService().getCaloricIntakesByEaten(
				DateUtils.getCurrentDate(), 1);

		caloricIntakeAdapter = new ListCaloricIntakeAdapter();
		menu_course_listview.setAdapter(caloricIntakeAdapter);

		// Both branches refresh the totals; with no records the sum stays 0 and the bar animates
		// to 0. The empty branch leaves the list's visibility unchanged.
		if (Utils.isEmpty(caloricIntakes)) {

			refreshIntakeCal();
			menu_bottom_imageview.setVisibility(View.VISIBLE);

		} else {

			refreshIntakeCal();
			menu_bottom_imageview.setVisibility(View.GONE);
			menu_course_listview.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 首次进入时显示引导层
	 */
	private void checkGuid() {
		// The key is absent only on first use; storing "1" makes the overlay appear once per
		// stored config.
		if (appConfig.get("menu_guid") == null) {
			menu_guide_layout.setVisibility(View.VISIBLE);
			appConfig.set("menu_guid", "1");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The search box and the empty-state image both pass tag "search" but open different
		// activities; the today button passes no bundle.
		case R.id.menu_key_search_textview: {

			Bundle bundle = new Bundle();
			bundle.putString("tag", "search");
			Utils.jumpUI(mActivity, CourseKeySearchActivity.class, false,
					false, bundle);
			break;
		}
		case R.id.menu_today_button:
			Utils.jumpUI(mActivity, CourseSearchActivity.class, false,
					false);
			break;
		case R.id.menu_calorie_record_button: {
			Bundle bundle = new Bundle();
			bundle.putString("tag", "record");
			Utils.jumpUI(mActivity, CaloricIntakesRecordActivity.class,
					false, false, bundle);
			break;
		}
		case R.id.menu_bottom_imageview: {
			Bundle bundle = new Bundle();
			bundle.putString("tag", "search");
			Utils.jumpUI(mActivity, CourseSearchActivity.class, false,
					false, bundle);
			break;
		}
		case R.id.menu_guid_layout:
			menu_guide_layout.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}

	/**
	 * 计算进度条的宽度
	 */
	private float calBarScroll(double controlIntake, double realIntateCal) {
		WindowManager manager = ((MainActivity) mContext).getWindowManager();
		Display display = manager.getDefaultDisplay();
		int screenW = display.getWidth();
		// Example: a 1080-pixel screen and a plan of 2000 give (1080 - 40) / 2000 = 0.52, so an
		// intake of 500 moves the bar 260 pixels.
		double coefficient = ((screenW - 40) / controlIntake);
		return (float) (realIntateCal * coefficient);
	}

	/**
	 * 初始化进度条条动画参数
	 */
	private AnimationSet setAnimation(float mFromX, float mToX, float mFromY,
			float mToY, boolean fillAfter) {

		// AnimationSet(true) shares its interpolator with the single 2000 ms translation;
		// fillAfter keeps the bar at its end position instead of letting it snap back.
		AnimationSet as_two = new AnimationSet(true);

		TranslateAnimation ta = new TranslateAnimation(mFromX, mToX, mFromY,
				mToY);
		ta.setDuration(2000);
		as_two.addAnimation(ta);

		as_two.setFillAfter(fillAfter);
		return as_two;
	}

	/**
	 * 实例化handler
	 */
	private void progressHandler() {
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Only what == 0 is handled; the progress reads realIntake when the message runs,
				// after the cap has been applied.
				if (msg.what == 0) {
					menu_calorie_bar_imageview_two.setProgress(realIntake);
				}
				super.handleMessage(msg);
			}

		};
	}

	/**
	 * 刷新摄取的热量
	 */
	private void refreshIntakeCal() {
		mProgressNum = 0;
		// Each record adds cal * amount / 100; for example, cal 200 with amount 150 adds 300.
		for (CaloricIntake caloricIntake : caloricIntakes) {
			realIntake += caloricIntake.getCal() * caloricIntake.getAmount()
					/ 100;
		}
		// The label is set before the cap below, so it shows the true total while the bar stops at
		// the plan.
		menu_calorie_in_textview.setText(realIntake + "");

		controlIntake = Integer.parseInt(menu_calorie_control_textview
				.getText().toString());

		// Example: a total of 2300 against a plan of 2000 shows 2300 in the label, sets realIntake
		// to 2000 so both bars are full, and shows the warning toast.
		if (realIntake > controlIntake) {
			realIntake = controlIntake;
			Toast.makeText(mActivity, "你今天摄入的热量超过了计划热量，注意控制饮食哦~亲",
					Toast.LENGTH_LONG).show();
		}

		menu_calorie_bar_imageview_two.setMax(controlIntake);
		// From-Y and to-Y are both getTop(), so the movement is horizontal only, from 0 to the
		// width given by calBarScroll.
		menu_calorie_bar_imageview.startAnimation(setAnimation(0,
				calBarScroll(controlIntake, realIntake),
				menu_calorie_bar_imageview.getTop(),
				menu_calorie_bar_imageview.getTop(), true));

		progressTimer();

	}

	/**
	 * 开始任务
	 */
	private void progressTimer() {

		mTimerTask = new TimerTask() {

			@Override
			public void run() {
				// This runs on the Timer's background thread, so it only posts a message; the view
				// change happens in mHandler.handleMessage.
				Message message = new Message();
				message.what = 0;
				mHandler.sendMessage(message);
			}
		};

		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		// A single run after 20 ms, not a repeating schedule.
		mTimer.schedule(mTimerTask, 20);

	}

	/**
	 * Cached in each row's tag, so a recycled convertView skips its findViewById lookups.
	 */
	class Holder {
		TextView nameTv;
		TextView calTv;
		TextView quantityTv;
		Button deleteBtn;
	}

		private class ListCaloricIntakeAdapter extends BaseAdapter {
	
			@Override
			public int getCount() {
				return caloricIntakes.size();
			}
	
			@Override
			public Object getItem(int position) {
				return caloricIntakes.get(position);
			}
	
			@Override
			public long getItemId(int position) {
				return position;
			}
	
			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {
	
				Holder holder = null;
				if (convertView == null) {
					holder = new Holder();
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.view_cal_intake, null);
					holder.nameTv = (TextView) convertView
							.findViewById(R.id.cal_intake_name_tv);
					holder.calTv = (TextView) convertView
							.findViewById(R.id.cal_intake_cal_tv);
					holder.quantityTv = (TextView) convertView
							.findViewById(R.id.cal_intake_quantity);
					holder.deleteBtn = (Button) convertView
							.findViewById(R.id.cal_intake_xx_btn);
	
					convertView.setTag(holder);
				} else {
					holder = (Holder) convertView.getTag();
				}
	
				CaloricIntake caloricIntake = caloricIntakes.get(position);
				holder.nameTv.setText(caloricIntake.getCourseName());
				holder.calTv.setText((caloricIntake.getCal()
						* caloricIntake.getAmount() / 100)
						+ "千卡");
				holder.quantityTv.setText(caloricIntake.getAmount() + "克");
				holder.deleteBtn
						.setBackgroundResource(R.drawable.menu_delete_statel);
				// A new listener is set on every bind so that it captures this row's current
				// position.
				holder.deleteBtn.setOnClickListener(new OnClickListener() {
	
					@Override
					public void onClick(View v) {
	
						// The database delete reads the element before it is removed from the
						// list; removing it first would shift the indices.
						applicationEx.getDBService().deleteCaloricIntake(
								DateUtils.getCurrentDate(),
								caloricIntakes.get(position), 1);
						caloricIntakes.remove(position);
	
						// Reset because refreshIntakeCal accumulates into realIntake.
						realIntake = 0;
						refreshIntakeCal();
						notifyDataSetChanged();
	
						// When the last record is deleted, the list is hidden and the empty-state
						// image, which opens the search screen, is shown.
						if (caloricIntakes.size() == 0) {
	
							menu_course_listview.setVisibility(View.GONE);
							menu_bottom_imageview.setVisibility(View.VISIBLE);
						}
	
					}
				});
	
				return convertView;
			}
	
		}

}
