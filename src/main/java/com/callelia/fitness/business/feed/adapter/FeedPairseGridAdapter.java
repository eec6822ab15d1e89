/*
 * Fills a grid of avatars of the users who liked a feed. An entry with an empty user id is shown
 * as a "more" icon that opens the full list from getAllData(). Other entries show the user's
 * avatar and open that user's profile. While binding, the entry matching the current server id is
 * kept as myPraiseVO. Otherwise getPraiseUserVO builds that entry on request from the current
 * user's profile.
 */
package com.callelia.fitness.business.feed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.business.community.FeedPariseUserActivity;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ProfileImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedPairseGridAdapter extends SytBaseAdapter<PraiseUserVO> {
	private String feedid;

	private List<PraiseUserVO> allData = new ArrayList<>();//点赞用户集合

	/**
	 * Cached entry for the current user. getView sets it when it binds that user's row, and
	 * getPraiseUserVO builds it if it is still null.
	 */
	private PraiseUserVO myPraiseVO;

	public FeedPairseGridAdapter(Context context, List<PraiseUserVO> data) {
		super(context, data);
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
	 * Builds the entry only once. feedId is taken from the first call, and later calls return the
	 * cached object without changing it.
	 */
	public PraiseUserVO getPraiseUserVO(String feedId){
		if(myPraiseVO == null){

			UserModel userHealthData = ApplicationEx.getInstance().getCurrentUser();
			myPraiseVO = new PraiseUserVO();

			myPraiseVO.setUserid(userHealthData.getServerId());
			myPraiseVO.setDeclaration(userHealthData.getDeclaration());
			myPraiseVO.setFeedid(feedId);
			myPraiseVO.setName(userHealthData.getNickName());
			myPraiseVO.setSex(userHealthData.getGender());
			myPraiseVO.setUrl(userHealthData.getAvatarUrl());
			myPraiseVO.setTarentoType(userHealthData.getTarentoType());

		}

		return myPraiseVO;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final PraiseUserVO vo = getItem(position);

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_feed_detail_parise, parent,false);
		}
		// The listener reads vo when tapped, so each reused view gets a fresh listener for its
		// current item.
		convertView.setOnClickListener(v -> {
            if (StringUtils.isEmpty(vo.getUserid())) {
                FeedPariseUserActivity.launchActivity(v.getContext(), getAllData(), feedid);
            } else {
                PersonalInfoActivity.launchActivity(v.getContext(), vo.getUserid());
            }
        });
		if (StringUtils.isEmpty(vo.getUserid())) {
			((ProfileImageView) convertView).setImageResource(R.mipmap.common_ic_morebig);
		} else {
			// Binding the current user's own row replaces the cached entry with the list's object.
			if(vo.getUserid().equals(ApplicationEx.getInstance().getServerId()))
				myPraiseVO = vo;
			((ProfileImageView) convertView).loadProfileImaage(vo.getUrl(), vo.getSex() , vo.getTarentoType());
		}

		return convertView;
	}
}
