package com.callelia.fitness.qmall.common.webview;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.qmall.ui.SuccessfulCaseActivity;
import com.callelia.fitness.qmall.ui.main.fragment.QMallMainWebViewFragment;
import com.callelia.fitness.business.qmall.common.webview.QMallPhotoActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayActivity;
import com.callelia.fitness.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.ui.community.exchange.TagDetailActivity;
import com.callelia.fitness.business.community.EditorRecommendHistoryActivity;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;

import java.util.Map;

public class QMallEventWebViewClient extends WebViewClient {

    /**
     * Action markers matched with case-sensitive contains on the decoded link, not exact
     * comparison; event tests them in a fixed order.
     */
    public static final String Goto_Show_Page = "gotoshowpage?flag=";

    public static final String ALL_COMMENT = "allcomment";

    public static final String CAMP_BUY = "campBuy";// 购买训练营

    public static final String ALL_CAMP = "allcamp";

    public static final String ALL_CAMP_SHARE = "campShare";

    public static final String ALL_EXAMPLE = "allExample";

    public static final String SUCCESSFUL_CASE_TYPE = "showfeaturedcases";

    public static final String FILL_CAMP_INFO_COMPETE = "fillCampInfoComplete";

    public static final String FILL_CAMP_CONSULT = "campConsult";

    public static final String FILL_CAMP_GET_NOTE_BY_ID = "getnoteandcommbyid";

    public static final String SHOW_DETAIL = "show_detail";

    /**
     * Supplies the host activity plus the mWebView and mNetLayout views this client toggles, so it
     * must stay attached while links are handled.
     */
    private QMallMainWebViewFragment fragment;

    public QMallEventWebViewClient(QMallMainWebViewFragment fragment) {
        this.fragment = fragment;
    }
    
	private String event(View view, String url){
		LogUtil.i("url=============>", url);
		String replaceUrl = "";
		// 特殊url直接全转码
		if(url.contains("fitness://")) {
			
			// The prefix is stripped and the rest decoded before matching, so encoded markers are
			// still found. Matching covers the whole decoded string, parameter values included,
			// and the first marker found wins; for example, a link holding both campBuy and
			// allcamp goes to buyCamp.
			String s1  = UrlParseUtils.decodeUrl(url.replace("fitness://", ""));
			if(s1.contains(Goto_Show_Page)) {
				parseGotoUrl(fragment.getActivity(), s1);
			} else if(s1.contains(CAMP_BUY)) {
			    buyCamp(fragment.getActivity(), s1);
			} else if(s1.contains(ALL_COMMENT)) {
				// 全部评论不做处理
			} else if(s1.contains(ALL_CAMP)) {
			    showAllCampByTag(s1);
			} else if(s1.contains(ALL_EXAMPLE)) {
			    showCaseByType(s1);
		    } else if(s1.contains(SUCCESSFUL_CASE_TYPE)) {
                showSuccessfulCaseByType(s1);
            } else if(s1.contains(ALL_CAMP_SHARE)) {
                Utils.jumpUI(fragment.getActivity(), QMallShareActivity.class, false, false);
            } else if(s1.contains(FILL_CAMP_INFO_COMPETE)) {
                completeInfo(fragment.getActivity(), s1);
            } else if(s1.contains(FILL_CAMP_CONSULT)){
			    // A consult link closes the hosting activity instead of opening a screen.
			    fragment.getActivity().finish();
            } else if(s1.contains(FILL_CAMP_GET_NOTE_BY_ID)) {
                showNoteById(fragment.getActivity(), s1);
            } else if(s1.contains(SHOW_DETAIL)) {
                String detailUrl = UrlParseUtils.getUrlValue(s1, "url");
                // Without a url parameter the show_detail link is ignored.
                if(!StringUtils.isEmpty(detailUrl)){
                    jumpQmallIndexShowDetail(fragment.getActivity(), detailUrl);
                }
            } else {
				LogUtil.e("event other=============>", "fitness://" + "其他");
			}
		} else {
			replaceUrl = url;
		}
		return replaceUrl;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (isNetworkConnected()) {
		    fragment.mWebView.setVisibility(View.VISIBLE);
		    fragment.mNetLayout.setVisibility(View.GONE);
			String newUrl = event(view, url);
			
			if(!TextUtils.isEmpty(newUrl) && (url.startsWith("http:") || url.startsWith("https:"))) {

				// A fragment with arguments loads in place only when isQmallOtherWebview is the
				// string true, and drops the link otherwise. A fragment without arguments never
				// loads in place: it opens links outside the mall index in a new
				// QMallWebViewActivity marked as an other webview, and drops links containing
				// URLs.QMALL_INDEX.
				if(fragment.getArguments() != null){
				    if(!StringUtils.isEmpty(fragment.getArguments().getString("isQmallOtherWebview"))
				            && fragment.getArguments().getString("isQmallOtherWebview").equals("true")){
				        view.loadUrl(url);
				    }
				} else {
		            if(!StringUtils.isEmpty(url)){
		            	if(!url.contains(URLs.QMALL_INDEX)){
		            		 Bundle bundle = new Bundle();
		                     bundle.putString("url", url);
		                     bundle.putString("isQmallOtherWebview", "true");
		                     Utils.jumpUI(fragment.getActivity(), QMallWebViewActivity.class, false, false, bundle);
		            	}
		            } 
				}
			}
		} else {
		    // Offline, the link is swallowed and the network layout replaces the page.
		    fragment.mWebView.setVisibility(View.GONE);
		    fragment.mNetLayout.setVisibility(View.VISIBLE);
		}
		return true;
	}
	
	
	public static void parseGotoUrl(Activity acvitity, String url) {
		
		// Only flag 8 has an action: show a toast and close the activity. A missing flag falls to
		// 0 and does nothing; a non-numeric flag makes Integer.valueOf throw
		// NumberFormatException.
		Map<String, String> mapRequest = UrlParseUtils.URLRequest(url);
		int flag = 0;
		if(mapRequest.get("flag") != null) {
			flag = Integer.valueOf(mapRequest.get("flag"));
		}
		switch (flag) {
		case 8:
			Toast.makeText(acvitity, "评价成功", Toast.LENGTH_SHORT).show();
			acvitity.finish();
			break;

		default:

			break;
		}
	}
	
	public static void completeInfo(Activity acvitity, String url){
	    // Missing parameters stay null in the bundle. The current activity finishes after
	    // QMallPhotoActivity is launched, so back does not return to this page.
	    Map<String, String> mapRequest = UrlParseUtils.URLRequest(url);
        String orderno = null;
        String frontimage = null;
        String sideimage = null;
        if(mapRequest.get("orderno") != null) {
            orderno = mapRequest.get("orderno");
        }
        if(mapRequest.get("frontimage") != null) {
            frontimage = mapRequest.get("frontimage");
        }
        if(mapRequest.get("sideimage") != null) {
            sideimage = mapRequest.get("sideimage");
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderno", orderno);
        bundle.putString("frontimage", frontimage);
        bundle.putString("sideimage", sideimage);
        Utils.jumpUI(acvitity, QMallPhotoActivity.class, bundle);
        acvitity.finish();
	}
	
	public static void showNoteById(Activity acvitity, String url){
	    Map<String, String> mapRequest = UrlParseUtils.URLRequest(url);
        String noteid = null;
        // noteid is passed on as null when the link has no noteid parameter.
        if(mapRequest.get("noteid") != null) {
            noteid = mapRequest.get("noteid");
        }
        FeedDetailActivity.launchActivity(acvitity, noteid, null);
	}

    private void buyCamp(Activity mActivity, String url) {

        Map<String, String> mapRequest = UrlParseUtils.URLRequest(url);
        String camptypeid = null;
        String camprecruitid = null;
        // camptypeid and camprecruitid default to null, but body defaults to an empty string
        // before QMallPayActivity is launched.
        if (mapRequest.containsKey("camptypeid")) {
            camptypeid = mapRequest.get("camptypeid");
        }
        if (mapRequest.containsKey("camprecruitid")) {
            camprecruitid = mapRequest.get("camprecruitid");
        }
        String jsonObj = "";
        if (mapRequest.containsKey("body")) {
            jsonObj = mapRequest.get("body");
        }
        QMallPayActivity.launchActivity(mActivity, camptypeid, camprecruitid, jsonObj, false, 0);
    }

    private void showAllCampByTag(String url) {
        Map<String, String> mapRequest = UrlParseUtils.URLRequest(url);
        String tagId = null;
        if (mapRequest.get("tagId") != null) {
            tagId = mapRequest.get("tagId");
        }
        TagDetailActivity.launchActivity(fragment.getActivity(), tagId);
    }

    private void showCaseByType(String url) {
        Map<String, String> mapRequest = UrlParseUtils.URLRequest(url);
        // type defaults to 1 when the parameter is missing or empty; a non-numeric value makes
        // Integer.valueOf throw.
        int type = 1;
        if(!StringUtils.isEmpty(mapRequest.get("type"))) {
            type = Integer.valueOf(mapRequest.get("type"));
        }
        EditorRecommendHistoryActivity.launchActivity(fragment.getActivity(), type);
    }
    
    private void showSuccessfulCaseByType(String url) {
        Map<String, String> mapRequest = UrlParseUtils.URLRequest(url);
        // Same default of 1 and same parsing as showCaseByType.
        int type = 1;
        if(!StringUtils.isEmpty(mapRequest.get("type"))) {
            type = Integer.valueOf(mapRequest.get("type"));
        }
        SuccessfulCaseActivity.launchActivity(fragment.getActivity(), type);
    }
	
	public static void jumpQmallIndexShowDetail(Activity mActivity, String detailUrl){
	    // Expects a logged-in user, since the detail H5 url is built from the current user's
	    // server id, server code and nickname.
	    UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
	    String url = ApplicationEx.getInstance().getServiceHelper().getQMallService().getQmallIndexShowDetailH5(detailUrl, userModel.getServerId(), 
	            userModel.getServerCode(), userModel.getNickName());
	    Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("isQmallOtherWebview", "true");
        // This flag makes the opened QMallWebViewActivity play the push-bottom animation when back
        // is pressed.
        bundle.putBoolean("isQmallIndexShowDetail", true);
        Utils.jumpUIPushBottomOut(mActivity, QMallWebViewActivity.class, true, false, bundle);
	}
	    
	
	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	    // Any load error shows the network layout in place of the page; the switch back happens on
	    // the next navigation made while online.
	    fragment.mWebView.setVisibility(View.GONE);
	    fragment.mNetLayout.setVisibility(View.VISIBLE);
	    
	    super.onReceivedError(view, errorCode, description, failingUrl);
    }


    public boolean isNetworkConnected() {
        // Reads connectivity through the fragment's activity, so the fragment must be attached; a
        // network that is still connecting counts as connected.
        Context context = fragment.getActivity();
	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo ni = cm.getActiveNetworkInfo();
	    return ni != null && ni.isConnectedOrConnecting();
	}

}
