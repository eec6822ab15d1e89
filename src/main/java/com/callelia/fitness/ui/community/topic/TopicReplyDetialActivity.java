/*
 * Shows one community topic, with a header of counts and badges and a paged list of its replies.
 * The user can filter the replies, collect or share the topic, and post a reply with attached
 * images. onCreate reads the TopicVO and the optional replyTopicIndex/replyFloor extras, builds
 * the views, then starts the first page request. Every list request goes through
 * loadcommentListViewData, which stores its action type in the shared action field before passing
 * the response to commentListViewHandler. That handler replaces, appends or prepends the page in
 * commentList, moves the page counters, rebuilds the header and picture URLs, and scrolls. Reply
 * images pass from the picker result through compression and the turn-and-cut editor into
 * imagePaths, which refreshImage shows and sendTopicPost uploads.
 */
package com.callelia.fitness.ui.community.topic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.ui.community.topic.adapter.TopicCommentListAdapter;
import com.callelia.fitness.ui.community.topic.vo.TopicCommentVO;
import com.callelia.fitness.ui.community.topic.vo.TopicDetailVO;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.NativeUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.callelia.fitness.view.xlistview.XListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * The activity is registered with ClassConcrete only between onResume and onPause, so reply-button
 * events from comment rows reach onDataUpdate only while it is in the foreground. It also serves
 * as the XListView pull listener and as the edit fragment's delegate.
 */
public class TopicReplyDetialActivity extends BaseActivity implements View.OnClickListener, ClassObserver,
		XListView.IXListViewListener,TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

	public static final String		TAG					  = "TopicDetialActivity";
	/**
	 * These action codes decide how commentListViewHandler merges a page. REFRESH replaces the
	 * list, SCROLL appends the next page and bumps pageIndex, and SCROLL_TOP puts an earlier page
	 * in front and lowers replyTopicIndex.
	 */
	public static final int			LISTVIEW_ACTION_REFRESH    =2;
	public static final int         LISTVIEW_ACTION_SCROLL	   =3;
	public static final int         LISTVIEW_ACTION_SCROLL_TOP	   =5;

	/**
	 * showTitlePop copies the chosen label into the title text view, so the title always names the
	 * active filter.
	 */
	private static final String[]	TITME_ITEMS			       = { "全部", "只看楼主", "最新回复","只看我的" };
	/**
	 * In onCreate this starts as a copy built from the TopicVO extra, and each successful list
	 * response replaces it. The adapter is created while this is still null, and later instances
	 * reach it through setTopicDetailDto.
	 */
	private TopicDetailVO			topicDetailDto;
	/**
	 * The adapter holds this same list object, so it is only ever changed in place with
	 * clear/add/addAll. Assigning a new list here would leave the adapter showing stale rows.
	 */
	private ArrayList<TopicCommentVO> commentList               = new ArrayList<TopicCommentVO>();
	private TopicCommentListAdapter	commentListAdapter;
	private TopicVO   				topicDto;
	private Bitmap					chooseBitmap;
	private UserModel				currentUser;
	private ICommunityService		communityService;
	private  TextView 				topic_detial_title_back_button;
	private TextView				topic_detial_title_text_textView;
	private   RelativeLayout 		topic_detial_title_text_layout;
	private RelativeLayout          topic_detial_title_layout;
	private Button					topic_detial_title_right_button;
	/**
	 * Floor number to scroll to after the first load. It is set to 0 once used, so later refreshes
	 * do not jump back to it.
	 */
	private int                     replyFloor;
	
	private PopupWindow             popupWindow;
	private RelativeLayout 		    mBgLayout;
	private XListView                commentListView;
	private View      				commentListView_header;
	
	private Button                   topic_detail_bottom_camera_button;
	private EditText                 topic_detail_bottom_input_editText;
	private Button                   topic_detail_bottom_send_button;
	private LinearLayout 			topic_detail_bottom_funtion_layout;
	private LinearLayout 			topic_detail_bottom_photo_layout;
	/**
	 * Local file paths of the images attached to the pending reply. An image's position in this
	 * list equals the tag refreshImage gives its thumbnail, which lets the delete dialog remove
	 * the right image.
	 */
	private ArrayList<String>       imagePaths          = new ArrayList<String>();

	private List<String> multiPaths = new ArrayList<String>();
	private int multiImageIndex = 0; // 选择图片时的来源index
	
	private String                   topicid;
	private String                   topicuserid;
	/**
	 * Server filter sent as "key": "all", "new" or "user". With "user", the uid field picks whose
	 * posts are listed.
	 */
	private String                   key = "all";
	/**
	 * Post id of the reply being answered. It is empty when the reply goes to the topic itself,
	 * and sendTopicPost sends it as-is.
	 */
	private String                   orgid = "";
	private String                   title;
	private String					 uid;
	/**
	 * Page number of the last page loaded at the bottom end. onLoadMore asks for pageIndex + 1,
	 * and only a successful SCROLL response moves it forward.
	 */
	private int                      pageIndex;
	private int                      pageSize = 20;
	/**
	 * Set inside each request's own callback just before the shared handler runs, so it always
	 * matches the page being processed.
	 */
	private int                      action;
	private boolean					 isFromPush = false;
	private String					 flag = "";
	
	/**
	 * Page number of the earliest page not yet loaded above the list when the screen opens partway
	 * through a topic. Each SCROLL_TOP response lowers it by one, down to 0.
	 */
	private int                      replyTopicIndex=0;
	private  ImageView               topic_detail_top_icon;
	private  ImageView               topic_detail_essence_icon;
	private  ImageView               topic_detail_new_icon;
	private  ImageView               topic_detail_hot_icon;
	private  ImageView               topic_detail_have_pictrue;
	/**
	 * False while page 0 still has to be put in front after opening at a later page. onRefresh
	 * sets it back to true once it has requested page 0.
	 */
	private  boolean                 isClearRefresh=true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the keyboard closed when the screen opens; showSoftInput or Utils.showInput opens
		// it only on demand.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_topic_detial);
		
		communityService = applicationEx.getServiceHelper().getCommunityService();
		currentUser = applicationEx.getCurrentUser();
		
		// The "topicItem" extra supplies the topic id. loadcommentListViewData reads
		// topicDto.getTopicid(), so a TopicVO must be present before any list request starts.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			topicDto = (TopicVO) bundle.getSerializable("topicItem");
			this.topicid=topicDto.getTopicid();
			this.topicuserid=topicDto.getLordUserId();
			this.title=topicDto.getTitle();
		}
		// Both extras arrive as strings and are parsed with Integer.valueOf, which throws
		// NumberFormatException on non-numeric text. When an extra is absent its field keeps 0.
		if (bundle.getString("replyTopicIndex")!=null) {
			 this.replyTopicIndex = Integer.valueOf(bundle.getString("replyTopicIndex"));
		}
		if (bundle.getString("replyFloor")!=null) {
			 this.replyFloor = Integer.valueOf(bundle.getString("replyFloor"));
		}
		
		if(getIntent().getStringExtra("flag")!=null) {
			flag = getIntent().getStringExtra("flag");
		}
		
		// Only the presence of this extra matters, not its value.
		if(getIntent().getStringExtra("isFromPush") != null){
			isFromPush = true;
		}
		
		initTitleView();
		
		initBottomView();
		
		// initCommentListView inflates commentListView_header, which initHeaderView at the end of
		// onCreate looks into, so the list must be set up first.
		initCommentListView();
		
		initCommentListViewData();
		
		// A provisional detail object lets the header show the title, counts and badges before the
		// server replies. commentListViewHandler replaces it on the first successful response.
		if(this.topicDto!=null){
			topicDetailDto =new TopicDetailVO();
			topicDetailDto.setTopicid(topicDto.getTopicid());
			topicDetailDto.setTitle(topicDto.getTitle());
			topicDetailDto.setReadTimes(topicDto.getReadTimes());
			topicDetailDto.setDiscussCount(topicDto.getDiscussCount());
			topicDetailDto.setIsTop(topicDto.getIsTop());
			topicDetailDto.setIsEssence(topicDto.getIsEssence());
			topicDetailDto.setHasPic(topicDto.getHasPic());
			topicDetailDto.setDate(topicDto.getSendDate());
			topicDetailDto.setLordUserId(topicDto.getLordUserId());
			
			initHeaderView(topicDetailDto);
		}
	}
	
	/**
	 * Numbers up to 9999 are shown in full. Larger numbers are shown in units of 万 with one
	 * truncated decimal. For example, 12,345 gives fir 1 and sec 2, so "1.2万". 20,400 gives sec 0,
	 * so just "2万". 19,999 shows "1.9万", because the decimal is cut off, not rounded.
	 */
	private void setCount(TopicDetailVO topicDetailDto, TextView comment_detail_remark_count,
			TextView comment_detail_read_count) {
		int disCount =topicDetailDto.getDiscussCount();
		if (disCount<=9999) {
			comment_detail_remark_count.setText(""+topicDetailDto.getDiscussCount());
		} else {
			int fir= disCount/10000;
			int sec= disCount/1000%10;
			String remarkCountStr = "";
			if (sec!=0) {
				remarkCountStr= fir+"."+sec+"万";
			} else {
				remarkCountStr= fir+"万";
			}
			
			comment_detail_remark_count.setText(""+remarkCountStr);
		}
		
		int readCount= topicDetailDto.getReadTimes();
		if (readCount<=9999) {
			comment_detail_read_count.setText(""+topicDetailDto.getReadTimes());
		} else {
			int fir= readCount/10000;
			int sec= readCount/1000%10;
			String readCountStr = "";
			if (sec!=0) {
				readCountStr= fir+"."+sec+"万";
			} else {
				readCountStr= fir+"万";
			}
			comment_detail_read_count.setText(""+readCountStr);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		ClassConcrete.getInstance().addObserver(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		ClassConcrete.getInstance().removeObserver(this);
	}
	
	/**
	 * 窗口获得焦点且列表为空时，自动刷新数据
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The check runs on every focus gain, so it fires again whenever the list is still empty.
		if(hasFocus && commentList.isEmpty()) {
			commentListView.autoRefresh();
		}
	}
	
	@Override
	public void onBackPressed() {
		
		// Opened from a push message: when ApplicationEx.isMainFinish reports the main screen
		// gone, MainActivity is launched after finishing, so back does not leave the app.
		// Otherwise back just finishes.
		if(isFromPush) {
			if(ApplicationEx.isMainFinish) {
				finish();
				MainActivity.launchActivity(this);
			}else {
				finish();
			}
		}else
			finish();
	}

	@Override
	public void postDataUpdate(Object data) {
		
	}

	/**
	 * Only events of type 1 carrying the comment row's reply-button id are handled. They pass the
	 * clicked TopicCommentVO to showSoftInput. The method returns false in every case.
	 */
	@Override
	public boolean onDataUpdate(Object data) {
		EventBean mEventBean = (EventBean)data;
		if (1==mEventBean.getType()) {
			switch (mEventBean.getClickId()) {
			case R.id.comment_item_remark_button:
				showSoftInput((TopicCommentVO)mEventBean.getObj());
			default:
				break;
			}
		}
		return false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// chooseBitmap is owned by this activity, so it is recycled here after its last use by the
		// editor.
		if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
			chooseBitmap.recycle();
			chooseBitmap = null;
		}
	}
	/**
	 * Floor 1 is the topic's opening post, so replying to it clears orgid and the hint, and the
	 * reply goes to the topic. For any other floor, the hint names the author and orgid becomes
	 * that post's id, which sendTopicPost sends as the reply target.
	 */
	private void showSoftInput(TopicCommentVO listItem) {
		
			if (listItem.getFloor()==1) {
				topic_detail_bottom_input_editText.setHint(null);
				this.orgid="";
				InputMethodManager inputManager = (InputMethodManager) topic_detail_bottom_input_editText.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(topic_detail_bottom_input_editText, 0);
			} else {
				topic_detail_bottom_input_editText.setHint("回复:"+listItem.getNickName());
				this.orgid=listItem.getPostId();
				Utils.showInput(TopicReplyDetialActivity.this, topic_detail_bottom_input_editText);
			}
	}
	
	/**
	 * Tapping the title bar scrolls to the first row after the header. The title text opens the
	 * filter popup, and the right button opens the collect/share popup.
	 */
	private void initTitleView() {
		topic_detial_title_text_layout=(RelativeLayout)findViewById(R.id.topic_detial_title_text_layout);
		topic_detial_title_text_layout.setOnClickListener(this);
		topic_detial_title_back_button=(TextView)findViewById(R.id.topic_detial_title_back_button);
		topic_detial_title_back_button.setOnClickListener(this);
		topic_detial_title_text_textView=(TextView)findViewById(R.id.topic_detial_title_text_textView);
		topic_detial_title_right_button=(Button)findViewById(R.id.topic_detial_title_right_button);
        topic_detial_title_right_button.setOnClickListener(this);
        topic_detial_title_layout=(RelativeLayout)findViewById(R.id.topic_detial_title_layout);
        topic_detial_title_layout.setOnClickListener(this);
	    mBgLayout = (RelativeLayout) findViewById(R.id.bgLayout);
	}
	
	/**
	 * topicid, topicuserid and title are read again here, so server data overrides the values that
	 * came from the intent extras.
	 */
	private void initHeaderView(TopicDetailVO topicDetailDto) {
		this.topicid=topicDetailDto.getTopicid();
		this.topicuserid=topicDetailDto.getLordUserId();
		this.title=topicDetailDto.getTitle();
		TextView comment_detail_name = (TextView) commentListView_header.findViewById(R.id.topic_detail_name);
        TextView comment_detail_remark_count = (TextView) commentListView_header.findViewById(R.id.topic_detail_remark_count);
        TextView comment_detail_read_count = (TextView) commentListView_header.findViewById(R.id.topic_detail_read_count);
        topic_detail_top_icon = (ImageView) findViewById(R.id.topic_detail_top_icon);
        topic_detail_essence_icon = (ImageView) findViewById(R.id.topic_detail_essence_icon);
        topic_detail_new_icon = (ImageView) findViewById(R.id.topic_detail_new_icon);
        topic_detail_hot_icon = (ImageView) findViewById(R.id.topic_detail_hot_icon);
        topic_detail_have_pictrue = (ImageView) findViewById(R.id.topic_detail_have_pictrue);
        comment_detail_name.setText(topicDetailDto.getTitle());
        
        setCount(topicDetailDto,comment_detail_remark_count,comment_detail_read_count);
        // An isTop of 10 takes the badge path, which shows the picture, essence, new and hot icons
        // according to the data. Any other non-zero value shows the top icon and hides essence,
        // hot and picture. A value of 0 hides those three and leaves the top icon as it was. The
        // new icon is set only on the value-10 path.
        if (topicDetailDto.getIsTop()==10) {
        	topic_detail_top_icon.setVisibility(View.GONE);
        	if (topicDetailDto.getHasPic()==0) {
        		topic_detail_have_pictrue.setVisibility(View.GONE);
        	} else {
        		topic_detail_have_pictrue.setVisibility(View.VISIBLE);
        	}
        	if (topicDetailDto.getIsEssence()==0) {
        		topic_detail_essence_icon.setVisibility(View.GONE);
        	} else {
        		topic_detail_essence_icon.setVisibility(View.VISIBLE);
        	}
        	
        	// Dates must match "yyyy-MM-dd HH:mm". A parse failure prints the trace and leaves the
        	// new icon's visibility unchanged.
        	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        	if (topicDetailDto.getDate()!=null&&!(topicDetailDto.getDate()).equals("")) {
        		try {
					Date sendTietme = simpleDateFormat.parse(topicDetailDto.getDate());
					boolean isBoolean = DateUtils.isLastTime(sendTietme, 8);
					if (isBoolean) {
						topic_detail_new_icon.setVisibility(View.VISIBLE);
					} else {
						topic_detail_new_icon.setVisibility(View.GONE);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
        	}
        	
        	if (topicDetailDto.getDate()!=null&&!(topicDetailDto.getDate()).equals("")) {
        		String date = topicDetailDto.getDate();
        		// hour actually holds days: whole hours since the post divided by 24. The next
        		// steps round it half-up. For example, 36 hours gives 1.5, hour1 1, a3 0.5, so 2
        		// days. If parsing fails, hour stays 0 and the hot test uses the raw reply count.
        		float hour = 0;
        		try {
					hour = Float.valueOf(getDisHour(simpleDateFormat.parse(date))) /Float.valueOf(24);
				} catch (ParseException e) {
					e.printStackTrace();
				}
               
        		int hour1 = (int)hour;
        		
                // 天数四舍五入
                BigDecimal b1 = new BigDecimal(Float.toString(hour));
                BigDecimal b2 = new BigDecimal(Integer.toString(hour1));
                float a3 = b1.subtract(b2).floatValue();
                if (a3>=0.5) {
                	hour1 = hour1+1;
				}
				int disCount =topicDetailDto.getDiscussCount();
				double hotCou = 0;
				if(hour1!=0) {
					// Integer division gives whole replies per day. For example, 90 replies over 2
					// days is 45, which reaches 40 and shows the hot icon. 79 over 2 days is 39,
					// which hides it. A post under half a day old rounds to 0 days and is judged
					// on its total count.
					hotCou = disCount/hour1;
				} else {
					hotCou = disCount;
				}
				if(hotCou>=40) {
					topic_detail_hot_icon.setVisibility(View.VISIBLE);
				} else {
					topic_detail_hot_icon.setVisibility(View.GONE);
				}
        	}
		} else {
			if(topicDetailDto.getIsTop()!=0) {
				topic_detail_top_icon.setVisibility(View.VISIBLE);
			}
			topic_detail_essence_icon.setVisibility(View.GONE);
        	topic_detail_hot_icon.setVisibility(View.GONE);
        	topic_detail_have_pictrue.setVisibility(View.GONE);
		}
	}
	
	/**
	 * onRefresh does nothing until the first successful response clears this flag, so a pull-down
	 * during the initial load sends no second request.
	 */
	boolean isFirstRefresh=true;
	@Override
	public void onRefresh() {
		if (!isFirstRefresh) {
			if (replyTopicIndex!=0) {
				loadcommentListViewData(replyTopicIndex, commentListViewHandler,LISTVIEW_ACTION_SCROLL_TOP);
			} else {
				if (!isClearRefresh) {
					loadcommentListViewData(0, commentListViewHandler,LISTVIEW_ACTION_SCROLL_TOP);
					isClearRefresh=true;
				} else {
					pageIndex=0;
					loadcommentListViewData(pageIndex, commentListViewHandler,LISTVIEW_ACTION_REFRESH);
				} 
			}
		}
	}
	
	@Override
	public void onLoadMore() {
		
		// pageIndex moves forward only when the handler processes a successful SCROLL response, so
		// after a failure the same page is requested again.
		loadcommentListViewData(pageIndex + 1, commentListViewHandler,LISTVIEW_ACTION_SCROLL);
	}

	private void initBottomView() {
		topic_detail_bottom_camera_button = (Button) findViewById(R.id.topic_detail_bottom_camera_button);
		topic_detail_bottom_camera_button.setOnClickListener(this);
		
		topic_detail_bottom_input_editText = (EditText) findViewById(R.id.topic_detail_bottom_input_editText);
		
		topic_detail_bottom_send_button = (Button) findViewById(R.id.topic_detail_bottom_send_button);
		// The send button gets the shared dimming touch animation as well as its click handling.
		topic_detail_bottom_send_button.setOnTouchListener(onToucDarkListenerWithAnimation);
		topic_detail_bottom_send_button.setOnClickListener(this);
		
		topic_detail_bottom_funtion_layout = (LinearLayout) findViewById(R.id.topic_detail_bottom_funtion_layout);
		topic_detail_bottom_photo_layout = (LinearLayout) findViewById(R.id.topic_detail_bottom_photo_layout);
	}
	
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	@SuppressLint("InflateParams")
	private void initCommentListView() {
			// topicDetailDto is still null here, because onCreate builds it after this method. The
			// adapter gets the real object later through setTopicDetailDto.
			commentListAdapter = new TopicCommentListAdapter(this,commentList,topicDetailDto);
			commentListView = (XListView) findViewById(R.id.topic_detail_comment_listView);
		    commentListView.setXListViewListener(this);
			// The header is inflated without a parent and added before setAdapter, which older
			// ListView versions require for header views.
			commentListView_header = getLayoutInflater().inflate(R.layout.view_topic_head, null);
			commentListView.addHeaderView(commentListView_header);
			commentListView.setAdapter(commentListAdapter);
	}
	
	/**
	 * Opening at a later reply page loads that page with SCROLL_TOP and marks page 0 as still owed
	 * through isClearRefresh. Opening normally replaces the list with page 0. Starting pageIndex
	 * at replyTopicIndex makes load-more continue after the starting page.
	 */
	private void initCommentListViewData() {
		if (commentList.isEmpty()) {
			if (replyTopicIndex!=0) {
				isClearRefresh=false;
			}
			pageIndex=replyTopicIndex;
			if (replyTopicIndex!=0) {
				loadcommentListViewData(replyTopicIndex, commentListViewHandler, LISTVIEW_ACTION_SCROLL_TOP);
			} else {
				loadcommentListViewData(0, commentListViewHandler, LISTVIEW_ACTION_REFRESH);
			}
			
		}
	}
	
	/**
	 * The page parameter hides the pageIndex field, so the requested page is exactly the argument.
	 * userid is sent only when a user is logged in and is null otherwise, and uid is null until a
	 * filter is picked.
	 */
	private void loadcommentListViewData(int pageIndex,NaturalHttpResponseHandler handler,int actionType) {
		String s=null;
		if(Utils.isLogin()) {
			s=applicationEx.getCurrentUser().getServerId();
		}
		RequestParams params = new RequestParams();
		params.put("page", pageIndex);
		params.put("key", key);
		params.put("topicid", topicDto.getTopicid());
		params.put("uid", uid);
		params.put("userid", s);
		params.put("flag", flag);
		params.put("time", DateUtils.getCurrentLong());
		// The handler reads this field when a response arrives, so it is set to the action of the
		// request that the response belongs to.
		communityService.getTopicAndComment(params, new NaturalHttpResponseHandler() {
			@Override
			public void onComplete(Result result) {
				action = actionType;
				handler.onComplete(result);
			}

			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				handler.onFailure(statusCode, errorMessage, responseString);
			}
		});
	}
	
	private NaturalHttpResponseHandler commentListViewHandler = new NaturalHttpResponseHandler() {
		
		@Override
		public void onComplete(Result result) {
			// isDestroy guards every late callback, so responses that arrive after the activity is
			// destroyed touch no views.
			if (isDestroy) {
				return;
			}
			if(result.OK()) {
				commentListView.refreshComplete();
				try {
					JSONObject dataObject = new JSONObject(result.getData());
					topicDetailDto = TopicDetailVO.parse(dataObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// With the "user" filter, the page is narrowed further to comments whose userId
				// equals the first comment's. If nothing is left, the whole page is shown instead.
				if (action == LISTVIEW_ACTION_REFRESH) {
					ArrayList<TopicCommentVO> vList= topicDetailDto.getTopicCommentDtos();
					ArrayList<TopicCommentVO> userList = new ArrayList<TopicCommentVO>();
					if (key.equals("user")) {
						if (vList!=null&&vList.size()!=0) {
							String userId ="";
							if (vList!=null&&vList.size()!=0) {
								userId = vList.get(0).getUserId();
							}
							
							for (int i = 0; i < vList.size(); i++) {
								if (vList.get(i).getUserId().equals(userId)) {
									userList.add(vList.get(i));
								}
							}
						}
						
						// The empty-result toast appears only when the filter is the logged-in
						// user's own id.
						if (uid!=null&&currentUser!=null&&uid.equals(currentUser.getServerId())&&userList.isEmpty()) {
							toast("亲，你还没有评论过此话题哦~");
						}
					}
					
					
					commentList.clear();
					if (userList.size()!=0) {
						commentList.addAll(userList);
					} else {
						commentList.addAll(vList);
					}
					
					
				}
				
				// Both branches append the new page after the current rows; the page number moves
				// forward here, before the merge.
				if (action == LISTVIEW_ACTION_SCROLL) {
					pageIndex++;
					ArrayList<TopicCommentVO> sList= topicDetailDto.getTopicCommentDtos();
					if(commentList.size()>0){
						for (TopicCommentVO vf : sList) {
							commentList.add(vf);
						}
					}else{
						commentList.addAll(sList);
					}
					
				}
				// commentList1 keeps the newly loaded earlier page so the scroll step below can
				// count its rows. The combined list is built separately, then copied back into
				// commentList to keep the adapter's list object.
				if (action == LISTVIEW_ACTION_SCROLL_TOP) {
					replyTopicIndex=replyTopicIndex-1;
					if(replyTopicIndex<0){
						replyTopicIndex=0;
					}
					// 新加载的上一页放在现有列表之前
					ArrayList<TopicCommentVO> allList = new ArrayList<TopicCommentVO>();
					commentList1 = new ArrayList<TopicCommentVO>();
					ArrayList<TopicCommentVO> sList= topicDetailDto.getTopicCommentDtos();
					if(commentList.size()>0){
						for (TopicCommentVO vf : sList) {
							commentList1.add(vf);
						}
						allList.addAll(commentList1);
						allList.addAll(commentList);
						commentList.clear();
						commentList.addAll(allList);
						
					}else{
						allList.addAll(sList);
						allList.addAll(commentList);
						commentList.clear();
						commentList.addAll(allList);
					}
				}
				// A page shorter than pageSize is treated as the last one, which turns
				// pull-to-load off. For example, 20 rows keep it on, and 12 rows turn it off.
				if (topicDetailDto.getTopicCommentDtos().size()>=pageSize) {
					commentListView.setPullLoadEnable(true);
				} else {
					commentListView.setPullLoadEnable(false);
				}
				title=topicDetailDto.getTitle();
				initHeaderView(topicDetailDto);
				// Every picture URL from all loaded comments is gathered again in list order, with
				// duplicates dropped, and handed to the adapter.
				photoAllArray.clear();
				for (int i = 0; i < commentList.size(); i++) {
					ArrayList<String> picList = commentList.get(i).getPicList();
					for (int j = 0; j < picList.size(); j++) {
						String picUrl = picList.get(j);
						if (!photoAllArray.contains(picUrl)) {
							photoAllArray.add(picUrl);
						}
					}
				}
				commentListAdapter.setTopicDetailDto(topicDetailDto);
				commentListAdapter.setPhotoAllArray(photoAllArray);
				isFirstRefresh=false;
				// After REFRESH, the list scrolls to the last comment whose floor equals
				// replyFloor, offset by 2, the same offset used for all comment scrolling. For
				// example, a match at index 5 selects row 7. With no match, pos stays 0.
				if (action == LISTVIEW_ACTION_REFRESH) {
					pageIndex = 0;
					if (replyFloor!=0) {
						int pos = 0;
						for (int i = 0; i < commentList.size(); i++) {
							if (commentList.get(i).getFloor()==replyFloor) {
								pos = i;
							}
						}
						commentListView.setSelection(pos+2);
						replyFloor=0;
					} else {
						commentListView.setSelection(0);
					}
				}
				// After putting a page in front, the list stays on the rows that were showing
				// before. For example, 20 new rows select row 22. An empty page falls back to the
				// replyFloor search.
				if (action == LISTVIEW_ACTION_SCROLL_TOP) {
					if (commentList1.size()!=0) {
						commentListView.setSelection(commentList1.size()+2);
					} else {
						int pos = 0;
						for (int i = 0; i < commentList.size(); i++) {
							if (commentList.get(i).getFloor()==replyFloor) {
								pos = i;
							}
						}
						commentListView.setSelection(pos+2);
					}
					replyFloor=0;
				}
			}
		}
		
		@Override
		public void onFailure(int statusCode, String errorMessage, String responseString) {
			if (isDestroy) {
				return;
			}
			commentListView.refreshComplete();
			toast("" + errorMessage);
		}
	};
	
	/**
	 * The most recent page put in front by SCROLL_TOP, shared between the merge and the scroll
	 * step of the handler.
	 */
	ArrayList<TopicCommentVO> commentList1=new ArrayList<TopicCommentVO>();
	@SuppressLint("InflateParams")
	private void showTitleRightPop(View view, String[] items) {
		mBgLayout.setVisibility(View.VISIBLE);  
		mBgLayout.getBackground().setAlpha(150);
	
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
		ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(items, this, true);
		lv.setAdapter(adapter);   
		popupWindow = new PopupWindow( this); 
		popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(view.getWidth()*2);
		popupWindow.setOutsideTouchable(true);  
		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		if (!popupWindow.isTouchable()) {
			view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
		}
		popupWindow.showAsDropDown(view);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				mBgLayout.setVisibility(View.GONE);  
				mBgLayout.getBackground().setAlpha(255);
				
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				switch (position) {
				case 0:
	                if (topicDetailDto.getIsFollow().equals("2")) {
	                	cancelCollectTopic();
					} else {
						collectTopic();
					}
					break;
				case 1:
					shareTopic();
					break;

				default:
					break;
				}
				popupWindow.dismiss();  
				popupWindow=null;
				
					}
		});
	}

	@SuppressLint("InflateParams")
	private void showTitlePop(View view, String[] items) {
		mBgLayout.setVisibility(View.VISIBLE);  
		mBgLayout.getBackground().setAlpha(150);
	
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
		ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(items, this, true);
		lv.setAdapter(adapter);   
		popupWindow = new PopupWindow( this); 
		popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(view.getWidth());  
		popupWindow.setOutsideTouchable(true);  
		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		if (!popupWindow.isTouchable()) {
			view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
		}
		popupWindow.showAsDropDown(view);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				mBgLayout.setVisibility(View.GONE);  
				mBgLayout.getBackground().setAlpha(255);
				
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Menu positions must match the order of TITME_ITEMS: all, topic owner only,
				// newest replies, and the current user only. "Only mine" needs a login; without one
				// the popup closes and the current filter stays.
				if (position == 3 && !Utils.isLogin(TopicReplyDetialActivity.this)) {
					popupWindow.dismiss();
					popupWindow=null;
					return;
				}
				// Any filter change starts from page 0 with REFRESH, so the current rows are
				// replaced, not merged. "Topic owner only" sends the owner's id as uid, while
				// "only mine" sends the logged-in user's server id.
				pageIndex=0;
				switch (position) {
				case 0:
					key = "all";
					uid = "";
					break;
				case 1:
					key = "user";
					uid = topicuserid;
					break;
				case 2:
					key = "new";
					uid = "";
					break;
				case 3:
					key = "user";
					uid = applicationEx.getCurrentUser().getServerId();
					break;

				default:
					break;
				}
				topic_detial_title_text_textView.setText(items[position]);
				pageIndex=0;
				loadcommentListViewData(pageIndex, commentListViewHandler, LISTVIEW_ACTION_REFRESH);
				popupWindow.dismiss();  
				 popupWindow=null;
				
					}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topic_detial_title_layout:
			commentListView.setSelectionAfterHeaderView();
			break;
		case R.id.topic_detial_title_back_button:
			onBackPressed();
	        break;
		case R.id.topic_detial_title_text_layout:
	    	showTitlePop(v, TITME_ITEMS);
	    	break;
		case R.id.topic_detial_title_right_button:
			// The collect/share menu needs a login, a loaded topicDetailDto and a non-empty
			// isFollow. "2" marks a collected topic, matching what collectTopic sets.
			// cancelCollectTopic sets "1".
			if (Utils.isLogin(this)) {
				if (topicDetailDto==null) {
					toast("数据加载中，请稍候...");
					return;
				}
				if (topicDetailDto.getIsFollow()==null||topicDetailDto.getIsFollow().equals("")) {
					return;
				}
				if (topicDetailDto.getIsFollow().equals("2")) {
					String[] RIGHT_ITEMS = { "取消收藏", "分享"};
					showTitleRightPop(v, RIGHT_ITEMS);
				}else{
					String[] RIGHT_ITEMS = { "收藏", "分享"};
					showTitleRightPop(v, RIGHT_ITEMS);
				}
			}
			break; 
		case R.id.topic_detail_bottom_camera_button:
			Utils.hideInput(this);
			// The keyboard is hidden first. With three or more images already attached, only a
			// warning is shown.
			if (imagePaths.size() >= 3) {
				toast("图片数量不能超过三张，请删除图片后再添加");
			}
			break;
		case R.id.topic_detail_bottom_send_button:
		
				// Sending needs a login and non-blank content after trimming; blank input shows a
				// tip anchored to the input field.
				if (Utils.isLogin(this)) {
					String content = topic_detail_bottom_input_editText.getText().toString().trim();
					if (StringUtils.isEmpty(content)) {
						UIUtils.showActionTip(this, topic_detail_bottom_input_editText, "内容不能为空");
						return;
					}
					sendTopicPost(content);
				}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// For request code 9, only the picked path at multiImageIndex is compressed.
		// mCompressBitmapListener picks up from there.
		case 9:
			if (resultCode == Activity.RESULT_OK) {
				multiPaths = data.getStringArrayListExtra("select_result");

				if (!TextUtils.isEmpty(multiPaths.get(multiImageIndex))) {
					NativeUtil.saveCommpressBitmap(
							PhotoUtils.getZoomBitmap(multiPaths.get(multiImageIndex)),
							mCompressBitmapListener);
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * After compression, the compressed file is loaded into chooseBitmap and opened in the
	 * turn-and-cut editor. The edited path comes back through
	 * onTuEditTurnAndCutFragmentEditedUrlList.
	 */
	private NativeUtil.CompressBitmapListener mCompressBitmapListener = new NativeUtil.CompressBitmapListener() {
		
		@Override
		public void onFinish(String path) {
			if (isDestroy) {
				return;
			}
			LogUtil.e("onFinish", "---"+path);
			if (!isDestroy) {
				LogUtil.e("onFinish", "---"+path);
				chooseBitmap = PhotoUtils.getZoomBitmap(path);
				if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
					chooseBitmap.recycle();
					chooseBitmap = null;
				}
				chooseBitmap = PhotoUtils.getZoomBitmap(path);
				
				ShowEditFilterClass.openTuEditTurnAndCut(TopicReplyDetialActivity.this, chooseBitmap,  TopicReplyDetialActivity.this, 4);
			}
		}
		
		@Override
		public void onError() {
			LogUtil.e("mCompressBitmapListener", "onError");
		}
	};

	
	/**
	 * Thumbnails are rebuilt from scratch on each call. Because the old views are removed first
	 * and the new ones added in order, each view's tag (the child count before adding) equals its
	 * index in imagePaths. The function row is shown only while at least one image is attached.
	 */
	private void refreshImage() {
		topic_detail_bottom_photo_layout.removeAllViews();
		if (imagePaths.size() > 0) {
			topic_detail_bottom_funtion_layout.setVisibility(View.VISIBLE);
		} else {
			topic_detail_bottom_funtion_layout.setVisibility(View.GONE);
		}
		for (int i = 0; i < imagePaths.size(); i++) {
			RoundedImageView iv = new RoundedImageView(this);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setCornerRadius(R.dimen.image_corner_radiu);
			// Each thumbnail is decoded at 240 by 320, then shown in an 80 by 80 view with a 10
			// left margin.
			Bitmap bitmap = ImageUtils.getImageThumbnail(imagePaths.get(i), 240, 320);
			iv.setImageBitmap(bitmap);
			iv.setTag(topic_detail_bottom_photo_layout.getChildCount());
			topic_detail_bottom_photo_layout.addView(iv);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
			params.leftMargin = 10;
			params.width = 80;
			params.height = 80;
			iv.setLayoutParams(params);
			iv.setOnLongClickListener(longPhotoClick);
			iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Tapping a thumbnail opens ImagePagerActivity on all attached images,
					// starting at the tapped one's index.
					String[] str = imagePaths.toArray(new String[imagePaths.size()]);
					Bundle bundle = new Bundle();
					bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", (Integer)v.getTag());
					bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", str);
					Utils.jumpUI(TopicReplyDetialActivity.this, ImagePagerActivity.class, false, false, bundle);
				}
			});
		}

	}
	
	private View.OnLongClickListener longPhotoClick = new View.OnLongClickListener() {

		public boolean onLongClick(View v) {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(TopicReplyDetialActivity.this);
			builder.setMessage("是否删除该照片?");
			builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The tag is unboxed into an int, so remove(int) deletes by position, not by
					// matching an object. The thumbnails are then rebuilt so the remaining tags
					// match their new positions.
					int selected = (Integer) v.getTag();
					imagePaths.remove(selected);
					refreshImage();
				}
			});
			builder.setNegativeButton("取消", null);
			builder.show();
			return true;
		}
	};
	
	/**
	 * On success the local isFollow becomes "2", so the next menu offers cancelling instead of
	 * collecting.
	 */
	private void collectTopic() {
		if(topicDetailDto!=null){
			showProgressDialog("正在收藏");
			ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

				@Override
				public void onComplete(Result result) {
					super.onComplete(result);
					if (isDestroy) {
						return;
					}
					dismissProgressDialog();
					if (result.OK()) {
						topicDetailDto.setIsFollow("2");
						toast("话题收藏成功");
					}
				}

				@Override
				public void onFailure(int statusCode, String errorMessage, String responseString) {
					super.onFailure(statusCode, errorMessage, responseString);
					if (isDestroy) {
						return;
					}
					toast("" + errorMessage);
				}
			};
			communityService.collectTopic(this, handler, topicid);
		}
	}
	private void cancelCollectTopic() {
		showProgressDialog("正在取消");
		ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
			
			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				if (isDestroy) {
					return;
				}
				dismissProgressDialog();
				if (result.OK()) {
					// Setting "1" makes the next menu offer collecting again.
					topicDetailDto.setIsFollow("1");
					toast("取消话题收藏成功");
				}
			}
			
			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				if (isDestroy) {
					return;
				}
				toast("" + errorMessage);
			}
		};
		communityService.cancelCollect(topicid, handler);
	}
	
	private void shareTopic() {
		showProgressDialog("加载中");
		ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, String responseString) throws Exception {
				super.onSuccess(statusCode, responseString);
				if (isDestroy) {
					return;
				}
				dismissProgressDialog();
				Result result = Result.parse(responseString);
				if (result.OK()) {
					String url;
					try {
						// The share link is read from the response's head.msg field and shared
						// with the topic title.
						url = new JSONObject(responseString).getJSONObject("head").getString("msg");
						 UmengUtil.umengShare(TopicReplyDetialActivity.this, url,null,topicDetailDto.getTitle(),null);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				if (isDestroy) {
					return;
				}
				dismissProgressDialog();
				toast("" + errorMessage);
			}
		};
		communityService.shareTopic(this, handler, topicid);
	}
	
	/**
	 * Each attached image is added as a multipart file named pic[0], pic[1] and so on. A path
	 * whose file cannot be found is skipped after printing the trace.
	 */
	private void sendTopicPost(String content) {
		showProgressDialog("发送中");
		UserModel user = applicationEx.getCurrentUser();
		RequestParams params = new RequestParams();
		params.put("userid", user.getServerId());
		params.put("topicid", topicid);
		params.put("topicuserid", topicuserid);
		params.put("nickname", user.getNickName());
		params.put("sex", user.getGender());
		params.put("userpic", user.getAvatarUrl());
		params.put("content", content);
		params.put("orgid", orgid);
		params.put("title", title);
		if (!com.callelia.fitness.util.Utils.isEmpty(imagePaths)) {
			for (int i = 0; i < imagePaths.size(); i++) {
				try {
					params.put("pic["+i+"]", new File(imagePaths.get(i)));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		ApiHttpClient.postFile("http://ws.app.example/wsbytes/fit/newforum/topic/addtopicpost", params, new NaturalHttpResponseHandler(){

			@Override
			public void onFailure(int statusCode, String errorMessage,
					String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
			}
			
			@Override
			public void onComplete(Result result) {
				dismissProgressDialog();
				// On success the input, hint, reply target and attached images are all cleared, so
				// the next reply goes to the topic with no pictures. A result with ret 1 shows the
				// server's message instead.
				if (result.OK()) {
					topic_detail_bottom_input_editText.setText("");
					topic_detail_bottom_input_editText.setHint("");
					topic_detail_bottom_funtion_layout.setVisibility(View.GONE);
					orgid = "";
					imagePaths.clear();
					refreshImage();
					toast("回复成功");
					Utils.hideInput(TopicReplyDetialActivity.this);
				}else if (result.getRet() == 1) {
					showShortToast(result.getMsg());
				}
			    super.onComplete(result);
			}
			
		});
	}
	
	
	/**
	 * Whole hours are cut off by long division before conversion to float. For example, 90 minutes
	 * gives 1, and 23 hours 59 minutes gives 23.
	 */
	private float getDisHour(Date date) {
		long time = (new Date().getTime() - date.getTime()) / 3600000L;
		return time;
	}
	
	@Override
	public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
		
	}
	private List<String> photoAllArray=new ArrayList<String>();
	@Override
	public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> resultList) {
		if (!fragment.isShowResultPreview()) {
			fragment.hubDismissRightNow();
			fragment.dismissActivityWithAnim();
		}
		
		if (isDestroy || resultList== null || resultList.size() == 0) {
			return;
		}
		
		imagePaths.add(resultList.get(0));
		refreshImage();
	}

}
