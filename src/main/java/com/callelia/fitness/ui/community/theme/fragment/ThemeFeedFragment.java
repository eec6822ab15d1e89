/*
 * Shows the post feed of one theme as a paged list built on the shared list base class. init reads
 * the theme from the arguments and records when it was last seen, then the base class drives
 * loading through loadData, parseData, ensureList and createHolder. Paging sends a time fixed at
 * refresh plus the id of the last loaded post as a cursor. While registered with the shared
 * observer, it applies delete, refresh, share and reply-keyboard events to the matching row,
 * checking position and id before touching the list.
 */
package com.callelia.fitness.ui.community.theme.fragment;

import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.feed.viewholder.FeedItemHolder;
import com.callelia.fitness.ui.community.theme.vo.AllThemeVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

/**
 * 主题FEED
 *
 */
public class ThemeFeedFragment extends BaseListFragment<NoteVO> implements ClassObserver {
    /**
     * Format of the cache key for a theme's last-seen timestamp; the first %s takes the server id,
     * the second the theme id.
     */
    public static String CACHEKEY_THEME_REFRESH_TIME = "CACHEKEY_THEME_REFRESH_TIME_%s_%s";
    private AllThemeVO allThemeVO;
    private String themeid;
    /**
     * Theme timestamp from the previous visit, handed to every row holder.
     */
    private long lastRefreshTime;
    /**
     * Set once per refresh and reused for the later pages, so every page of one pass is requested
     * against the same moment.
     */
    private long pageTime = 0l;
    private String pageId = "";
    private int scrollY;

    public static ThemeFeedFragment newInstance(Bundle bundle) {
        ThemeFeedFragment f = new ThemeFeedFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public boolean isGotop() {
        return false;
    }

    @Override
    public void init() {
        // Without a theme in the arguments super.init() is skipped, so the list is never set up or
        // loaded.
        Bundle bundle = getArguments();
        allThemeVO = bundle.containsKey("data") ? (AllThemeVO) bundle.getSerializable("data") : null;
        if (allThemeVO != null) {
            themeid = allThemeVO.getThemeId();
            String key = String.format(CACHEKEY_THEME_REFRESH_TIME, applicationEx.getServerId(), themeid);
            // This reads the timestamp stored on the previous visit, falling back to the theme's
            // current one only on a first visit; the current one is then saved at once, so the
            // next visit compares against it.
            if (applicationEx.isReadDataCache(key)) {
                lastRefreshTime = (Long) applicationEx.readObject(key);
            } else {
                lastRefreshTime = allThemeVO.getTimestamp();
            }
            applicationEx.saveObject(allThemeVO.getTimestamp(), key);
            super.init();
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_feed_list_item;
    }

    @Override
    public String getCacheKey() {
        return "theme_feed_" + themeid + "_" + applicationEx.getServerId();
    }

    @Override
    public void loadData(boolean isRefresh) {
        boolean isLogin = Utils.isLogin();
        if (isRefresh) {
            pageTime = DateUtils.getCurrentLong();
            pageId = "0";
        } else {
            // With nothing loaded yet, the previous cursor is kept.
            if (data.size() > 0)
                pageId = data.get(data.size() - 1).getId();
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("tokenid", ApplicationEx.tokenId_undefined);
        requestParams.put("page", pageIndex);
        requestParams.put("time", pageTime);
        requestParams.put("lastid", pageId);
        requestParams.put("themeid", themeid);
        // The user id is sent only when logged in.
        if (isLogin) {
            requestParams.put("userid", applicationEx.getServerId());
        }
        applicationEx.getServiceHelper().getCommunityService().getThemeFeed(requestParams, getNaturalHttpResponseHandler());
    }

    @Override
    protected void ensureList(List<NoteVO> mList, boolean isFromCacheData) {
        // Records a view event for the theme only for a first page that came from the network, so
        // cached replays and later pages are not counted.
        if (!isFromCacheData && pageIndex == getFirstPage()) {
            CustomEventUtil.onFirEyeEvent(
                    "57805105352ef21118a15f5c",
                    themeid);
        }
        super.ensureList(mList, isFromCacheData);

    }

    @Override
    public List<NoteVO> parseData(String data) {
        return NoteVO.parseArray(data);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        FeedItemHolder holder = new FeedItemHolder(view);
        holder.setLastRefreshTime(lastRefreshTime);
        // Rows get the previous-visit time and have reporting turned off in this feed.
        holder.setReportEnable(false);
        return holder;
    }

    @Override
    public void onResume() {
        // 添加数据刷新监听
        ClassConcrete.getInstance().addObserver(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens on every resume but removal only here, so the fragment keeps
        // receiving events while paused.
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void postDataUpdate(Object obj) {

    }

    @Override
    public boolean onDataUpdate(Object obj) {
        // True means the event was handled here; only events of type 2 are examined, and other
        // click ids leave it false.
        boolean isFinishEvent = false;
        EventBean mEventBean = (EventBean) obj;
        if (2 == mEventBean.getType()) {
            switch (mEventBean.getClickId()) {
                case R.id.delete_feed:
                    isFinishEvent = removedItem((NoteVO) mEventBean.getObj());
                    break;
                case R.id.refresh_feed_list_item:
                    isFinishEvent = changedItem((NoteVO) mEventBean.getObj());
                    break;
                case R.id.share_feed:
                    NoteVO mNote = (NoteVO) mEventBean.getObj();
                    if (mNote != null) {
                        UmengUtil.shareFeed(getActivity(), mNote);
                    }
                    // Share counts as handled even when the post is null.
                    isFinishEvent = true;
                    break;
                case R.id.show_keybord:
                    isFinishEvent = showKeybord((NoteVO) mEventBean.getObj());
                    break;
            }
        }

        return isFinishEvent;
    }

    /**
     * Scrolls the tapped post above the reply keyboard. The event's position is used only when it
     * is in range and the post there has the same id, which guards against a list changed since
     * the event was made. A header adds one: position 3 becomes adapter index 4. The offset is
     * keyBoardY minus the row's height.
     */
    private boolean showKeybord(NoteVO mNoteVO) {
        boolean result = true;
        int headerSize = getHeaderView() == null ? 0 : 1;
        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                int realIndex = headerSize + vo.getPoisition();
                int itemHeight = MugenLoadUtil.getItemHeight(recyclerView, realIndex);
                MugenLoadUtil.scrollToPositionWithOffset(recyclerView, realIndex, FeedQuickReplyActivity.keyBoardY - itemHeight);
                return result;
            }
        }
        return false;
    }

    /**
     * Removes the post after the same range and id check; the adapter is told position plus header
     * count so the right row animates out.
     */
    private boolean removedItem(NoteVO mNoteVO) {
        boolean result = true;
        int headerSize = getHeaderView() == null ? 0 : 1;
        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                data.remove(mNoteVO.getPoisition());
                mAdapter.notifyItemRemoved(mNoteVO.getPoisition() + headerSize);
                return result;
            }
        }
        return false;
    }

    /**
     * Replaces the stored post with the event's instance after the same checks, then redraws only
     * that row.
     */
    private boolean changedItem(NoteVO mNoteVO) {
        boolean result = true;
        int headerSize = getHeaderView() == null ? 0 : 1;
        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                data.set(mNoteVO.getPoisition(), mNoteVO);
                mAdapter.notifyItemChanged(mNoteVO.getPoisition() + headerSize);
                return result;
            }
        }
        return false;
    }


}
