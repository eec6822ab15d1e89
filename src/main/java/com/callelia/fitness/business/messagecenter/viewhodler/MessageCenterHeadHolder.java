package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.messagecenter.MessageListActivity;
import com.callelia.fitness.business.messagecenter.ScriptGreetSettingActivity;
import com.callelia.fitness.business.messagecenter.vo.AutoReplyListDTO;
import com.callelia.fitness.business.messagecenter.vo.AutoReplyVO;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CacheKey;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Header of the message center. It shows unread-count badges for likes, comments, fans and system
 * messages, and links to each list and to the auto-reply settings.
 */
public class MessageCenterHeadHolder extends BaseRecyclerViewHolder {

    TextView likes_hint_text;
    RelativeLayout icon_me_likes_more_layout;
    ImageView icon_me_likes_more;

    TextView comments_hint_text;

    RelativeLayout icon_me_comments_more_layout;
    ImageView icon_me_comments_more;

    TextView followed_hint_text;
    RelativeLayout icon_me_followed_more_layout;
    ImageView icon_me_followed_more;

    TextView sys_hint_text;
    RelativeLayout icon_me_sys_more_layout;
    ImageView icon_me_sys_more;

    /**
     * One handler serves all five header rows and switches on the clicked view's id. The title
     * string passed to each list screen is its display title.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_center_praise_layout:
                //收到的赞
                MessageListActivity.launchActivity(getContext(), MessageListActivity.MessageType.PRAISE_MSG, "收到的赞");
                break;

            case R.id.message_center_comment_layout:
                //评论
                MessageListActivity.launchActivity(getContext(), MessageListActivity.MessageType.COMMENT_MSG, "评论");
                break;

            case R.id.message_center_focus_layout:
                //我的粉丝
                MessageListActivity.launchActivity(getContext(), MessageListActivity.MessageType.FANS_MSG, "我的粉丝");
                break;

            case R.id.message_center_sys_layout:
                //系统消息
                MessageListActivity.launchActivity(getContext(), MessageListActivity.MessageType.SYS_MSG, "系统消息");
                break;
            case R.id.message_center_auto_reply_layout:
                //自动回复
                QJAnalyticsUtils.recordEvent(getContext(), "6003");
                Utils.jumpUI(getContext(), ScriptGreetSettingActivity.class);
                break;

        }
    }

    AppConfig appConfig ;
    ApplicationEx applicationEx ;

    private String cacheKey ;

    List<Badge> badges;
    /**
     * The badges attach to the *_layout fields, so those fields must already be bound when this
     * constructor reaches the badge setup.
     */
    public MessageCenterHeadHolder(View view){
        super(view);
        appConfig = AppConfig.getAppConfig(getContext());
        applicationEx = ApplicationEx.getInstance();
        // The cache key includes the server id, so each account reads its own unread counts. The
        // key is fixed here and does not change if the user changes later.
        cacheKey = "message_noread_count_v4p4_user_"+applicationEx.getServerId();

        likesBadge = new QBadgeView(getContext()).bindTarget(icon_me_likes_more_layout).setBadgeGravity(Gravity.CENTER).setGravityOffset(0,true)
                .setBadgePadding(5, true).setBadgeBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        commentsBadge = new QBadgeView(getContext()).bindTarget(icon_me_comments_more_layout).setBadgeGravity(Gravity.CENTER).setGravityOffset(0,true)
                .setBadgePadding(5, true).setBadgeBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        followedBadge = new QBadgeView(getContext()).bindTarget(icon_me_followed_more_layout).setBadgeGravity(Gravity.CENTER).setGravityOffset(0,true)
                .setBadgePadding(5, true).setBadgeBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        sysBadge = new QBadgeView(getContext()).bindTarget(icon_me_sys_more_layout).setBadgeGravity(Gravity.CENTER)
                .setBadgePadding(5, true).setBadgeBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
    }

    private Badge likesBadge ;
    private Badge commentsBadge ;
    private Badge followedBadge ;
    private Badge sysBadge ;

    /**
     * Refreshes the four badges from the cached counts. When nothing is cached, it returns and
     * leaves the badges and arrows as they were.
     */
    public void setData(){
        MessageCountVO msgCount = (MessageCountVO)applicationEx.readObject(cacheKey);
        if(msgCount == null){
            return;
        }
        int commentCount = msgCount.getComment();
        int likesCount = msgCount.getLike();
        int followedCount = msgCount.getFollowMsg();
        int sysCount = msgCount.getSysmsgandbulletin();

        likesBadge.setBadgeNumber(likesCount);
        commentsBadge.setBadgeNumber(commentCount);
        followedBadge.setBadgeNumber(followedCount);
        sysBadge.setBadgeNumber(sysCount);

        // Each arrow shows only when its count is 0. A nonzero count hides the arrow and leaves
        // room for the badge in the same layout.
        icon_me_likes_more.setVisibility(likesCount == 0 ? View.VISIBLE : View.INVISIBLE);
        icon_me_comments_more.setVisibility(commentCount == 0 ? View.VISIBLE : View.INVISIBLE);
        icon_me_followed_more.setVisibility(followedCount == 0 ? View.VISIBLE : View.INVISIBLE);
        icon_me_sys_more.setVisibility(sysCount == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void fetchQuestionFromServer() {
        final RequestParams requestParams = new RequestParams();
        requestParams.put("userid", applicationEx.getServerId());
        applicationEx.getServiceHelper().getMyService().getAutoReplyList(requestParams,
                getReplyListHandler);
    }

    /**
     * Caches the auto-reply text under the user's auto-reply key. With currentUse "N", it stores
     * the "not set" placeholder and stops. Otherwise the first reply of type 1 wins. An empty
     * list, or a list with no type-1 entry, leaves the cached value unchanged.
     */
    private ValidationHttpResponseHandler getReplyListHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            AutoReplyListDTO autoReplyListDTO = AutoReplyListDTO.parseData(result.getData());
            if (Utils.isEmpty(autoReplyListDTO)) return;

            String currentUse = autoReplyListDTO.getCurrentUse();
            if ("N".equals(currentUse)) {
                appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx), "暂不设置");
                return;
            }

            ArrayList<AutoReplyVO> replyList = autoReplyListDTO.getReplyList();
            if (Utils.isListEmpty(replyList)) {
                return;
            }

            for (AutoReplyVO replyVO : replyList) {
                if (replyVO.getType() == 1) {
                    appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx), replyVO.getContent());
                    break;
                }
            }

        }
    };

}
