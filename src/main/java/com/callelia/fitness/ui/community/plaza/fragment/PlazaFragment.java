/*
 * Shows a paged feed list under a header that holds a looping banner, a grid of themes and two
 * shortcut links. A refresh in loadData starts two requests: the feed page, parsed by parseData,
 * and the header index. The header index goes through getPlazaIndexHandler into
 * setPlazaInexResult, which stores theme read state and binds the single HeaderHolder. parseData
 * fills recommendMap, and every FeedItemHolder shares that map, so it is cleared in place and
 * never replaced. RxBus tags and ClassConcrete events change theme status and single items. A
 * Handler started in onResume and stopped in onPause or on touch advances the banner.
 */
package com.callelia.fitness.ui.community.plaza.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.SettingAnounceActivity;
import com.callelia.fitness.qmall.common.webview.QMallWebViewActivity;
import com.callelia.fitness.ui.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.ui.community.exchange.NewestFeedActivity;
import com.callelia.fitness.ui.community.exchange.TagDetailActivity;
import com.callelia.fitness.business.feed.viewholder.FeedItemHolder;
import com.callelia.fitness.ui.community.plaza.PlazaTopicListActivity;
import com.callelia.fitness.business.community.widget.PlazaFeedRecommendView;
import com.callelia.fitness.business.community.dto.EditorRecommendVO;
import com.callelia.fitness.ui.community.plaza.vo.PlazaHeaderVO;
import com.callelia.fitness.ui.community.theme.adapter.PlazaFeedThemeAdapter;
import com.callelia.fitness.ui.community.theme.vo.AllThemeVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.ui.slim.exercise.TrainingSportDetailActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.loopviewpager.LoopPagerAdapter;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class PlazaFragment extends BaseListFragment<NoteVO> implements ClassObserver {
    /**
     * Returned by getCacheKey, so the base list caches feed pages under this key.
     */
    public static final String CACHE_KEY_RECOMMENDFEED = "http_v5_3_1_getplazafeed";
    /**
     * Set on getPlazaIndexHandler at each refresh, before the header request starts.
     */
    public static final String CACHE_KEY_PLAZAINDEX = "http_v5_3_0_getplazaindex";
    /**
     * Prefix of the stored per-user map from theme id to the theme as last seen; the server id is
     * appended to it.
     */
    public static final String CACHE_KEY_THEMEVERSIONMAP = "v5_3_0_themeversionmap";

    /**
     * Replaced as a whole each time saveFeedThemeUpdateTimeMap reads the stored map, so it holds
     * the themes from the previous save.
     */
    private Map<String, AllThemeVO> themeUpdateTimeMap = new HashMap<>();

    /**
     * 是否需要重新加载头部主题数据
     */
    private boolean isUpdateTheme;

    /**
     * Keys are list positions parsed from extensionMap keys; showKeybord compares them with
     * adapter indexes, which include the header. The same instance is given to each
     * FeedItemHolder, so it is cleared rather than reassigned.
     */
    private Map<Integer, EditorRecommendVO> recommendMap = new HashMap<>();

    //记录刷新时间
    private long refreshTime;
    /**
     * Paging cursor sent with each feed request: "0" after a refresh, otherwise the id of the last
     * loaded item.
     */
    private String lastid;

    /**
     * Vertical delta of the last onScrolled call, not a running total; a positive value means the
     * list moved toward later items.
     */
    private int scrollY;
    private PlazaHeaderVO mPlazaHeaderVO;
    private View.OnTouchListener onTouchListener = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    private View headerView;
    private HeaderHolder headerHolder;
    /**
     * Cached and network results both go to setPlazaInexResult, so the header can show cached data
     * first and be rebound when the fresh data arrives.
     */
    private NaturalHttpResponseHandler getPlazaIndexHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            setPlazaInexResult(result);
        }

        @Override
        public void onReadCache(Result result) {
            super.onReadCache(result);
            setPlazaInexResult(result);
        }
    };

    public static final String TAG_EVENT_REFRESHFEEDTHEME = "refreshfeedtheme";
    public static final String TAG_EVENT_THEME_READ_NOTIFY = "themeReadNotify";
    public static final String TAG_EVENT_GETREALFEEDTHEMECOUNT = "getrealfeedthemecount";

    public static PlazaFragment newInstance() {
        PlazaFragment f = new PlazaFragment();
        return f;
    }

    /**
     * Stops banner auto-advance so the handler does not keep paging while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (headerHolder != null) {
            headerHolder.stopHandler();
        }
    }

    /**
     * A header reload requested through TAG_EVENT_REFRESHFEEDTHEME runs here, and the banner timer
     * is restarted for the paused one.
     */
    @Override
    public void onResume() {
        if (isUpdateTheme) {
            loadHeaderData();
        }
        ClassConcrete.getInstance().addObserver(this);
        super.onResume();
        if (headerHolder != null) {
            headerHolder.nextBanner();
        }

    }

    @Override
    public void init() {
        super.init();

        // Needed for the @RxBusReact methods to receive events; onDestroy undoes it.
        RxBus.getDefault().register(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posts false while the list is dragging or settling after a forward scroll, and
                // true in every other state, including idle.
                if ((RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState)
                        && scrollY > 0) {
                    RxBus.getDefault().post(false, "SHOWFEEDEDITIMG");
                } else {
                    RxBus.getDefault().post(true, "SHOWFEEDEDITIMG");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollY = dy;
                // Deltas from -3 to 0 post nothing, so small backward jitter does not toggle the
                // flag: dy = -2 posts nothing, dy = -5 posts true.
                if (scrollY > 0) {
                    RxBus.getDefault().post(false, "SHOWFEEDEDITIMG");
                } else if (scrollY < -3) {
                    RxBus.getDefault().post(true, "SHOWFEEDEDITIMG");
                }
            }
        });
    }

    @Override
    public boolean isGotop() {
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_feed_list_item;
    }

    @Override
    public View getHeaderView() {
        // Inflated once and cached; after the first call it is never null, so the headerSize
        // computed in showKeybord and changedItem is always 1.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_plaza_header, null);
        }
        return headerView;
    }

    @Override
    public String getCacheKey() {
        return CACHE_KEY_RECOMMENDFEED;
    }

    @Override
    public void loadData(boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("page", pageIndex);
        if (isRefresh) {
            // Cleared before the new first page is parsed, so stale recommend positions from the
            // previous session cannot match new items.
            recommendMap.clear();
            // Must come before loadHeaderData so the handler reads and writes the cache under this
            // key.
            getPlazaIndexHandler.setCacheKey(CACHE_KEY_PLAZAINDEX);
            loadHeaderData();

            refreshTime = DateUtils.getCurrentLong();
            lastid = "0";
        } else {
            // With an empty list, lastid keeps its previous value.
            if (!Utils.isListEmpty(data)) {
                lastid = data.get(data.size() - 1).getId();
            }
        }

        params.put("time", refreshTime);
        params.put("lastid", lastid);
        params.put("userid", applicationEx.getServerId());

        applicationEx.getServiceHelper().getCommunityService().getPlazaPic(params,
                getNaturalHttpResponseHandler());

    }

    private void loadHeaderData() {
        // Cleared before the request, so one pending refresh flag causes only one reload.
        isUpdateTheme = false;
        applicationEx.getServiceHelper().getCommunityService().getPlazaIndex(applicationEx.getServerId(),
                getPlazaIndexHandler);
    }

    private void setPlazaInexResult(Result result) {

        // Ret -1001 is accepted along with OK, but only an OK result updates the stored theme map.
        // Other accepted results bind the header without changing read state. Empty data leaves
        // the header as it was.
        if (result.getRet() == -1001 || result.OK()) {
            if (!TextUtils.isEmpty(result.getData())) {
                mPlazaHeaderVO = PlazaHeaderVO.parse(result.getData());
                if (result.OK()) {
                    // Runs before createHeader below, so on the first result headerHolder can
                    // still be null and no read status is shown yet.
                    saveFeedThemeUpdateTimeMap(mPlazaHeaderVO.getIndexThemeDtoList());
                }
                // createHeader ignores its argument and builds the holder lazily on the cached
                // header view.
                createHeader(null).bindData(mPlazaHeaderVO);
            }
        }
    }

    private void saveFeedThemeUpdateTimeMap(List<AllThemeVO> feedThemeVOList) {
        // Collects every theme of the new list and is saved in finally, so themes missing from the
        // new list drop out of the stored map.
        Map<String, AllThemeVO> themeMap = new HashMap<>();
        String key = CACHE_KEY_THEMEVERSIONMAP + "_" + applicationEx.getServerId();
        try {
            boolean isUpdate = false;//主题是否更新
            //读取缓存map
            themeUpdateTimeMap = (Map<String, AllThemeVO>) applicationEx.readObject(key);
            if (!Utils.isListEmpty(feedThemeVOList)) {
                for (AllThemeVO feedThemeVO : feedThemeVOList) {
                    if (themeUpdateTimeMap.containsKey(feedThemeVO.getThemeId())) {
                        //比较缓存中的时间
                        AllThemeVO lastVO = themeUpdateTimeMap.get(feedThemeVO.getThemeId());
                        long lasttime = lastVO.getTimestamp();
                        boolean isReaded;
                        // A theme turns red only when the stored timestamp is positive and
                        // differs: stored 100 and new 120 gives red, while stored 0 and new 120
                        // does not.
                        if (lasttime > 0 && lasttime != feedThemeVO.getTimestamp()) {
                            isReaded = true;
                        } else {
                            isReaded = false;
                        }

                        boolean isLastReaded = lastVO.isRed();
                        // OR with the stored flag keeps a theme red once set. A theme with no
                        // stored entry keeps the isRed value it was parsed with.
                        feedThemeVO.setIsRed(isReaded || isLastReaded);
                    }
                    themeMap.put(feedThemeVO.getThemeId(), feedThemeVO);

                    // Latches to true on the first red theme, so the header shows the update hint
                    // if any theme is red.
                    if (!isUpdate) {
                        isUpdate = feedThemeVO.isRed();
                    }
                }
            }

            // headerHolder is still null here on the first load, because setPlazaInexResult
            // creates it only after this method returns.
            if (headerHolder != null) {
                // notifyThemeReadStatus treats a theme adapter that bindFeedThemeData has not yet
                // created as collapsed.
                headerHolder.notifyThemeReadStatus(isUpdate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the new map is stored even when the comparison fails part way.
            applicationEx.saveObject((Serializable) themeMap, key);
        }
    }

    @Override
    public List<NoteVO> parseData(String result) {
        // Null tells the base list that the response had no items; a response without feedList
        // also returns null.
        if (StringUtils.isEmpty(result)) {
            return null;
        }

        List<NoteVO> list = null;
        JSONObject dataJson = JSON.parseObject(result);

        if (dataJson.containsKey("feedList")) {
            list = NoteVO.parseArray(dataJson.getString("feedList"));
        }


        if (dataJson.containsKey("extensionMap")) {
            JSONObject jsonMap = dataJson.getJSONObject("extensionMap");
            Set<String> it = jsonMap.keySet();

            // Entries merge into recommendMap across pages and are cleared only on refresh. A key
            // that is not an integer makes Integer.valueOf throw NumberFormatException.
            for (String k : it) {
                EditorRecommendVO v = EditorRecommendVO.parseObject(jsonMap.getString(k));
                recommendMap.put(Integer.valueOf(k), v);
            }
        }
        return list;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {

        // Each item holder gets reporting turned off, source 2 and the shared recommendMap.
        FeedItemHolder holder = new FeedItemHolder(itemView);
        holder.setReportEnable(false);
        holder.setRecommendMap(recommendMap);
        holder.setFrom(2);

        return holder;
    }

    @Override
    public HeaderHolder createHeader(View itemView) {
        // The itemView argument is ignored, so the base list and setPlazaInexResult both bind the
        // same holder on the cached header view.
        if (headerHolder == null) {
            headerHolder = new HeaderHolder(getHeaderView());
        }
        return headerHolder;
    }

    /**
     * Owns the banner pager, its indicator row, the theme grid with its open toggle and the two
     * shortcut links, plus the timer that advances the banner.
     */
    public class HeaderHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.banner_viewpager)
        ViewPager bannerViewpager;
        @BindView(R.id.feed_theme_gridview)
        ScrollGridView feedThemeGridview;
        @BindView(R.id.open_text)
        TextView openText;
        @BindView(R.id.new_text)
        TextView newText;
        @BindView(R.id.tag_text)
        TextView tagText;
        @BindView(R.id.tab_indicator_layout)
        LinearLayout tabIndicatorLayout;

        private PlazaFeedThemeAdapter plazaFeedThemeAdapter;

        private ViewPager.OnPageChangeListener bannerPageChangeListener;

        /**
         * One indicator per banner, in banner order, so the wrapped page index in onPageSelected
         * selects the matching indicator.
         */
        private List<ImageView> mPageTabListView = new ArrayList<>();

        /**
         * Training info fetched by sport id, so a repeated banner click launches at once without a
         * new request.
         */
        private Map<String, TrainingSportInfoModel> sportInfoMap = new HashMap<>();

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sets the banner height to 0.558 of the screen width; at 1080 px wide that is (int)
         * 602.64 = 602 px, the same height each banner image gets.
         */
        @Override
        public void initView() {

            // 重新设置广告条布局所占高度
            bannerViewpager.getLayoutParams().height = (int) (applicationEx.getWidthPixels() * 0.558);

            tagText.setOnTouchListener(onTouchListener);
            newText.setOnTouchListener(onTouchListener);

        }

        public void bindData(PlazaHeaderVO plazaHeaderVO) {


            // A null header VO leaves the header as it was.
            if (plazaHeaderVO != null) {

                //小编推荐
                bindEditorRecommendData(plazaHeaderVO.getRecommendDtoList());
                //热门主题
                bindFeedThemeData(plazaHeaderVO.getIndexThemeDtoList());

                //编辑推荐
                if (bannerPageChangeListener != null) {
                    // Removes the old listener before adding a new one, so repeated binds do not
                    // stack listeners that each repaint the indicators.
                    bannerViewpager.removeOnPageChangeListener(bannerPageChangeListener);
                }
                bannerPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The page index keeps growing as the banner loops, so it is wrapped by
                        // the number of banners. For example, position 7 with 3
                        // banners selects indicator 1.
                        int count = mPageTabListView.size();
                        // Guards the modulo below against a division by zero when there are no
                        // banners.
                        if (count == 0) {
                            return;
                        }
                        position = position % count;

                        int size = mPageTabListView.size();
                        for (int i = 0; i < size; i++) {
                            if (position == i) {
                                mPageTabListView.get(i).setBackgroundResource(R.mipmap.icon_plaza_banner_tab_w);
                            } else {
                                mPageTabListView.get(i).setBackgroundResource(R.mipmap.icon_plaza_banner_tab_g);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                bannerViewpager.addOnPageChangeListener(bannerPageChangeListener);
                // 触摸时暂停自动轮播，松开后继续
                bannerViewpager.setOnTouchListener((view, motionEvent) -> {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_HOVER_ENTER:
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_HOVER_MOVE:
                            stopHandler();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            nextBanner();
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves the event to the ViewPager, so swiping still works
                    // while the timer is paused.
                    return false;
                });
            }

        }

        /**
         * 小编推荐
         *
         * @param editorRecommendVOList
         */
        public void bindEditorRecommendData(List<EditorRecommendVO> editorRecommendVOList) {
            // A null list keeps the current banners; an empty list clears the indicators and gives
            // the adapter no views.
            if (editorRecommendVOList != null) {

                int size = editorRecommendVOList.size();

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) (applicationEx.getWidthPixels() * 0.558));

                ArrayList<View> views = new ArrayList<View>();

                // Clearing both first keeps mPageTabListView index-aligned with the new banner
                // list.
                mPageTabListView.clear();
                tabIndicatorLayout.removeAllViews();

                for (int i = 0; i < size; i++) {

                    EditorRecommendVO vo = editorRecommendVOList.get(i);

                    ImageView imageView = new ImageView(getContext());

                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    // Each lambda captures its own vo, so a click opens the target of that banner.
                    imageView.setOnClickListener((v) -> onclickEditorRecommendView(vo));

                    GlideUtil.loadCommonImage(getContext(), vo.getPic(), 0, imageView);
                    views.add(imageView);

                    // One indicator per banner; createPageTab gives the first one the selected
                    // look.
                    createPageTab();
                }

                final LoopPagerAdapter adapter = new LoopPagerAdapter(size, bannerViewpager);

                adapter.setViewList(views);
            }
        }

        private void createPageTab() {

            // Each indicator is 12 by 4 dp with 3 dp on each side, so one takes 18 dp of the row.
            int marginsLeft = DisplayUtils.dip2px(getActivity(), 3f);
            int width = DisplayUtils.dip2px(getActivity(), 12f);
            int height = DisplayUtils.dip2px(getActivity(), 4f);

            ImageView mGuidPageTab = new ImageView(getActivity());
            mGuidPageTab.setBackgroundResource(R.mipmap.icon_plaza_banner_tab_g);

            // Only the first indicator added after a clear gets the _w icon; the others keep _g
            // until a page is selected.
            if (mPageTabListView.size() == 0) {
                mGuidPageTab.setBackgroundResource(R.mipmap.icon_plaza_banner_tab_w);
            }

            LinearLayout.LayoutParams mPageTabParams = new LinearLayout.LayoutParams(width, height);

            mPageTabParams.setMargins(marginsLeft, 0, marginsLeft, 0);

            mGuidPageTab.setLayoutParams(mPageTabParams);

            mPageTabListView.add(mGuidPageTab);
            tabIndicatorLayout.addView(mGuidPageTab);
        }

        public void nextBanner() {
            // Clearing first leaves at most one advance pending, even when onResume and a touch
            // release both call this.
            stopHandler();
            bannerHandler.sendEmptyMessageDelayed(1, 3000);
        }

        public void stopHandler() {
            bannerHandler.removeCallbacksAndMessages(null);
        }

        /**
         * Message 1 moves the pager one page forward and schedules the next advance, a loop every
         * 3000 ms until stopHandler clears it.
         */
        private Handler bannerHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // The index only grows; onPageSelected wraps it by the banner count for
                        // the indicators.
                        bannerViewpager.setCurrentItem(bannerViewpager.getCurrentItem() + 1);
                        nextBanner();
                        break;
                }
            }
        };


        /**
         * 热门主题
         *
         * @param feedThemeVOList
         */
        public void bindFeedThemeData(List<AllThemeVO> feedThemeVOList) {

            // The adapter and the toggle listener are created once; later binds only swap the
            // data.
            if (plazaFeedThemeAdapter == null) {
                plazaFeedThemeAdapter = new PlazaFeedThemeAdapter(getContext(), feedThemeVOList);
                feedThemeGridview.setAdapter(plazaFeedThemeAdapter);
                // Reapplies the adapter's current open state after new data is set.
                plazaFeedThemeAdapter.setIsOpened(plazaFeedThemeAdapter.isOpened());
                openText.setOnClickListener((view -> {
                    // Each tap flips the adapter between open and closed.
                    plazaFeedThemeAdapter.setIsOpened(!plazaFeedThemeAdapter.isOpened());
                }));

            } else {
                plazaFeedThemeAdapter.setData(feedThemeVOList);
                plazaFeedThemeAdapter.setIsOpened(plazaFeedThemeAdapter.isOpened());
            }
        }

        /**
         * The tip text and right icon follow the open state; isUpdate replaces the text and adds
         * the red dot on the left. With no adapter yet and isUpdate true, the result is the update
         * text, the red dot and the open icon.
         */
        public void notifyThemeReadStatus(boolean isUpdate) {

            String tipMsg = "向上收起更多";
            int resId = R.mipmap.icon_plaza_close;
            if (plazaFeedThemeAdapter == null || !plazaFeedThemeAdapter.isOpened()) {
                tipMsg = "向下展开更多";
                resId = R.mipmap.icon_plaza_open;
            }
            // 0 leaves the left side of the text without a drawable.
            int topicStatusIconResId = 0;
            if (isUpdate) {
                tipMsg = "主题有更新";
                topicStatusIconResId = R.drawable.red_round;
            }
            openText.setText(tipMsg);
            openText.setCompoundDrawablesWithIntrinsicBounds(topicStatusIconResId, 0, resId, 0);
        }

        /**
         * Logs the click, then picks the target by type: 1 feed detail, 2 web page with param, 3
         * web view with no URL, 5 training info, 6 web view only when logged in, 7 tag detail. Any
         * other type opens nothing.
         */
        private void onclickEditorRecommendView(Object obj) {
            if (obj != null) {

                CustomEventUtil.onEvent(getActivity(), "小编推荐5_2");

                if (obj instanceof EditorRecommendVO) {
                    EditorRecommendVO vo = (EditorRecommendVO) obj;

                    int type = vo.getType();
                    String relevance = vo.getRelevance();
                    // 帖子详情
                    if (1 == type) {
                        NoteVO noteVO = new NoteVO();
                        //帖子从小编推荐点进不能举报
                        noteVO.setReportEnable(false);
                        // The detail screen gets only the id and the report-disabled flag; the
                        // rest of the feed item is not filled in.
                        noteVO.setId(relevance);
                        FeedDetailActivity.launchActivity(getContext(), relevance, noteVO);
                    }
                    //外链
                    else if (2 == type) {
                        // 参数
                        String params = vo.getParam();
                        SettingAnounceActivity.jumpToWeb(getActivity(), relevance, params);
                    } else if (3 == type) {
                        QMallWebViewActivity.launchActivity(getContext(), null, "true");
                    } else if (5 == type) {
                        jumpToTrainingSportInfo(vo.getParam());
                    } else if (6 == type) {
                        if (Utils.isLogin(getActivity())) {
                            QMallWebViewActivity.launchActivity(getContext(), relevance, "true");
                        }
                    } else if (7 == type) {
                        TagDetailActivity.launchActivity(getContext(), relevance);
                    }
                }
            }
        }

        /**
         * Both links log an analytics event; the topic link also sends a statistic through the SLS
         * service.
         */
        @OnClick({R.id.new_text, R.id.tag_text})
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.new_text:

                    CustomEventUtil.onEvent(getContext(), "广场_最新5_3");

                    NewestFeedActivity.launchActivity(getActivity());

                    break;
                case R.id.tag_text:
                    applicationEx.getServiceHelper().getSLSService().slsStatis(getActivity(), "广场_话题5_3");
                    CustomEventUtil.onEvent(getContext(), "广场_话题5_3");
                    PlazaTopicListActivity.launchActivity(getActivity());
                    break;
            }

        }

        private void jumpToTrainingSportInfo(String sportid) {
            // An empty sport id does nothing.
            if (!StringUtils.isEmpty(sportid)) {

                if (sportInfoMap.containsKey(sportid)) {
                    TrainingSportInfoModel sportInfo = sportInfoMap.get(sportid);
                    TrainingSportDetailActivity.launchActivity(getActivity(), sportInfo, false);
                    return;
                }
                applicationEx.getServiceHelper().getTrainingService().getTrainingInfo(sportid,
                        new ValidationHttpResponseHandler() {
                            @Override
                            public void onComplete(Result result) {
                                super.onComplete(result);

                                // A result that arrives after the fragment is destroyed or hidden
                                // launches nothing and is not cached.
                                if (isDestroy || isHidden()) {
                                    return;
                                }
                                try {
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(result.getData());
                                    TrainingSportInfoModel sportInfo = TrainingSportInfoModel.parse(jsonObject);
                                    // Only a parsed model is cached, so a failed parse lets the
                                    // next click try the request again.
                                    if (sportInfo != null) {
                                        sportInfoMap.put(sportid, sportInfo);
                                        TrainingSportDetailActivity.launchActivity(getActivity(), sportInfo, false);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {

        EventBean mEventBean = (EventBean) data;
        boolean isFinishEvent = false;
        //2特定位置修改某项
        if (2 == mEventBean.getType()) {
            switch (mEventBean.getClickId()) {
                case R.id.refresh_feed_list_item:
                    isFinishEvent = changedItem((NoteVO) mEventBean.getObj());
                    break;
                case R.id.show_keybord:
                    isFinishEvent = showKeybord((NoteVO) mEventBean.getObj());
                    break;
            }
        }
        return isFinishEvent;
    }

    private boolean showKeybord(NoteVO mNoteVO) {
        boolean result = false;
        // Always 1 here, since getHeaderView never returns null.
        int headerSize = getHeaderView() == null ? 0 : 1;
        // Checks the position is inside data and the id still matches, so a stale position after a
        // refresh is ignored.
        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                int realIndex = headerSize + vo.getPoisition();
                int itemHeight = MugenLoadUtil.getItemHeight(recyclerView, realIndex);
                // A recommend view at this adapter index is taken off the item height. With
                // keyBoardY 1200, an item 500 high and a recommend view 150 high, offsetHeight is
                // 350 and the offset passed is 850.
                int offsetHeight = itemHeight - (recommendMap.containsKey(realIndex) ? PlazaFeedRecommendView.getFeedRecommendViewHeight() : 0);
                MugenLoadUtil.scrollToPositionWithOffset(recyclerView, realIndex, FeedQuickReplyActivity.keyBoardY - offsetHeight);

                result = true;
            }
        }

        return result;

    }

    /**
     * Replaces the item only if its position is in range and the id matches, then refreshes that
     * row shifted by the header.
     */
    private boolean changedItem(NoteVO mNoteVO) {
        int headerSize = getHeaderView() == null ? 0 : 1;
        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                data.set(mNoteVO.getPoisition(), mNoteVO);
                mAdapter.notifyItemChanged(mNoteVO.getPoisition() + headerSize);
                return true;
            }
        }

        return false;
    }

    @RxBusReact(clazz = Integer.class, tag = TAG_EVENT_GETREALFEEDTHEMECOUNT)
    public void getRealFeedThemeCount(Integer count, String tag) {
        if (headerHolder != null) {
            // The open toggle is shown only with more than four themes: a count of 4 hides it and
            // 5 shows it.
            headerHolder.openText.setVisibility(count > 4 ? View.VISIBLE : View.GONE);
        }
    }


    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHFEEDTHEME)
    public void updateFeedTheme(Boolean isUpdate, String tag) {
        // Only stores the flag; the reload runs in onResume or when the fragment becomes visible.
        this.isUpdateTheme = isUpdate;
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_THEME_READ_NOTIFY)
    public void updateThemeStatus(Boolean isUpdate, String tag) {
        if (headerHolder != null) {
            headerHolder.notifyThemeReadStatus(isUpdate);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the RxBus and ClassConcrete registrations made in init, onResume and
        // setUserVisibleHint.
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        // When the fragment becomes visible, this does what onResume does for the header and the
        // observer, but does not restart the banner timer.
        if (userVisibleHint) {
            if (isUpdateTheme) {
                loadHeaderData();
            }
            ClassConcrete.getInstance().addObserver(this);
        }
    }
}
