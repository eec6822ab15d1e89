/*
 * Fills a grid with the avatars of users who praised a feed. An entry with an empty user id acts
 * as a "more" tile: its click opens the full praise list built from allData and feedid. Every
 * other entry opens that user's profile. myPraiseVO caches a praise entry for the signed-in user.
 * It is built on first request from the current user model, or taken from the grid when that user
 * appears in it.
 */
package com.callelia.fitness.ui.community.exchange.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.ui.community.exchange.FeedPariseUserActivity;
import com.callelia.fitness.ui.community.exchange.vo.PraiseUserVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ProfileImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedPairseGridAdapter extends SytBaseAdapter<PraiseUserVO> {

	/**
	 * Full praise list handed to the "more" tile's activity, separate from the entries shown in
	 * the grid.
	 */
	private List<PraiseUserVO> allData=new ArrayList<PraiseUserVO>();
	
	private PraiseUserVO myPraiseVO;
	
	private String feedid;
	
	public FeedPairseGridAdapter(Context activity, List<PraiseUserVO> data) {
		super(activity, data);
	}

	public String getFeedid() {
		return feedid;
	}

	public void setFeedid(String feedid) {
		this.feedid = feedid;
	}

	public List<PraiseUserVO> getAllData() {
		return allData;
	}

	public void setAllData(List<PraiseUserVO> allData) {
		this.allData = allData;
	}

	/**
	 * Builds the current user's entry only once; forumid matters only on that first call, and
	 * later calls return the cached or grid-supplied object unchanged.
	 */
	public PraiseUserVO getPraiseUserVO(String forumid){
		
		if (myPraiseVO == null) {
			UserModel userModel = (UserModel) ApplicationEx.getInstance().getCurrentUser();
			
			myPraiseVO = new PraiseUserVO();
			myPraiseVO.setUserid(userModel.getServerId());
			myPraiseVO.setDeclaration(userModel.getDeclaration());
			myPraiseVO.setFeedid(forumid);
			myPraiseVO.setName(userModel.getNickName());
			myPraiseVO.setSex(userModel.getGender());
			myPraiseVO.setUrl(userModel.getAvatarUrl());
			myPraiseVO.setTarentoType(userModel.getTarentoType());
			
		}
		
		return myPraiseVO;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		
		// The listener is set again on every call because convert views are reused; each lambda
		// captures the entry for this position.
		final PraiseUserVO mPraiseUserVO  = getItem(i);		
		if (view == null) {
			view = mInflater.inflate(R.layout.adapter_feed_detail_parise, viewGroup, false);
		}
		
		view.setOnClickListener(v->{
			if (StringUtils.isEmpty(mPraiseUserVO.getUserid())) {
                FeedPariseUserActivity.launchActivity(v.getContext(),getAllData(),feedid);
            } else {
                PersonalInfoActivity.launchActivity(v.getContext(),mPraiseUserVO.getUserid());
            }
		});
		// The inflated layout root is cast to ProfileImageView, so the layout must have that view
		// as its root.
		if (StringUtils.isEmpty(mPraiseUserVO.getUserid())) {
            ((ProfileImageView) view).setImageResource(R.mipmap.icon_more_praise_user);
        } else {
        	// When the signed-in user's own entry is shown, it replaces the cached myPraiseVO, so
        	// getPraiseUserVO returns the list's instance.
        	if (mPraiseUserVO.getUserid().equals(ApplicationEx.getInstance().getServerId())) {
				myPraiseVO = mPraiseUserVO;
			}      
            ((ProfileImageView) view).loadProfileImaage(mPraiseUserVO.getUrl(), mPraiseUserVO.getSex(),mPraiseUserVO.getTarentoType());
        }
		return view;
	}

}
