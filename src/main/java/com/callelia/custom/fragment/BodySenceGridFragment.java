/*
 * Shows a grid of body-sensing exercises for one body part and locks paid ones behind a 200-gold
 * unlock. The argument index picks a sport type in initType. init then loads the matching
 * CountSportModel list from the database and gives it to BodysenceMainAdapter, and the onShow
 * listener reads the same mSportModels list by position. An exercise is open when its isFree flag
 * is 0, or when a GoodsModel named after it has an overDate still in the future; the adapter's
 * lock icon and the click handler apply this same test. unLockSenceSport records the purchase,
 * charges the user and rebuilds the grid through init.
 */
package com.callelia.custom.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.BodySenceMainActivity;
import com.callelia.fitness.BodySenceSubActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.db.GoodsModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 局部运动
 */
public class BodySenceGridFragment extends BaseFragment {
	private static final String TAG = "BodySenceGridFragment";
	/**
	 * Read from the arguments bundle. Values 0 to 7 match the QUICKACTION_ID_ body-part constants,
	 * and any other value keeps the field defaults below.
	 */
	private int index;

	private ProgressDialog pd;

	private String title;
	private String intro;

	private GridView mGridView;
	private BodySenceMainActivity bodySenceMainActivity;
	private List<CountSportModel> mSportModels;

	/**
	 * Sport type used for the database query and passed to the unlock call; it starts as the thigh
	 * label, so an unmatched index still loads a list.
	 */
	private String defaultSportType = "大腿";

	/**
	 * Set together with the sport type in initType.
	 */
	private String defaultFoodType = "瘦大腿体感运动教程";

	public static final int QUICKACTION_ID_BUY = 1;

	/**
	 * Body-part ids compared against index in initType; they run from 0 to 7 with no gaps.
	 */
	public static final int QUICKACTION_ID_THIGH = 0;

	public static final int QUICKACTION_ID_ABDOMEN = 1;

	public static final int QUICKACTION_ID_ARM = 2;

	public static final int QUICKACTION_ID_HIPS = 3;

	public static final int QUICKACTION_ID_CALF = 4;

	public static final int QUICKACTION_ID_CHEST = 5;

	public static final int QUICKACTION_ID_WAIST = 6;

	public static final int QUICKACTION_ID_BACK = 7;

	/**
	 * No arguments bundle is attached here, so unless the caller sets one, onCreate leaves index
	 * at 0 (thigh) and title and intro null.
	 */
	public static BodySenceGridFragment newInstance() {
		BodySenceGridFragment f = new BodySenceGridFragment();

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			index = bundle.getInt("index");
			title = bundle.getString("title");
			intro = bundle.getString("intro");
		}
		// The host must be BodySenceMainActivity, or this cast throws ClassCastException; the
		// reference later serves as the adapter context and the Intent source.
		bodySenceMainActivity = (BodySenceMainActivity) mActivity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.fragment_bodysence_grid, container,
				false);

		// Views are found before listeners are attached and before init fills the grid, because
		// both steps dereference mGridView.
		findViewById();
		setListener();
		init();
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name, so the analytics page span
		// covers the visible period.
		MobclickAgent.onPageStart("局部运动列表页");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("局部运动列表页");
	}

	@Override
	protected void findViewById() {
		mGridView = (GridView) findViewById(R.id.bodysence_main_gridView);
	}

	@Override
	protected void setListener() {
		mGridView.setOnItemClickListener(onShow);
	}

	@Override
	protected void init() {
		// initType runs first so the query below uses this fragment's type; for example, index 2
		// loads the arm list. After an unlock, init runs again and sets a fresh adapter so the
		// lock icons match the new purchase.
		initType();
		mSportModels = applicationEx.getDBService().getCountSportsByType(
				defaultSportType);
		mGridView.setAdapter(new BodysenceMainAdapter(bodySenceMainActivity,
				mSportModels, R.layout.view_bodysence_main_gridview_item));
	}

	private void initType() {
		switch (index) {
		case QUICKACTION_ID_THIGH:
			defaultSportType = "大腿";
			defaultFoodType = "瘦大腿体感运动教程";
			break;

		case QUICKACTION_ID_ABDOMEN:
			defaultSportType = "腹部";
			defaultFoodType = "收腹体感运动教程";
			break;

		case QUICKACTION_ID_ARM:
			defaultSportType = "手臂";
			defaultFoodType = "瘦臂体感运动教程";
			break;

		case QUICKACTION_ID_HIPS:
			defaultSportType = "臀部";
			defaultFoodType = "翘臀体感运动教程";
			break;

		case QUICKACTION_ID_CALF:
			defaultSportType = "小腿";
			defaultFoodType = "瘦小腿体感运动教程";
			break;
		case QUICKACTION_ID_CHEST:
			defaultSportType = "胸部";
			defaultFoodType = "美胸体感运动教程";
			break;
		case QUICKACTION_ID_WAIST:
			defaultSportType = "腰部";
			defaultFoodType = "瘦腰体感运动教程";
			break;
		case QUICKACTION_ID_BACK:
			defaultSportType = "背部";
			defaultFoodType = "背部体感运动教程";
			break;
		default:
			break;
		}
	}

	public class BodysenceMainAdapter extends BaseAdapter {

		/**
		 * Same list object as mSportModels, so a grid position and a click position point to the
		 * same row.
		 */
		private List<CountSportModel> gridItems;

		private LayoutInflater gridContainer;

		private int itemViewResource;
		private Activity context;

		/**
		 * View holder stored in each item view's tag, so recycled views skip the findViewById
		 * lookups.
		 */
		class GridItemView {

			public ImageView bodysence_item_image;
			public ImageView bodysence_item_lock_image;
			public TextView bodysence_item_text;
		}

		public BodysenceMainAdapter(Activity context,
				List<CountSportModel> data, int resource) {
			this.context = context;
			this.gridContainer = LayoutInflater.from(context);
			this.itemViewResource = resource;
			this.gridItems = data;
		}

		@Override
		public int getCount() {
			return gridItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			GridItemView gridItemView = null;
			// A null convertView means no recycled view is available: inflate one and cache its
			// children. Otherwise reuse the cached holder from the tag.
			if (convertView == null) {
				convertView = gridContainer.inflate(itemViewResource, null);
				gridItemView = new GridItemView();

				gridItemView.bodysence_item_image = (ImageView) convertView
						.findViewById(R.id.bodysence_item_image);
				gridItemView.bodysence_item_text = (TextView) convertView
						.findViewById(R.id.bodysence_item_text);
				gridItemView.bodysence_item_lock_image = (ImageView) convertView
						.findViewById(R.id.bodysence_item_lock_image);
				convertView.setTag(gridItemView);

			} else {
				gridItemView = (GridItemView) convertView.getTag();
			}

			CountSportModel sportModel = gridItems.get(position);
			imageLoader.displayImage(
					sportModel.getSportMinImage(),
					gridItemView.bodysence_item_image, senceOptions);

			// Free items (isFree 0) hide the lock. Paid items (isFree 1) hide it only while a
			// purchase record exists and its overDate is later than now. For example, an overDate
			// one day ahead gives a positive difference, so the item shows unlocked.
			if (sportModel.getIsFree() == 0) {
				gridItemView.bodysence_item_lock_image.setVisibility(View.INVISIBLE);
				LogUtil.i(TAG, "isfree" + sportModel.getIsFree());
			} else if (sportModel.getIsFree() == 1) {
				GoodsModel goodsModel = applicationEx.getDBService().getBodysenceGoods(sportModel.getSportName());

				if (goodsModel!=null && goodsModel.getOverDate() - System.currentTimeMillis() > 0) {
					gridItemView.bodysence_item_lock_image.setVisibility(View.INVISIBLE);
				} else {
					gridItemView.bodysence_item_lock_image.setVisibility(View.VISIBLE);
				}
				
				LogUtil.i(TAG, "isfree" + sportModel.getIsFree());
			}

			gridItemView.bodysence_item_text.setText(sportModel.getSportName());
			// The model is kept on the label's tag, but the click listener looks rows up by
			// position instead.
			gridItemView.bodysence_item_text.setTag(sportModel);
			return convertView;
		}

	}

	private AdapterView.OnItemClickListener onShow = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View v,
				final int position, final long id) {

			LogUtil.i("BodySenceGridFragment", "gridview onclick");

			// Applies the same free or unexpired-purchase test as getView, so the lock icon and
			// the click result agree.
			final CountSportModel sportModel = mSportModels.get(position);
			GoodsModel goodsModel = applicationEx.getDBService()
					.getBodysenceGoods(sportModel.getSportName());
			
			
			// Open exercises start BodySenceSubActivity with the model plus the title and intro
			// received in the arguments.
			if (sportModel.getIsFree() == 0) {
				Intent intent = new Intent();
				intent.putExtra("bodysencesport", sportModel);
				intent.putExtra("title", title);
				intent.putExtra("intro", intro);
				intent.setClass(bodySenceMainActivity,
						BodySenceSubActivity.class);
				startActivity(intent);

			} else if (sportModel.getIsFree() == 1) {

				if (goodsModel!=null && goodsModel.getOverDate() - System.currentTimeMillis() > 0) {
					Intent intent = new Intent();
					intent.putExtra("bodysencesport", sportModel);
					intent.putExtra("title", title);
					intent.putExtra("intro", intro);
					intent.setClass(bodySenceMainActivity,
							BodySenceSubActivity.class);
					startActivity(intent);
				} else {
					// Locked exercise: 200 gold or more offers an unlock confirmation; anything
					// less shows a message chosen by the balance.
					UserModel user = applicationEx.getCurrentUser();
					final int gold = user.getGold();
					if (gold >= 200) {
						showAlertDialog(
								"提示",
								"确定用200金币解锁这个运动？（有效期30天）",
								"确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {

										unLockSenceSport(sportModel);
									}
								},
								"取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
									}
								});

					} else {
						String tip = "";
						// 0 gold gets the no-gold text. 150 to 199 shows the amount still missing
						// (170 gives 200 - 170 = 30). 1 to 149 shows the current gold.
						if (gold == 0) {
							tip = "你太懒了，你都没有金币，赶快去运动赚取金币吧！";
						} else if (gold >= 150) {
							int balance = 200 - gold;
							tip = "糟糕了，您还差" + balance + "金币，赶快去运动赚取金币吧！";
						} else {
							tip = "糟糕了，您只有区区" + gold + "金币，赶快去运动赚取金币吧！";
						}

						showAlertDialog("提示", tip, "确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
									}
								}, "取消", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {

									}
								});
					}
				}

			}
		}
	};

	private void unLockSenceSport(final CountSportModel sportModel) {

		// Handler passed to unLockSport; it adds nothing to default message handling, so that
		// call's replies do not change the steps below.
		Handler unLockHanler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}
		};
		applicationEx.unLockSport(mActivity, unLockHanler,
				sportModel.getSportName(), defaultSportType);

		UserModel user = applicationEx.getCurrentUser();
		int gold = user.getGold();
		// Local purchase record named after the sport. getBodysenceGoods finds it by that name,
		// and its overDate from DateUtils.getTimeOfNextMonth decides when the lock comes back.
		GoodsModel goodsModel = new GoodsModel();
		goodsModel.setName(sportModel.getSportName());
		goodsModel.setCoin(200);
		goodsModel.setBuydate(System.currentTimeMillis());
		goodsModel.setOverDate(DateUtils.getTimeOfNextMonth());
		applicationEx.getDBService().createGoodsModel(goodsModel);

		// Deducts 200 from the gold read before the insert and saves the user.
		user.setGold(gold - 200);
		applicationEx.getDBService().updateUser(user);

		// 用户解锁运动后，重新设置经验值
		JSONObject paramObject = new JSONObject();
		try {
			// Profile sent to the server: exp is the current experience plus the value
			// updateLevelByIndex returns for the user's level index, and coin is read again from
			// getCurrentUser after the deduction.
			LevelModel level = applicationEx.getCurrentUser().getLevel();
			int exp = applicationEx.getCurrentUser().getExperience();
			int levelExp = applicationEx.getDBService().updateLevelByIndex(
					level.getIndex());
			paramObject.put("level", level.getName());
			paramObject.put("coin", applicationEx.getCurrentUser().getGold());
			paramObject.put("exp", exp + levelExp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		applicationEx.setPersonalInfo(mActivity, new Handler(), paramObject);

		// Reloads the list from the database so the unlocked item drops its lock icon.
		init();
		showShortToast("解锁运动成功");
	}
}
