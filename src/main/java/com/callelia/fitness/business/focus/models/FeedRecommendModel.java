/*
 * An Epoxy model for a suggested user row with an avatar, a nickname, a tag and a follow button.
 * On bind the model passes its context, user and source tag to the holder. The holder fills the
 * views, handles clicks and sends follow and unfollow requests. Request results change the user's
 * relation code locally and redraw the button, and one static RxManager and MineService are shared
 * by all instances.
 */
package com.callelia.fitness.business.focus.models;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.gson.JsonObject;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

public class FeedRecommendModel extends EpoxyModelWithHolder<FeedRecommendModel.FeedRecommendHolder> {

    /**
     * Source tag passed to the holder; focusOn uses it to pick an analytics event.
     */
    int modelFrom;
    SuggestUserVO item;

    /**
     * Passed to the holder and used to launch the profile screen.
     */
    Context context;

    /**
     * Static, so all models and holders add their follow subscriptions to this one manager.
     */
    private static RxManager mRxManager = new RxManager();

    private static MineService mineService = new MineService();


    @Override
    protected FeedRecommendHolder createNewHolder() {
        return new FeedRecommendHolder();
    }

    @Override
    public void bind(FeedRecommendHolder holder) {
        // The holder keeps these values, so later clicks act on the last user bound to it.
        holder.bind(context, item, modelFrom);

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_feed_recommend;
    }

    /**
     * Holds the bound user and acts as the click listener for the row, the avatar and the follow
     * button.
     */
    static class FeedRecommendHolder extends BaseEpoxyHolder implements View.OnClickListener {

        LinearLayout mItemLayout;
        ProfileImageView mProfileImageView;
        TextView mNicknameTextview;
        TextView mTarentoRemarkTextview;
        Button mFollowTextview;


        /**
         * Read by the click handlers and the request callbacks to tell whether the holder still
         * shows the same user.
         */
        SuggestUserVO item;

        Context context;
        int modelFrom;

        public void bind(Context context, SuggestUserVO item, int modelFrom) {
            this.modelFrom = modelFrom;
            this.item = item;
            this.context = context;

            // Appending "" converts the picture value to a String before loading.
            mProfileImageView.loadProfileImaage(item.getUserPic() + "", item.getSex(), item.getTarentoType());

            mNicknameTextview.setText(item.getNickname());
            mTarentoRemarkTextview.setText(item.getTag());

            // Draws the button from the current relation code; codes other than 0 to 3 leave it as
            // it was.
            refreshFollowBtnStatus();

        }

        @Override
        protected void setListener() {
            // All three views send clicks to onClick below, which chooses the action by view id.
            mItemLayout.setOnClickListener(this);
            mProfileImageView.setOnClickListener(this);
            mFollowTextview.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.profile_img:
                case R.id.item_layout:
                    // The avatar and the rest of the row both open the same profile.
                    PersonalInfoActivity.launchActivity(context, item.getUserid());
                    break;

                case R.id.follow_text:
                    // The follow button does nothing until a user has been bound.
                    if (item == null) return;

                    // Codes 0 and 1 start a follow, 2 and 3 start an unfollow, and any other value
                    // is ignored.
                    switch (item.getRelation()) {
                        case 0://未关注
                        case 1://粉丝
                            focusOn();
                            break;

                        case 2://已关注
                        case 3://互相关注
                            focusOff();
                            break;
                    }
                    break;


            }
        }

        /**
         * 关注
         */
        private void focusOn() {

            // Only modelFrom 1 and 3 log an analytics event; other values follow with no event.
            switch (modelFrom) {
                case 1:
                    CustomEventUtil.onEvent(getContext(), "明星关注6_03");
                    break;
                case 3:
                    CustomEventUtil.onEvent(getContext(), "想认识关注6_03");

            }

            // Captured so the callback updates the user this request was for, even if the holder
            // is rebound to another user before it returns.
            final SuggestUserVO target = item;
            if (item != null) {
                mRxManager.add(mineService.addFollow(item.getNickname(), item.getUserid())
                        .subscribe(new ResponseSubscriber<JsonObject>() {

                            @Override
                            protected void responseOnNext(JsonObject jsonObject) {
                                // On success the relation is updated locally, not fetched again: 0
                                // becomes 2 and 1 becomes 3, and the button is redrawn if it still shows that user.
                                switch (target.getRelation()) {
                                    case 0:
                                        target.setRelation(2);
                                        break;

                                    case 1:
                                        target.setRelation(3);
                                        break;
                                }

                                if (target == item) refreshFollowBtnStatus();
                            }

                            @Override
                            protected void responseOnError(int code, String message) {
                                // On failure the relation is not changed and only the server
                                // message is shown.
                                ToastUtil.show(message + "");
                            }

                        }));


            }

        }

        private void focusOff() {

            // Captures the current user for the same reason as in focusOn.
            final SuggestUserVO target = item;
            if (item != null) {
                mRxManager.add(mineService.removeFollow(item.getUserid())
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            protected void responseOnNext(String s) {
                                // The inverse of focusOn: 2 becomes 0 and 3 becomes 1, then the
                                // button is redrawn if it still shows that user.
                                switch (target.getRelation()) {
                                    case 2:
                                        target.setRelation(0);
                                        break;
                                    case 3:
                                        target.setRelation(1);
                                        break;
                                }
                                if (target == item) refreshFollowBtnStatus();
                            }

                            @Override
                            protected void responseOnError(int code, String message) {
                                // On failure the relation stays as it was and the message is
                                // shown.
                                ToastUtil.show(message);
                            }
                        }));
            }
        }

        /**
         * 刷新关注状态
         */
        private void refreshFollowBtnStatus() {
            // Codes 0 and 1 both give the filled "关注TA" button. Codes 2 and 3 share the outlined
            // style and differ only in text.
            switch (item.getRelation()) {
                case 0:
                case 1:
                    mFollowTextview.setText("关注TA");
                    mFollowTextview.setTextColor(Color.parseColor("#ffffff"));
                    mFollowTextview.setBackgroundResource(R.drawable.button_red_selector);
                    break;

                case 2:
                    mFollowTextview.setText("已关注");
                    mFollowTextview.setTextColor(Color.parseColor("#FF508A"));
                    mFollowTextview.setBackgroundResource(R.drawable.button_white_red_line_selector);
                    break;

                case 3:
                    mFollowTextview.setText("互相关注");
                    mFollowTextview.setTextColor(Color.parseColor("#FF508A"));
                    mFollowTextview.setBackgroundResource(R.drawable.button_white_red_line_selector);
                    break;

            }
        }


    }


}
