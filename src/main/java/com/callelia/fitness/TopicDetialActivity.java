/*
 * Shows one forum topic with its paged replies, and lets the user filter the replies, reply with
 * up to three photos, collect, share and report. onCreate reads the TopicDto extra, wires the
 * title bar, the bottom input bar and the list, shows a header built from the list-row data, and
 * then loads page 0. loadcommentListViewData first replays a cached page 0 and then asks
 * applicationEx for fresh data. The Handler from getCommentListViewHandler receives each result
 * and passes it to handleCommentListViewData, which updates topicDetailDto, the header,
 * commentList and photoAllArray. The filter fields key, uid and sort, and the paging fields
 * pageIndex, pageTime and pageId, are shared state that every load reads.
 */
package com.callelia.fitness;

import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.main.ApplicationEx;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.callelia.fitness.api.ApiClient;
import com.callelia.fitness.api.AppException;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.topic.TopicCommentDto;
import com.callelia.fitness.json.topic.TopicDetailDto;
import com.callelia.fitness.json.topic.TopicDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.SelectPhotoPopupWindow;
import com.callelia.fitness.view.quickaction.widget.QuickAction3D;
import com.callelia.fitness.view.quickaction.widget.QuickAction3D.OnActionItemClickListener;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns the topic-detail screen. It implements OnClickListener so that taps on the
 * title bar and the bottom bar are all handled in onClick by view id.
 */
public class TopicDetialActivity extends BaseActivity implements OnClickListener{
	public static final String TAG = "TopicDetialActivity";
	
	/**
	 * User filter sent with each load and built into the page-0 cache key. It is null until a
	 * filter is picked, empty for the "all" and "new" filters, the topic owner's id for position 1
	 * and the current user's server id for position 3.
	 */
	private String uid;
	
	/**
	 * Topic id, topic-owner id and title. onCreate sets them from the extra, and initHeaderView
	 * overwrites them on every load result; sendTopicPost posts them with each reply.
	 */
	private String topicid;
	private String topicuserid;
	private String title;
	/**
	 * List data states, stored as the list view's tag. Only MORE lets a scroll to the footer start
	 * a load, and LOADING blocks repeat requests until the handler sets a new state.
	 */
	public static final int LISTVIEW_DATA_FULL = 3;
	public static final int LISTVIEW_DATA_MORE = 1;
	public static final int LISTVIEW_DATA_EMPTY = 4;
	public static final int LISTVIEW_DATA_LOADING = 2;
	/**
	 * Load actions, carried back as msg.arg1. loadcommentListViewData treats REFRESH and SCROLL as
	 * refreshes when it calls the page loader.
	 */
	public static final int LISTVIEW_ACTION_INIT = 1;
	public static final int LISTVIEW_ACTION_REFRESH = 2;
	public static final int LISTVIEW_ACTION_SCROLL = 3;

	/**
	 * Footer row added under the list; its text shows load state, and reaching it starts the next
	 * page.
	 */
	private View commentListView_footer;
	
	private TextView commentListView_foot_more;
	private ProgressBar commentListView_foot_progress;
	
	/**
	 * Running count of loaded comments: set to the page's count on init or refresh, and increased
	 * by each scroll page.
	 */
	private int commentListViewSumData;
	
	private FitRefreshListView commentListView;
	private View commentListView_header;
	/**
	 * Backing list shared with commentListAdapter, which holds this same instance. It must be
	 * changed in place (clear/add), never reassigned, or the adapter would keep showing the old
	 * list.
	 */
	private ArrayList<TopicCommentDto> commentList = new ArrayList<TopicCommentDto>();
	private CommentListAdapter commentListAdapter;
	private Handler commentListViewHandler;
	/**
	 * Local file paths of photos attached to the next reply. The camera button caps this at three,
	 * and the preview thumbnails take their tags from the indexes here.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();

	/**
	 * One progress dialog shared by every request; each new request replaces it and its handler
	 * dismisses whichever one is current.
	 */
	private ProgressDialog pd;

	
// Title View
	private RelativeLayout topic_detial_title_text_layout;
	private Button topic_detial_title_back_button;
	private TextView topic_detial_title_text_textView;
	private Button topic_detial_title_right_button;
	private RelativeLayout topic_detial_title_layout;
	
	/**
	 * Filter mode sent with page-0 requests and built into the cache key: "all", "user" or "new".
	 */
	private String key = "all";
	/**
	 * Post id of the reply being answered; empty means the reply goes to the topic itself. A
	 * successful send resets it.
	 */
	private String orgid = "";
	/**
	 * Timestamp taken when page 0 loads and reused for every later page, so later pages line up
	 * with that first load.
	 */
	private long pageTime = 0;
	/**
	 * Post id of the last loaded comment, sent as the anchor for the next page.
	 */
	private String pageId = "";
	private String sort = "asce";
	
	/**
	 * Next page to request. It is reset to 0 by refresh or a filter change and raised by each
	 * non-cached result.
	 */
	private int pageIndex;
	private boolean isFromPush = false;
	
	/**
	 * Labels for the four filter positions that showTitlePop maps to key, uid and sort.
	 */
	private static final String[] TITME_ITEMS=new String[] {"全部","只看楼主","最新回复","只看我的"};

	private PopupWindow popupWindow;
	
//	选择图片的PopupWindow
	private SelectPhotoPopupWindow selectPhotoPopupWindow;
	
	/**
	 * Path set when the camera is launched and read back in onActivityResult case 11; it is
	 * cleared after that result whatever its outcome.
	 */
	private String mCameraImagePath;

	private TopicDto topicDto;
	/**
	 * Last topic detail loaded from cache or network. It stays null until the first result, so the
	 * title right button and the share action check for null.
	 */
	private TopicDetailDto topicDetailDto;

	private ImageView topic_detail_top_icon;
	
	private ImageButton topic_detail_bottom_camera_button;
	private EditText topic_detail_bottom_input_editText;
	private Button topic_detail_bottom_send_button;
	private LinearLayout topic_detail_bottom_photo_layout;
	
	private LinearLayout topic_detail_bottom_funtion_layout;
	
	/**
	 * Distinct picture URLs from all loaded comments, in list order, passed to the image pager
	 * when a comment picture is tapped.
	 */
	private List<String> photoAllArray = new ArrayList<String>();
	
	private ImageView topic_detail_essence_icon;
	private ImageView topic_detail_new_icon;
	private ImageView topic_detail_hot_icon;
	private ImageView topic_detail_have_pictrue;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the screen opens, even though the reply EditText is
		// on screen.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_topic_detial);
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			// A bundle without "topicItem" gives a null topicDto here, and the getters on the next
			// line would then throw.
			topicDto = (TopicDto) bundle.getSerializable("topicItem");
			topicid = topicDto.getTopicid();
			topicuserid = topicDto.getLordUserId();
			title = topicDto.getTitle();
		}
       // Any non-null "isFromPush" extra marks a launch from a push message, which changes what
       // back does.
       if(getIntent().getStringExtra("isFromPush") != null){
	       isFromPush = true;
       }else {
    	   isFromPush = false;
       }
		// Order matters: initCommentListView inflates the header view that initHeaderView fills
		// in, and it creates the list that initCommentListViewData loads.
		initTitleView();
		initBottomView();
		initCommentListView();
		if(topicDto != null){
			// Builds a partial detail from the list-row data so the header shows right away. This
			// local shadows the field, so the field topicDetailDto stays null until a real load
			// result arrives.
			TopicDetailDto topicDetailDto = new  TopicDetailDto();
			topicDetailDto.setTopicid(topicDto.getTopicid());
			topicDetailDto.setTitle(topicDto.getTitle());
			topicDetailDto.setReadTimes(topicDto.getReadTimes());
			topicDetailDto.setDiscussCount(topicDto.getDiscussCount());
			topicDetailDto.setIsTop(topicDto.getIsTop());
			topicDetailDto.setIsEssence(topicDto.getIsEssence());
			topicDetailDto.setHasPic(topicDto.getHasPic());
			topicDetailDto.setDate(topicDto.getSendDate());
			initHeaderView(topicDetailDto);
		}

		initCommentListViewData();
	}
	
	/**
	 * Formats the reply and read counts. Values up to 9999 are shown as they are. Larger values
	 * are shown in units of ten thousand with one truncated decimal taken from the thousands
	 * digit: 12345 gives k1=1 and k11=2, so "1.2万"; 30500 gives k1=3 and k11=0, so "3万".
	 */
	private void setCount(TopicDetailDto topicDetailDto,TextView comment_detail_remark_count,TextView comment_detail_read_count){
		int num1 = topicDetailDto.getDiscussCount();
		if(num1 <= 9999){
			comment_detail_remark_count.setText(new StringBuilder().append(topicDetailDto.getDiscussCount()).toString());
		}else{
			String num2;
			int k1=num1/10000;
			int k11=(num1/1000)%10;
			
			if(k11!=0){
				num2=new StringBuilder().append(k1).append(".").append(k11).append("万").toString();
			}else {
				num2=new StringBuilder().append(k1).append("万").toString();
			}
			comment_detail_remark_count.setText(new StringBuilder().append(num2).toString());
		}
		
		// Same formatting for the read count: 99999 gives k3=9 and k33=9, so "9.9万".
		int num3 = topicDetailDto.getReadTimes();
		if(num3 <= 9999){
			comment_detail_read_count.setText(new StringBuilder().append(topicDetailDto.getReadTimes()).toString());
		}else {
			String num4;
			int k3 = num3/10000;
			int k33 = (num3/1000)%10;
			if(k33!=0){
				num4 = new StringBuilder().append(k3).append(".").append(k33).append("万").toString();
			}else {
				num4 = new StringBuilder().append(k3).append("万").toString();
			}
			comment_detail_read_count.setText(new StringBuilder().append(num4).toString());
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page-level analytics start, paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("话题详细页"); 
	    MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	    MobclickAgent.onPageEnd("话题详细页"); 
	    MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// Clears the static set of already-faded image URIs, so images fade in again the next time
		// the screen opens.
		AnimateFirstDisplayListener.displayedImages.clear();
		if(isFromPush){
			// When opened from a push and ApplicationEx.isMainFinish is true, MainActivity is
			// started in a new task after this screen finishes, so leaving the topic does not
			// leave the user with no screen.
			if(ApplicationEx.isMainFinish){
			    finish();
				// 开启mainActivity
				Intent i = new Intent(TopicDetialActivity.this,
						MainActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}else {
				finish();
			}
		}else{
			finish();
		}
		finish();
	}

/**
 * Finds the title-bar views. The text layout, back button, right button and whole bar send their
 * clicks to onClick.
 */
private void initTitleView(){

	topic_detial_title_text_layout = (RelativeLayout) findViewById(R.id.topic_detial_title_text_layout);
	topic_detial_title_text_layout.setOnClickListener(this);

	topic_detial_title_back_button = (Button) findViewById(R.id.topic_detial_title_back_button);
	topic_detial_title_back_button.setOnClickListener(this);
	
	topic_detial_title_text_textView = (TextView) findViewById(R.id.topic_detial_title_text_textView);

	topic_detial_title_right_button = (Button) findViewById(R.id.topic_detial_title_right_button);
	topic_detial_title_right_button.setOnClickListener(this);
	
	topic_detial_title_layout = (RelativeLayout) findViewById(R.id.topic_detial_title_layout);
	topic_detial_title_layout.setOnClickListener(this);
}

/**
 * Refreshes the header from a topic detail. It is called once with the partial data from onCreate
 * and again for every load result, so each badge's visibility is set explicitly on each pass.
 */
private void initHeaderView(TopicDetailDto topicDetailDto){

	topicid = topicDetailDto.getTopicid();
	topicuserid = topicDetailDto.getLordUserId();
	title = topicDetailDto.getTitle();
	
	TextView comment_detail_name = (TextView) commentListView_header.findViewById(R.id.topic_detail_name);
	TextView comment_detail_remark_count = (TextView) commentListView_header.findViewById(R.id.topic_detail_remark_count);
	TextView comment_detail_read_count = (TextView) commentListView_header.findViewById(R.id.topic_detail_read_count);

	// The badge views are looked up through the activity, not through commentListView_header.
	topic_detail_top_icon = (ImageView) findViewById(R.id.topic_detail_top_icon);
	topic_detail_essence_icon = (ImageView) findViewById(R.id.topic_detail_essence_icon);
	topic_detail_new_icon = (ImageView) findViewById(R.id.topic_detail_new_icon);
	topic_detail_hot_icon = (ImageView) findViewById(R.id.topic_detail_hot_icon);
	topic_detail_have_pictrue = (ImageView) findViewById(R.id.topic_detail_have_pictrue);
	comment_detail_name.setText(topicDetailDto.getTitle());
	setCount(topicDetailDto, comment_detail_remark_count, comment_detail_read_count);
	// isTop equal to 10 takes the normal branch, where picture, essence, new and hot badges are
	// worked out. Any other value hides those badges and shows the top badge when the value is
	// non-zero.
	if(topicDetailDto.getIsTop() == 10){
		topic_detail_top_icon.setVisibility(View.GONE);
		if(topicDetailDto.getHasPic() == 0){
			topic_detail_have_pictrue.setVisibility(View.GONE);
		}else {
			topic_detail_have_pictrue.setVisibility(View.VISIBLE);
		}
		if(topicDetailDto.getIsEssence() == 0){
			topic_detail_essence_icon.setVisibility(View.GONE);
		}else {
			topic_detail_essence_icon.setVisibility(View.VISIBLE);
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		if( topicDetailDto.getDate()!=null && !topicDetailDto.getDate().equals("")){
			try {
				// The new badge follows DateUtils.isLastTime for the parsed send date and 8. If
				// parsing fails, the badge keeps its previous visibility.
				if(com.callelia.fitness.util.DateUtils.isLastTime(format.parse(topicDetailDto.getDate()),8)){
					topic_detail_new_icon.setVisibility(View.VISIBLE);
				}else{
					topic_detail_new_icon.setVisibility(View.GONE);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		if( topicDetailDto.getDate()!=null && !topicDetailDto.getDate().equals("")){
			String sendDate = topicDetailDto.getDate();
			
			// Hot rule: the topic's age in days is rounded half up and the reply count is divided
			// by it. Sent 60 hours ago: 60/24 = 2.5, int part 2, fraction 0.5, so 3 days; 130
			// replies / 3 = 43, which is 40 or more, so the topic is hot.
			float all_hour = 0;
			try {
				all_hour = Float.valueOf(getDisHour(format.parse(sendDate)))/Float.valueOf(24);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			int Int_all_hour = (int) all_hour;
			
			// BigDecimal built from the float's decimal string gives the fractional part without
			// binary float error; a fraction of 0.5 or more rounds the day count up.
			BigDecimal b1= new BigDecimal(Float.toString(all_hour));          
			BigDecimal b2= new BigDecimal(Integer.toString(Int_all_hour));     
			float float_all_hour=b1.subtract(b2).floatValue();     
			if(float_all_hour >= 0.5){
				Int_all_hour = Int_all_hour + 1;
			}
			int replay_cout = topicDetailDto.getDiscussCount();
			double remark_count = 0;
			// Ages under half a day round to 0 days, and then the raw reply count is compared with
			// 40. A failed parse also leaves all_hour at 0 and takes this path.
			if(Int_all_hour != 0){
						// Integer division happens before widening to double, so 130/3 gives 43,
						// not 43.33.
						remark_count = replay_cout/Int_all_hour;
			}else {
				remark_count = replay_cout;
			}
			if(remark_count >= 40){
				topic_detail_hot_icon.setVisibility(View.VISIBLE);
			}else {
				topic_detail_hot_icon.setVisibility(View.GONE);
			}
		}
	}else{
		// isTop 0 leaves the top badge unchanged here, while the other three badges are always
		// hidden in this branch.
		if(topicDetailDto.getIsTop() != 0){
			topic_detail_top_icon.setVisibility(View.VISIBLE);
		}
			topic_detail_essence_icon.setVisibility(View.GONE);
			topic_detail_hot_icon.setVisibility(View.GONE);
			topic_detail_have_pictrue.setVisibility(View.GONE);
	}
}

/**
 * Finds the bottom reply bar. Only the camera and send buttons get click handling, and the
 * function layout holds the photo previews built by refreshImage.
 */
private void initBottomView(){
	
	topic_detail_bottom_camera_button = (ImageButton) findViewById(R.id.topic_detail_bottom_camera_button);
	topic_detail_bottom_camera_button.setOnClickListener(this);
	topic_detail_bottom_input_editText = (EditText) findViewById(R.id.topic_detail_bottom_input_editText);
	topic_detail_bottom_send_button = (Button) findViewById(R.id.topic_detail_bottom_send_button);
	topic_detail_bottom_send_button.setOnClickListener(this);
	topic_detail_bottom_funtion_layout = (LinearLayout) findViewById(R.id.topic_detail_bottom_funtion_layout);
	topic_detail_bottom_photo_layout = (LinearLayout) findViewById(R.id.topic_detail_bottom_photo_layout);
}

/**
 * Builds the reply list. The footer and header are added before setAdapter, because older Android
 * versions require header and footer views to be added before an adapter is set.
 */
private void initCommentListView() {
	commentListAdapter = new CommentListAdapter(this,
			commentList, R.layout.adapter_comment_list_item);
	commentListView_footer = getLayoutInflater().inflate(
			R.layout.listview_footer, null);
	commentListView_foot_more = (TextView) commentListView_footer
			.findViewById(R.id.listview_foot_more);
	commentListView_foot_progress = (ProgressBar) commentListView_footer
			.findViewById(R.id.listview_foot_progress);
	commentListView = (FitRefreshListView) findViewById(R.id.topic_detail_comment_listView);
	commentListView.addFooterView(commentListView_footer);
	commentListView_header = getLayoutInflater().inflate(
			R.layout.view_topic_head, null);
	commentListView.addHeaderView(commentListView_header);
	commentListView.setAdapter(commentListAdapter);
	commentListView
			.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					// Position 0 is the header row; no row tap currently takes any action.
					if (position == 0) {

					} else if (view == commentListView_footer) {

					} else {

					}
				}
			});
	commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Scroll events are forwarded to FitRefreshListView's own handlers before the paging
			// check runs.
			commentListView.onScrollStateChanged(view, scrollState);

			// Nothing to page while the list is empty; the first page comes from
			// initCommentListViewData or refresh.
			if (commentList.isEmpty())
				return;

			boolean scrollEnd = false;
			try {
				// The end is reached when the footer is the last visible row; any exception from
				// the position lookup counts as not at the end.
				if (view.getPositionForView(commentListView_footer) == view
						.getLastVisiblePosition())
					scrollEnd = true;
			} catch (Exception e) {
				scrollEnd = false;
			}

			// Only the MORE state starts a page load. Switching to LOADING first stops further
			// scroll events from sending duplicate requests until the handler sets the next state.
			int lvDataState = StringUtils.toInt(commentListView.getTag());
			if (scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
				commentListView.setTag(LISTVIEW_DATA_LOADING);
				commentListView_foot_more.setText(R.string.load_ing);
				commentListView_foot_progress.setVisibility(View.VISIBLE);
				// 当前pageIndex
				loadcommentListViewData(pageIndex, commentListViewHandler,
						LISTVIEW_ACTION_SCROLL);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			commentListView.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	});
	 commentListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
		 @Override
		public void onRefresh() {
			// Refresh always restarts at page 0, which also takes a new pageTime and replays the
			// cached first page.
			pageIndex = 0;
			 loadcommentListViewData(pageIndex, commentListViewHandler,
			 LISTVIEW_ACTION_REFRESH);
			 }
			});
}

	/**
	 * Creates the shared result handler with page size 20, then loads the first page only if
	 * nothing is in the list yet.
	 */
	private void initCommentListViewData() {
		commentListViewHandler = getCommentListViewHandler(commentListView,
				commentListAdapter, commentListView_foot_more,
				commentListView_foot_progress, 20);
		if (commentList.isEmpty())
			loadcommentListViewData(0, commentListViewHandler,
					LISTVIEW_ACTION_INIT);
	}

	/**
	 * Result handler for all list loads. msg.arg2 is the result's item count (positive for data, 0
	 * for none, -1 for an error), msg.arg1 is the load action and msg.what is passed on as the
	 * status code that handleCommentListViewData reads.
	 */
	private Handler getCommentListViewHandler(final FitRefreshListView lv,
			final BaseAdapter adapter, final TextView more,
			final ProgressBar progress, final int pageSize) {
		return new Handler() {
			public void handleMessage(Message msg) {
				if (msg.arg2 > 0) {
					LogUtil.i(TAG, "msg.arg2===>" + msg.arg2);
					handleCommentListViewData(msg.what, msg.obj, msg.arg2,
							msg.arg1);
					// After a page with data, the state goes back to MORE, so reaching the footer
					// asks for the next page.
					lv.setTag(LISTVIEW_DATA_MORE);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_more);
				} else if (msg.arg2 == -1) {
					lv.setTag(LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				} else if (msg.arg2 == 0) {
					lv.setTag(LISTVIEW_DATA_EMPTY);
					handleCommentListViewData(msg.what, msg.obj, msg.arg2,
							msg.arg1);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_full);
				}

				// 数据为空--显示提示或隐藏加载更多
				if (adapter.getCount() == 0) {
					// An empty adapter overrides the state set above, so scroll paging stops and
					// the footer shows the empty text.
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(ProgressBar.GONE);
				// Only a pull or manual refresh resets the refresh header and jumps back to the
				// top row.
				if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					
					lv.setSelection(0);
				}
			}
		};
	}

	/**
	 * Applies one load result. what -1 means obj is a JSON error whose head.msg is toasted. Any
	 * other value means obj is a TopicDetailDto; what -2 marks the cached replay from
	 * loadcommentListViewData.
	 */
	private void handleCommentListViewData(int what, Object obj, int objtype,
			int actiontype) {
		if(what == -1){
			try {
				JSONObject jsonObj = (JSONObject) obj;
				JSONObject jsonObj2 = (JSONObject) jsonObj.get("head");
				toast("" + jsonObj2.get("msg").toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			
			// A cached replay does not advance pageIndex, so the network result for page 0 that
			// follows replaces it and moves the index to 1.
			if(what != -2){
				pageIndex++;
			}
		obj = (TopicDetailDto) obj;
		this.topicDetailDto = (TopicDetailDto) obj;
		title = topicDetailDto.getTitle();
		// Each result refreshes the header, which also updates topicid, topicuserid and title from
		// the new detail.
		initHeaderView(topicDetailDto);
		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:
			ArrayList<TopicCommentDto> vList = topicDetailDto.getTopicCommentDtos();
			ArrayList<TopicCommentDto> userList = new ArrayList<TopicCommentDto>();
			// For the "user" filter, only comments by the first comment's author are kept: [A,B,A]
			// becomes [A,A]. If nothing is kept, the full list is used instead.
			if (key.equals("user") && vList != null && vList.size() != 0) {
				String userId = "";
				if (vList != null && vList.size() != 0) {
					userId = vList.get(0).getUserId();
				}
				for (int i = 0; i < vList.size(); i++) {
					if (vList.get(i).getUserId().equals(userId)) {
						userList.add(vList.get(i));
					}
				}
			}
			commentListViewSumData = objtype;
			// Init and refresh replace the list contents in place, so the adapter's shared
			// reference stays valid.
			commentList.clear();
			if (userList.size() != 0) {
				commentList.addAll(userList);
			} else {
				commentList.addAll(vList);
			}
			break;
		case LISTVIEW_ACTION_SCROLL:
			ArrayList<TopicCommentDto> sList = topicDetailDto.getTopicCommentDtos();
			// Scroll results are appended after the comments already loaded; the user filter is
			// not applied to them.
			commentListViewSumData += objtype;
			if(commentList.size()>0){
				for (TopicCommentDto vf : sList)
					commentList.add(vf);
			}else{
				commentList.addAll(sList);
			}
			break;
		}
		
		// Rebuilds the gallery list from every loaded comment. contains() drops repeated URLs, so
		// a picture in two comments appears once, at its first position.
		photoAllArray.clear();
		for(int i = 0 ; i<commentList.size();i++){
			ArrayList<String> picList = commentList.get(i).getPicList();
			for(int j = 0;j < picList.size();j++){
				String picUrl = picList.get(j);
				if(!photoAllArray.contains(picUrl))photoAllArray.add(picUrl);
			}
		}
		
		}
	}
	
	/**
	 * Starts a load. The parameter pageIndex shadows the field of the same name. Page 0 takes a
	 * new pageTime and first replays any cached detail at once; later pages use the last loaded
	 * post id as the anchor.
	 */
	private void loadcommentListViewData(final int pageIndex,final Handler handler,final int action){
		
		// Only the REFRESH (2) and SCROLL (3) actions count as refreshes for the page request.
		boolean isRefresh = (action == 2 || action == 3) ? true : false;
		
		if (pageIndex == 0) {
			pageTime = DateUtils.getCurrentLong();
			// The cache key joins page, filter, topic id and uid; uid is null until a filter is
			// chosen, so the string "null" becomes part of the key.
			final String key1 = "http_ws_callelia_com_gettopicandcomment_"+pageIndex+"_"+key+"_"+topicid+"_"+uid;
			TopicDetailDto topicDetailDto = (TopicDetailDto) applicationEx.readObject(key1);
			if(topicDetailDto != null){
				// The cached replay goes through the same path as live data, with what -2 and
				// action 1 (INIT), so the list shows cached replies before the network answers.
				handleCommentListViewData(-2, topicDetailDto, topicDetailDto.getTopicCommentDtos().size(), 1);
			}
		} else if (pageIndex > 0 && commentList.size() > 0) {
			pageId  = commentList.get(commentList.size() - 1).getPostId();
		}
		
		
		// Later pages go through getTopicCommentList with sort, pageTime, pageId and the current
		// detail; page 0 goes through getTopicAndComment with the filter key and uid. Both report
		// back to the same handler.
		if (pageIndex > 0)
			applicationEx.getTopicCommentList(this,handler, topicid, uid, sort,
					action, pageIndex, pageTime, pageId, isRefresh,topicDetailDto);
		else
			applicationEx.getTopicAndComment(this,handler, pageIndex,action,key ,topicid,uid,true);
	}
	
	/**
	 * Drop-down menu under the title right button, twice the button's width. Position 0 collects
	 * or uncollects depending on isFollow, and position 1 shares.
	 */
	private void showTitleRightPop(View view,String[] str){
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
        ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(str, this, true);
        lv.setAdapter(adapter);
        
        popupWindow = new PopupWindow( this);
    	popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
    	popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
 		popupWindow.setWidth(view.getWidth()*2);
 		popupWindow.setOutsideTouchable(true);
 		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		if(!popupWindow.isTouchable())view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
		popupWindow.showAsDropDown(view);
		
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				switch (position) {
				case 0:
					// isFollow "2" means the topic is already collected, so the first item cancels
					// the collection; any other value collects it.
					if(topicDetailDto.getIsFollow().equals("2"))cancelCollectTopic();else collectTopic();break;
				case 1:shareTopic();break;
				default:break;
				}
				// The popup reference is dropped after dismissal; the next menu builds a new
				// PopupWindow.
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
	}
	
	/**
	 * Filter menu under the title text, the same width as its anchor. Picking an item sets key,
	 * uid and sort, resets pageIndex, shows the label in the title and asks the list for a manual
	 * refresh.
	 */
	private void showTitlePop(View view,String[] str){
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
        ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(str, this, true);
        lv.setAdapter(adapter);
        
        popupWindow = new PopupWindow( this);
    	popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
    	popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
 		popupWindow.setWidth(view.getWidth());
 		popupWindow.setOutsideTouchable(true);
 		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		if(!popupWindow.isTouchable())view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
		popupWindow.showAsDropDown(view);
		
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				pageIndex = 0;
				switch (position) {
				// Filter mapping: 0 shows all in ascending order; 1 shows the owner's posts in
				// descending order; 2 shows the newest first; 3 shows the current user's posts in
				// descending order.
				case 0: key = "all" ;uid = "";sort = "asce";break;
				case 1: key = "user";uid = topicuserid;sort = "desc";break;
				case 2: key = "new";uid = "";sort = "desc";break;
				case 3: key = "user";sort = "desc";
					uid = applicationEx.getCurrentUser().getServerId();break;
				default:break;
				}
				
				topic_detial_title_text_textView.setText(str[position]);
				commentListView.setSelection(0);
				commentListView.onManualRefresh();
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.topic_detial_title_layout:
				// Tapping the title bar scrolls to the top and starts a refresh of page 0.
				commentListView.setSelection(0);
				commentListView.onManualRefresh();
				break;
			case R.id.topic_detial_title_back_button:
			onBackPressed(); break;
			case R.id.topic_detial_title_text_layout:showTitlePop(v,TITME_ITEMS);break;
			case R.id.topic_detial_title_right_button:
				// Collect, share and send all need a filled-in profile first; otherwise the
				// profile form opens instead.
				if(!applicationEx.isFillUserInfo()){
					Intent mIntent = new Intent(this,FillUserInfoActivity.class);
					startActivity(mIntent);
				}else{
					if(topicDetailDto == null)
						toast("数据加载中，请稍候...");
					else{
						// An empty or null isFollow shows no menu; "2" offers cancel-collect and
						// share, and any other value offers collect and share.
						if(topicDetailDto.getIsFollow()==null || topicDetailDto.getIsFollow().equals("")){
							
						}else if(topicDetailDto.getIsFollow().equals("2")){
							String[] RIGHT_ITEMS=new String[] {"取消收藏","分享"};
							showTitleRightPop(v, RIGHT_ITEMS);
						}else{
							String[] RIGHT_ITEMS=new String[] {"收藏","分享"};
							showTitleRightPop(v, RIGHT_ITEMS);
						}
					}
				}
				break;
			case R.id.topic_detail_bottom_camera_button:
				// Hides the keyboard before the photo picker; a RuntimeException, such as no
				// focused view, is ignored so the picker still opens.
				try {
					InputMethodManager imm;
					imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (RuntimeException e) {
					;
				}
				// The photo limit is three: the picker opens only while fewer than three photos
				// are attached.
				if(imagePaths.size() < 3){
					selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, onPhotoClick);
					selectPhotoPopupWindow.showAtLocation(this.findViewById(R.id.topic_detial_root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}else{
					Toast.makeText(this, "图片数量超过三张，请删除图片后再添加", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.topic_detail_bottom_send_button:
					if(!applicationEx.isFillUserInfo()){
						Intent mIntent = new Intent(this,FillUserInfoActivity.class);
						startActivity(mIntent);
					}else{
						// Content is trimmed, so a reply of only spaces counts as empty and shows
						// the tip instead of sending.
						String content = topic_detail_bottom_input_editText.getText().toString().trim();
						if(StringUtils.isEmpty(content)){
							UIUtils.showActionTip(this,topic_detail_bottom_input_editText,"内容不能为空");
						}else{
							sendTopicPost(content);
						}
					}
				
			default:break;
		}
	}
	
    /**
     * Handles the photo popup's two buttons: the camera path is remembered for onActivityResult,
     * and the album picker returns its image through onActivityResult.
     */
    private View.OnClickListener onPhotoClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 关闭popupwindow
			selectPhotoPopupWindow.dismiss();
			switch (v.getId()) {
				// 拍照
				case R.id.view_select_photo_camera_button:
					mCameraImagePath = PhotoUtils.takePicture(TopicDetialActivity.this);
					break;
	
				// 从相册选择
				case R.id.view_select_photo_album_button:
					PhotoUtils.selectPhoto(TopicDetialActivity.this);
					break;
				default:break;
			}
		}
	};
	
	/**
	 * Long-pressing a preview asks to delete that photo. The view's tag holds its index in
	 * imagePaths.
	 */
	private OnLongClickListener longPhotoClick = new OnLongClickListener() {
		@Override
		public boolean onLongClick(final View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(TopicDetialActivity.this);
			builder.setMessage("是否删除该照片?");
			builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Unboxing to int makes remove() delete by index, not by object; refreshImage
					// then rebuilds every preview so the tags match the shorter list.
					int selected = (Integer)v.getTag();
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
	 * Handles the picker and camera results. Each picked image is shrunk to a thumbnail, saved to
	 * the SD card, and that saved path is added to imagePaths.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// 相册
			case 10:
				// An album result needs OK status, an intent and a data Uri, and an available SD
				// card is needed before the saved copy is written.
				if (data == null || resultCode != RESULT_OK || data.getData() == null)
					break;
				if (!FileUtils.isSdcardExist()) {
					toast("SD卡不可用,请检查");
	            	break;
	            }
				Uri uri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				// Looks up the file path through the media store's DATA column; a null cursor, an
				// empty result or a null path adds nothing.
				Cursor cursor = managedQuery(uri, proj, null, null, null);
				if (cursor != null) {
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					if (cursor.getCount() > 0 && cursor.moveToFirst()) {
						String path = cursor.getString(column_index);
						if (path != null) {
							Bitmap bitmap = PhotoUtils.getImageThumbnail(path);
							path = PhotoUtils.savePhotoToSDCard(bitmap);
							imagePaths.add(path);
							refreshImage();
						}
					}
				}
				break;
			// 相机
			case 11:
				// For the camera case, the path saved in onPhotoClick is replaced by the path of
				// the saved thumbnail before it is added.
				if (resultCode == RESULT_OK && mCameraImagePath != null) {
					Bitmap bitmap = PhotoUtils.getImageThumbnail(mCameraImagePath);
					mCameraImagePath = PhotoUtils.savePhotoToSDCard(bitmap);
					imagePaths.add(mCameraImagePath);
					refreshImage();
				}
				// Cleared for every camera result, so a cancelled capture leaves no stale path
				// behind.
				mCameraImagePath = null;
				break;
			// 裁减
			case 12:
				// Codes 12 and 13 only read (12 also logs) the returned path and do not change
				// imagePaths.
				if (resultCode == RESULT_OK) {
					String path = data.getStringExtra("path");
					if (path != null) {
						LogUtil.i("FillUserInfoActivity ", "INTENT_REQUEST_CODE_CROP====>" + path);
					}
				}
				break;
			case 13:
				if (resultCode == RESULT_OK) {
					data.getStringExtra("path");
				}
				break;
			default:break;
		}
	}
	
	/**
	 * Rebuilds all photo previews from imagePaths. The bar is shown only while at least one photo
	 * is attached.
	 */
	private void refreshImage(){
		topic_detail_bottom_photo_layout.removeAllViews();
		if(imagePaths.size()>0){
			topic_detail_bottom_funtion_layout.setVisibility(View.VISIBLE);
		}else{
			topic_detail_bottom_funtion_layout.setVisibility(View.GONE);
		}
		for(int i = 0 ; i<imagePaths.size();i++){
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Bitmap bitmap = com.callelia.fitness.util.ImageUtils.getImageThumbnail(imagePaths.get(i), 240, 320);
			iv.setImageBitmap(bitmap);
			// The child count before addView equals i, so each tag is the photo's index in
			// imagePaths, which the long-press delete and the pager position rely on.
			iv.setTag(topic_detail_bottom_photo_layout.getChildCount());
			topic_detail_bottom_photo_layout.addView(iv);
			// addView gives the child default LinearLayout params, so getLayoutParams only returns
			// usable params after the add; each preview is set to 80×80 px with a 10 px left gap.
			LinearLayout.LayoutParams params = (LayoutParams) iv.getLayoutParams();
			params.leftMargin = 10;
			params.width = 80;
			params.height = 80;
			iv.setLayoutParams(params);
			iv.setOnLongClickListener(longPhotoClick);
			iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a preview opens the image pager on all attached paths, starting at
					// this photo's index.
					String[] str = imagePaths.toArray(new String[0]);
					Bundle bundle = new Bundle();
					bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", (Integer) v.getTag());
					bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", str);
					Utils.jumpUI(TopicDetialActivity.this, ImagePagerActivity.class, false, false, bundle);
				}
			});
		}
	}
	
	/**
	 * Collects the topic once the detail is loaded. On success isFollow is set to "2" locally, so
	 * the next right-button menu offers cancel-collect.
	 */
	private void collectTopic(){
		if(topicDetailDto != null){
			pd = Utils.customProgressDialog(this, "正在收藏，请稍候...");
			Handler handler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (pd != null && pd.isShowing())pd.dismiss();
					 // msg.obj is turned into a string and parsed as a Result; only result.OK()
					 // decides between the success and failure toasts.
					 Result result = Result.parse(msg.obj.toString());
					if(result.OK()){
						topicDetailDto.setIsFollow("2");
						toast("话题收藏成功");
					}else{
						toast("话题收藏失败");
					}
				}
			};
			applicationEx.collectTopic(this, handler, topicid);
		}
	}
	
	/**
	 * Cancels the collection. On success isFollow is set to "1", so the next menu offers collect
	 * again.
	 */
	private void cancelCollectTopic(){
		pd = Utils.customProgressDialog(this, "正在取消收藏话题，请稍候...");
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (pd != null && pd.isShowing())pd.dismiss();
				 Result result = Result.parse(msg.obj.toString());
				if(result.OK()){
					topicDetailDto.setIsFollow("1");
					toast("取消话题收藏成功");
				}else{
					toast("取消话题收藏失败");
				}
			}
		};
		applicationEx.cancelCollect(this, handler, topicid);
	}
	
	/**
	 * Asks the server for a share link; on success the link is read from head.msg and passed with
	 * the topic title to the share helper.
	 */
	private void shareTopic(){
		pd = Utils.customProgressDialog(this, "正在获取分享链接，请稍候...");
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (pd != null && pd.isShowing())pd.dismiss();
				Result result = Result.parse(msg.obj.toString());
				if(result.OK()){
					try {
						JSONObject jsonObject2 = new JSONObject(msg.obj.toString());
						JSONObject jsonObject1 = jsonObject2.getJSONObject("head");
						String url = jsonObject1.getString("msg");
						UmengUtil.umengShare(TopicDetialActivity.this, applicationEx, url,topicDetailDto.getTitle());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					toast("获取分享链接失败，请重试！");
				}
			}
		};
		applicationEx.shareTopic(this, handler, topicid);
	}
	
	/**
	 * Posts a reply on a background thread. The handler is created on the calling (UI) thread, and
	 * a Message left at what 0 means success, while what -1 carries an error text.
	 */
	private void sendTopicPost(final String content) {
		pd = Utils.customProgressDialog(this, "正在提交数据，请稍候...");
		final Handler sendHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					
					if (pd != null && pd.isShowing())
						pd.dismiss();
					// Success clears the text, the reply-to hint, orgid and the attached photos,
					// so the next reply starts fresh and goes to the topic.
					topic_detail_bottom_input_editText.setText("");
					topic_detail_bottom_input_editText.setHint("");
					topic_detail_bottom_funtion_layout.setVisibility(View.GONE);
					
					orgid = "";
					imagePaths.clear();
					refreshImage();
					toast("回复成功");
					InputMethodManager inputManager = (InputMethodManager)topic_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					if (pd != null && pd.isShowing())
						pd.dismiss();
					showShortToast(msg.obj.toString());
				}
			}
		};

		// The fields below are read when the thread runs, so orgid, title and imagePaths are used
		// as they are at that moment.
		new Thread() {

			public void run() {

				final UserModel user = applicationEx.getCurrentUser();
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("userid", user.getServerId());
				params.put("topicid", topicid);
				params.put("topicuserid", topicuserid);
				params.put("nickname", user.getNickName());
				params.put("sex", user.getGender());
				params.put("userpic",
						StringUtils.formatUserAvatar(user.getAvatarUrl()));
				params.put("content", content);
				params.put("orgid", orgid);
				params.put("title", title);

				Map<String, File> files = null;

				// Each attached photo is sent as file part "pic[i]" in imagePaths order; with no
				// photos, files stays null.
				if (!Utils.isEmpty(imagePaths)) {
					files = new HashMap<String, File>();
					for (int i = 0; i < imagePaths.size(); i++) {
						files.put("pic[" + i + "]",
								new File(imagePaths.get(i)));
					}
				}

				try {
					String result = ApiClient.http_post(applicationEx,
							"http://ws.fitforum.example/wsbytes/fit/newforum/topic/addtopicpost",
							params, files);
					Message msg = new Message();
					msg.obj = result;
					// A response that does not parse as OK is turned into what -1 with a retry
					// message, the same as a thrown AppException.
					if (!Result.parse(result).OK()) {
						msg.what = -1;
						msg.obj = "回复失败，请重试";
					}
					sendHandler.sendMessage(msg);
				} catch (AppException e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = -1;
					msg.obj = "回复失败，请重试";
					sendHandler.sendMessage(msg);
				}
			}
		}.start();
	}
	
	/**
	 * Shows the list of report reasons from the reportfeed_items array; picking one closes the
	 * dialog and submits the report with that reason text.
	 */
	public void informDialog(final String informUserId,String type, String relevanceid,String content) {
		
		final String[] codes = getResources().getStringArray(R.array.reportfeed_items);
		ArrayList<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < codes.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("codes", codes[i]);
			mData.add(item);
		}
		View dialogView = View.inflate(this, R.layout.common_dialog_inform, null);
		ListView lv_inform=(ListView)dialogView.findViewById(R.id.lv_inform);
		TextView dialog_inform_title = (TextView) dialogView.findViewById(R.id.dialog_inform_title);
		dialog_inform_title.setText("举报原因");
		SimpleAdapter adapter = new SimpleAdapter(this, mData, R.layout.adapter_dialog_inform_list_item, new String[] {"codes"}, new int[] {R.id.inform_list_item_text});
		lv_inform.setAdapter(adapter);
		final Dialog builder = new Dialog(this, R.style.My_Theme_Dialog_Alert);
		builder.getWindow().setContentView(dialogView);
		
		lv_inform.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	builder.cancel();
                // Callers pass type "3" with the topic id for the opening post, and "4" with a
                // post id for replies.
                inform(informUserId, type, relevanceid, content, codes[position]);
            }
        });
		
		builder.show();
	}
	
	/**
	 * Submits a report. The response's head.ret of 0 shows the server's message; any other value
	 * shows a failure toast; malformed JSON is only logged.
	 */
	public void inform(final String informUserId,String type, String relevanceid,String content,String informCause) {
		
		final Handler informHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (pd != null && pd.isShowing())pd.dismiss();
				String result = msg.obj.toString();
				try {
					JSONObject headObject = new JSONObject(result).getJSONObject("head");
					int ret = headObject.getInt("ret");
					String resultMsg = headObject.getString("msg");
					if(ret == 0){
						toast(resultMsg);
					}else{
						toast("提交失败，请重新提交");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		
		pd = Utils.customProgressDialog(this, "正在提交数据，请稍候...");
		applicationEx.inform(this, informHandler, informUserId, type, relevanceid, content, informCause);
	}

	/**
	 * Whole hours since the date, truncated by long division: 59 minutes gives 0 and 119 minutes
	 * gives 1. Dates in the future give negative values.
	 */
	private float getDisHour(Date date){
		long now = new Date().getTime();
		long inters = (now-date.getTime())/(1000*60*60);
		return inters;
	}
	
//	adpter
	class CommentListAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater listContainer;
		private ArrayList<TopicCommentDto> listItems;
		private int itemViewResource;
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

		/**
		 * View holder for one reply row, including the quoted-reply block and the share button
		 * shown on floor 1.
		 */
		class ListItemView {
			LinearLayout comment_item_root_layout;
			LinearLayout comment_layout;
			ImageView comment_item_user_icon;
			TextView comment_item_user_name;
			TextView comment_item_master_name;
			ImageView comment_item_master_level;
			TextView comment_item_postTime;
			TextView comment_item_floor;
			TextView comment_item_message;
			LinearLayout comment_item_image_layout;
			
			LinearLayout comment_item_remark_layout;
			ImageView comment_item_remark_user_icon;
			TextView comment_item_remark_user_name;
			TextView comment_item_remark_postTime;
			TextView comment_item_remark_floor;
			TextView comment_item_remark_message;
			LinearLayout comment_item_remark_image_layout;
			ImageView comment_item_remark_img;
			
			ImageButton comment_item_remark_button;
			RelativeLayout comment_item_first_share_layout;
			ImageButton comment_item_first_share_button;
		}
		
		/**
		 * data is kept by reference, so changes made to commentList show after
		 * notifyDataSetChanged.
		 */
		public CommentListAdapter(Context context, ArrayList<TopicCommentDto> data,
				int resource) {
			mContext = context;
			listContainer = LayoutInflater.from(mContext); // 创建视图容器并设置上下文
			itemViewResource = resource;
			listItems = data;
		}

		@Override
		public int getCount() {
			return listItems.size();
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
			// 自定义视图
			ListItemView listItemView = null;
			// A new row is inflated and its views cached only when no recycled view is given.
			if (convertView == null) {
				convertView = listContainer.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();
				
				listItemView.comment_item_root_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_root_layout);
				listItemView.comment_layout = (LinearLayout) convertView.findViewById(R.id.comment_layout);
				listItemView.comment_item_user_icon = (ImageView) convertView.findViewById(R.id.comment_item_user_icon);
				listItemView.comment_item_user_name = (TextView) convertView.findViewById(R.id.comment_item_user_name);
				listItemView.comment_item_master_name = (TextView) convertView.findViewById(R.id.comment_item_master_name);
				listItemView.comment_item_master_level = (ImageView) convertView.findViewById(R.id.comment_item_master_level);
				listItemView.comment_item_postTime = (TextView) convertView.findViewById(R.id.comment_item_postTime);
				listItemView.comment_item_floor = (TextView) convertView.findViewById(R.id.comment_item_floor);
				listItemView.comment_item_message = (TextView) convertView.findViewById(R.id.comment_item_message);
				listItemView.comment_item_image_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_image_layout);
				
				listItemView.comment_item_remark_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_remark_layout);
				listItemView.comment_item_remark_user_icon = (ImageView) convertView.findViewById(R.id.comment_item_remark_user_icon);
				listItemView.comment_item_remark_user_name = (TextView) convertView.findViewById(R.id.comment_item_remark_user_name);
				listItemView.comment_item_remark_postTime = (TextView) convertView.findViewById(R.id.comment_item_remark_postTime);
				listItemView.comment_item_remark_floor = (TextView) convertView.findViewById(R.id.comment_item_remark_floor);
				listItemView.comment_item_remark_message = (TextView) convertView.findViewById(R.id.comment_item_remark_message);
				listItemView.comment_item_remark_image_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_remark_image_layout);
				listItemView.comment_item_remark_button = (ImageButton) convertView.findViewById(R.id.comment_item_remark_button);
				listItemView.comment_item_first_share_layout = (RelativeLayout) convertView.findViewById(R.id.comment_item_share_button_layout);
				listItemView.comment_item_first_share_button = (ImageButton) convertView.findViewById(R.id.comment_item_share_button);
				
				listItemView.comment_item_remark_img = (ImageView) convertView.findViewById(R.id.comment_item_remark_img);
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			
			final TopicCommentDto listItem = listItems.get(position);
			
			// The avatar options depend on the sex field: "女" uses the women's round options and
			// anything else uses the men's.
			if(listItem.getSex().equals("女")){
				imageLoader.displayImage(listItem.getUserPicUrl(), listItemView.comment_item_user_icon, roundWomanOptions, animateFirstListener);
			}else{
				imageLoader.displayImage(listItem.getUserPicUrl(), listItemView.comment_item_user_icon, roundManOptions, animateFirstListener);
			}
			
			// Recycled rows may still show a previous quote, so the quote block is hidden first
			// and shown again below only when this comment has one.
			listItemView.comment_item_remark_layout.setVisibility(View.GONE);
			
			// Marks the topic owner's replies. This reads topicDetailDto, which
			// handleCommentListViewData sets before the adapter is notified.
			if(listItem.getUserId().equals(topicDetailDto.getLordUserId())){
				listItemView.comment_item_master_name.setVisibility(View.VISIBLE);
				listItemView.comment_item_master_level.setVisibility(View.VISIBLE);
			}else{
				listItemView.comment_item_master_name.setVisibility(View.GONE);
				listItemView.comment_item_master_level.setVisibility(View.GONE);
			}
			
			// Only the opening post (floor 1) shows the share button.
			if(listItem.getFloor() == 1){
				listItemView.comment_item_first_share_layout.setVisibility(View.VISIBLE);
			}else{
				listItemView.comment_item_first_share_layout.setVisibility(View.GONE);
			}
			listItemView.comment_item_user_name.setText(listItem.getNickName());
			// Post times are parsed as "yyyy-MM-dd HH:mm" and shown as relative time; a parse
			// failure leaves the recycled view's old text.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				listItemView.comment_item_postTime.setText(DateUtils.getDisTime(format.parse(listItem.getPostTime())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			listItemView.comment_item_floor.setText(listItem.getFloor()+"楼");
			listItemView.comment_item_message.setText(listItem.getContent());
			
			listItemView.comment_item_first_share_layout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(!applicationEx.isFillUserInfo()){
						Intent mIntent = new Intent(TopicDetialActivity.this,FillUserInfoActivity.class);
						startActivity(mIntent);
					}else{
						if(topicDetailDto == null)
							toast("数据加载中，请稍候...");
						else
							shareTopic();
					}
				}
			});
			
			final TextView textView = listItemView.comment_item_message;
			final LinearLayout comment_layout = listItemView.comment_layout;
			
			// Tapping the message opens a copy/report action tip. The listener is set on UIUtils'
			// shared quickAction3D after the tip is shown.
			listItemView.comment_layout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String[] item = {"复制","举报"};
					UIUtils.showActionTipClick(TopicDetialActivity.this, textView,item);
					UIUtils.quickAction3D.setOnActionItemClickListener(new OnActionItemClickListener() {
						@Override
						public void onItemClick(QuickAction3D source, int pos, int actionId) {
							if (actionId == 0) {
								Utils.copyMsgToClipboard(TopicDetialActivity.this, textView.getText().toString());
							} else if (actionId == 1) {
								// The opening post by the topic's author is reported as type "3"
								// with the topic id; every other row is reported as type "4" with
								// the post id. Empty text falls back to the picture list's string
								// form, and a row with neither sends no report.
								if(listItem.getTopicUserId().equals(listItem.getUserId()) && listItem.getFloor() == 1){
									if(listItem.getContent() != null && !listItem.getContent().equals("")){
										informDialog(listItem.getUserId(),"3", listItem.getTopicId(),listItem.getContent());
									}else if(listItem.getPicList() != null && listItem.getPicList().size() != 0){
										informDialog(listItem.getUserId(),"3", listItem.getTopicId(),String.valueOf(listItem.getPicList()));
									}
								}else{
									if(listItem.getContent() != null && !listItem.getContent().equals("")){
										informDialog(listItem.getTopicUserId(),"4", listItem.getPostId(),listItem.getContent());
									}else if(listItem.getPicList() != null && listItem.getPicList().size() != 0){
										informDialog(listItem.getTopicUserId(),"4", listItem.getPostId(),String.valueOf(listItem.getPicList()));
									}
								}
							}
						}
					});
				}
			});
			
			
			// A non-empty original user id marks a reply to another post; the quote shows that
			// post's author, time, floor and either its text or an image placeholder.
			if(!StringUtils.isEmpty(listItem.getOrgUserId())){
				listItemView.comment_item_remark_layout.setVisibility(View.VISIBLE);
				listItemView.comment_item_remark_user_name.setText(listItem.getOrgNickName());
				try {
					listItemView.comment_item_remark_postTime.setText(DateUtils.getDisTime(format.parse(listItem.getOrgTopicDate())));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				listItemView.comment_item_remark_floor.setText(listItem.getOrgFloor()+"楼");
				
				if(listItem.getOrgContent() != null && !listItem.getOrgContent().equals("")){
					listItemView.comment_item_remark_message.setVisibility(View.VISIBLE);
					listItemView.comment_item_remark_img.setVisibility(View.GONE);
					listItemView.comment_item_remark_message.setText(listItem.getOrgContent());
				}else{
					listItemView.comment_item_remark_message.setVisibility(View.GONE);
					listItemView.comment_item_remark_img.setVisibility(View.VISIBLE);
				}
				
				final TextView textView1 = listItemView.comment_item_remark_message;
				final LinearLayout comment_item_remark_layout = listItemView.comment_item_remark_layout;
				
				listItemView.comment_item_remark_layout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String[] item = {"复制","举报"};
						UIUtils.showActionTipClick(TopicDetialActivity.this, textView1,item);
						UIUtils.quickAction3D.setOnActionItemClickListener(new OnActionItemClickListener() {
							@Override
							public void onItemClick(QuickAction3D source, int pos, int actionId) {
								if (actionId == 0) {
									Utils.copyMsgToClipboard(TopicDetialActivity.this, textView1.getText().toString());
								} else if (actionId == 1) {
									// Reporting the quoted block targets the quoted author, with
									// type "4" and this row's post id.
									informDialog(listItem.getOrgUserId(),"4", listItem.getPostId(),listItem.getOrgContent());
								}
							}
						});
					}
				});
				
				listItemView.comment_item_remark_user_icon.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("targetUserId", listItem.getOrgUserId());
						Utils.jumpUI(TopicDetialActivity.this, PersonalHomeActivity.class, false, false, bundle);
					}
				});
				
			}
			
			
			// Picture thumbnails are rebuilt on every bind, because recycled rows may hold another
			// comment's images.
			listItemView.comment_item_image_layout.removeAllViews();
			
			final ArrayList<String> picList = listItem.getPicList();
			ArrayList<String> thumbnailList = listItem.getThumbnailList();
			
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int width = metric.widthPixels;

			for (int i = 0; i < picList.size(); i++) {
				final String picUrl = picList.get(i);
				ImageView mImageView = new ImageView(mContext);
				mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Each picture is a square one third of the screen width minus 30 px, so three fit
				// in a row; on a 1080 px screen that is 330 px.
				LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(width/3 - 30, (width/3) -30);
				mParam.setMargins(5, 5, 5, 5);
				mImageView.setLayoutParams(mParam);
				mImageView.setTag(picUrl);
				// When thumbnails exist, the thumbnail at the same index is shown, which assumes
				// that list is at least as long as picList; otherwise the full picture URL loads.
				if(thumbnailList != null && thumbnailList.size() != 0){
					final String thumbnailUrl = thumbnailList.get(i);
					imageLoader.displayImage(thumbnailUrl, mImageView, loadOptions, animateFirstListener);
				}else{
					imageLoader.displayImage(picUrl, mImageView, loadOptions, animateFirstListener);
				}
				listItemView.comment_item_image_layout.addView(mImageView);
				mImageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tag holds the full URL. The pager opens on photoAllArray at that
						// URL's index, and the last match is used; if the URL is not found, it
						// opens at 0.
						String picUrl = (String) v.getTag();
						
						String[] photoArray = new String [photoAllArray.size()];
						int pos = 0;
						for(int i = 0;i<photoAllArray.size();i++){
							photoArray[i] = photoAllArray.get(i);
							
							if(picUrl.equals(photoAllArray.get(i))){
								pos = i;
							}
						}
						Intent intent = new Intent(TopicDetialActivity.this, ImagePagerActivity.class);
						intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
						intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", pos);
						TopicDetialActivity.this.startActivity(intent);
					}
				});
			}

			listItemView.comment_item_root_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			
			listItemView.comment_item_user_icon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("targetUserId", listItem.getUserId());
					Utils.jumpUI(TopicDetialActivity.this, PersonalHomeActivity.class,
							false, false, bundle);
				}
			});

			// The reply button on floor 1 replies to the topic itself. On other floors it sets
			// orgid to that post and shows "回复:" with the nickname as the input hint, then opens
			// the keyboard.
			listItemView.comment_item_remark_button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(!applicationEx.isFillUserInfo()){
						Intent mIntent = new Intent(TopicDetialActivity.this,FillUserInfoActivity.class);
						startActivity(mIntent);
					}else{
						if(listItem.getFloor() == 1 ){
							topic_detail_bottom_input_editText.setHint(null);
							orgid = "";
							InputMethodManager inputManager = (InputMethodManager)topic_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.showSoftInput(topic_detail_bottom_input_editText, 0);
						}else {
							topic_detail_bottom_input_editText.setHint("回复:"+listItem.getNickName());
							orgid = listItem.getPostId();
							InputMethodManager inputManager = (InputMethodManager)topic_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.showSoftInput(topic_detail_bottom_input_editText, 0);
						}
					}
				}
			});
			return convertView;
		}

	}
	
    /**
     * Fades an image in over 500 ms only the first time its URI finishes loading. The URI list is
     * static and synchronized, so it is shared by every listener and thread until onBackPressed
     * clears it.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        final static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

}
