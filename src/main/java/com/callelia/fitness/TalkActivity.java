/*
 * Private chat screen with one other user. On creation it reads the other party's id, name,
 * picture and sex from the "message" bundle, loads stored messages in both directions from the
 * local database, merges them by date and shows them in a ListView through the inner adapter,
 * which shares the activity's list. Sending posts a JSON request through
 * applicationEx.sendTalkMessage, and the reply arrives at mSendHandler; on success it saves the
 * message to the database, appends it to the list and refreshes the adapter. The order in onCreate
 * matters: the user ids must be set before loadDataFromDB, and getExtra must run before initView,
 * which reads mOtherOneSex.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkActivity extends BaseActivity implements View.OnClickListener{
	
	
	//消息列表
	private ArrayList<ScripModel> mTalkList;
	private ListView mTalkListView;
	private talkListAdapter mTalkListAdapter;
	
	//发送消息内容
	private EditText mMessageBox;
	/**
	 * Created on each send by sendMessage and dismissed by mSendHandler when the reply arrives.
	 */
	private ProgressDialog pd;
	
	//发送消息
	private Button mSendButton;
	private Handler mSendHandler;
	
	private String mCurrentUserId;
	
	//对方信息
	private String mOtherOneId;
	private String mOtherOneSex;
	private String mOtherOneName;
	private String mOtherOnePic;
	
	private TextView mOtherOneNameTitle;
	private ImageView mSex;
	
	private ImageButton mBack;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_room);
		
		mCurrentUserId = applicationEx.getCurrentUser().getServerId();
		mTalkList=new ArrayList<ScripModel>();
		getExtra();
		loadDataFromDB();
		initView();
		createSendHandler();
		
	    registListener();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("私信对话页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("私信对话页");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * A missing picture defaults to "111" and a missing sex to "女"; with no bundle at all, every
	 * one of these fields stays null.
	 */
	private void getExtra()
	{
		Bundle mBundle=this.getIntent().getBundleExtra("message");
		if(mBundle!=null)
		{
			mOtherOneId=mBundle.getString("targetId");
			mOtherOneName=mBundle.getString("targetName");
			if(mBundle.getString("targetPic")!=null)
			mOtherOnePic=mBundle.getString("targetPic");
			else
			mOtherOnePic="111";
			
			if(mBundle.getString("targetSex")!=null)
			mOtherOneSex=mBundle.getString("targetSex");
		else
			mOtherOneSex="女";	
		}
	}
	
	/**
	 * Queries the database twice, with the two ids in each order, to get both sides of the
	 * conversation, then joins the results and sorts them by date. The casts require the service
	 * to return ArrayList instances.
	 */
	private void loadDataFromDB()
	{
		//对话列表
		List<ScripModel>  mOtherOneList=new ArrayList<ScripModel>();
		List<ScripModel>  mMyMessageList=new ArrayList<ScripModel>();
		mOtherOneList=applicationEx.getDBService().selectTalkScripByWhere(mOtherOneId, mCurrentUserId);
		mMyMessageList=applicationEx.getDBService().selectTalkScripByWhere(mCurrentUserId, mOtherOneId);
		
		mTalkList.addAll((ArrayList<ScripModel>) mOtherOneList);
		mTalkList.addAll((ArrayList<ScripModel>) mMyMessageList);
		// Dates are compared as strings. With the fixed-width, zero-padded yyyy-MM-dd HH:mm:ss
		// pattern used when saving, string order matches time order. Collections.sort is stable,
		// so on equal timestamps the other party's messages stay ahead of the user's own.
		Collections.sort(mTalkList,new Comparator<ScripModel>() {

			@Override
			public int compare(ScripModel mObject1, ScripModel mObject2) {
				int flag = 0;
				ScripModel mScripModel1 = mObject1;
				ScripModel mScripModel2 = mObject2;
				flag = mScripModel1.getDate().compareTo(mScripModel2.getDate());
				return flag;
			}
		});
	}
	
	private void initView() {
		
		mTalkListView=(ListView) findViewById(R.id.activity_char_room_listview);
		mMessageBox=(EditText)findViewById(R.id.activity_char_input_ed);
		mSendButton=(Button)findViewById(R.id.activity_char_send_btn);
		mOtherOneNameTitle=(TextView)findViewById(R.id.activity_char_room_logo_txt);
		mSex=(ImageView)findViewById(R.id.activity_char_room_logo_img);
		mBack=(ImageButton)findViewById(R.id.activity_char_room_goback);
		
		mTalkListAdapter=new talkListAdapter(TalkActivity.this,mTalkList);
		mTalkListView.setAdapter(mTalkListAdapter);
		mTalkListView.setSelection(mTalkList.size());//设置listview默认选中最后一项
		// Any sex value other than "女" shows the male logo.
		if(mOtherOneSex.equals("女"))
		mSex.setBackgroundDrawable(getResources().getDrawable(R.drawable.activity_char_room_logo_woman));
	else
		mSex.setBackgroundDrawable(getResources().getDrawable(R.drawable.activity_char_room_logo_man));
	
		mOtherOneNameTitle.setText(mOtherOneName);
	}
	
	private void registListener()
	{
		mSendButton.setOnClickListener(this);
		mBack.setOnClickListener(this);
	}
	private void createSendHandler()
	{
		// Expects msg.obj to be a JSONObject. A wrong type or a missing head or ret throws into
		// the catch below, which shows the same network-error toast.
		mSendHandler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				
				try
				{
					// Success is ret == 0 in the response "head". Any other value dismisses the
					// progress dialog and shows a toast.
					int ret=((JSONObject) msg.obj).getJSONObject("head").getInt("ret");
					if(ret==0)
					{
						pd.dismiss();
						// The stored copy is built locally rather than from the reply: the sender
						// is the current user, the date uses the same pattern that the sort and
						// the adapter parse, and the content is read from the input box before it
						// is cleared below.
						ScripModel mScripModel=new ScripModel();
						mScripModel.setSenderid(mCurrentUserId);
						mScripModel.setSendername(applicationEx.getCurrentUser().getNickName());
						mScripModel.setSenderpic(applicationEx.getCurrentUser().getAvatarUrl());
						mScripModel.setReciverid(mOtherOneId);
						mScripModel.setRecivername(mOtherOneName);
						mScripModel.setReciverpic(mOtherOnePic);
						mScripModel.setReciversex(mOtherOneSex);
						mScripModel.setReciverid(mOtherOneId);
						mScripModel.setIsface("0");
						mScripModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
						mScripModel.setContent(mMessageBox.getText().toString());
//						向数据库中插入自己发送的消息
						applicationEx.getDBService().saveTalkScrip(mScripModel);
//						向发送列表中插入新的发送成功的消息
						mTalkList.add(mScripModel);
//						刷新适配器，让新发的消息显示在页面上
						mTalkListAdapter.notifyDataSetChanged();
						mMessageBox.setText("");
						mTalkListView.setSelection(mTalkList.size());//设置listview默认选中最后一项
					}
					else
					{
						pd.dismiss();
						Toast.makeText(TalkActivity.this, "出现错误，请检查网络", Toast.LENGTH_LONG).show();
					}
				}catch(Exception e)
				{
					if(pd!=null)
						pd.dismiss();
					Toast.makeText(TalkActivity.this, "出现错误，请检查网络", Toast.LENGTH_LONG).show();
					
				}
				super.handleMessage(msg);
			}
		};
	}
	
	/**
	 * The dialog is shown first and the outcome is delivered later to mSendHandler. The input box
	 * is not cleared here, so on success the handler can still read the sent text.
	 */
	private void sendMessage()
	{
		pd=Utils.customProgressDialog(TalkActivity.this, "正在发送...");
		try {
			JSONObject mParamObject=new JSONObject();
			mParamObject.put("sendername", applicationEx.getCurrentUser().getNickName());
			mParamObject.put("senderpic", applicationEx.getCurrentUser().getAvatarUrl());
			mParamObject.put("sendersex", applicationEx.getCurrentUser().getGender());
			mParamObject.put("content", mMessageBox.getText().toString());
			mParamObject.put("targetuserid", mOtherOneId);
			mParamObject.put("isface", "0");
			applicationEx.sendTalkMessage(TalkActivity.this, mSendHandler, mParamObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_char_room_goback:
			finish();
			break;
		case R.id.activity_char_send_btn:
			// Empty input shows a tip anchored on the box and sends nothing.
			if (StringUtils.isEmpty(mMessageBox.getText().toString()))
				UIUtils.showActionTip(TalkActivity.this, mMessageBox, "发送内容不能为空");
			else
			{
				sendMessage();
				// getCurrentFocus can return null, which makes the chained call throw a
				// NullPointerException; the RuntimeException catch stops that from crashing the
				// click.
				try {
					((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
	
	
	
	
	 /**
	  * Holds the same list object the activity appends to, so a call to notifyDataSetChanged is
	  * enough to show new messages. Item ids are the positions.
	  */
	 private class talkListAdapter extends BaseAdapter{
		 
		 private ArrayList<ScripModel> mTalkList;
		 private Context mContext;
		 
		 public talkListAdapter(Context mContext,ArrayList<ScripModel> mTalkList)
		 {
			this.mTalkList=mTalkList;
			this.mContext=mContext;
		 }
		 
		@Override
		public int getCount() {
			return mTalkList.size();
		}

		@Override
		public Object getItem(int position) {
			return mTalkList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Holds the index of the row whose date the current row is compared with; the first row
		 * compares with itself.
		 */
		private int mBeforeItemDate=0;
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			View view;
			// Messages not sent by the current user use the friend layout; both layouts need the
			// view ids looked up below, or the later calls on those views fail.
			if(!mTalkList.get(position).getSenderid().equals(mCurrentUserId))
			{
				view=LayoutInflater.from(mContext).inflate(R.layout.view_chat_friend_item, null);
			}
			else
			{
				view=LayoutInflater.from(mContext).inflate(R.layout.view_chat_sender_item, null);
			}
			
			ImageView mUserIcon=(ImageView) view.findViewById(R.id.chat_sender_icon);
			TextView mSendDate=(TextView) view.findViewById(R.id.chat_sender_date_text); 
			TextView mMessageContent=(TextView) view.findViewById(R.id.chat_sender_content);
			RelativeLayout mDateLayout = (RelativeLayout) view.findViewById(R.id.chat_sender_date_layout);
			mDateLayout.setVisibility(View.VISIBLE);
			
			final String senderId=mTalkList.get(position).getSenderid();
			// Tapping an avatar opens PersonalHomeActivity for that row's sender, whether that is
			// the other party or the current user.
			mUserIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Bundle bundle=new Bundle();
				bundle.putString("targetUserId", senderId);
				Utils.jumpUI(TalkActivity.this, PersonalHomeActivity.class, false, false, bundle);
				}
			});
			mSendDate.setText(mTalkList.get(position).getDate());
			if(position==0)
				mBeforeItemDate=position;
			else
				mBeforeItemDate=position-1;
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date mDate1;
			Date mDate2;
			// A parse failure is swallowed, and the date stays visible from the earlier
			// setVisibility call.
			try {
				mDate1 = sf.parse(mTalkList.get(mBeforeItemDate).getDate());
				mDate2 = sf.parse(mTalkList.get(position).getDate());
				// The date row is hidden only when 0 < gap < 600000 ms. For example, a previous
				// time of 10:00:00 and a current time of 10:05:00 give 300000, so the row is
				// hidden; 10:12:00 gives 720000, so it is shown. The first row has a gap of 0 and
				// is shown, identical timestamps also show, and an earlier current time gives a
				// negative gap, which hides the row.
				long mBeforeItemDateLong=mDate1.getTime();
				long mCurrentItemDateLong=mDate2.getTime();
				// 与上一条消息间隔不足十分钟时不显示时间
				if(mCurrentItemDateLong-mBeforeItemDateLong<10*60*1000&&mCurrentItemDateLong-mBeforeItemDateLong!=0)
					mDateLayout.setVisibility(View.GONE);
				else 
					mDateLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {
			}
			mMessageContent.setText(mTalkList.get(position).getContent());
			// The other side's avatar uses mOtherOnePic, with rounded options chosen by
			// mOtherOneSex; the user's own avatar uses the current user's avatar URL and gender.
			if(!mTalkList.get(position).getSenderid().equals(mCurrentUserId))
			{      
				if(mOtherOneSex.equals("女"))
				     imageLoader.displayImage(mOtherOnePic, mUserIcon, roundWomanOptions);
			     else
			    	 imageLoader.displayImage(mOtherOnePic, mUserIcon, roundManOptions);
			}
			else
			{
				 if(applicationEx.getCurrentUser().getGender().equals("女"))
				       imageLoader.displayImage(applicationEx.getCurrentUser().getAvatarUrl(), mUserIcon, roundWomanOptions);
			     else
			    	 imageLoader.displayImage(applicationEx.getCurrentUser().getAvatarUrl(), mUserIcon, roundManOptions);
			}
			return view;
		}
		 
	 }
}
