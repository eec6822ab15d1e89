/*
 * Lists the comments on one partner hero entry, passed in as the serialized "dto" extra, in a
 * pull-to-refresh list with a "load more" footer, and lets the user post a comment or a reply.
 * Loads go through loadcommentListViewData to applicationEx.getHeroCommentList with a page index
 * and an action code. The list handler merges each reply through handleCommentListViewData and
 * stores a state (MORE, LOADING, FULL, EMPTY) as the list view's tag, which the scroll listener
 * checks before loading the next page. Sending builds a JSON object for saveHeroComment plus a
 * local PartnerCommentDto, which is appended only when mSendHandler sees an OK result. onCreate's
 * order matters: the hero id must be read before any load, and the list views must exist before
 * the handler that holds them is built.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.partner.PartnerCommentDto;
import com.callelia.fitness.json.partner.PartnerHeroDetailDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 拍档评论界面
 */
public class PartnerCommentActivity extends BaseActivity implements View.OnClickListener{
	//调试标记
	public static final  String TAG                          = "PartnerCommentActivity";
	/**
	 * Action codes travel with a load request and come back in msg.arg1; they decide whether the
	 * page replaces or extends the list, and whether the refresh header is closed.
	 */
	public static final int LISTVIEW_ACTION_INIT             = 0x01;
	public static final int LISTVIEW_ACTION_REFRESH          = 0x02;
	public static final int LISTVIEW_ACTION_SCROLL           = 0x03;
	
	/**
	 * List states kept as the list view's tag; a scroll-triggered load starts only in the MORE
	 * state.
	 */
	public static final int LISTVIEW_DATA_MORE               = 0x01;
	public static final int LISTVIEW_DATA_LOADING            = 0x02;
	public static final int LISTVIEW_DATA_FULL               = 0x03;
	public static final int LISTVIEW_DATA_EMPTY              = 0x04;
	
	//****************发送评论时使用的数据*****************//
	private EditText mEditText;
	private Button mBack;
	private Button mSendButton;
	/**
	 * Taken from the extra; sent as partnerdetailsid and used as the id for every list request.
	 */
	private String mPartnerHeroId;//拍档英雄id
	private ProgressDialog pd;
	private Handler mSendHandler;
	/**
	 * Built at send time and appended when the OK reply arrives; a second send before the reply
	 * replaces it, so only the last one is appended.
	 */
	private PartnerCommentDto mPartnerCommentDto;
	private PartnerHeroDetailDto partnerHeroDetailDto;
	//******************拍档英雄评论列表使用的数据********************//
	private FitRefreshListView exCommentListView;
	private adapter mPartnerCommentListAdapter;
	private View mPartnerCommentListView_header;
	private View mPartnerCommentListView_footer;
	private TextView mPartnerCommentListView_foot_more;
	private ProgressBar mPartnerCommentListView_foot_progress;
	private Handler mPartnerCommentListViewHandler;
	//适配器数据集合--评论信息
	private ArrayList<PartnerCommentDto> mPartnerCommentList = new ArrayList<PartnerCommentDto>();
	/**
	 * Next page to request: reset to 0 on refresh and incremented each time a page is handled.
	 */
	private int pageIndex = 0;
	private long pageTime = 0;
	private String pageId = "";
	/**
	 * Running item count from msg.arg2: set on init or refresh, added to on scroll.
	 */
	private int mPartnerCommentListViewSumData;
	//回复的用户id
	private String mRemarkId = "";
	private String mRemarkName = "";
	//生成布局
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_comment);
        getExtra();
        initView();
        registListener();
        createSenderHandler();
        // Builds the list and footer views, which initExCommentListViewData then hands to the list
        // handler.
        initExCommentListView();
		initExCommentListViewData();
    }
    @Override
    public void onResume() {
    	super.onResume();
    	//友盟统计--开始时间统计
    	MobclickAgent.onPageStart("拍档英雄榜评论页");
    	MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
    	super.onPause();
    	//友盟统计--结束时间统计
    	MobclickAgent.onPageEnd("拍档英雄榜评论页");
    	MobclickAgent.onPause(this);
    }
	/**
     * 得到去上一个页面传过来的数据
     */
	private void getExtra() {
		this.partnerHeroDetailDto = (PartnerHeroDetailDto)getIntent().getSerializableExtra("dto");
		mPartnerHeroId = partnerHeroDetailDto.getPartnerheroid();
	}
	private void initView() {
		//获取控件
		mEditText = (EditText) findViewById(R.id.exchange_detail_bottom_input_editText);
		mSendButton = (Button) findViewById(R.id.exchange_detail_bottom_send_button);
		mBack = (Button) findViewById(R.id.act_exchangec_back_btn);
	}
	private void registListener() {
		mSendButton.setOnClickListener(this);
		mBack.setOnClickListener(this);
	}
	/**
     * 初始化评论列表控件
     */
	private void initExCommentListView() {
		//实例化适配器
		mPartnerCommentListAdapter = new adapter(this, mPartnerCommentList,R.layout.view_partner_comment);
		//初始化listview底部--查看更多相关信息
		mPartnerCommentListView_footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
		// The footer's text and progress bar are updated by the scroll listener and the list
		// handler to show load state.
		mPartnerCommentListView_foot_more = (TextView) mPartnerCommentListView_footer.findViewById(R.id.listview_foot_more);
		mPartnerCommentListView_foot_progress = (ProgressBar) mPartnerCommentListView_footer.findViewById(R.id.listview_foot_progress);
		//********为listView绑定适配器********//
		exCommentListView = (FitRefreshListView) findViewById(R.id.act_exchangec_listView);
		//列表控件添加底部查看更多相关信息
		exCommentListView.addFooterView(mPartnerCommentListView_footer);
		exCommentListView.setAdapter(mPartnerCommentListAdapter);
		//设置点击的适配器
		exCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//点击头部、底部栏无效
				if(position == 0 || view == mPartnerCommentListView_footer) 
					return;
			}
		});
		//绑定滚动监听器
        exCommentListView.setOnScrollListener(new AbsListView.OnScrollListener() {      	
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            	// Forwarded so FitRefreshListView keeps its own pull-to-refresh tracking.
            	exCommentListView.onScrollStateChanged(view, scrollState);
    			// With no comments loaded, the footer holds the empty or error text and no paging
    			// happens.
    			if(mPartnerCommentList.isEmpty())
            		return;           		
               //判断是否滚动到底部
               boolean scrollEnd = false;
               try {
                   // The list counts as scrolled to the end when the footer is the last visible
                   // row; if getPositionForView throws, the catch below treats that as not at the
                   // end.
                   if(view.getPositionForView(mPartnerCommentListView_footer) == view.getLastVisiblePosition())
                       scrollEnd = true;
                } catch (Exception e) {
                   scrollEnd = false;
                }
               // The tag is read through StringUtils.toInt; before the first reply it has not been
               // set.
               int lvDataState = StringUtils.toInt(exCommentListView.getTag());
                // Setting LOADING before the request means further scroll events cannot start a
                // second load until the handler sets the tag again.
                if(scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
                	//进行数据加载
                	exCommentListView.setTag(LISTVIEW_DATA_LOADING);
                    mPartnerCommentListView_foot_more.setText(R.string.load_ing);
                    mPartnerCommentListView_foot_progress.setVisibility(View.VISIBLE);
                    loadcommentListViewData(pageIndex, mPartnerCommentListViewHandler, LISTVIEW_ACTION_SCROLL);
                }
            }       
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
            	exCommentListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        exCommentListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh restarts from page 0 and uses the REFRESH action, so the handler
				// replaces the list instead of appending to it.
				pageIndex = 0;
				loadcommentListViewData(pageIndex, mPartnerCommentListViewHandler, LISTVIEW_ACTION_REFRESH);
			}
		});
	}
    /**
     * 加載评论中的列表数据
     */
	private void initExCommentListViewData() {
		// Page size 20: a reply with fewer than 20 items marks the list FULL, which stops paging.
		mPartnerCommentListViewHandler = this.getCommentListViewHandler(exCommentListView,mPartnerCommentListAdapter,mPartnerCommentListView_foot_more,mPartnerCommentListView_foot_progress,20);
	    // The list is always empty on create, so the first page is requested here with the INIT
	    // action.
	    if(mPartnerCommentList.isEmpty())
	    	loadcommentListViewData(0, mPartnerCommentListViewHandler,LISTVIEW_ACTION_INIT);
	}
    /*
     * 创建发送消息使用的Handler
     * */
	private void createSenderHandler() {
		// Bound to the main thread's looper; the progress dialog is dismissed first, whatever the
		// outcome.
		mSendHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if(pd != null)	pd.dismiss();
				try{
					//json结果集转换
					Result result = Result.parse(msg.obj.toString());
					//结果值判断
					if(result.OK()){
	    				// Only an OK result clears the input and reply target, and appends the
	    				// locally built comment. Any exception here is swallowed.
    					//输入框数据还原
    					mEditText.setText("");
    					// Clearing the hint and reply fields below ends any reply mode, so the
    					// next send is a plain comment.
    					mEditText.setHint("");
    					mEditText.clearFocus();
    					//***评论英雄传递参数变量***//
    					mRemarkId = "";
    					mRemarkName = "";
    					//***将评论内容组装成适配器属性***//
    					mPartnerCommentList.add(mPartnerCommentDto);
    					//同步数据
    					mPartnerCommentListAdapter.notifyDataSetChanged();			    					
    					InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
    					manager.hideSoftInputFromWindow(PartnerCommentActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}else{
						// On failure the typed text and reply target are kept, so the user can
						// send again.
						showShortToast("评论发送失败，请重试");
					}
				}catch(Exception e){
					;
				}
				super.handleMessage(msg);
			}
		};
	}
	/**
	 * 生成评论列表使用的Handler
	 */
	private Handler getCommentListViewHandler(final FitRefreshListView lv,final BaseAdapter adapter,final TextView more,final ProgressBar progress,final int pageSize) {
		// Message contract used below: a what of 0 or more takes the data path, arg2 is the item
		// count or -1 for an error, arg1 is the action code, and obj is the list of comments.
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
					if(msg.what >= 0){
						//返回服务器的信息
						if(msg.arg2 >= 0){
							LogUtil.i(TAG, "msg.arg2===>"+msg.arg2);
							handleCommentListViewData(msg.what,msg.obj,msg.arg2,msg.arg1);
							// The tag is first set to MORE, then lowered to FULL for a short page;
							// for example, 20 items leaves MORE, 7 gives FULL, and 0 gives FULL
							// and then EMPTY below if the adapter is empty.
							lv.setTag(LISTVIEW_DATA_MORE);
							adapter.notifyDataSetChanged();
							more.setText(R.string.load_more); 	
							if(msg.arg2 < pageSize)
								lv.setTag(LISTVIEW_DATA_FULL);
						}else if(msg.arg2 == -1){
							lv.setTag(LISTVIEW_DATA_MORE);
							more.setText(R.string.load_error);
						}
					}
					//判断评论是否为空
					if(adapter.getCount() == 0){
						lv.setTag(LISTVIEW_DATA_EMPTY);
						more.setText(R.string.load_empty);
					}
					// The progress bar is hidden for every reply, including errors.
					progress.setVisibility(View.GONE);
					//如果事刷新操作，则刷新lvRefreshHeadLayout
					if(msg.arg1 == LISTVIEW_ACTION_REFRESH){
						lv.onRefreshComplete();
						lv.setSelection(0);
					}
			}
		};
	}
	/**
     * 处理评论结果的返回信息的数据
     */
	@SuppressWarnings("unchecked")
	private void handleCommentListViewData(int what, Object obj,int objtype,
			int actiontype) {
		//将页数加一
		pageIndex ++;
    	switch(actiontype){
    	case LISTVIEW_ACTION_INIT:
    	case LISTVIEW_ACTION_REFRESH:			
    		// Init and refresh replace the contents in place; the adapter holds this same list
    		// instance, so notifyDataSetChanged shows the change.
    		ArrayList<PartnerCommentDto> vList = (ArrayList<PartnerCommentDto>)obj;
    		mPartnerCommentListViewSumData = objtype;
    		mPartnerCommentList.clear();
    		mPartnerCommentList.addAll(vList);
    		break;
    	case LISTVIEW_ACTION_SCROLL:
    		// A scroll page is appended in order; both branches below add every item of sList.
    		ArrayList<PartnerCommentDto> sList = (ArrayList<PartnerCommentDto>)obj;
    		mPartnerCommentListViewSumData += objtype;
    		if(mPartnerCommentList.size() > 0){
       			for(PartnerCommentDto vf : sList){       				
       				mPartnerCommentList.add(vf);
       			}
       		}else{
       			mPartnerCommentList.addAll(sList);
       		}
    		break;
    		default:
    			break;
    	}  	
	}
	/**
     * 加载评论列表信息的数据
     */
	private void loadcommentListViewData(final int pageIndex, final Handler handler, final int action) {		
		// Forwards the activity, the result handler, the hero id, the page and the action code;
		// the action comes back in the reply's arg1.
		applicationEx.getHeroCommentList(PartnerCommentActivity.this, handler, mPartnerHeroId, pageIndex, action,true);
	}
	//按钮点击监听
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.exchange_detail_bottom_send_button:
				// Input that is empty after trimming is rejected with an error on the field, and
				// no request is made.
				if(!mEditText.getText().toString().trim().equals(""))
				{
					try{									
					// The dialog is shown before the request and dismissed by mSendHandler when
					// the reply arrives.
					pd = Utils.customProgressDialog(this, "正在发送...");
	    			JSONObject paramObject = new JSONObject();
	    			paramObject.put("name", applicationEx.getCurrentUser().getNickName());
	    			paramObject.put("sex",applicationEx.getCurrentUser().getGender());
	    			paramObject.put("logo", StringUtils.formatUserAvatar(applicationEx.getCurrentUser().getAvatarUrl()));
	    			// In reply mode the content gets an "@name: " prefix; for example, name "Li"
	    			// and text "hi" give "@Li: hi", and orguserid then carries the replied-to
	    			// user's id.
	    			if(mRemarkName == ""){
	    				paramObject.put("content", mEditText.getText().toString());	
					}else{
						paramObject.put("content", "@"+ mRemarkName + ": " + mEditText.getText().toString());
					}
	    			paramObject.put("orguserid", mRemarkId);
	    			paramObject.put("partnerdetailsid", mPartnerHeroId);
	    			paramObject.put("useraid", partnerHeroDetailDto.getPartnerDetailsA().getUserid());
	    			paramObject.put("userbid", partnerHeroDetailDto.getPartnerDetailsB().getUserid());
	    			//service调用发送数据
	    			applicationEx.saveHeroComment(PartnerCommentActivity.this, mSendHandler, paramObject);
	    			//***将发送的评论内容存入本地集合，主要用于更新适配器***//
	    			mPartnerCommentDto = new PartnerCommentDto();
	    			// The local copy keeps the raw avatar URL, while the request sends the
	    			// formatted one; these are the fields the adapter displays.
	    			mPartnerCommentDto.setCommlogo(applicationEx.getCurrentUser().getAvatarUrl());
	    			mPartnerCommentDto.setCommname(applicationEx.getCurrentUser().getNickName());
	    			mPartnerCommentDto.setCommsex(applicationEx.getCurrentUser().getGender());	    			
	    			mPartnerCommentDto.setCommuseid(applicationEx.getCurrentUser().getServerId());
					// Builds the same content as the request, so the appended comment matches what
					// was sent.
					if(mRemarkName == ""){
						mPartnerCommentDto.setContent(mEditText.getText().toString());
					}else{
						mPartnerCommentDto.setContent("@"+ mRemarkName + ": " + mEditText.getText().toString());
					}
					}catch(Exception e){
						;
					}
				}else {
					mEditText.setError("请输入消息内容");						
				}
				break;
			case R.id.act_exchangec_back_btn:
				finish();
				break;
		}
	}
    /*
     *该类主要实现对评论的信息进行信息的列表加载
     * */
	private class adapter extends BaseAdapter {
		private int Layout;
		private Context mContext;
		private ArrayList<PartnerCommentDto> mPartnerCommentList;
		public adapter(Context mContext,ArrayList<PartnerCommentDto> exCommentList,int Layout) {
			super();
			this.mContext = mContext;
			this.mPartnerCommentList = exCommentList;
			this.Layout = Layout;
		}

		@Override
		public int getCount() {
			return mPartnerCommentList.size();
		}

		@Override
		public Object getItem(int position) {
			return mPartnerCommentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			viewHolder mViewHolder ;
			// A new row inflates the layout once and caches its child views in a holder stored as
			// the tag; recycled rows reuse that holder.
			if (convertView == null) {
				mViewHolder = new viewHolder();
				convertView = LayoutInflater.from(mContext).inflate(Layout, null);
				//拍档英雄信息
				mViewHolder.mUserIcon = (ImageView) convertView.findViewById(R.id.exchangec_item_user_icon);
				mViewHolder.mUserName = (TextView) convertView.findViewById(R.id.exchangec_item_user_name);
				mViewHolder.mDate = (TextView) convertView.findViewById(R.id.exchangec_item_post_time);				
				mViewHolder.mContent = (TextView) convertView.findViewById(R.id.exchangec_item_message);
				//回复信息
				mViewHolder.mReCommentLayout = (RelativeLayout) convertView.findViewById(R.id.exchangec_remark_layout);
				convertView.setTag(mViewHolder);
			}else{
				mViewHolder =(viewHolder) convertView.getTag();
			}
			//***数据填充
			//拍档英雄信息
			if(mPartnerCommentList.get(position).getCommsex().equals("女")){
				imageLoader.displayImage(mPartnerCommentList.get(position).getCommlogo(), mViewHolder.mUserIcon, roundWomanOptions);
			}else{
				imageLoader.displayImage(mPartnerCommentList.get(position).getCommlogo(), mViewHolder.mUserIcon, roundManOptions);
			}
			mViewHolder.mUserName.setText(mPartnerCommentList.get(position).getCommname());
			mViewHolder.mDate.setText(mPartnerCommentList.get(position).getDate());
			mViewHolder.mContent.setText(mPartnerCommentList.get(position).getContent());				
			//***跳转监听器
			//回复人姓名
			mViewHolder.mReCommentLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					//输入框显示恢复人的用户名
					mEditText.setHint("@" + mPartnerCommentList.get(position).getCommname()+ ":");
					if(!mPartnerCommentList.get(position).getCommuseid().equals(applicationEx.getCurrentUser().getServerId())){
						mRemarkId = mPartnerCommentList.get(position).getCommuseid();
						mRemarkName = mPartnerCommentList.get(position).getCommname();
					}	
				}
			});
			//用户头像
			mViewHolder.mUserIcon.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					//传递的数据
					Bundle bundle = new Bundle();
					// Opens the comment author's personal page, passing their server id as
					// targetUserId.
					bundle.putString("targetUserId", mPartnerCommentList.get(position).getCommuseid());							
					Utils.jumpUI(PartnerCommentActivity.this, PersonalHomeActivity.class,
							false, false, bundle);
				}
			});
			return convertView;
		}
		//使用ViewHolder模型加载评论列表
		private class viewHolder{
			ImageView mUserIcon;//拍档英雄icon
			TextView mUserName;//用户名称
			TextView mDate;//发表时间
			TextView mContent;//内容信息

			RelativeLayout mReCommentLayout;//回复的用户信息
		}
	}
}
