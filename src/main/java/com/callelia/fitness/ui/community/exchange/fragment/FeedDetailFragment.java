/*
 * Shows one feed post in detail: a header with the post, a grid of users who praised it and
 * recommendations, followed by a paged list of comments. A refresh (loadData(true)) requests the
 * post through getNoteByNoteId and starts the praise-user and recommendation loads alongside it.
 * setFeedDetailResult then replaces mNoteVO and refills the shared data list from the post's
 * items. Later pages come from getFriendReplyList, keyed by the last comment id and the time of
 * the refresh. Comment and praise changes are written into mNoteVO and posted as ClassConcrete
 * EventBeans, while comment removal arrives over RxBus between init and onDestroy.
 */
package com.callelia.fitness.ui.community.exchange.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.focus.vo.FeedRecommendDataVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.ui.community.exchange.adapter.FeedPairseGridAdapter;
import com.callelia.fitness.ui.community.exchange.view.FeedDetailView;
import com.callelia.fitness.ui.community.exchange.viewholder.FeedCommentViewHolder;
import com.callelia.fitness.ui.community.exchange.vo.CommentVO;
import com.callelia.fitness.ui.community.exchange.vo.PraiseUserVO;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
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

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;

/**
 * The comment list is the inherited data list, and adapter position 0 is the header, so data index
 * i sits at adapter position i + 1 in every notify and scroll call below.
 */
public class FeedDetailFragment extends BaseListFragment<CommentVO> {

    /**
     * RxBus tag that routes posted CommentVO objects to removeComment.
     */
    public static final String TAG_EVENT_REMOVECOMMENT = "EVENT_REMOVECOMMENT";

    /**
     * Created lazily in loadRecommendData and holds the recommendation subscription.
     */
    public RxManager mRxManager;
    MineService mineService;
    private String noteItemId;
    /**
     * Set to the current time on each refresh and sent unchanged with every following page
     * request, so paging stays pinned to the last refresh.
     */
    private long pageTime = 0;
    /**
     * Id of the last comment held, sent as lastid; stays empty until a page request finds data.
     */
    private String pageId = "";

    private String forumid;
    private int replyIndex = -1;// 要定位的评论下标

    private FeedPairseGridAdapter mFeedPairseGridAdapter;
    private NoteVO mNoteVO;
    private HeaderHolder mHeaderHolder;
    /**
     * Copied from the note's current page in scrollToComment and restored into pageIndex on a
     * refresh that targets a comment.
     */
    private int currentPage;

    /**
     * Copies reportEnable and the feed position from the note; with a null note they keep their
     * defaults, true and -1.
     */
    public static FeedDetailFragment newInstance(String forumid, NoteVO note, String noteItemId, MineService mineService) {
        FeedDetailFragment fragment = new FeedDetailFragment();
        fragment.forumid = forumid;
        fragment.mNoteVO = note;
        fragment.noteItemId = noteItemId;
        fragment.mineService=mineService;
        if (note != null) {
            fragment.reportEnable = note.isReportEnable();
            fragment.index = note.getPoisition();
        }
        return fragment;
    }

    /**
     * False until the first refresh; from the second refresh on, noteItemId is cleared, so only
     * the first load targets the linked comment.
     */
    private boolean isFresh = false;

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public boolean isShowEmptyLayout() {
        // The base empty layout is off; the header toggles its own empty view through
        // showOrHideEmptyView instead.
        return false;
    }

    public NoteVO getmNoteVO() {
        return mNoteVO;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_feed_detail_comment;
    }

    @Override
    public View getHeaderView() {
        // The inflated view is handed to createHeader, which wraps it in HeaderHolder once.
        return LayoutInflater.from(getActivity()).inflate(R.layout.adapter_feed_detail_header, null);
    }

    @Override
    public void init() {
        super.init();

        // Binds the note passed to newInstance before any network result arrives.
        if (mHeaderHolder != null)
            mHeaderHolder.initData();
        // Needed for removeComment to receive TAG_EVENT_REMOVECOMMENT posts; paired with
        // unregister in onDestroy.
        RxBus.getDefault().register(this);
        mAdapter.setIsShowAdapterAnimation(true);
        recyclerView.setItemAnimator(new FlipInBottomXAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Writes the current comment list back into the note and posts it, so the feed list item
        // picks up comments added or removed here.
        if (mNoteVO != null) {
            mNoteVO.setItems(data);
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, mNoteVO));
        }
        RxBus.getDefault().unregister(this);
    }

    /**
     * Requires mHeaderHolder to be set; does nothing once a failed refresh has cleared mNoteVO. The
     * new comment always becomes data index 0, which is adapter position 1 behind the header.
     */
    public void addComment(CommentVO vo) {
        if (vo != null && mNoteVO != null) {
            // Both branches leave vo at index 0; on an empty list add and add(0, vo) coincide.
            if (data.size() > 0) {
                data.add(0, vo);
            } else {
                data.add(vo);
            }
            // The count is raised locally before the header recounts, so the header and the posted
            // note agree.
            mNoteVO.setComm(mNoteVO.getComm() + 1);
            mHeaderHolder.feedDetailView.initComment();
            mAdapter.notifyItemInserted(1);
            recyclerView.scrollToPosition(1);
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, mNoteVO));
        }
    }

    /**
     * 监听删除评论。
     *
     * @param vo
     * @param tag
     */
    @RxBusReact(clazz = CommentVO.class, tag = TAG_EVENT_REMOVECOMMENT)
    public void removeComment(final CommentVO vo, String tag) {
        // A null comment or a cleared note fails at once without a request.
        if (vo == null || mNoteVO == null) {
            showShortToast("删除失败");
        } else {
            showProgressDialog();
            // Sends the note id and comment id; the count, list and header change only in
            // onComplete, after the server accepts.
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeComment(new ValidationHttpResponseHandler() {

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    dismissProgressDialog();
                    mNoteVO.setComm(mNoteVO.getComm() - 1);

                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, mNoteVO));

                    // positionInData finds and removes vo in one call, so the index is taken
                    // before removal; for example, a comment at data index 2 is removed from
                    // adapter position 3.
                    mAdapter.notifyItemRemoved(positionInData(vo) + 1);

                    showShortToast("删除成功");
					mHeaderHolder.feedDetailView.initComment();
                }

                @Override
                public void onFailure(int statusCode, String errorMessage, String responseString) {
                    super.onFailure(statusCode, errorMessage, responseString);
                    dismissProgressDialog();
                    if (TextUtils.isEmpty(responseString)) {
                        showShortToast("删除失败");
                    } else {
                        // The failure text is built from the response body parsed as a Result.
                        Result result = Result.parse(responseString);
                        showShortToast("删除失败，" + result.getMsg() + "!");
                    }
                }

            }, mNoteVO.getId(), vo.getId());
        }
    }

    /**
     * Rebinds the header and every comment row.
     */
    public void refreshHeader() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by reference (==), so only the same CommentVO instance is found; it also removes vo
     * from data as a side effect and returns -1 when absent.
     */
    public int positionInData(CommentVO vo) {
        int mPosition = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == vo) {
                mPosition = i;
                break;
            }
        }
        data.remove(vo);
        return mPosition;
    }

    @Override
    public void loadData(boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("tokenid", ApplicationEx.tokenId_undefined);
        params.put("version", "6.0.0");
        params.put("noteid", forumid);
        // A refresh rebinds the header from the current note, reloads its web content and starts
        // the praise and recommendation loads next to the note request.
        if (isRefresh) {
            if (mHeaderHolder != null) {
                mHeaderHolder.initData();
                mHeaderHolder.initWebUrl();
            }

            if (isFresh) {
                noteItemId = null;
            }

            isFresh = true;
            pageTime = DateUtils.getCurrentLong();
            // Per-post cache key: onReadCache renders the cached result first, and onFailure saves
            // the failure body under the same key.
            mGetFeedDetailHandler.setCacheKey("feed_detail_" + forumid);
            params.put("time", pageTime);
            if (Utils.isLogin()) {
                params.put("userid", applicationEx.getServerId());
            }

            // Asks the server for the page holding the target comment; pageIndex takes
            // currentPage, which is 0 until scrollToComment has run.
            if (!TextUtils.isEmpty(noteItemId)) {
                params.put("noteitemid", noteItemId);
                pageIndex = currentPage;
            }

            //点赞用户数据
            loadPraiseUsers();

            //推荐广告
            loadRecommendData();

            applicationEx.getServiceHelper().getCommunityService().getNoteByNoteId(params, mGetFeedDetailHandler);
        } else {

            // Without data, pageId keeps its previous value, which starts empty.
            if (data.size() > 0) {
                pageId = data.get(data.size() - 1).getId();
            }

            params.put("page", pageIndex);

            params.put("time", pageTime);

            params.put("lastid", pageId);

            // Page results go through the base handler and are parsed by parseData.
            applicationEx.getServiceHelper().getCommunityService().getFriendReplyList(params, getNaturalHttpResponseHandler());
        }
    }

    private void loadPraiseUsers() {
        // Requests page 1 with one user more than the grid fits; for example, with 8 columns it
        // asks for 9 so refreshFeedPraiseData can tell there are more.
        applicationEx.getServiceHelper().getCommunityService().getFeedPraiseUser(mGetFeedPraiseUserHandler, forumid, 1, getMaxNum() + 1);
    }

    private void loadRecommendData() {
        if(mRxManager==null){
            mRxManager=new RxManager();
        }

        // With a null service from newInstance no recommendations are loaded.
        if(mineService!=null){
            mRxManager.add(
                    mineService.getFeedDetailRecommend(forumid, applicationEx.getServerId())
                            .subscribe(new ResponseSubscriber<FeedRecommendDataVO>() {

                                @Override
                                public void responseOnNext(FeedRecommendDataVO data) {
                                    // The result is dropped if the fragment has been destroyed or
                                    // the header does not exist.
                                    if (!isDestroy && mHeaderHolder != null) {
                                        mHeaderHolder.bindRecommendData(data);
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Feed list position of the note, stamped onto the note in HeaderHolder.initData and onto the
     * stub note posted on failure.
     */
    private int index = -1;
    /**
     * Mutated in place with clear and addAll and never reassigned, keeping the instance handed to
     * FeedPairseGridAdapter.
     */
    private List<PraiseUserVO> mFeedUserData = new ArrayList<>();

    private NaturalHttpResponseHandler mGetFeedPraiseUserHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {

            super.onComplete(result);

            if (mHeaderHolder != null) {
                // Parses the data field into users; a null list is ignored by
                // refreshFeedPraiseData.
                List<PraiseUserVO> list = JSON.parseArray(result.getData(), PraiseUserVO.class);

                refreshFeedPraiseData(list);

            }

        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
        }
    };

    /**
     * Caps the grid at getMaxNum entries: with max 8 and 10 users the first 8 are kept and slot 7
     * becomes a placeholder with an empty user id; with 8 or fewer all are copied.
     */
    private void refreshFeedPraiseData(List<PraiseUserVO> list) {
        if (list != null && mHeaderHolder != null) {
            List<PraiseUserVO> newlist = new ArrayList<>();
            int max = getMaxNum();
            if (list.size() > max) {
                newlist = list.subList(0, max);
                PraiseUserVO vo = new PraiseUserVO();
                vo.setUserid("");
                newlist.set(max - 1, vo);
            } else {
                newlist.addAll(list);
            }

            mFeedUserData.clear();
            mFeedUserData.addAll(newlist);

            getFeedPairseGridAdapter().notifyDataSetChanged();

            //刷新点赞用户总数
            getFeedPairseGridAdapter().setAllData(list);
        }
    }

    /**
     * Needs mHeaderHolder, since the first call wires the new adapter and the column count into
     * the header's view.
     */
    private FeedPairseGridAdapter getFeedPairseGridAdapter() {
        if (mFeedPairseGridAdapter == null) {
            mFeedPairseGridAdapter = new FeedPairseGridAdapter(getActivity(), mFeedUserData);
            mFeedPairseGridAdapter.setFeedid(forumid);
            mHeaderHolder.feedDetailView.initPraiseView(getMaxNum(), mFeedPairseGridAdapter);
        }
        return mFeedPairseGridAdapter;
    }

    /**
     * Copies the shown users, puts this user's entry first and reruns the cap, so the grid never
     * grows past getMaxNum.
     */
    public void addMyFeedPraise() {
        List<PraiseUserVO> list = new ArrayList<>();
        list.addAll(mFeedUserData);
        if (list.size() > 0) {
            list.add(0, getFeedPairseGridAdapter().getPraiseUserVO(forumid));
        } else {
            list.add(getFeedPairseGridAdapter().getPraiseUserVO(forumid));
        }
        refreshFeedPraiseData(list);
    }

    /**
     * Removes this user's entry only when the list contains it, matched by equals through contains
     * and remove; the list is not re-capped, so it shrinks by one.
     */
    public void removeMyFeedPraise() {
        if (getFeedPairseGridAdapter().getPraiseUserVO(forumid) != null) {

            if(mFeedUserData.contains(getFeedPairseGridAdapter().getPraiseUserVO(forumid))){

                mFeedUserData.remove(mFeedPairseGridAdapter.getPraiseUserVO(forumid));

                mFeedPairseGridAdapter.notifyDataSetChanged();
            }

        }
    }

    private int gridViewWidth;

    /**
     * gridViewWidth is overwritten with the column count and zero means not yet computed; for
     * example, a 1080 px screen at density 3 gives 1080 - 225 = 855, and 855 / 105 = 8 columns.
     */
    private int getMaxNum() {
        if (gridViewWidth == 0) {
            gridViewWidth = applicationEx.getWidthPixels() - UIUtils.dip2px(getActivity(), 75f);
            int itemImgWidth = UIUtils.dip2px(getActivity(), 35f);
            int maxNum = gridViewWidth / itemImgWidth;
            gridViewWidth = maxNum;
        }
        return gridViewWidth;
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View view) {
        // Created once and reused, so later calls return the same holder bound to the first view.
        if (mHeaderHolder == null)
            mHeaderHolder = new HeaderHolder(view);
        return mHeaderHolder;
    }

    @Override
    public List<CommentVO> parseData(String response) {
        return JSON.parseArray(response, CommentVO.class);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View convertView) {
        // Each comment holder gets the post id.
        return new FeedCommentViewHolder(convertView).setFeedid(forumid);
    }

    /**
     * Binds mNoteVO into FeedDetailView; the item set in initData is the note the click handlers
     * read and change.
     */
    class HeaderHolder extends BaseRecyclerViewHolder<NoteVO> {

        @BindView(R.id.feed_detail_view)
        FeedDetailView feedDetailView;

        public HeaderHolder(View itemView) {
            super(itemView);
            feedDetailView.setActivity(FeedDetailFragment.this.getActivity());
            // The praise icon toggles praise, and a tap anywhere else on the header requests a
            // comment.
            feedDetailView.praiseImg.setOnClickListener(praiseClick);
            convertView.setOnClickListener(commentClick);
        }

        @Override
        public void initData() {
            if (mNoteVO != null) {
                // Stamped again because a refresh replaces mNoteVO with a freshly parsed note that
                // lacks these values.
                mNoteVO.setPoisition(index);
                mNoteVO.setReportEnable(reportEnable);
                item = mNoteVO;
                feedDetailView.bindData((NoteVO) item);
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_ispublic, ((NoteVO) item).getIsPublic()));
            }
        }

        public void showOrHideEmptyView(boolean show) {
            feedDetailView.showOrHideEmptyView(show);
        }

        public void initWebUrl() {
            feedDetailView.initWebUrl();
        }

        public void bindRecommendData(FeedRecommendDataVO feedRecommendDataVO) {
            feedDetailView.bindRecommendData(feedRecommendDataVO);
        }

        private View.OnClickListener commentClick = (v) -> {
            if (item != null) {
                // A private post ("N") blocks commenting; otherwise an event of type 1 carries the
                // note to whoever opens the comment input.
                if (((NoteVO) item).getIsPublic().equals("N")) {
                    ToastUtil.show("动态已设为私密，你不能评论哟！");
                } else {
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(1, R.id.comment_count_text, item));
                }
            }
        };

        private View.OnClickListener praiseClick = (v) -> {
            praise();
        };

        public void praise() {
            // Does nothing when the user is not logged in.
            if (!Utils.isLogin(getContext())) {
                return;
            }
            if (item != null) {

                if (((NoteVO) item).getIsPublic().equals("N")) {
                    ToastUtil.show(ApplicationEx.getInstance(), "动态已设为私密，你不能赞哟！");
                } else {
                    // Updates the flag, count and icon before the server call, then updates the
                    // grid; any value other than "Y" or "N" skips both branches but still posts
                    // the note.
                    switch (((NoteVO) item).getIsPraise()) {
                        case "Y":
                            ((NoteVO) item).setIsPraise("N");
                            ((NoteVO) item).setPraiseCount(((NoteVO) item).getPraiseCount() - 1);
                            feedDetailView.praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
                            removeFeedPraise();
                            break;
                        case "N":
                            ((NoteVO) item).setIsPraise("Y");
                            feedDetailView.praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
                            ((NoteVO) item).setPraiseCount(((NoteVO) item).getPraiseCount() + 1);
                            feedDetailView.praiseImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in));
                            addFeedPraise();
                            break;
                    }

                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, item));
                }
            }
        }

        public void addFeedPraise() {
            // Fired without a response handler, so the grid change in addMyFeedPraise does not
            // wait for the server.
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(((NoteVO) item).getId());
            addMyFeedPraise();
        }

        public void removeFeedPraise() {
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(((NoteVO) item).getId());
            removeMyFeedPraise();
        }

    }

    /**
     * Handles the post request started in loadData(true).
     */
    private NaturalHttpResponseHandler mGetFeedDetailHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onReadCache(Result result) {
            super.onReadCache(result);
            // The cached result is rendered first, with fromCache true passed on to ensureList.
            setFeedDetailResult(result, true);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            setSwipeRefreshLoadedState();
            setFeedDetailResult(result, false);
            // A tip from the server is shown in place of scrolling to the comment and recording
            // the view.
            if (mNoteVO != null && !TextUtils.isEmpty(mNoteVO.getTips())) {
                ToastUtil.show(mNoteVO.getTips());
            } else {
                // Scrolls to the linked comment only for posts without HTML content.
                if (mNoteVO != null && TextUtils.isEmpty(mNoteVO.getHtmlContent())) {
                    scrollToComment();
                }

                if (result.OK()) {
                    //详情点击统计
                    HashMap<String, String> eventHashMap = new HashMap<>();
                    eventHashMap.put("flag", forumid);
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932d4",eventHashMap);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            setSwipeRefreshLoadedState();
            applicationEx.saveObject(responseString, "feed_detail_" + forumid);
            // Clearing the note makes addComment, removeComment and scrollToComment do nothing;
            // the stub note carries just the id and feed position for listeners.
            mNoteVO = null;
            NoteVO vo = new NoteVO();
            vo.setId(forumid);
            vo.setPoisition(index);
            // Codes 108003 and 108005 post feed_has_delete, 108004 and any other code post
            // delete_feed, and every case except 108003 shows a toast.
            switch (statusCode) {
                case 108003://帖子已删除
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.feed_has_delete, vo));
                    break;
                case 108004://帖子已被设置为私密
                    ToastUtil.show("该动态已被设置为私密");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.delete_feed, vo));
                    break;
                case 108005://黑名单
                    ToastUtil.show("发帖用户不存在或被屏蔽");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.feed_has_delete, vo));
                    break;
                default:
                    ToastUtil.show(errorMessage);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.delete_feed, vo));
            }
        }

    };

    /**
     * Finds noteItemId among the note's items and scrolls to it one place after the header; for
     * example, a match at index 4 scrolls to position 5. Without a match, replyIndex keeps its
     * last value, -1 at first, which scrolls to the header.
     */
    public void scrollToComment() {
        if (mNoteVO != null && !TextUtils.isEmpty(noteItemId)) {
            List<CommentVO> commentVOList = mNoteVO.getItems();
            if (commentVOList != null) {
                for (int i = 0; i < commentVOList.size(); i++) {
                    CommentVO commentVO = commentVOList.get(i);
                    if (commentVO != null && noteItemId.equals(commentVO.getId())) {
                        replyIndex = i;
                        break;
                    }
                }

                currentPage = mNoteVO.getCurrentPage();
                MugenLoadUtil.smoothScrollToPosition(recyclerView, replyIndex + 1);
            }
        }
    }

    /**
     * Default used when newInstance gets no note; copied onto every parsed note.
     */
    private boolean reportEnable = true;

    private void setFeedDetailResult(Result result, boolean fromCache) {
        try {
            // A ret of -1001 is parsed as post data just like a success.
            if (result.OK() || result.getRet() == -1001) {
                NoteVO note = NoteVO.parse(result.getData());
                // Carries over recommend, type and favorite state from the previous note, and
                // picks the share icon by whether the new share info has a callback URL.
                if (mNoteVO != null) {
                    note.setIsRecommend(mNoteVO.getIsRecommend());
                    note.setType(mNoteVO.getType());
                    note.setFavorited(mNoteVO.getFavorited());
                    if (note.getShareInfoDto() != null && !StringUtils.isEmpty(note.getShareInfoDto().getCallbackUrl())) {
                        RxBus.getDefault().post(Integer.valueOf(R.mipmap.common_ic_sharegif), "RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON");
                    } else {
                        RxBus.getDefault().post(Integer.valueOf(R.mipmap.common_nav_icn_more), "RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON");
                    }
                }
                mNoteVO = note;
                if (mNoteVO != null) {
                    RxBus.getDefault().post(mNoteVO, "REFRESHFEED");

                    mNoteVO.setReportEnable(reportEnable);
                    if (mHeaderHolder != null) {
                        mHeaderHolder.initData();
                        // The argument is true when the note has comments.
                        mHeaderHolder.showOrHideEmptyView(!Utils.isListEmpty(mNoteVO.getItems()));
                    }
                    // Cleared first so ensureList refills the list from the note's items alone.
                    data.clear();
                    ensureList(mNoteVO.getItems(), fromCache);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a parse failure, is printed and swallowed; steps done before
            // the throw stay applied.
            e.printStackTrace();
        }
    }

}
