/*
 * Shows a paged list of notes from the community service, with getType() choosing between a public
 * feed and a follow feed that needs login and adds a recommended-user header row. Each page
 * request carries a time fixed at refresh and the id of the last loaded item, and the reply is
 * parsed with fastjson into NoteVO. Scroll events post a boolean to RxBus under "SHOWFEEDEDITIMG"
 * to show or hide an edit image. From onResume until onDestroy the fragment is registered with
 * ClassConcrete. It handles click events of type 2 by matching a note's stored position and id
 * against the list, then updating, removing or scrolling to that row, shifted by one when a header
 * exists.
 */
package com.callelia.fitness.ui.community.exchange.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.feed.viewholder.FeedItemHolder;
import com.callelia.fitness.business.community.PlazaSearchActivity;
import com.callelia.fitness.business.community.TarentoRandomActivity;
import com.callelia.fitness.business.community.models.TarentoGridAdapter;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.business.auth.LoginDialogActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

public class FeedFragment extends BaseListFragment<NoteVO> implements ClassObserver {

    public static FeedFragment newInstance() {
        return new FeedFragment();
    }

    /**
     * pageTime and pageId form the paging cursor: both reset on refresh, and on load-more pageId
     * moves to the id of the last loaded item while pageTime is kept.
     */
    private long pageTime = 0;
    private String pageId = "";

    /**
     * Holds the dy of the most recent onScrolled call, not a total offset; it is positive when the
     * list last moved toward later items.
     */
    protected int scrollY;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_hint_text)
    TextView emptyHintText;
    @BindView(R.id.empty_btn)
    Button emptyBtn;

    /**
     * Drives the request, header, cache key and empty-view choices; FollowFeedFragment overrides
     * it with FEED_FOLLOW.
     */
    protected int getType() {
        return FEED_NEW;
    }

    public static final int FEED_NEW = 0;
    public static final int FEED_FOLLOW = 1;
    private HeaderHolder headerHolder;
    /**
     * Static, so it is shared by every instance; once set, the next refreshView of a follow feed
     * clears its list to force a reload and resets the flag.
     */
    public static boolean REFRESH_FOLLOW_FEED = false;
    @BindView(R.id.login_or_register_view)
    LinearLayout loginOrRegisterView;
    private View headerView;

    public void init() {
        super.init();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While dragging or settling, the image is hidden if the last move was toward
                // later items and shown otherwise; when idle it is always shown.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    if(scrollY > 0) {
                        RxBus.getDefault().post(false,"SHOWFEEDEDITIMG");
                    }else {
                        RxBus.getDefault().post(true,"SHOWFEEDEDITIMG");
                    }
                }else{
                    RxBus.getDefault().post(true,"SHOWFEEDEDITIMG");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = dy;
                // Example: dy of 5 hides the image, dy of -4 shows it, and dy of -2 posts nothing,
                // so small moves back toward the top leave the current state.
                if(scrollY>0){
                    RxBus.getDefault().post(false,"SHOWFEEDEDITIMG");
                }else if(scrollY< -3){
                    RxBus.getDefault().post(true,"SHOWFEEDEDITIMG");
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Registering here pairs with removal in onDestroy, so events arrive while the fragment is
        // alive, even when paused.
        ClassConcrete.getInstance().addObserver(this);
        super.onResume();
        // Only a visible page starts a load.
        if (getUserVisibleHint()) {
            refreshView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This can run before the view exists; refreshView checks mView for that case.
            refreshView();
        }
    }

    private void refreshView() {
        // A follow feed drops its list when logged out or when flagged, so the empty-list check
        // below then starts a fresh load.
        if (getType() == FEED_FOLLOW && (!Utils.isLogin()
                ||FeedFragment.REFRESH_FOLLOW_FEED) ) {
            FeedFragment.REFRESH_FOLLOW_FEED = false;
            data.clear();
        }
        // Only an empty list triggers a load; a list that already has items is kept as it is.
        if (mView != null && Utils.isListEmpty(data)) {
            showLoadingLayout();
            onRefresh();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_feed_list;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_feed_list_item;
    }


    @Override
    public View getHeaderView() {
        // The new feed has no header; the follow feed inflates the header once with no parent and
        // reuses it.
        if (getType() == FEED_NEW)
            return null;
        if (headerView == null)
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_follow_tarento, null);
        return headerView;
    }

    @Override
    public HeaderHolder createHeader(View itemView) {
        // itemView is ignored, which lets loadData call createHeader(null); the holder is built
        // once around the cached header view.
        if (headerHolder == null)
            headerHolder = new HeaderHolder(getHeaderView());
        return headerHolder;
    }

    @Override
    public boolean isGotop() {
        return false;
    }

    @Override
    public int getFirstPage() {
        return 1;
    }

    @Override
    public String getCacheKey() {
        // Including the type and the user's server id keeps a separate cache for each feed and
        // each account.
        return "getfeed_v4_3_0_type_" + getType() + "_id_" + applicationEx.getServerId();
    }

    @Override
    public void loadData(boolean isRefresh) {

        boolean isLogin = Utils.isLogin();
        if (isRefresh) {
            // Refresh pins the time to now and sends lastid "0". Load-more sends the id of the
            // last item. If load-more runs on an empty list, the previous pageId is sent again.
            pageTime = DateUtils.getCurrentLong();
            pageId = "0";
        } else if (data.size() > 0) {
            pageId = data.get(data.size() - 1).getId();
        }

        RequestParams params = new RequestParams();
        params.put("tokenid", ApplicationEx.tokenId_undefined);
        params.put("page", pageIndex);
        params.put("time", pageTime);
        params.put("lastid", pageId);
        // userid is sent only when logged in.
        if (isLogin) {
            params.put("userid", applicationEx.getServerId());
        }
        if (getType() == FEED_NEW) {
            applicationEx.getServiceHelper().getCommunityService().getFeed(params, getNaturalHttpResponseHandler());
        } else {
            if (isLogin) {
                // For a logged-in follow feed the list is shown and the header's recommendations
                // are reloaded on every request, including load-more.
                loginOrRegisterView.setVisibility(View.GONE);
                pullToRefreshView.setVisibility(View.VISIBLE);
                createHeader(null).bindData();

                applicationEx.getServiceHelper().getCommunityService().getFeedByFollow(params, getNaturalHttpResponseHandler());
            } else {
                // A logged-out follow feed sends no request and swaps the list for the login
                // prompt.
                loginOrRegisterView.setVisibility(View.VISIBLE);
                pullToRefreshView.setVisibility(View.GONE);
                showUnLoginView();
            }

        }
    }

    @Override
    public List<NoteVO> parseData(String result) {
        // Expects the result string to be a JSON array of notes.
        return JSON.parseArray(result, NoteVO.class);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new FeedItemHolder(itemView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public void expandOperate() {
        // Acts only on the follow feed after its view exists: an empty list hides the list and
        // shows the empty panel with the follow-more prompt, and a non-empty list shows the list.
        // Exceptions are printed and not rethrown.
        if (mView != null && getType() != FEED_NEW)
            try {
                if (Utils.isListEmpty(data)) {
                    showNoDataView();
                    pullToRefreshView.setVisibility(View.GONE);
                    loginOrRegisterView.setVisibility(View.VISIBLE);
                } else {
                    pullToRefreshView.setVisibility(View.VISIBLE);
                    loginOrRegisterView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

    }

    private View.OnClickListener loginclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the login dialog from the clicked view's context.
            Utils.jumpUI(v.getContext(), LoginDialogActivity.class);
        }
    };
    private View.OnClickListener followMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the search screen with argument 0 to find accounts to follow.
            PlazaSearchActivity.launchActivity(getActivity(), 0);
        }
    };

    private void showUnLoginView() {
        // A null emptyBtn means the views are not bound yet, so nothing is changed; this shares
        // the empty-panel views with showNoDataView and overwrites their image, text, colors and
        // click target.
        if (emptyBtn != null && getType() != FEED_NEW) {

            try {
                emptyImg.setImageResource(R.mipmap.icon_follow_feed_unlogin);
                emptyHintText.setText("抱歉，您还没有登录");
                emptyBtn.setText("登录/注册");
                emptyBtn.setTextColor(getResources().getColor(R.color.white));
                emptyBtn.setBackgroundResource(R.drawable.button_red_selector);
                emptyBtn.setOnClickListener(loginclickListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showNoDataView() {
        // Same views as the login prompt, but with a different image, text and style, and a button
        // that opens the search screen instead of login.
        if (emptyBtn != null && getType() != FEED_NEW) {
            try {
                emptyImg.setImageResource(R.mipmap.icon_follow_feed_nodata);
                emptyHintText.setText("马上去关注，看她们是怎么变瘦的！");
                emptyBtn.setTextColor(getResources().getColor(R.color.v4_main_color));
                emptyBtn.setText("关注更多");
                emptyBtn.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                emptyBtn.setOnClickListener(followMoreClickListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Header row of the follow feed: a grid of recommended accounts with a close button and a link
     * to more.
     */
    public class HeaderHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.follow_tarento_recommended_layout)
        LinearLayout mTarentoRecommendedLayout;
        @BindView(R.id.follow_tarento_close_imageview)
        ImageView mTarentoCloseImageview;
        @BindView(R.id.follow_tarento_gridview)
        ScrollGridView mTarentoGridView;
        @BindView(R.id.follow_tarento_more_layout)
        RelativeLayout mTarentoMoreLayout;

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        public void bindData() {
            initFollowTarento();
        }

        public void initFollowTarento() {
            RequestParams params = new RequestParams();
            if (Utils.isLogin()) {
                params.put("userid", applicationEx.getServerId());
            }
            // A missing or empty preference means the section was never closed, so it is shown and
            // filled; clicking close stores "0", and any non-empty value keeps it hidden
            // afterwards.
            String perfCloseRecommendTarento = appConfig.get("perf_close_recommend_tarento");
            boolean isCloseFlag = StringUtils.isEmpty(perfCloseRecommendTarento);
            if (isCloseFlag) {
                mTarentoRecommendedLayout.setVisibility(View.VISIBLE);
                applicationEx.getServiceHelper().getCommunityService().getTarentoList(params, new NaturalHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        List<TarentoVO> tarentoList = JSON.parseArray(result.getData(), TarentoVO.class);
                        // The grid adapter is replaced only when the reply has at least one entry;
                        // an empty or null list leaves the previous grid in place.
                        if (tarentoList != null && tarentoList.size() > 0) {
                            mTarentoGridView.setAdapter(new TarentoGridAdapter(getActivity(), tarentoList, R.layout.adapter_tarento_gridview_item, true));
                        }
                    }
                });
            } else {
                mTarentoRecommendedLayout.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.follow_tarento_close_imageview,
                R.id.follow_tarento_more_layout})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.follow_tarento_close_imageview: {
                    mTarentoRecommendedLayout.setVisibility(View.GONE);
                    // Persisting the flag keeps the section hidden on later header binds, not only
                    // in the current view.
                    appConfig.set("perf_close_recommend_tarento", "0");
                }
                break;
                case R.id.follow_tarento_more_layout: {

                    // Logs an analytics event before opening the screen of random recommended
                    // accounts.
                    CustomEventUtil.onEvent(getContext(), "关注页_查看更多小伙伴5_3");
                    TarentoRandomActivity.launchActivity(getContext());

                }
                break;
            }
        }
    }

    @Override
    public boolean onDataUpdate(Object data) {
        boolean isFinishEvent = false;
        EventBean mEventBean = (EventBean) data;
        if (2 == mEventBean.getType()) {
            switch (mEventBean.getClickId()) {
                case R.id.show_keybord: {
                    isFinishEvent = showKeybord((NoteVO) mEventBean.getObj());
                }
                break;
                case R.id.refresh_feed_list_item: {
                    isFinishEvent = changedItem((NoteVO) mEventBean.getObj());
                }
                break;
                case R.id.delete_feed: {
                    isFinishEvent = removedItem((NoteVO) mEventBean.getObj());
                }
                break;
                case R.id.update_feed_public: {
                    // Visibility changes touch only the new feed: going public refreshes the row,
                    // going private removes it, and the follow feed ignores both.
                    if (getType() == FEED_NEW) {
                        isFinishEvent = changedItem((NoteVO) mEventBean.getObj());
                    }
                }
                break;
                case R.id.update_feed_private: {
                    if (getType() == FEED_NEW) {
                        isFinishEvent = removedItem((NoteVO) mEventBean.getObj());
                    }
                }
                break;

                case R.id.share_feed: {
                    // Shares only when a note is attached, but reports the event as handled either
                    // way.
                    NoteVO mNote = (NoteVO) mEventBean.getObj();
                    if (mNote != null)
                        UmengUtil.shareFeed(getActivity(), mNote);
                    isFinishEvent = true;
                }
                break;
            }
        }
        return isFinishEvent;
    }

    private boolean showKeybord(NoteVO mNoteVO) {
        boolean z = false;
        // The note's position indexes data, and the id must match the note stored there; otherwise
        // a stale position returns false and nothing scrolls. A header adds one to the adapter
        // index.
        int headerSize = getHeaderView() == null ? 0 : 1;

        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                int realIndex = headerSize + vo.getPoisition();

                int itemHeight = MugenLoadUtil.getItemHeight(recyclerView, realIndex);
                // Example: in the follow feed a note at position 3 becomes adapter index 4; with
                // keyBoardY 800 and a row height of 200, the row is scrolled to offset 600.
                MugenLoadUtil.scrollToPositionWithOffset(recyclerView, realIndex, FeedQuickReplyActivity.keyBoardY - itemHeight);

                z = true;
            }
        }
        return z;
    }

    private boolean removedItem(NoteVO mNoteVO) {
        boolean z = false;
        int headerSize = getHeaderView() == null ? 0 : 1;

        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                // The same id check keeps a stale position from removing the wrong row; the
                // adapter index is shifted by the header as in showKeybord.
                data.remove(mNoteVO.getPoisition());
                mAdapter.notifyItemRemoved(mNoteVO.getPoisition() + headerSize);
                z = true;
            }
        }
        return z;
    }

    private boolean changedItem(NoteVO mNoteVO) {
        boolean z = false;
        int headerSize = getHeaderView() == null ? 0 : 1;

        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                // The list entry is replaced by the event's note instance, not merged into the old
                // one, and the row is redrawn at its header-shifted index.
                data.set(mNoteVO.getPoisition(), mNoteVO);
                mAdapter.notifyItemChanged(mNoteVO.getPoisition() + headerSize);
                z = true;
            }
        }
        return z;
    }
}
