/*
 * Shows one feed note as a header row with its comments below it as a paged list, and keeps other
 * screens in step with its changes. A refresh asks for the note by id, its praise users and its
 * recommendations together. The note handler parses a NoteVO, carries a few local values over from
 * the previous one, rebinds the header and refills data. Later pages are requested with the
 * refresh's pageTime and the id of the last loaded comment. Adding or removing a comment or praise
 * changes data and the note's counts, then posts refresh_feed_list_item through ClassConcrete.
 * RxBus is registered in init and unregistered in onDestroy, which also writes the comments back
 * into the note.
 */
package com.callelia.fitness.business.feed.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.adapter.FeedPairseGridAdapter;
import com.callelia.fitness.business.feed.view.FeedDetailView;
import com.callelia.fitness.business.feed.viewholder.FeedCommentViewHolder;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.business.focus.vo.FeedRecommendDataVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;

public class FeedDetailFragment extends BaseListFragment<CommentVO> {

    /**
     * Posting a CommentVO on RxBus with this tag routes it to removeComment.
     */
    public static final String TAG_EVENT_REMOVECOMMENT = "EVENT_REMOVECOMMENT";
    public RxManager mRxManager;
    /**
     * May be null; loadRecommendData then skips the recommendation request.
     */
    MineService mineService;
    /**
     * After the first getMaxNum call this holds how many praise avatars fit in one row, not a
     * width in pixels.
     */
    private int gridViewWidth;
    private NoteVO mNoteVO;
    /**
     * Set anew on each refresh and resent unchanged with every later page request.
     */
    private long pageTime = 0;
    /**
     * Id of the last loaded comment, sent as lastid; it stays "" until a page has loaded comments.
     */
    private String pageId = "";
    private String forumid;
    /**
     * Id of the comment to jump to; sent with the first refresh only, and cleared at the start of
     * each refresh after that.
     */
    private String noteItemId;
    private int currentPage;
    /**
     * Data index of the comment matching noteItemId, or -1 until scrollToComment finds it.
     */
    private int replyIndex = -1;
    private boolean isFresh = false;
    private boolean reportEnable = true;
    private HeaderHolder mHeaderHolder;
    /**
     * Position taken from the NoteVO passed in; it is reapplied to every new note in initData and
     * to the stub note posted on failure.
     */
    private int index = -1;
    private FeedPairseGridAdapter mFeedPairseGridAdapter;
    /**
     * Handed to the praise grid adapter when it is created; refreshFeedPraiseData clears and
     * refills this same list before notifying the adapter.
     */
    private List<PraiseUserVO> mFeedUserData = new ArrayList<>();

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_feed_detail_comment;
    }

    @Override
    public View getHeaderView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.adapter_feed_detail_header, null);
    }

    @Override
    public boolean isShowEmptyLayout() {
        return false;
    }

    @Override
    public List<CommentVO> parseData(String data) {
        return JSON.parseArray(data, CommentVO.class);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        // Each comment holder gets the note id.
        return new FeedCommentViewHolder(view).setFeedid(forumid);
    }

    /**
     * Fields are set directly on the new instance; with a null note, reportEnable stays true and
     * index stays -1.
     */
    public static FeedDetailFragment newInstance(String noteId, NoteVO mNoteVO, String noteItemId, MineService mineService) {
        FeedDetailFragment feedDetailFragment = new FeedDetailFragment();
        feedDetailFragment.forumid = noteId;
        feedDetailFragment.mNoteVO = mNoteVO;
        feedDetailFragment.noteItemId = noteItemId;
        feedDetailFragment.mineService = mineService;
        if (mNoteVO != null) {
            feedDetailFragment.reportEnable = mNoteVO.isReportEnable();
            feedDetailFragment.index = mNoteVO.getPoisition();
        }

        return feedDetailFragment;
    }

    @Override
    public void init() {
        // mAdapter and recyclerView are used below, so super.init must run first.
        super.init();

        // initData returns early while mNoteVO is still null.
        if (mHeaderHolder != null) {
            mHeaderHolder.initData();
        }

        // Lets the @RxBusReact methods receive events until onDestroy unregisters this.
        RxBus.getDefault().register(this);

        mAdapter.setIsShowAdapterAnimation(true);
        recyclerView.setItemAnimator(new FlipInBottomXAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(500);
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View view) {
        // Only one header holder is made; later calls return the same instance.
        if (mHeaderHolder == null) mHeaderHolder = new HeaderHolder(view);
        return mHeaderHolder;
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Puts the comments currently shown back into the note and broadcasts it, so the list
        // screen gets the latest comments and count.
        if (mNoteVO != null) {
            mNoteVO.setItems(data);
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, mNoteVO));
        }

        GSYVideoManager.releaseAllVideos();
        RxBus.getDefault().unregister(this);
    }

    /**
     * 插入评论
     *
     * @param commentVO
     */
    public void addComment(CommentVO commentVO) {
        // A failed refresh clears mNoteVO; a comment answered after it is not added.
        if (commentVO == null || mNoteVO == null) {
            return;
        }
        // Either branch leaves the new comment at data index 0, the top of the list.
        if (data.size() > 0) {
            data.add(0, commentVO);
        } else {
            data.add(commentVO);
        }

        // Raises the note's comment count, then the header view redraws it; mHeaderHolder must
        // exist by now.
        mNoteVO.setComm(mNoteVO.getComm() + 1);
        mHeaderHolder.feedDetailView.initComment();

        // Adapter position 1 is data index 0, because the header takes position 0.
        mAdapter.notifyItemInserted(1);
        recyclerView.scrollToPosition(1);

        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, mNoteVO));
    }

    /**
     * Adds a reply to its parent comment, the first entry whose id equals the reply's commentid.
     * It puts the reply first in that entry's nested list, creating the list if needed, and raises
     * that entry's count. The list is redrawn whether or not a parent was found.
     */
    @RxBusReact(clazz = CommentVO.class, tag = "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT")
    public void updateAddCommentComment(CommentVO commentVO, String tag) {
        if (commentVO == null) {
            return;
        }
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                CommentVO feedVO = data.get(i);
                if (!feedVO.getId().equals(commentVO.getCommentid())) {
                    continue;
                }
                List<CommentVO> commentList = feedVO.getCommentList();
                if (commentList != null) {
                    commentList.add(0, commentVO);
                } else {
                    List<CommentVO> commentVOS = new ArrayList<>();
                    commentVOS.add(commentVO);
                    feedVO.setCommentList(commentVOS);
                }
                feedVO.setComm(feedVO.getComm() + 1);
                break;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes a reply off the first comment whose id equals its commentid. The reply is removed with
     * List.remove, which matches by CommentVO.equals. The whole list is redrawn afterwards.
     */
    @RxBusReact(clazz = CommentVO.class, tag = "TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT")
    public void updateRemoveCommentComment(CommentVO commentVO, String tag) {
        for (int i = 0; i < data.size(); i++) {
            CommentVO feedVO = data.get(i);
            if (!feedVO.getId().equals(commentVO.getCommentid())) {
                continue;
            }
            List<CommentVO> commentList = feedVO.getCommentList();
            if (commentList != null && commentList.size() > 0) {
                commentList.remove(commentVO);
            }
            int replyComm = feedVO.getComm() - 1;
            if (replyComm > 0) {
                feedVO.setComm(replyComm);
            }
            break;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除评论
     *
     * @param commentVO
     */
    @RxBusReact(clazz = CommentVO.class, tag = TAG_EVENT_REMOVECOMMENT)
    public void removeComment(final CommentVO commentVO, String tag) {

        if (commentVO == null || mNoteVO == null) {
            showShortToast("删除失败");
            return;
        }

        showProgressDialog();

        ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeComment(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                mNoteVO.setComm(mNoteVO.getComm() - 1);
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, mNoteVO));
                // positionInData finds the comment and also removes it from data, so it has to run
                // before the adapter is told; +1 skips the header row.
                mAdapter.notifyItemRemoved(positionInData(commentVO) + 1);
                showShortToast("删除成功");
                mHeaderHolder.feedDetailView.initComment();
            }

            @Override
            public void onFailure(int statusCode, String error, String content) {
                super.onFailure(statusCode, error, content);
                dismissProgressDialog();
                // With an empty body a generic message is shown; otherwise the body is parsed as a
                // Result and its msg is added to the message.
                if (TextUtils.isEmpty(content)) {
                    showShortToast("删除失败");
                    return;
                }
                Result result = Result.parse(content);
                showShortToast("删除失败，" + result.getMsg() + "!");
            }
        }, mNoteVO.getId(), commentVO.getId());
    }

    public void refreshHeader() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the comment by reference (==) rather than equals and returns its index, or -1. It also
     * removes the comment from data as a side effect, which removeComment relies on.
     */
    public int positionInData(CommentVO feedVO) {
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == feedVO) {
                position = i;
                break;
            }
        }
        data.remove(feedVO);
        return position;
    }

    public NoteVO getmNoteVO() {
        return mNoteVO;
    }

    @Override
    public void loadData(boolean isRefresh) {

        RequestParams params = new RequestParams();
        params.put("tokenid", ApplicationEx.tokenId_undefined);
        params.put("version", QJAppInfoUtils.getPackageInfo(getActivity()).versionName);

        params.put("noteid", forumid);
        if (isRefresh) {
            // Rebinds the header from the current note and reloads its web content before the new
            // note arrives.
            if (mHeaderHolder != null) {
                mHeaderHolder.initData();
                mHeaderHolder.initWebUrl();
            }

            // The first refresh keeps noteItemId and sends it; from the second refresh on it is
            // cleared, so only the initial load targets that comment.
            if (isFresh) noteItemId = null;
            isFresh = true;

            pageTime = DateUtils.getCurrentLong();
            // The key is per note id; onFailure saves under the same string.
            mGetFeedDetailHandler.setCacheKey("feed_detail_" + forumid);
            params.put("time", pageTime);
            if (Utils.isLogin()) params.put("userid", applicationEx.getServerId());

            if (!TextUtils.isEmpty(noteItemId)) {
                params.put("noteitemid", noteItemId);
                // Paging continues from currentPage, which scrollToComment copies from the note.
                pageIndex = currentPage;
            }
            loadPraiseUsers();
            loadRecommendData();
            applicationEx.getServiceHelper().getCommunityService().getNoteByNoteId(params, mGetFeedDetailHandler);
        } else {
            // With no comments loaded, the previous pageId is sent again.
            if (data.size() > 0) pageId = data.get(data.size() - 1).getId();
            params.put("page", pageIndex);
            params.put("time", pageTime);
            params.put("lastid", pageId);
            applicationEx.getServiceHelper().getCommunityService().getFriendReplyList(params, getNaturalHttpResponseHandler());
        }
    }

    private void loadPraiseUsers() {
        // Asks for one more user than fits in a row, so refreshFeedPraiseData can tell there are
        // more; with getMaxNum() 8 it asks for 9.
        applicationEx.getServiceHelper().getCommunityService().
                getFeedPraiseUser(mGetFeedPraiseUserHandler, forumid, 1, getMaxNum() + 1);
    }

    private void loadRecommendData() {
        // Created on first use; each recommendation subscription is added to it.
        if (mRxManager == null) {
            mRxManager = new RxManager();
        }
        if (mineService == null) return;
        mRxManager.add(mineService.getFeedDetailRecommend(forumid, applicationEx.getServerId()).subscribe(new ResponseSubscriber<FeedRecommendDataVO>() {
            @Override
            public void responseOnNext(FeedRecommendDataVO feedRecommendDataVO) {
                // Stops a response that arrives after the fragment is destroyed from rebinding the
                // header.
                if (isDestroy) return;
                if (mHeaderHolder != null) {
                    mHeaderHolder.bindRecommendData(feedRecommendDataVO);
                }
            }
            @Override
            protected void responseOnError(int status, String message) {

            }
        }));
    }

    /**
     * Fits the praise users into one row for the grid, while setAllData still receives the full
     * list. When the list is longer than max, the last visible slot is taken by a new PraiseUserVO
     * whose userid is set empty. Example: with max 8 and 9 users, the first 8 are kept, and slot 7
     * is then replaced, leaving 7 users plus that entry.
     */
    private void refreshFeedPraiseData(List<PraiseUserVO> userList) {
        if (userList == null) return;
        List<PraiseUserVO> newList = new ArrayList<>();
        int max = getMaxNum();
        if (userList.size() > max) {
            newList = new ArrayList<>(userList.subList(0, max));
            PraiseUserVO moreVO = new PraiseUserVO();
            moreVO.setUserid("");
            newList.set(max - 1, moreVO);
        } else {
            newList.addAll(userList);
        }
        mFeedUserData.clear();
        mFeedUserData.addAll(newList);
        getFeedPairseGridAdapter().notifyDataSetChanged();
        getFeedPairseGridAdapter().setAllData(userList);
    }

    private NaturalHttpResponseHandler mGetFeedPraiseUserHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            List<PraiseUserVO> praiseUserVOList = JSON.parseArray(result.getData(), PraiseUserVO.class);
            refreshFeedPraiseData(praiseUserVOList);
        }

        @Override
        public void onFailure(int statusCode, String error, String content) {
            super.onFailure(statusCode, error, content);
        }
    };

    private FeedPairseGridAdapter getFeedPairseGridAdapter() {
        // Created lazily, with or without the header: the header's grid shows it once the header is made.
        if (mFeedPairseGridAdapter == null) {
            mFeedPairseGridAdapter = new FeedPairseGridAdapter(getActivity(), mFeedUserData);
            mFeedPairseGridAdapter.setFeedid(forumid);
        }
        return mFeedPairseGridAdapter;
    }

    /**
     * Puts the current user's entry for this feed first, then runs the same trimming as a server
     * load. The copy starts from the already trimmed mFeedUserData.
     */
    public void addMyFeedPraise() {
        List<PraiseUserVO> tempList = new ArrayList<>();
        tempList.addAll(mFeedUserData);
        if (tempList.size() > 0) {
            tempList.add(0, getFeedPairseGridAdapter().getPraiseUserVO(forumid));
        } else {
            tempList.add(getFeedPairseGridAdapter().getPraiseUserVO(forumid));
        }
        refreshFeedPraiseData(tempList);
    }

    /**
     * Removes the current user's entry by equality, without re-trimming; nothing happens when the
     * adapter has no entry for this feed.
     */
    public void removeMyFeedPraise() {
        if (getFeedPairseGridAdapter().getPraiseUserVO(forumid) == null) return;
        if (mFeedUserData.contains(getFeedPairseGridAdapter().getPraiseUserVO(forumid))) {
            mFeedUserData.remove(mFeedPairseGridAdapter.getPraiseUserVO(forumid));
            mFeedPairseGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls to the comment named by noteItemId, looking it up among the note's items. Example: a
     * match at index 2 scrolls to adapter position 3. With no match, replyIndex keeps its old
     * value and the scroll still runs.
     */
    public void scrollToComment() {
        if (mNoteVO == null) {
            return;
        }
        if (!TextUtils.isEmpty(noteItemId)) {
            List<CommentVO> items = mNoteVO.getItems();
            if (items == null) {
                return;
            }
            CommentVO commentVO = null;
            for (int i = 0; i < items.size(); i++) {
                commentVO = items.get(i);
                if (commentVO != null && noteItemId.equals(commentVO.getId())) {
                    this.replyIndex = i;
                    break;
                }
            }
            this.currentPage = mNoteVO.getCurrentPage();
            MugenLoadUtil.smoothScrollToPosition(recyclerView, replyIndex + 1);
        }
    }

    private NaturalHttpResponseHandler mGetFeedDetailHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onReadCache(Result result) {
            super.onReadCache(result);
            setFeedDetailResult(result, true);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            setSwipeRefreshLoadedState();
            setFeedDetailResult(result, false);
            // When the note carries tips, they are shown and the scroll is skipped. Otherwise the
            // list scrolls to the target comment only if the note has no HTML content.
            if (mNoteVO != null && !TextUtils.isEmpty(mNoteVO.getTips())) {
                ToastUtil.show(mNoteVO.getTips());
                return;
            } else if (mNoteVO != null && TextUtils.isEmpty(mNoteVO.getHtmlContent())) {
                scrollToComment();
            }
            if (result.OK()) {
                Map<String, String> params = new HashMap<>();
                params.put("flag", forumid);
            }
        }

        @Override
        public void onFailure(int statusCode, String error, String content) {
            // Handles a failed load. The response body is saved under the cache key and mNoteVO is
            // dropped, so addComment and removeComment stop working. A stub note with only the id
            // and position is then broadcast. Its event id depends on the status: 108004 gives
            // delete_feed with a toast, 108005 gives feed_has_delete with a toast, 108003 gives
            // feed_has_delete with no toast, and any other status shows the error and gives
            // delete_feed.
            super.onFailure(statusCode, error, content);
            setSwipeRefreshLoadedState();
            applicationEx.saveObject(content, "feed_detail_" + forumid);
            mNoteVO = null;
            NoteVO noteVO = new NoteVO();
            noteVO.setId(forumid);
            noteVO.setPoisition(index);
            switch (statusCode) {
                case 108004:
                    ToastUtil.show("该动态已被设置为私密");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.delete_feed, noteVO));
                    break;
                case 108005:
                    ToastUtil.show("发帖用户不存在或被屏蔽");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.feed_has_delete, noteVO));
                    break;
                case 108003:
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.feed_has_delete, noteVO));
                    break;
                default:
                    ToastUtil.show(error);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.delete_feed, noteVO));
                    break;
            }
        }
    };

    /**
     * Replaces the note with the parsed result and reloads the comment list from its items. A null
     * parse leaves the old note and list in place. Any exception is printed and stops at whatever
     * step it reached.
     */
    private void setFeedDetailResult(Result result, boolean isCache) {
        try {
            // A ret of CACHE_RET is handled like a success here.
            if (!result.OK() && result.getRet() != Result.CACHE_RET) {
                return;
            }

            NoteVO newNoteVO = NoteVO.parse(result.getData());
            if (newNoteVO == null) {
                return;
            }
            if (mNoteVO != null) {
                // Carries these locally held values over from the previous note, since the fresh
                // parse replaces the whole object.
                newNoteVO.setIsRecommend(mNoteVO.getIsRecommend());
                newNoteVO.setType(mNoteVO.getType());
                newNoteVO.setFavorited(mNoteVO.getFavorited());
                newNoteVO.setPlayPosition(mNoteVO.getPlayPosition());
                // The share icon is switched according to whether the new note's share info has a
                // callback URL.
                if (newNoteVO.getShareInfoDto() != null && !StringUtils.isEmpty(newNoteVO.getShareInfoDto().getCallbackUrl())) {
                    RxBus.getDefault().post(R.mipmap.common_ic_sharegif, "RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON");
                } else {
                    RxBus.getDefault().post(R.mipmap.common_nav_icn_more, "RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON");
                }
            }
            mNoteVO = newNoteVO;
            if (mNoteVO == null) {
                return;
            }
            //发送全局信号
            RxBus.getDefault().post(mNoteVO, "REFRESHFEED");
            // reportEnable comes from the note given to newInstance and is reapplied to every
            // parsed note.
            mNoteVO.setReportEnable(reportEnable);
            if (mHeaderHolder != null) {
                mHeaderHolder.initData();
                // Passes true when the note has comments.
                mHeaderHolder.showOrHideEmptyView(!Utils.isListEmpty(mNoteVO.getItems()));
            }
            // Cleared here so ensureList refills the list from the note's first page.
            data.clear();
            ensureList(mNoteVO.getItems(), isCache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the 35dp avatars that fit in the screen width minus 75dp, and caches the result.
     * Example: 1080px at density 3 gives (1080 − 225) / 105 = 8 with integer division. A result of
     * 0 is computed again on the next call.
     */
    private int getMaxNum() {
        if (gridViewWidth == 0) {
            gridViewWidth = applicationEx.getWidthPixels() - UIUtils.dip2px(getActivity(), 75);
            int itemWidth = UIUtils.dip2px(getActivity(), 35);
            gridViewWidth = gridViewWidth / itemWidth;
        }
        return gridViewWidth;
    }

    /**
     * Binds the current note into FeedDetailView and wires its praise button and whole-header
     * click.
     */
    class HeaderHolder extends BaseRecyclerViewHolder<NoteVO> {
        FeedDetailView feedDetailView;

        /**
         * Clicking the header posts the note with type 1 under R.id.comment_count_text, unless the
         * note is private ("N").
         */
        private View.OnClickListener commentClick = view -> {
            if (item == null) return;
            if ("N".equals(item.getIsPublic())) {
                ToastUtil.show("动态已设为私密，你不能评论哟！");
                return;
            }
            ClassConcrete.getInstance().postDataUpdate(new EventBean(1, R.id.comment_count_text, item));
        };

        private View.OnClickListener praiseClick = view -> praise();

        public HeaderHolder(View itemView) {
            // The next lines use feedDetailView, so it must already be bound from
            // R.id.feed_detail_view when super returns.
            super(itemView);
            feedDetailView.setActivity(FeedDetailFragment.this.getActivity());
            feedDetailView.praiseImg.setOnClickListener(praiseClick);
            convertView.setOnClickListener(commentClick);
            // The grid gets the row capacity and the shared, lazily created praise adapter.
            feedDetailView.initPraiseView(getMaxNum(), getFeedPairseGridAdapter());
        }

        @Override
        public void initData() {
            if (mNoteVO == null) {
                return;
            }
            // Restores the list position and report flag on each freshly parsed note before
            // binding it.
            mNoteVO.setPoisition(index);
            mNoteVO.setReportEnable(reportEnable);
            item = mNoteVO;
            feedDetailView.bindData(item);
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_ispublic, item.getIsPublic()));
        }

        public void showOrHideEmptyView(boolean isShow) {
            feedDetailView.showOrHideEmptyView(isShow);
        }

        public void initWebUrl() {
            feedDetailView.initWebUrl();
        }

        public void bindRecommendData(FeedRecommendDataVO feedRecommendDataVO) {
            feedDetailView.bindRecommendData(feedRecommendDataVO);
        }

        /**
         * Toggles the praise locally before the server call, without waiting for a reply. Example:
         * "N" with count 5 becomes "Y" with count 6. Values other than "Y" or "N" change nothing
         * but are still broadcast.
         */
        public void praise() {
            if (!Utils.isLogin(getContext())) {
                return;
            }
            if (item == null) return;
            if ("N".equals(item.getIsPublic())) {
                ToastUtils.showShort("动态已设为私密，你不能评论哟！");
                return;
            }
            switch (item.getIsPraise()) {
                case "Y":
                    item.setIsPraise("N");
                    item.setPraiseCount(item.getPraiseCount() - 1);
                    feedDetailView.praiseCountText.setText(String.valueOf(item.getPraiseCount()));
                    feedDetailView.praiseImg.setImageResource(R.mipmap.community_ic_link);
                    removeFeedPraise();
                    break;
                case "N":
                    item.setIsPraise("Y");
                    feedDetailView.praiseImg.setImageResource(R.mipmap.community_ic_link_pre);
                    item.setPraiseCount(item.getPraiseCount() + 1);
                    feedDetailView.praiseCountText.setText(String.valueOf(item.getPraiseCount()));
                    feedDetailView.praiseImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in));
                    addFeedPraise();
                    break;
            }
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, item));
        }

        public void addFeedPraise() {
            // The request takes no callback; the praise grid is updated straight away.
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(item.getId());
            addMyFeedPraise();
        }

        public void removeFeedPraise() {
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(item.getId());
            removeMyFeedPraise();
        }
    }
}
