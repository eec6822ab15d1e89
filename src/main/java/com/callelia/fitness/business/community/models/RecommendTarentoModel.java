/*
 * Shows one recommended user as a list row. bind passes the item to the holder, which fills in
 * name, description, avatar, follow button and a grid of photo thumbnails. Tapping the avatar or
 * the row opens that user's personal info page. Tapping the follow layout adds or removes the
 * follow through MineService. On success it changes the item's relation code and redraws the
 * button, but only if the holder still shows that item.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.gson.JsonObject;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class RecommendTarentoModel extends EpoxyModelWithHolder<RecommendTarentoModel.RecommendTarentoViewHolder> {


    /**
     * Set on the model and handed unchanged to the holder on every bind.
     */
    @EpoxyAttribute
    TarentoMoreVO item;

    @Override
    protected RecommendTarentoViewHolder createNewHolder() {
        return new RecommendTarentoViewHolder();
    }

    @Override
    public void bind(RecommendTarentoViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_recommend_tarento;
    }


    /**
     * Lives as long as its row view and is rebound to different items as the list scrolls. Because
     * of that, item always means the most recently bound user.
     */
    public static class RecommendTarentoViewHolder extends BaseEpoxyHolder {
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
         * The item shown now. The click listener and the network callbacks read it later to check
         * which user is on screen.
         */
        private TarentoMoreVO item;
        private MineService mineService = new MineService();

        /**
         * Reads item when clicked, not when created, so it always opens the current user. A click
         * before the first bind does nothing.
         */
        private View.OnClickListener clickListener = v -> {
            if (item == null) {
                return;
            }
            PersonalInfoActivity.launchActivity(getContext(), item.getUserId());
        };

        /**
         * Fills every view from the given item and replaces any earlier item. The follow button
         * reads the relation code through refreshFollowBtnStatus.
         */
        public void bindData(TarentoMoreVO item) {
            this.item = item;
            mTarentoNameTextview.setText(item.getNickname());
            mTarentoDescTextview.setText(this.item.getTarentoDesc());
            mTarentoAvadarImageView.loadProfileImaage(this.item.getUserpic(), this.item.getSex(), this.item.getTarentoType());
            refreshFollowBtnStatus();
            // The two lists stay in step by index: entry i of imageList is the thumbnail of the
            // picture whose full URL is entry i of fullImageList.
            List<String> imageList = new ArrayList<>();
            List<String> fullImageList = new ArrayList<>();
            for (FeedPicVO feedPicVO : this.item.getPicList()) {
                imageList.add(feedPicVO.getThumbnail());
                fullImageList.add(feedPicVO.getUrl());
            }
            // A new adapter is built on each bind, so a recycled row never shows the previous
            // user's photos.
            PhotoImageAdapter photoImageAdapter = new PhotoImageAdapter(getContext(), imageList);
            photoImageAdapter.setBigImgs(fullImageList);
            photoImageAdapter.setFrom(1);
            mTarentoFollowGridview.setAdapter(photoImageAdapter);


            // The avatar and the whole row share one listener, so both open the same profile.
            mTarentoAvadarImageView.setOnClickListener(clickListener);
            itemView.setOnClickListener(clickListener);
        }

        /**
         * Maps the relation code to a label and icon. Codes 0 and 1 show the add-follow icon, 2
         * shows the followed icon, and 3 shows the mutual-follow icon. Any other value leaves the
         * button as it was.
         */
        private void refreshFollowBtnStatus() {
            switch (item.getRelation()) {
                case 0:
                case 1:
                    mTarentoFollowText.setText("加关注");
                    mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                    break; //0未关注1被关注，2关注
                case 2:
                    mTarentoFollowText.setText("已关注");
                    mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                    break;
                case 3:
                    mTarentoFollowText.setText("互相关注");
                    mTarentoFollowText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                    break;
            }
        }

        /**
         * Called through the binding's debounced listener. The id check keeps other views from
         * triggering a follow change.
         */
        @OnClick(R.id.tarento_follow_layout)
        public void onclick(View view) {
            if (view.getId() == R.id.tarento_follow_layout) {
                focus();
            }
        }

        /**
         * Does nothing for a user who is not logged in. Codes 0 and 1 request a follow, 2 and 3
         * request an unfollow, and other codes are ignored.
         */
        private void focus() {
            if (!Utils.isLogin(getContext())) {
                return;
            }

            switch (item.getRelation()) {
                case 0:
                case 1:
                    focusOn();
                    break; //0未关注1被关注，2关注
                case 2:
                case 3:
                    focusOff();
                    break;
            }
        }

        /**
         * target holds the item as it was at click time, so the response updates that object even
         * if the holder has since been rebound.
         */
        private void focusOn() {
            UserModel user = ApplicationEx.getInstance().getCurrentUser();
            final TarentoMoreVO target = item;
            mineService.addFollow(user.getNickName(), target.getUserId())
                    .subscribe(new ResponseSubscriber<JsonObject>() {
                        @Override
                        protected void responseOnNext(JsonObject response) {
                            // A follow moves 0 to 2 and 1 to 3, so the "followed by them" side is
                            // kept. Other codes stay unchanged.
                            switch (target.getRelation()) {
                                case 0:
                                    target.setRelation(2);
                                    break;
                                case 1:
                                    target.setRelation(3);
                                    break;
                            }
                            // Redraws only if the holder still shows the same item. A recycled row
                            // keeps the newer user's button.
                            if (item == target) {
                                refreshFollowBtnStatus();
                            }
                        }

                        @Override
                        protected void responseOnError(int code, String msg) {
                            // Concatenating with an empty string shows a null message as the text
                            // "null" rather than passing null.
                            ToastUtil.show("" + msg);
                        }
                    });
        }

        /**
         * Mirrors focusOn for an unfollow, again capturing the clicked item before the request
         * starts.
         */
        private void focusOff() {
            final TarentoMoreVO target = item;
            mineService.removeFollow(target.getUserId())
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        protected void responseOnNext(String response) {
                            // An unfollow moves 2 to 0 and 3 to 1, which drops only the current
                            // user's side of the relation.
                            switch (target.getRelation()) {
                                case 2:
                                    target.setRelation(0);
                                    break;
                                case 3:
                                    target.setRelation(1);
                                    break;
                            }
                            if (item == target) {
                                refreshFollowBtnStatus();
                            }
                        }

                        @Override
                        protected void responseOnError(int code, String msg) {
                            ToastUtil.show(msg);
                        }
                    });
        }
    }
}
