/*
 * Binds one recommended-user card: name, description, avatar, a follow button whose label and icon
 * come from the item's relation code, and a grid of the user's photos. Tapping the avatar or the
 * whole card opens that user's profile page. Tapping the follow layout sends an add-follow or
 * remove-follow request, depending on the relation. When a request succeeds, the relation code on
 * the data object moves to its new value, and the button is redrawn only if this holder still
 * shows that same object.
 */
package com.callelia.fitness.ui.community.plaza.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class RecommendTarentoViewHolder extends BaseRecyclerViewHolder<TarentoMoreVO> {

    @BindView(R.id.tarento_avadar_imageview)
    ProfileImageView mTarentoAvadarImageView;
    @BindView(R.id.tarento_name_textview)
    TextView mTarentoNameTextview;
    @BindView(R.id.tarento_desc_textview)
    TextView mTarentoDescTextview;
    @BindView(R.id.tarento_follow_text)
    TextView mTarentoFollowText;
    @BindView(R.id.tarento_follow_gridview)
    ScrollGridView mTarentoFollowGridview;

    /**
     * Reads item at click time, so the same listener stays correct after the holder is rebound to
     * another user; a null item is ignored.
     */
    private View.OnClickListener clickListener = view -> {
        if (null != item) {
            PersonalInfoActivity.launchActivity(getContext(), item.getUserId());
        }
    };

    public RecommendTarentoViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void initData() {


        mTarentoNameTextview.setText(item.getNickname());
        mTarentoDescTextview.setText(item.getTarentoDesc());
        mTarentoAvadarImageView.loadProfileImaage(item.getUserpic(), item.getSex() ,item.getTarentoType());
        //设置关注状态
        refreshFollowBtnStatus();

        // Thumbnails feed the grid and full-size URLs go to the adapter as big images, filled in
        // the same order so index i of both lists refers to the same picture.
        PhotoImageAdapter photoImageAdapter;
        List<String> smallImageList = new ArrayList<>();
        List<String> bigImageList = new ArrayList<>();
        List<FeedPicVO> feedPicVOs = item.getPicList();
        for (FeedPicVO feedPicVO : feedPicVOs) {
            smallImageList.add(feedPicVO.getThumbnail());
            bigImageList.add(feedPicVO.getUrl());
        }
        photoImageAdapter = new PhotoImageAdapter(getContext(), smallImageList);
        photoImageAdapter.setBigImgs(bigImageList);
        photoImageAdapter.setFrom(1) ;
        mTarentoFollowGridview.setAdapter(photoImageAdapter);

        mTarentoAvadarImageView.setOnClickListener(clickListener);
        convertView.setOnClickListener(clickListener);
    }

    /**
     * Codes 0 and 1 share the add-follow label and icon, while 2 and 3 get their own label and
     * icon; any other code leaves the text and icon from the previous binding untouched.
     */
    private void refreshFollowBtnStatus() {
        switch (item.getRelation()) {
            case 0://未关注
                mTarentoFollowText.setText("加关注");
                mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                break;
            case 1://他关注我
                mTarentoFollowText.setText("加关注");
                mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                break;
            case 2://我关注他
                mTarentoFollowText.setText("已关注");
                mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                break;
            case 3://相互关注
                mTarentoFollowText.setText("互相关注");
                mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                break;
        }
    }

    /**
     * Only the follow layout is handled, so any other id reaching this method does nothing.
     */
    @OnClick({R.id.tarento_follow_layout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tarento_follow_layout:
                focus();
                break;
        }
    }

    /**
     * 关注或取消关注博主
     */
    private void focus() {
        // Without a logged-in user no request is sent and the relation is left as it is.
        if (!Utils.isLogin(getContext())) {
            return;
        }

        // Codes 0 and 1 send a follow request, 2 and 3 send an unfollow request, and any other
        // code sends nothing.
        switch (item.getRelation()) {
            case 0://未关注
                focusOn();
                break;
            case 1://他关注我
                focusOn();
                break;
            case 2://我关注他
                focusOff();
                break;
            case 3://相互关注
                focusOff();
                break;
        }
    }

    private void focusOn() {
        UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
        // The item is captured before the request because the holder may be recycled and rebound
        // while the response is pending, and the relation change must land on the object that was
        // tapped.
        final TarentoMoreVO target = item;
        ApplicationEx.getInstance().getServiceHelper().getMyService().addFollow(new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                // The failure message is shown as a toast; concatenating with an empty string
                // turns a null message into the text "null" instead of throwing.
                ToastUtil.show("" + errorMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    // Following adds the current user's side: 0 becomes 2 and 1 becomes 3, while a
                    // code that is already 2 or 3 when the response arrives is left alone.
                    switch (target.getRelation()) {
                        case 0://未关注
                            target.setRelation(2);//我关注他
                            break;
                        case 1://他关注我
                            target.setRelation(3);//互相关注
                            break;
                    }
                    // Redraws only when the holder still shows the tapped object; otherwise the
                    // updated code is picked up the next time that object is bound.
                    if (item == target) {
                        refreshFollowBtnStatus();
                    }
                }
            }
        }, userModel.getNickName(), item.getUserId());
    }

    private void focusOff() {
        final TarentoMoreVO target = item;
        ApplicationEx.getInstance().getServiceHelper().getMyService().removeFollow(new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show("" + errorMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    // The reverse of the follow case: 2 becomes 0 and 3 becomes 1, and codes 0 and
                    // 1 stay unchanged.
                    switch (target.getRelation()) {
                        case 2://我关注他
                            target.setRelation(0);//未关注
                            break;
                        case 3://相互关注
                            target.setRelation(1);//他关注我
                            break;
                    }
                    if (item == target) {
                        refreshFollowBtnStatus();
                    }
                }
            }
        }, item.getUserId());
    }
}
