/*
 * Shows the current user's PK results for yesterday: one card per sport recorded in the local
 * database, the total calories, the national rank and the gold count. onCreate reads yesterday's
 * PKSport rows before any view exists. onCreateView then binds the views, wires the join button to
 * PKActivity, and calls init to build the cards and request the rank. When yesterday has records,
 * initData also calls loadData, so init sends two rank requests, each with its own progress
 * dialog.
 */
package com.callelia.custom.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.PKActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.db.PKSport;
import com.callelia.fitness.json.pk.MyPKRank;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class PKMyRecordFragment extends BaseFragment {

	private TextView mypkrecord_pk_trip_text;
	private TextView mypkrecord_pk_ranking_text;
	private LinearLayout mypkrecord_pk_yesterday_item_layout;
	private Button mypkrecord_pk_button;
	private TextView mypkrecord_pk_ranking_calorie_text;
	private TextView mypkrecord_pk_gold_text;
	/**
	 * Loaded in onCreate and read by initData, so it must be non-null before the view is created.
	 */
	private List<PKSport> pkSports;
	private int totalCal = 0;
	
	public static PKMyRecordFragment newInstance() {
		PKMyRecordFragment fragment = new PKMyRecordFragment();

		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 得到昨日PK数据
		pkSports = applicationEx.getDBService().findPKSportByDate(DateUtils.getYesterday());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_my_pk_record,
				container, false);
		findViewById();
		setListener();
		init();

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的昨日pk战绩页"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的昨日pk战绩页");
	}

	@Override
	protected void findViewById() {

		// 得到活动button
		mypkrecord_pk_button = (Button) findViewById(R.id.mypkrecord_pk_button);

		// 得到布局
		mypkrecord_pk_yesterday_item_layout = (LinearLayout) findViewById(R.id.mypkrecord_pk_yesterday_item_layout);

		// 得到提示文字
		mypkrecord_pk_trip_text = (TextView) findViewById(R.id.mypkrecord_pk_trip_text);

		// 得到排行
		mypkrecord_pk_ranking_text = (TextView) findViewById(R.id.mypkrecord_pk_ranking_text);
	
		// 得到排行卡路里
		mypkrecord_pk_ranking_calorie_text = (TextView)findViewById(R.id.mypkrecord_pk_ranking_calorie_text);
		
		// 得到元宝数
		mypkrecord_pk_gold_text = (TextView)findViewById(R.id.mypkrecord_pk_gold_text);
	}

	@Override
	protected void setListener() {

		// 立即参与按钮
		mypkrecord_pk_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				//跳转PKActivity
				Intent mIntent = new Intent(mActivity, PKActivity.class);
				mActivity.startActivity(mIntent);	
			}
		});
	}

	@Override
	protected void init() {
		// 初始化数据
		initData();
		//在服务器得到当前排名
		loadData();
	}

	private void initData() {
		
		// A width of 0 with weight 1 gives each card an equal share of the row. The margins are in
		// pixels, and one params object is shared by all cards.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		
		//左右空开5
		params.setMargins(5, 0, 5, 0);
		
		// Reset so that running initData again does not add to an earlier total.
		totalCal = 0;
		
		// 判断是否有参与
		if (pkSports.size() != 0) {
			// 提示文字不可见
			mypkrecord_pk_trip_text.setVisibility(View.GONE);
			
			//清空之前layout中的内容
			mypkrecord_pk_yesterday_item_layout.removeAllViews();

			int yesterdayCalorie = 0;
			for (PKSport pkSport : pkSports) {
				

				// 得到卡路里
				yesterdayCalorie += pkSport.getTotalcal();

				// 初始化一个item为刷新显示布局
				View contentView = null;


				// 在数据库中查到运动
				// 转换需要的数据(单位,卡路里)
				HashMap<String, Object> paramMap = new HashMap<String, Object>();
				// Looks up the sport's definition by name to get its icon. The result is used
				// without a null check at the icon load, so every recorded sport name needs a
				// matching entry.
				paramMap.put("SPORTNAME", pkSport.getName());

				CountSportModel countSport = applicationEx.getDBService()
						.getCountSportByField(paramMap);

				contentView = LayoutInflater.from(mActivity).inflate(
						R.layout.view_zhanji_item, null);

				// 单位textview
				TextView mSportNumberUnit = (TextView) contentView
						.findViewById(R.id.view_pk_yestoday_unit);
				TextView mSportKilocalorie = (TextView) contentView
						.findViewById(R.id.view_zhanji_item_cal_kilocalorie);

				// 运动项目显示相应的图标
				ImageView mSportImage = (ImageView) contentView
						.findViewById(R.id.view_pk_yestoday_sprot_icon);

				imageLoader
						.displayImage(countSport.getSportMinImage(),
								mSportImage, senceOptions);

				// 运动项目
				TextView mSportName = (TextView) contentView
						.findViewById(R.id.view_zhanji_item_name_tv);
				mSportName.setText(pkSport.getName());

			
				TextView mSportNumber = (TextView) contentView
						.findViewById(R.id.view_zhanji_item_count_tv);

				TextView mSportConSume = (TextView) contentView
						.findViewById(R.id.view_zhanji_item_cal_tv);

				// 如果运动次数为0,说明没有参与
				if (pkSport.getCount()==0) {

					mSportNumberUnit.setVisibility(View.GONE);
					mSportKilocalorie.setVisibility(View.GONE);
					mSportConSume.setVisibility(View.GONE);
					mSportNumber.setText("未参与");
					
				}else {

					// 运动数量
					mSportNumber.setText(pkSport.getCount() + "");

					// 消耗卡路里
					mSportConSume.setText(pkSport.getTotalcal() + "");
				}

				// 给布局添加item（布局params，左右展开）
				contentView.setLayoutParams(params);
				
				// 给layout添加item
				mypkrecord_pk_yesterday_item_layout.addView(contentView);
				
				//计算总卡路里
				totalCal+=pkSport.getTotalcal();
			}
			
			//加载排名等数据
			loadData();

		} else {
			// 提示文字可见
			mypkrecord_pk_trip_text.setVisibility(View.VISIBLE);
		}
		
		//显示卡路里
		mypkrecord_pk_ranking_calorie_text.setText(totalCal + "");
		
	}
	
	// 从服务器上得到PK的排名
	public void loadData() {
		// The Handler dismisses the dialog on every reply, whether or not the parse succeeds.
		final ProgressDialog pd = Utils.customProgressDialog(mActivity,
				"正在获取PK排名...");
		Handler myPkRankingHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				pd.dismiss();

				// msg.obj must be non-null, since toString is called on it before parsing.
				MyPKRank myPKRank = MyPKRank.parse(msg.obj.toString());
				// When the result is not OK, the rank and gold texts keep their previous values.
				if (myPKRank.getResult().OK()) {

					// 如果排名是0,即未入榜
					if (myPKRank.getRank() == 0) {
						mypkrecord_pk_ranking_text.setText("未入榜");
					} else {
						mypkrecord_pk_ranking_text.setText("全国排名第"
								+ myPKRank.getRank() + "名");
					}
					
					// 显示元宝数
					mypkrecord_pk_gold_text.setText(applicationEx.getCurrentUser().getPkTotalGold()+"");
				}
			}
		};
		
		// The rank reply is delivered to myPkRankingHandler. The gold count shown there comes from
		// the locally held current user, not from this reply.
		applicationEx.getMyPkRanking(mActivity, myPkRankingHandler);
	}

}
