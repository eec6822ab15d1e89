/*
 * Shows a paged, pull-to-refresh list of community notes. The first page comes from a local cache
 * before the community service is asked for fresh data. Refresh, load-more and a successful post
 * all lead to loadExchangeListViewData, which chooses the page id and timestamp. The service
 * replies through exchangeListViewHandler, which fills the shared exchangeList and advances
 * pageIndex. The fragment is registered as an observer on ClassConcrete from onCreate until
 * onDestroy, so events from elsewhere can start a refresh.
 */
package com.callelia.fitness.ui.community.exchange.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.ui.community.CommunityEditActivity;
import com.callelia.fitness.ui.community.exchange.adapter.ExchangeListAdapter;
import com.callelia.fitness.business.personal.vo.NoteListVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ExchangeFragment extends BaseFragment implements View.OnClickListener,XListView.IXListViewListener,ClassObserver{
	
	public static final String TAG = "ExchangeFragment";
	/**
	 * Matched against the result code in onActivityResult; a result of 0x01 from the edit screen
	 * starts a refresh.
	 */
	public static final int ACTIVITY_REQUESTCODE_ADDNOTESUCCESS=0x01;
	
	private BaseFragmentActivity mAct;
	private TextView mTopicButton;
	private ImageButton fragment_send_exchange_btn;
	private XListView exchangeListView;
	private ExchangeListAdapter exchangeListAdapter;
	/**
	 * Backing list given to the adapter in initData; the code only changes it in place
	 * (clear/addAll) and then calls notifyDataSetChanged.
	 */
	private ArrayList<NoteVO> exchangeList = new ArrayList<NoteVO>();
	
	private ICommunityService communityService;
	/**
	 * Next page to request. It is reset to 0 on refresh and incremented only by the handler when
	 * the server reports more data.
	 */
	private int pageIndex;
	/**
	 * Paging cursor: pageTime is taken once per refresh and reused for every later page, while
	 * pageId holds the id of the last loaded note ("0" on the first page).
	 */
	private long pageTime = 0; 
	private String pageId = "";
	
	
	public static ExchangeFragment newInstance() {
		ExchangeFragment fragment = new ExchangeFragment();
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAct = (BaseFragmentActivity) getActivity();
		communityService = applicationEx.getServiceHelper().getCommunityService();
		ClassConcrete.getInstance().addObserver(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept so the list and its data survive view recreation; a reused
		// view must first be detached from its old parent, because Android refuses to add a view
		// that already has one.
		if(mView == null){
			mView = inflater.inflate(R.layout.fragment_community_exchange, container, false);
			findViewById();
			setListener();
			initData();
	
		}else{
			ViewGroup vg = (ViewGroup) mView.getParent();
			if(vg != null){
				vg.removeView(mView);
			}
		}
    	return mView;
	}
	
	@Override
	public void onResume() {
		MobclickAgent.onPageStart("交流圈");
		// Only an empty list triggers an automatic refresh, so returning to this page keeps the
		// notes already loaded.
		if (exchangeList.isEmpty()) {
			exchangeListView.autoRefresh();
		}
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		ClassConcrete.getInstance().removeObserver(this);
	}
	
	@Override
	protected void init() {
	
		
	}
	@Override
	protected void findViewById() {
		mTopicButton = (TextView) findViewById(R.id.fragment_community_topic_button);
		fragment_send_exchange_btn = (ImageButton) findViewById(R.id.fragment_send_exchange_btn);
		exchangeListView = (XListView) findViewById(R.id.act_exchangec_listView);
	}
	@Override
	protected void setListener() {
		mTopicButton.setOnClickListener(this);
		fragment_send_exchange_btn.setOnClickListener(this);
		exchangeListView.setXListViewListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_community_topic_button:
			((MainActivity)getActivity()).initCommunityLayout(R.id.fragment_community_topic_button);
			break;
		case R.id.fragment_send_exchange_btn:
			// The edit screen opens only for logged-in users.
			if (Utils.isLogin(mActivity)) {
				Intent mIntent = new Intent(getActivity(), CommunityEditActivity.class);
				mIntent.putExtra("theme", "交流圈");
				startActivityForResult(mIntent, 2);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onRefresh() {
		pageIndex=0;
		loadExchangeListViewData();
	}
	@Override
	public void onLoadMore() {
		
		// No reset here: the handler already advanced pageIndex after the previous page, so this
		// fetches the next one.
		loadExchangeListViewData();
	}
	
	private void initData(){
		exchangeListAdapter = new ExchangeListAdapter(mAct,exchangeList);
		exchangeListView.setAdapter(exchangeListAdapter);
	}
	
	
	private void loadExchangeListViewData(){
		// True only for the first page; passed to the service as its last argument.
		boolean bo =(pageIndex == 0 ? true:false);

		// On the first page the cursor is fixed to id "0" and the current time, and any cached
		// copy is shown at once so the list is not blank while the request runs. For a server id
		// of 42 the key ends in "_42_0_0".
		if(pageIndex==0){
			pageId = "0";
			pageTime = DateUtils.getCurrentLong();
			
			//读取缓存
			String key = "http_ws_callelia_com_getnote_"+applicationEx.getCurrentUser().getServerId()+"_" + pageIndex + "_"+ pageId;
		    NoteListVO noteListDto = (NoteListVO) applicationEx.readObject(key);
		    if(noteListDto != null) {
		    	exchangeList.clear();
		    	exchangeList.addAll(noteListDto.getNoteDtos());
		    	exchangeListAdapter.notifyDataSetChanged();
		    }
		}else if(pageIndex>0&&exchangeList.size()>0){
			pageId = exchangeList.get(exchangeList.size()-1).getId();
		}
		communityService.getNoteList(mAct, exchangeListViewHandler, pageIndex, pageTime, pageId, bo);
	}
	
    private Handler exchangeListViewHandler = new Handler(){
		
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// The refresh or load indicator is stopped for every reply, including failures (what
			// == -1), which leave the list untouched.
			exchangeListView.refreshComplete();
			if(msg.what!=-1){
				ArrayList<NoteVO> noteDtos = (ArrayList<NoteVO>) msg.obj;
				
				// A first-page reply replaces the cached entries instead of appending to them.
				if(pageIndex==0)
					exchangeList.clear();
				exchangeList.addAll(noteDtos);
				// arg2 > 0 means more pages exist: only then does pageIndex advance and load-more
				// stay enabled.
				if(msg.arg2 > 0){
					pageIndex=pageIndex+1;
					exchangeListView.setPullLoadEnable(true);
				}else
					exchangeListView.setPullLoadEnable(false);
				exchangeListAdapter.notifyDataSetChanged();
				exchangeListAdapter.getCount();
			}
		}
    	
    };
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case ACTIVITY_REQUESTCODE_ADDNOTESUCCESS:
			// Refresh is started again so that the new note appears.
			exchangeListView.autoRefresh();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void postDataUpdate(Object data) {
		
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("交流圈");
	}
	@Override
	public boolean onDataUpdate(Object data) {
		boolean isFinishEvent=false;
		EventBean mEventBean= (EventBean) data;
		// Only events of type 1 with click id 257 are handled. The payload is unboxed as an
		// Integer and must also equal 257 to refresh, but the event counts as consumed either way.
		if(1==mEventBean.getType()){
			switch (mEventBean.getClickId()) { 
			case 257:
				if((Integer)mEventBean.getObj()==257){
					exchangeListView.autoRefresh();
				}
				isFinishEvent=true;
				break;
			default:
				break;
			}
		}
		return isFinishEvent;
	}

}
