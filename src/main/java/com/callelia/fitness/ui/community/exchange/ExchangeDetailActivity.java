/*
 * Shows one community post with its comments and lets the user reply, like, or sympathize. Post
 * data may arrive in the launch extras, and each refresh reloads it through the community service.
 * Every service call reports back through a Handler on the main thread. The comment list handler
 * rebuilds the header and merges each page into exCommentList. Tapping a comment reaches this
 * screen as an observer event and sets the reply target, which sendForumPost later reads. The
 * observer is registered only between onResume and onPause.
 */
package com.callelia.fitness.ui.community.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.json.user.PhotoDto;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.ui.community.exchange.adapter.ExCommentListAdapter;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.AnimateFirstDisplayListener;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.quickaction.widget.QuickAction3D;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ExchangeDetailActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener{

	private TextView exchange_detail_back_button;
	private RelativeLayout exchange_detial_title_layout;
	private TextView nodata_text;
	private TextView comment_hint_text;
	
	
	private EditText exchange_detail_bottom_input_editText;
	private Button exchange_detail_bottom_send_button;
	private XListView exCommentListView;
	private ExCommentListAdapter exCommentListAdapter;
	private View exCommentListView_header;
	private ICommunityService communityService;
	private NoteVO noteDto;
	private ArrayList<CommentVO> exCommentList = new ArrayList<CommentVO>();
	
	private ImageView exchange_detail_user_icon;
	private TextView exchange_detail_user_name;
	private TextView exchange_detail_post_time;
	private TextView exchange_detail_message;
	private LinearLayout exchange_detail_image_layout;
	
	private RelativeLayout exchange_detail_great_layout;
	private TextView exchange_detail_great_count;
	
	private RelativeLayout exchange_detail_pity_layout;
	private TextView exchange_detail_pity_count;
    
	private TextView exchange_detail_remark_count;
	
	/**
	 * Read once from the launch extras; every load and reply request uses it to identify the post.
	 */
	private String forumid;//文章id
	
	
	/**
	 * Page size threshold: a page returning at least this many comments is treated as possibly
	 * followed by more.
	 */
	private int pageSize = 20;
	/**
	 * Zero means the next load fetches the post and first page again. Each full page advances it
	 * by one.
	 */
	private int pageIndex = 0;
	/**
	 * Set to the current time on every first-page load, then passed unchanged to all later page
	 * requests.
	 */
	private long pageTime = 0;
	/**
	 * Cursor for later pages: the id of the last comment currently held in the list.
	 */
	private String pageId = "";
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.setContentView(R.layout.activity_exchange_invitation_detial);
		// The service must be set before any refresh fires, because every load and send goes
		// through it.
		communityService = applicationEx.getServiceHelper().getCommunityService();
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			forumid = bundle.getString("forumid");
		}
      
		
		// Order matters: views are looked up first, listeners are attached to them, and initData
		// adds the header before the adapter is set.
		initView();
		setListener();
		initData();
		// When the caller passed the post, the header is filled at once rather than waiting for
		// the network reload.
		if (bundle != null && bundle.getSerializable("noteDto") != null) {
			noteDto = (NoteVO) bundle.getSerializable("noteDto");
			initHeaderView(noteDto);
		}
		
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Each time the window regains focus while no comments are held, a refresh starts again. A
		// post with no comments is therefore reloaded on every focus gain.
		if(hasFocus && exCommentList.isEmpty()){
			exCommentListView.autoRefresh();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with removeObserver in onPause, so comment taps are handled only while this
		// screen is in the foreground.
		ClassConcrete.getInstance().addObserver(mClassObserver);
		
		MobclickAgent.onPageStart("交流圈详细页");
		MobclickAgent.onResume(this);
	}

	@Override
    public void onPause() {
    	super.onPause();
    	ClassConcrete.getInstance().removeObserver(mClassObserver);
    	
    	MobclickAgent.onPageEnd("交流圈详细页");
        MobclickAgent.onPause(this);
    }
	
	@Override
    public void onBackPressed() {
        // Clears the shared set of already-displayed image URLs before leaving.
        AnimateFirstDisplayListener.displayedImages.clear();
        super.onBackPressed();
    }

	/**
	 * Reply target for the next send. Empty or null means the comment goes to the post itself with
	 * no prefix.
	 */
	private String receiveid;
	private String receivename;
	private String receivepic;
	
	/**
	 * The reply target is taken from the tapped comment and cleared again when the sender is the
	 * current user. The hint and keyboard appear only when the comment's sender is not the current user.
	 */
	private void showSoftInput(CommentVO listItem){
		
		    receiveid = listItem.getSenderid();
			receivename = listItem.getSendernickname(); 
			receivepic =  listItem.getSenderpic();
			
			if(!receiveid.equals(applicationEx.getCurrentUser().getServerId())){
				exchange_detail_bottom_input_editText.setHint("回复:" + listItem.getSendernickname().trim());
				InputMethodManager inputManager = (InputMethodManager)exchange_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);   
				inputManager.showSoftInput(exchange_detail_bottom_input_editText, 0);
			}else{
				receiveid = "";
				receivename = "";
				receivepic = "";
				exchange_detail_bottom_input_editText.setHint("");
			}
			
	}
	
	private ClassObserver mClassObserver = new ClassObserver() {
		@Override
		public boolean onDataUpdate(Object data) {
			EventBean mEventBean = (EventBean)data;
			if(1 == mEventBean.getType()){
				switch (mEventBean.getClickId()) {
				 case R.id.ex_comment_item_root_layout :
					 	showSoftInput((CommentVO)mEventBean.getObj());
					 break;
				}
			}
			return false;
		}
		@Override
		public void postDataUpdate(Object data) {
		}
	}; 
	
	private void initView() {
		
		exchange_detail_back_button = (TextView)findViewById(R.id.exchange_detail_back_button);
		exchange_detial_title_layout = (RelativeLayout)findViewById(R.id.exchange_detial_title_layout);
		exchange_detail_bottom_input_editText = (EditText)findViewById(R.id.exchange_detail_bottom_input_editText);
		exchange_detail_bottom_send_button = (Button)findViewById(R.id.exchange_detail_bottom_send_button);
		exCommentListView = (XListView)findViewById(R.id.exchange_detail_comment_listView);
		// Inflated without a parent, so it is attached only later, by initData's addHeaderView.
		exCommentListView_header = getLayoutInflater().inflate(R.layout.view_note_head, null);
		
	}

	private void setListener() {
		exchange_detail_back_button.setOnClickListener(this);
		exchange_detial_title_layout.setOnClickListener(this);
		exchange_detail_bottom_send_button.setOnClickListener(this);
		exCommentListView.setXListViewListener(this);
		TouchedAnimationUtil.addTouchDrak(exchange_detail_bottom_send_button,true);
	}

	/**
	 * Runs on launch when extras include the post, and again after every successful load. It
	 * therefore re-finds and rebinds every header view each time.
	 */
	private void initHeaderView(NoteVO noteDto){
		//头像
		exchange_detail_user_icon = (ImageView)exCommentListView_header.findViewById(R.id.exchange_detail_user_icon);
		// An empty sex value uses the woman placeholder options. A non-empty value matching
		// neither literal loads no avatar at all.
		if(!StringUtils.isEmpty(noteDto.getUsersex())) {
    		if(noteDto.getUsersex().equals("男")) {
    			 imageLoader.displayImage(noteDto.getUserpic(), exchange_detail_user_icon, roundManOptions);
    		}
    		else if(noteDto.getUsersex().equals("女")) {
    			imageLoader.displayImage(noteDto.getUserpic(), exchange_detail_user_icon, roundWomanOptions);
    		}
    	}
    	else {
    		imageLoader.displayImage(noteDto.getUserpic(), exchange_detail_user_icon, roundWomanOptions);
    	}
		//昵称
		exchange_detail_user_name = (TextView)exCommentListView_header.findViewById(R.id.exchange_detail_user_name);
		exchange_detail_user_name.setText(noteDto.getUsername());
		//发表时间
		exchange_detail_post_time = (TextView)exCommentListView_header.findViewById(R.id.exchange_detail_post_time);
		
		nodata_text = (TextView)exCommentListView_header.findViewById(R.id.nodata_text);
		
		comment_hint_text = (TextView)exCommentListView_header.findViewById(R.id.comment_hint_text);
		comment_hint_text.setText("评论 (" + noteDto.getComm() + ")");
		
		// Creation time must match this pattern. On a parse failure the time text keeps whatever
		// it showed before.
		SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			exchange_detail_post_time.setText(DateUtils.getDisTime(DateFormat.parse(noteDto.getCreatetime())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		//内容
		exchange_detail_message = (TextView)exCommentListView_header.findViewById(R.id.exchange_detail_message);
		exchange_detail_message.setText(noteDto.getContent());
		exchange_detail_message.setOnClickListener(new View.OnClickListener() {
			@Override	
			public void onClick(View arg0) {
				String item[] = {"复制"};
				UIUtils.showActionTipClick(ExchangeDetailActivity.this, exchange_detail_message, item);
				UIUtils.quickAction3D.setOnActionItemClickListener(new QuickAction3D.OnActionItemClickListener() {
					@Override
					public void onItemClick(QuickAction3D source, int pos, int actionId) {
						if(actionId == 0){
							Utils.copyMsgToClipboard(ExchangeDetailActivity.this, exchange_detail_message.getText().toString());
						}
					}
				});
			}
		});
		//图片列表
		exchange_detail_image_layout =(LinearLayout)exCommentListView_header.findViewById(R.id.exchange_detail_image_layout);
		// Cleared because this method runs on every reload; without it, thumbnails would be
		// appended again each time.
		exchange_detail_image_layout.removeAllViews();
		
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		
		ArrayList<String> picList = noteDto.getPicList();
		
		for(int i=0;i<picList.size();i++){
			RoundedImageView mImageView = new RoundedImageView(this);
			mImageView.setCornerRadius(R.dimen.image_corner_radiu);
			mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			// Square tiles at one third of the screen width minus 40 px. For example, on a 1080 px
			// wide screen each tile is 320 × 320, plus a 5 px margin on each side.
			LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(width/3-40,width/3-40);
			mParam.setMargins(5, 5, 5, 5);
			mImageView.setLayoutParams(mParam);
			// The whole list plus this index is stored on the view, so the click handler can open
			// the pager at this picture.
			PhotoDto photoDto = new PhotoDto(picList,i);
			mImageView.setTag(photoDto);
			String bigUrl = picList.get(i);
			
			// Thumbnail URL: insert "_140_140" before the file extension
			String[] urlArray = bigUrl.split("\\.");
			// An input made only of dots splits to an empty array; that picture is skipped and its
			// view is never added.
			if (urlArray.length > 0) {
				String last = urlArray[urlArray.length - 1];
				String smallUrl = bigUrl.replace("." + last, "_140_140." + last);
				imageLoader.displayImage(smallUrl, mImageView, loadOptions);
				exchange_detail_image_layout.addView(mImageView);
			}
			
			mImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PhotoDto photoDto = (PhotoDto) v.getTag();
					int size = photoDto.getPhotoList().size();
					String[] photoArray = photoDto.getPhotoList().toArray(new String[size]);
					Intent intent = new Intent(ExchangeDetailActivity.this, ImagePagerActivity.class);
					intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
					intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", photoDto.getPosition());
					ExchangeDetailActivity.this.startActivity(intent); 
				}
			});
		}
		
		//赞
		exchange_detail_great_layout = (RelativeLayout)exCommentListView_header.findViewById(R.id.exchange_detail_great_layout);
		exchange_detail_great_count = (TextView)exCommentListView_header.findViewById(R.id.exchange_detail_great_count);
		// A zero count shows the label text instead of the number. The sympathy count below
		// follows the same rule.
		if(noteDto.getParise() == 0){
			exchange_detail_great_count.setText("赞");
		}else{
			exchange_detail_great_count.setText(noteDto.getParise() +"");
		}
		
		
		//同情
		exchange_detail_pity_layout = (RelativeLayout)exCommentListView_header.findViewById(R.id.exchange_detail_pity_layout);
		exchange_detail_pity_count = (TextView)exCommentListView_header.findViewById(R.id.exchange_detail_pity_count);
		if(noteDto.getSympathy() == 0){
			exchange_detail_pity_count.setText("同情");
		}else{
			exchange_detail_pity_count.setText(noteDto.getSympathy() +"");
		}
		
		
		//评论
		exchange_detail_remark_count = (TextView)exCommentListView_header.findViewById(R.id.exchange_detail_remark_count);
		exchange_detail_remark_count.setText(noteDto.getComm() +"");
		
		// These header listeners exist only after initHeaderView has run, so onClick can rely on
		// noteDto being set for them.
		exchange_detail_user_icon.setOnClickListener(this);
		exchange_detail_great_layout.setOnClickListener(this);
		exchange_detail_pity_layout.setOnClickListener(this);

	}

	private void initData() {
		exCommentListAdapter = new ExCommentListAdapter(this, exCommentList);
		// The header must be added before setAdapter, because older ListView versions reject
		// addHeaderView afterwards.
		exCommentListView.addHeaderView(exCommentListView_header);
		exCommentListView.setAdapter(exCommentListAdapter);
	}

	private Handler exCommentListViewHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The pull indicator is stopped for both success and failure. A what of -1 changes
			// nothing else.
			exCommentListView.refreshComplete();
			if(msg.what != -1){
				noteDto = (NoteVO)msg.obj;
				initHeaderView(noteDto);
				// A first-page result replaces the list; later pages are appended to it.
				if (pageIndex == 0) {
					exCommentList.clear();
				}
				exCommentList.addAll(noteDto.getCommentDtos());
				exCommentListAdapter.notifyDataSetChanged();
				
				// arg2 is the number of comments just returned. With 20, pageIndex goes from 0 to
				// 1 and pulling for more is enabled. With 7, no further pages are requested.
				if (msg.arg2 >= pageSize) {
					pageIndex++;
					exCommentListView.setPullLoadEnable(true);
				} else {
					exCommentListView.setPullLoadEnable(false);
				}
				 // The empty-state text and the comment heading are mutually exclusive, based on
				 // the adapter after the merge.
				 nodata_text.setVisibility(exCommentListAdapter.isEmpty() ? View.VISIBLE : View.GONE);
				 comment_hint_text.setVisibility(exCommentListAdapter.isEmpty() ? View.GONE : View.VISIBLE);
			}
		};
	};

	private void loadcommentListViewData() {
		
		// In the else branch below this is always true, so pageTime is reset on every first-page
		// load.
		boolean isRefresh = pageIndex == 0 ? true: false;
		if(pageIndex > 0){
			
			
			if(exCommentList.size() > 0){
				// With an empty list, pageId keeps its previous value.
				pageId = exCommentList.get(exCommentList.size()-1).getId();
			}
			// Later pages use the time and cursor from the last refresh, so comments posted since
			// then do not shift the paging.
			communityService.getFriendReplyList(this, exCommentListViewHandler, forumid, pageIndex, pageTime, pageId, isRefresh, noteDto);
		}else{
			
			if(isRefresh){
				pageTime =  DateUtils.getCurrentLong();
			}
			// The first page reloads the whole post; the handler takes both header data and
			// comments from the returned NoteVO.
			communityService.getNoteByNoteId(this, exCommentListViewHandler,forumid, true);
		}
		
	}

	@Override
	public void onRefresh() {
		// Resetting here makes the next load fetch the post and first page again and replace the
		// list.
		pageIndex = 0;
		loadcommentListViewData();
	}

	@Override
	public void onLoadMore() {
		// Uses the current pageIndex, which the handler advances only after a full page.
		loadcommentListViewData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exchange_detial_title_layout:
			// Position 0 is the header, so this scrolls back to the post body.
			exCommentListView.setSelection(0);
			break;
		case R.id.exchange_detail_back_button:
			ExchangeDetailActivity.this.finish();
			break;
		case R.id.exchange_detail_bottom_send_button:{
			
			if(Utils.isLogin(this)){
				String content = exchange_detail_bottom_input_editText.getText().toString().trim();
				// Sending needs the loaded post for its id. Until the first load succeeds, only a
				// waiting message is shown.
				if(noteDto != null){
					
					if(StringUtils.isEmpty(content)){
						UIUtils.showActionTip(this, exchange_detail_bottom_input_editText, "评论内容不能为空");
						return;
					}else{
						sendForumPost(content);
					}
					
				}else{
					toast("数据加载中，请稍候...");
				}
				
			}
			
			break;
		}
		case R.id.exchange_detail_user_icon:{
			
			if(Utils.isLogin(this)){
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", noteDto.getUserid());
	    		Utils.jumpUI(this, PersonalHomePageActivity.class, false,false, bundle);
			}
			
			break;
		}
		case R.id.exchange_detail_pity_layout:{
			
			Handler pityHandler  = new Handler(){
			@Override
		        public void handleMessage(Message msg) {
			        super.handleMessage(msg);
			        Result result = Result.parse(msg.obj.toString());
			        if(result.OK()){
			        	dismissProgressDialog();
			        	// On success the count is raised locally by one rather than reloaded.
			        	// Any failure closes the dialog and shows the server
			        	// message.
			        	noteDto.setSympathy(noteDto.getSympathy()+1);
			        	exchange_detail_pity_count.setText(String.valueOf(noteDto.getSympathy()));
			           
			        }else{
			        	dismissProgressDialog();
			        	toast(result.getMsg());
			        }
		        		
			}
	 		
		};
			
			
			if(Utils.isLogin(this)){
				showProgressDialog(this,"正在提交数据，请稍候...");
				// Sympathy is sent as type 2 and addressed to the post author. The text joins the
				// current user's nickname with the author's name.
				communityService.relayFriendCircle(this,pityHandler,noteDto.getUserid(),
						applicationEx.getCurrentUser().getNickName() +"同情了"+ noteDto.getUsername() +"一下",
						noteDto.getId(),2);
			}
			
			break;
		}
		case R.id.exchange_detail_great_layout:{
			
			// Built fresh for each tap, so each request has its own callback holding the current
			// noteDto.
			Handler greatHandler  = new Handler(){
				@Override
			        public void handleMessage(Message msg) {
				        super.handleMessage(msg);
				        Result result = Result.parse(msg.obj.toString());
				        if(result.OK()){
				        	dismissProgressDialog();
				        	// Same rule as the sympathy handler: a local increment on success, and
				        	// any failure closes the dialog and shows the message.
				        	noteDto.setParise(noteDto.getParise()+1);
				        	exchange_detail_great_count.setText(String.valueOf(noteDto.getParise()));
				           
				        }else{
				        	dismissProgressDialog();
				        	toast(result.getMsg());
				        }
			        		
				}
		 		
			};
			
			if(Utils.isLogin(this)){
				showProgressDialog(this,"正在提交数据，请稍候...");
				// Like is sent as type 1, and comments use type 0 in sendForumPost. The same
				// service call carries all three.
				communityService.relayFriendCircle(this,greatHandler,noteDto.getUserid(),
						applicationEx.getCurrentUser().getNickName() +"赞了"+ noteDto.getUsername() +"一下",
						noteDto.getId(),1);
			}
			
			break;
		}
		
		}
	}

	@SuppressWarnings("deprecation")
	private void sendForumPost(String content){
		showProgressDialog(this,"正在提交数据，请稍候...");
		Handler sendHandler  = new Handler(){
			@Override
		        public void handleMessage(Message msg) {
			        super.handleMessage(msg);
			        Result result = Result.parse(msg.obj.toString());
			        
			        // The dialog is closed before the result is checked, so it is dismissed on
			        // both outcomes.
			        dismissProgressDialog();
			        if(result.OK()){
			        	
				        exchange_detail_bottom_input_editText.setText("");
						exchange_detail_bottom_input_editText.setHint("");
						
						// Clearing the reply target ensures the next comment goes to the post
						// unless another comment is tapped.
						receiveid = "";
						receivename = "";
						receivepic = "";
						
						// Reloads from the first page so the new comment shows up with the
						// server's ordering.
						exCommentListView.autoRefresh();
						
						InputMethodManager inputManager = (InputMethodManager)exchange_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						exCommentListView.setSelection(exCommentList.size()-1);
			        }else{
			        	
			        	showShortToast(""+result.getMsg());
			        		
			        }
			        		
				}
		 		
			};
		// For a reply to the user "nick" with content "hi", the text sent is "@nick：hi".
		String sendContent = content;
		if(receiveid != null && !receiveid.equals("")){
			sendContent = "@"+ receivename +"："+content;
		}
		// receiveid is passed as it stands, which can be null if no comment was ever tapped.
		communityService.relayFriendCircle(this,sendHandler,receiveid,sendContent,
				noteDto.getId(),0);
	}
	
}
