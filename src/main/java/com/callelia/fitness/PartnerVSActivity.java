/*
 * Shows a side-by-side comparison of two workout partners: profiles, a seven-day calorie bar
 * chart, today's progress against each partner's calorie plan, weekly totals, and one merged
 * activity timeline. onCreate reads an id from the launching intent and requests the partner
 * detail through applicationEx. A Handler built here receives the JSON reply, parses it into
 * PartnerHeroDetailDto and fills every view in initPartnerInfo. Pull-to-refresh repeats the same
 * request with the same Handler, and the comment button forwards the last parsed dto to
 * PartnerCommentActivity.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.json.partner.PartnerDetailDto;
import com.callelia.fitness.json.partner.PartnerHeroDetailDto;
import com.callelia.fitness.json.partner.PartnerSportLog;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshBase;
import com.callelia.fitness.view.pulltorefresh.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

public class PartnerVSActivity extends BaseActivity implements View.OnClickListener{

	private Button partner_vs_back_button;
	private ImageView partner_vs_first_user_icon;
	private TextView partner_vs_first_user_name;
	private ImageView partner_vs_first_user_sex;
	private TextView partner_vs_first_user_today_task;
	private TextView partner_vs_first_user_weight;
	private TextView partner_vs_first_user_target;
	private TextView partner_vs_first_week_consume_text;
	
	private ImageView partner_vs_second_user_icon;
	private TextView partner_vs_second_user_name;
	private ImageView partner_vs_second_user_sex;
	private TextView partner_vs_second_user_today_task;
	private TextView partner_vs_second_user_weight;
	private TextView partner_vs_second_user_target;
	private TextView partner_vs_second_week_consume_text;
	
	private TextView partner_vs_consume_total;//个人以及伴侣的总消耗
	private TextView partner_vs_first_consume_username;
	private TextView partner_vs_second_consume_username;
	
	private LinearLayout partner_vs_curve_date_layout;
	private LinearLayout partner_vs_curve_calorie_layout;
	
	/**
	 * Holds the seven day columns of the chart, refilled from the layouts' children on each
	 * successful load; index i is the same day in weekValue and in both weekCalorie arrays.
	 */
	private RelativeLayout[] curveDateLayout = new RelativeLayout[7];
	private RelativeLayout[] curveCalorieLayout = new RelativeLayout[7];
	
	private LinearLayout partner_vs_sport_record;
	
	private LinearLayout partner_vs_bottom_layout;
	private Button partner_vs_commentButton;
	
	/**
	 * Request key used when Id is absent; after a load it is overwritten with partner A's user id
	 * from the reply.
	 */
	private String partnerAId;
	/**
	 * When present this record id wins over partnerAId in loadPartnerVsScrollViewData.
	 */
	private String Id;
	/**
	 * Stays null until the first reply with ret 0; the comment button sends it on to the next
	 * screen.
	 */
	private PartnerHeroDetailDto partnerHeroDetailDto;
	
	private PullToRefreshScrollView partnerVsScrollView;
	private Handler partnerVsScrollViewHandler;
	/**
	 * Replaced by a new dialog on every load, so the Handler always dismisses the dialog of the
	 * latest request.
	 */
	private ProgressDialog pd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partner_vs);
		
		// Either extra may be missing; a field is set only when its string is non-null, so the two
		// may be set separately.
		Bundle bundle = getIntent().getExtras();
		
		if(bundle.getString("partnerAId") != null) {
			partnerAId = bundle.getString("partnerAId");
		}
		
		if(bundle.getString("Id") != null){
			Id = bundle.getString("Id");
		}
		
		// Views must be bound before listeners are attached and before the Handler can write into
		// them.
		findViewById();
		setListener();
		init();
		
		//初始化scrollview,并加载数据
		initPartnerVsScrollView();
		// Builds the Handler first and then starts the first network load, which shows the
		// progress dialog.
		initPartnerVsScrollViewData();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Starts and ends analytics page timing in onResume and onPause so each visit is counted
		// as one page view.
		MobclickAgent.onPageStart("拍档英雄榜详细页"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("拍档英雄榜详细页");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Binds every widget the Handler later fills; the chart children are not looked up here but
	 * taken by position in initPartnerInfo.
	 */
	public void findViewById(){
		partner_vs_back_button=(Button)findViewById(R.id.partner_vs_back_button);
		partner_vs_first_user_icon=(ImageView)findViewById(R.id.partner_vs_first_user_icon);
		partner_vs_first_user_name=(TextView)findViewById(R.id.partner_vs_first_user_name);
		partner_vs_first_user_sex=(ImageView)findViewById(R.id.partner_vs_first_user_sex);
		partner_vs_first_user_today_task=(TextView)findViewById(R.id.partner_vs_first_user_today_task);
		partner_vs_first_user_weight=(TextView)findViewById(R.id.partner_vs_first_user_weight);
		partner_vs_first_user_target=(TextView)findViewById(R.id.partner_vs_first_user_target);
		partner_vs_first_week_consume_text=(TextView)findViewById(R.id.partner_vs_first_week_consume_text);
		
		partner_vs_second_user_icon=(ImageView)findViewById(R.id.partner_vs_second_user_icon);
		partner_vs_second_user_name=(TextView)findViewById(R.id.partner_vs_second_user_name);
		partner_vs_second_user_sex=(ImageView)findViewById(R.id.partner_vs_second_user_sex);
		partner_vs_second_user_today_task=(TextView)findViewById(R.id.partner_vs_second_user_today_task);
		partner_vs_second_user_weight=(TextView)findViewById(R.id.partner_vs_second_user_weight);
		partner_vs_second_user_target=(TextView)findViewById(R.id.partner_vs_second_user_target);
		partner_vs_second_week_consume_text=(TextView)findViewById(R.id.partner_vs_second_week_consume_text);
		
		partner_vs_consume_total=(TextView)findViewById(R.id.partner_vs_consume_total);
		partner_vs_first_consume_username=(TextView)findViewById(R.id.partner_vs_first_consume_username);
		partner_vs_second_consume_username=(TextView)findViewById(R.id.partner_vs_second_consume_username);
		
		partner_vs_curve_date_layout=(LinearLayout)findViewById(R.id.partner_vs_curve_date_layout);
		partner_vs_curve_calorie_layout=(LinearLayout)findViewById(R.id.partner_vs_curve_calorie_layout);
		
		partner_vs_sport_record=(LinearLayout)findViewById(R.id.partner_vs_sport_record);
		
		partner_vs_commentButton=(Button)findViewById(R.id.partner_vs_bottom_comment_button);
		partner_vs_bottom_layout = (LinearLayout) findViewById(R.id.partner_vs_bottom_layout);
	}
	
	public void setListener() {
		partner_vs_back_button.setOnClickListener(this);
		partner_vs_commentButton.setOnClickListener(this);
	}
	
	public void init(){
		
	}
	
	/**
	 * 初始化拍档的信息
	 * @param partnerHeroDetailDto
	 */
	private void initPartnerInfo(PartnerHeroDetailDto partnerHeroDetailDto) {
		// Fills partner A's views from the reply, then partner B's. The chart, the timeline and
		// the percentages come next, all from the same dto.
		final PartnerDetailDto partnerDetailsA=partnerHeroDetailDto.getPartnerDetailsA();
		partnerAId = partnerDetailsA.getUserid();
		partner_vs_first_user_name.setText(partnerDetailsA.getName());
		// Only the exact value "女" (female) picks the round female avatar options and the female
		// badge; any other value, including an empty one, gets the male ones.
		if(partnerDetailsA.getSex().equals("女")){
			imageLoader.displayImage(partnerDetailsA.getLogo(), partner_vs_first_user_icon, roundWomanOptions);
			partner_vs_first_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
		}else {
			imageLoader.displayImage(partnerDetailsA.getLogo(), partner_vs_first_user_icon, roundManOptions);
			partner_vs_first_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
		}
		
		partner_vs_first_user_weight.setText(partnerDetailsA.getCurrentweight()+"");
		partner_vs_first_user_target.setText(partnerDetailsA.getTargetweight()+"");
		
		final PartnerDetailDto partnerDetailsB=partnerHeroDetailDto.getPartnerDetailsB();
		partner_vs_second_user_name.setText(partnerDetailsB.getName());
		if(partnerDetailsB.getSex().equals("女")){
			imageLoader.displayImage(partnerDetailsB.getLogo(), partner_vs_second_user_icon, roundWomanOptions);
			partner_vs_second_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
		}else {
			imageLoader.displayImage(partnerDetailsB.getLogo(), partner_vs_second_user_icon, roundManOptions);
			partner_vs_second_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
		}
		
		// Tapping either avatar opens that partner's personal home page, passing their user id as
		// targetUserId.
		partner_vs_first_user_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", partnerDetailsA.getUserid());
				Utils.jumpUI(PartnerVSActivity.this, PersonalHomeActivity.class, false, false,bundle);
			}
		});
		partner_vs_second_user_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle1 = new Bundle();
				bundle1.putString("targetUserId", partnerDetailsB.getUserid());
				Utils.jumpUI(PartnerVSActivity.this, PersonalHomeActivity.class, false, false, bundle1);
			}
		});
		partner_vs_second_user_weight.setText(partnerDetailsB.getCurrentweight()+"");
		partner_vs_second_user_target.setText(partnerDetailsB.getTargetweight()+"");
	
		partner_vs_first_consume_username.setText(partnerDetailsA.getName());
		partner_vs_second_consume_username.setText(partnerDetailsB.getName());
		
		//设置七天曲线
		String [] weekValue = partnerHeroDetailDto.getWeekValue();
		
		
		// Both partners' bars are scaled against one shared maximum, so their heights can be
		// compared directly across the two columns.
		int [] weekCalorieA = partnerDetailsA.getWeekCalorie();
		int [] weekCalorieB = partnerDetailsB.getWeekCalorie();
		int calorieMaxA = Utils.getMax(weekCalorieA);
		int calorieMaxB = Utils.getMax(weekCalorieB);
		int calorieMax = calorieMaxA >= calorieMaxB ? calorieMaxA : calorieMaxB;
		
		// With no calories for either partner the chart is left as the layout defines it, which
		// also keeps the ratio below from dividing by zero.
		if(calorieMax > 0 ){
			for (int i = 0; i < 7; i++) {
				
				// The loop assumes the date and calorie layouts each have at least seven children,
				// and that weekValue and both calorie arrays have at least seven entries.
				curveDateLayout[i]=(RelativeLayout)partner_vs_curve_date_layout.getChildAt(i);
				TextView curveDateTextview=(TextView)curveDateLayout[i].getChildAt(0);
				curveDateTextview.setText(weekValue[i]);
				
				curveCalorieLayout[i]=(RelativeLayout)partner_vs_curve_calorie_layout.getChildAt(i);
				
				// Each calorie column holds one LinearLayout with two RelativeLayouts, A first and
				// B second, each holding a value TextView at index 0 and a bar ImageView at index
				// 1.
				LinearLayout calorieLinearLayout=(LinearLayout)curveCalorieLayout[i].getChildAt(0);
				
				RelativeLayout calorieLinearLayoutA=(RelativeLayout)calorieLinearLayout.getChildAt(0);
				
				TextView calorieTextA=(TextView)calorieLinearLayoutA.getChildAt(0);
				
				calorieTextA.setText(weekCalorieA[i]+"");
				ImageView calorieImageA=(ImageView)calorieLinearLayoutA.getChildAt(1);
				// Bar height in dp is the day's share of the shared maximum times 100. For example
				// 150 against a max of 300 gives 0.5, so the bar is 50 dp, converted to pixels
				// with UIUtils.dip2px.
				int heightA = (int) (DoubleUtil.div((double) weekCalorieA[i], (double) calorieMax, 2)*100);
				RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)calorieImageA.getLayoutParams();
				layoutParams.height=UIUtils.dip2px(this, heightA);
				calorieImageA.setLayoutParams(layoutParams);
				
				
				RelativeLayout calorieLinearLayoutB=(RelativeLayout)calorieLinearLayout.getChildAt(1);
				TextView calorieTextB=(TextView)calorieLinearLayoutB.getChildAt(0);
				calorieTextB.setText(weekCalorieB[i]+"");
				ImageView calorieImageB=(ImageView)calorieLinearLayoutB.getChildAt(1);
				
				int heightB = (int) (DoubleUtil.div((double) weekCalorieB[i], (double) calorieMax, 2)*100);
				RelativeLayout.LayoutParams layoutParams2=(RelativeLayout.LayoutParams)calorieImageB.getLayoutParams();
				layoutParams2.height=UIUtils.dip2px(this, heightB);
				calorieImageB.setLayoutParams(layoutParams2);
			}
		}
		
		int sumCalorieA = 0;
		int todayTaskMaxA = 0;
		
		int sumCalorieB = 0;
		int todayTaskMaxB = 0;
		
		ArrayList<PartnerSportLog> sportLogArrayList = partnerHeroDetailDto.getPartnerSportLogs();
		
		// Clears the timeline first so a pull-to-refresh does not append a second copy of every
		// record.
		partner_vs_sport_record.removeAllViews();
		SortClass sc = new SortClass();
		// Sorted newest first before splitting, so the left and right rows interleave in one
		// timeline ordered by date.
		Collections.sort(sportLogArrayList,sc);
		
		// Logs whose user id matches neither partner are skipped; A's logs go to the left column
		// and B's to the right.
		for (PartnerSportLog sportLog : sportLogArrayList) {
			if(sportLog.getUserid().equals(partnerDetailsA.getUserid())){
				sumCalorieA+=sportLog.getCalorie();
				// A log counts toward today's task only when its date, reformatted as yyyy-MM-dd,
				// equals DateUtils.getCurrentDate().
				String meDate = DateUtils.convertDate(sportLog.getDate(),"yyyy-MM-dd");
				if(meDate.equals(DateUtils.getCurrentDate())){
					todayTaskMaxA +=sportLog.getCalorie();
				}
				addLeftRecord(sportLog);
			}else if(sportLog.getUserid().equals(partnerDetailsB.getUserid())){
				sumCalorieB+=sportLog.getCalorie();
				String meDate = DateUtils.convertDate(sportLog.getDate(),"yyyy-MM-dd");
				if(meDate.equals(DateUtils.getCurrentDate())){
					todayTaskMaxB += sportLog.getCalorie();
				}
				addRightRecord(sportLog);
			}
		}
		
		// Today's progress as a percentage of the plan; a zero plan shows 0 rather than dividing.
		// For example 240 burned against a plan of 400 gives 0.6, shown as "60%".
		double taskA = partnerDetailsA.getPlancalorie() != 0 ? DoubleUtil.div((double) todayTaskMaxA, (double) partnerDetailsA.getPlancalorie(), 2)*100 : 0;
		double taskB = partnerDetailsB.getPlancalorie() != 0 ? DoubleUtil.div((double) todayTaskMaxB, (double) partnerDetailsB.getPlancalorie(), 2)*100 : 0;
		
		partner_vs_first_user_today_task.setText((int)taskA+"%");
		partner_vs_second_user_today_task.setText((int)taskB+"%");
		
		// Weekly totals and the combined total come from the server's sumCalorie values, not from
		// the logs tallied above.
		partner_vs_first_week_consume_text.setText(partnerDetailsA.getSumCalorie()+"");
		partner_vs_second_week_consume_text.setText(partnerDetailsB.getSumCalorie()+"");
		
		partner_vs_consume_total.setText((partnerDetailsA.getSumCalorie()+partnerDetailsB.getSumCalorie())+"");
	}
	
	/**
	 * Inflates one left-aligned timeline row for partner A and appends it to the shared record
	 * layout.
	 */
	private void addLeftRecord(PartnerSportLog partnerSportLog) {
		View sportRecordView = getLayoutInflater().inflate(R.layout.view_partner_vs_record_left, null);

		TextView view_partner_vs_record_left_time = (TextView) sportRecordView.findViewById(R.id.view_partner_vs_record_left_time);
		TextView view_partner_vs_record_left_name = (TextView) sportRecordView.findViewById(R.id.view_partner_vs_record_left_name);
		TextView view_partner_vs_record_left_calorie = (TextView) sportRecordView.findViewById(R.id.view_partner_vs_record_left_calorie);
		
		view_partner_vs_record_left_time.setText(partnerSportLog.getDate());
		// Types 3 and 4 show the same as the default branch, with the sport name and "consumed N
		// kcal". Type 5 prefixes a medal-earned label, type 6 an upgraded-to label, and both hide
		// the calorie line.
		if (partnerSportLog.getSportType() == 3) {
			view_partner_vs_record_left_name.setText(partnerSportLog.getSportname());
			view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_left_calorie.setText("消耗"+partnerSportLog.getCalorie()+"千卡");
		} else if (partnerSportLog.getSportType() == 4) {
			view_partner_vs_record_left_name.setText(partnerSportLog.getSportname());
			view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_left_calorie.setText("消耗"+partnerSportLog.getCalorie()+"千卡");
		} else if (partnerSportLog.getSportType() == 5) {
			view_partner_vs_record_left_name.setText("获得勋章" + partnerSportLog.getSportname());
			view_partner_vs_record_left_calorie.setVisibility(View.GONE);
		} else if (partnerSportLog.getSportType() == 6) {
			view_partner_vs_record_left_name.setText("升级为" + partnerSportLog.getSportname());
			view_partner_vs_record_left_calorie.setVisibility(View.GONE);
		} else {
			view_partner_vs_record_left_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_left_name.setText(partnerSportLog.getSportname());
			view_partner_vs_record_left_calorie.setText("消耗"+partnerSportLog.getCalorie()+"千卡");
		}
		
		// Rows are appended in call order, so the overall order is the one set by the sort in
		// initPartnerInfo.
		partner_vs_sport_record.addView(sportRecordView);
	}
	
	/**
	 * Mirror of addLeftRecord for partner B, using the right-aligned row layout and the same type
	 * rules.
	 */
	private void addRightRecord(PartnerSportLog partnerSportLog) {
		View sportRecordView = getLayoutInflater().inflate(R.layout.view_partner_vs_record_right, null);

		TextView view_partner_vs_record_right_time = (TextView) sportRecordView.findViewById(R.id.view_partner_vs_record_right_time);
		TextView view_partner_vs_record_right_name = (TextView) sportRecordView.findViewById(R.id.view_partner_vs_record_right_name);
		TextView view_partner_vs_record_right_calorie = (TextView) sportRecordView.findViewById(R.id.view_partner_vs_record_right_calorie);
		
		view_partner_vs_record_right_time.setText(partnerSportLog.getDate());
		if (partnerSportLog.getSportType() == 3) {
			view_partner_vs_record_right_name.setText(partnerSportLog.getSportname());
			view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_right_calorie.setText("消耗"+partnerSportLog.getCalorie()+"千卡");
		} else if (partnerSportLog.getSportType() == 4) {
			view_partner_vs_record_right_name.setText(partnerSportLog.getSportname());
			view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_right_calorie.setText("消耗"+partnerSportLog.getCalorie()+"千卡");
		} else if (partnerSportLog.getSportType() == 5) {
			view_partner_vs_record_right_name.setText("获得勋章" + partnerSportLog.getSportname());
			view_partner_vs_record_right_calorie.setVisibility(View.GONE);
		} else if (partnerSportLog.getSportType() == 6) {
			view_partner_vs_record_right_name.setText("升级为" + partnerSportLog.getSportname());
			view_partner_vs_record_right_calorie.setVisibility(View.GONE);
		} else {
			view_partner_vs_record_right_calorie.setVisibility(View.VISIBLE);
			view_partner_vs_record_right_name.setText(partnerSportLog.getSportname());
			view_partner_vs_record_right_calorie.setText("消耗"+partnerSportLog.getCalorie()+"千卡");
		}
		
		partner_vs_sport_record.addView(sportRecordView);
	}
	
	/**
	 * Raw Comparator that assumes both arguments are PartnerSportLog; any other element type fails
	 * with ClassCastException.
	 */
	class SortClass implements Comparator {
		@Override
		public int compare(Object leftData,Object rightData) {
			PartnerSportLog left = (PartnerSportLog)leftData;
			PartnerSportLog right = (PartnerSportLog)rightData;
			// Comparing right to left reverses the natural order of getDate(), so later dates sort
			// first.
			int flag = right.getDate().compareTo(left.getDate());
			return flag;
		}
	}

	/**
	 * 初始化scrollview
	 */
	private void initPartnerVsScrollView() {
		partnerVsScrollView = (PullToRefreshScrollView) findViewById(R.id.partner_vs_scrollview);
		partnerVsScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Stamps the pull header with the current date and time in abbreviated form before
				// reloading.
				String label = android.text.format.DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(), android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				// Reuses the Handler built in initPartnerVsScrollViewData, so refresh replies go
				// through the same parsing and cleanup.
				loadPartnerVsScrollViewData(partnerVsScrollViewHandler);
			}
		});
	}
	
	/**
	 * 初始化scrollview对应的数据
	 */
	private void initPartnerVsScrollViewData() {
		// The Handler must exist before the first load and before any refresh, because both pass
		// this field to the request.
		partnerVsScrollViewHandler = getPartnerVsScrollViewhandler();
		loadPartnerVsScrollViewData(partnerVsScrollViewHandler);
	}
	
	/**
	 * Handles each network reply on the main thread; msg.obj is expected to be a JSONObject with
	 * head.ret as the status.
	 */
	private Handler getPartnerVsScrollViewhandler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
						JSONObject jsonObject = (JSONObject) msg.obj;						
						int ret = jsonObject.getJSONObject("head").getInt("ret");
						// ret 0 parses and fills the screen, then reveals the bottom bar and
						// comment button; until then the button has no dto to send.
						if (ret == 0) {
						pd.dismiss();	
						partnerHeroDetailDto = PartnerHeroDetailDto.parse(jsonObject);		
						initPartnerInfo(partnerHeroDetailDto);
						partnerVsScrollView.onRefreshComplete();
						
						partner_vs_bottom_layout.setVisibility(View.VISIBLE);
						partner_vs_commentButton.setVisibility(View.VISIBLE);
					}else if (ret ==1) {
						Toast.makeText(PartnerVSActivity.this, "双方已解除拍档关系",Toast.LENGTH_LONG).show();
						finish();
					}
					
				} catch (Exception e) {
					Toast.makeText(PartnerVSActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
				} finally {
					// The finally block always stops the spinner and the pull animation, even
					// after a parse failure or an early finish.
					pd.dismiss();
					partnerVsScrollView.onRefreshComplete();
				}
				
			}
		};
	}
	
	/**
	 * 加载scrollview对应的网络数据
	 */
	private void loadPartnerVsScrollViewData(Handler handler) {
		
		// A progress dialog opens on every load, including pull-to-refresh, and stays until the
		// Handler's finally block dismisses it.
		pd=Utils.customProgressDialog(this, "加载中...");
		
		// Id takes priority; partnerAId is used only when no Id was passed in.
		if(Id!=null){
			applicationEx.getPartnerHeroDetailById(PartnerVSActivity.this, handler, Id);
		}else {
			applicationEx.getPartnerHeroDetail(PartnerVSActivity.this, handler, partnerAId);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back simply closes the screen; the comment button opens PartnerCommentActivity with the
		// parsed dto under the "dto" key.
		case R.id.partner_vs_back_button:
			this.finish();
			break;

		case R.id.partner_vs_bottom_comment_button:
			
			Intent mIntent = new Intent(this, PartnerCommentActivity.class);
			mIntent.putExtra("dto", partnerHeroDetailDto);
			startActivity(mIntent);
			
			break;
			
		default:
			break;
		}

	}
	
	/**
	 * Closes the activity after the default back handling.
	 */
	@Override  
    public void onBackPressed()   
    {  
        super.onBackPressed();  
        
        this.finish();
    }  
}
