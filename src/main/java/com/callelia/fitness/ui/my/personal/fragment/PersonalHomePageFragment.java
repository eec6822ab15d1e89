/*
 * Shows one user's personal space: a profile header, then either a paged list of that user's feed
 * posts or a three-column grid of their photos, chosen by a radio group. The radio group is a
 * single view that moves between a slot inside the header and a pinned container at the top of the
 * screen as the list scrolls. loadData picks the endpoint from the current mode: list pages arrive
 * through the base class handler and parseData into data, and grid pages arrive through
 * mGetFeedPicHandler into gridImgsData. While registered with ClassConcrete (from onResume until
 * onDestroy), posted events adjust the like count, replace or remove feed rows, or refresh the
 * header. Tapping one's own avatar opens an image selector; the edited image returns through the
 * TuEditTurnAndCutFragment delegate and is uploaded by uploadUserLogo. For one's own space, a
 * missing or placeholder city starts a location fix whose city name is saved to the server and the
 * local user record.
 */
package com.callelia.fitness.ui.my.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.OSS;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.OSSToken;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.feed.FeedPicDetailActivity;
import com.callelia.fitness.business.feed.view.FeedItemView;
import com.callelia.fitness.business.feed.viewholder.FeedItemHolder;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.ui.my.personal.view.PersonalHomePageHeader;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.ui.my.setting.HostSettingActivity;
import com.callelia.fitness.business.setting.SettingActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;
import com.callelia.fitness.view.recyclerdividers.DividerGridItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PersonalHomePageFragment extends BaseListFragment<NoteVO> implements ClassObserver,
        TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate , LocationSource, AMapLocationListener {
    private Unbinder unbinder;
    /**
     * Static, so it is shared by every instance. refreshView consumes it: when it is set and the
     * header shows the current user's own profile, it is cleared and, if logged in, a full refresh
     * runs.
     */
    public static boolean isRefreshAll;
    @BindView(R.id.layer_viewstub)
    ViewStub layerViewstub;
    @BindView(R.id.fix_layout)
    RelativeLayout fixLayout;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right)
    TextView titleRight;
    /**
     * Lives inside mRadioGroupLayout and holds text in the form "N赞", which refreshRefuelCount
     * parses back into a number.
     */
    private TextView refuelCountText;

    /**
     * Holds gridImgsData and shares the same header view as mAdapter, so both modes show the
     * profile header as their first row.
     */
    private BaseRecyclerViewAdapter<FeedPicVO> gridAdapter;
    private RadioGroup show_type_radio_group;

    private DividerGridItemDecoration mDividerGridItemDecoration;

    private GridLayoutManager mGridLayoutManager;

    /**
     * One view instance that is placed in either the header's fixLayout or the root fixLayout. A
     * view can have only one parent, so it is always removed from one container before being added
     * to the other.
     */
    private View mRadioGroupLayout;

    /**
     * An empty string means no user to show. When the fragment is not hosted from an activity,
     * refreshView replaces this with the logged-in user's server id on every resume.
     */
    private String targetUserId;

    private View headerView;
    private HeaderViewHolder mHeaderViewHolder;

    @BindView(R.id.host_set)
    TextView hostSet;
    @BindView(R.id.unlogin_layout)
    RelativeLayout unLoginLayout;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.regist_button)
    Button registButton;

    /**
     * True when the fragment views a given user from its own activity. This decides the title
     * buttons, whether views are rebound and unbound on reuse, and whether the logged-out view can
     * appear.
     */
    private boolean isFromActivity;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Next grid page to request. It is reset to 1 on refresh and advanced only when a page returns
     * at least one picture, so an empty page is requested again on the next load.
     */
    private int mGridImgPageIndex = 1;

    public static PersonalHomePageFragment newInstance(String targetUserId, boolean isFromActivity) {
        PersonalHomePageFragment instance = new PersonalHomePageFragment();
        // A null or empty id is stored as "", which loadData and refreshView treat as "no target
        // user".
        instance.targetUserId = StringUtils.isEmpty(targetUserId) ? "" : targetUserId;
        instance.isFromActivity = isFromActivity;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        mInflater = inflater;
        // The root view is inflated, bound and initialised only once and is kept across
        // onCreateView calls. On later calls it is detached from its old parent first, because a
        // view that still has a parent cannot be returned for a new container.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(PersonalHomePageFragment.this, mView);
            findViewById();
            setListener();
            init();
        } else {
            if (mView.getParent() != null) {
                ViewGroup vg = (ViewGroup) mView.getParent();
                if (vg != null) {
                    vg.removeView(mView);
                }
            }
            // Rebinding here matches unbindView, which unbinds only when isFromActivity is true,
            // so binds and unbinds stay paired.
            if (isFromActivity) {
                unbinder = ButterKnife.bind(PersonalHomePageFragment.this, mView);
            }
        }
        return mView;
    }

    @Override
    protected void unbindView() {
        if (isFromActivity) {
            unbinder.unbind();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_home_page;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_feed_list_item;
    }

    @Override
    public View getHeaderView() {
        // Inflated once with no parent and reused; initGridAdapter, createHeader and the base list
        // all get this same instance.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_personal_home_page_header, null);
        }
        return headerView;
    }

    @Override
    public int getFirstPage() {
        return 1;
    }

    @Override
    public boolean isShowEmptyLayout() {
        return false;
    }

    @Override
    public String getCacheKey() {
        // The cache entry is kept per target user, so different users' feeds do not share cached
        // pages.
        return "getnote_v4_3_0_" + targetUserId;
    }

    @OnClick({R.id.title_left, R.id.title_right, R.id.host_set})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_left:
                this.getActivity().finish();
                break;
            case R.id.title_right:
                Utils.jumpUI(PersonalHomePageFragment.this.getActivity(), SettingActivity.class);
                break;
            case R.id.host_set:
                HostSettingActivity.launchActivity(this.getActivity());
                break;
        }
    }

    @Override
    public void onResume() {

        // Registers for feed and profile events on every resume; the observer is removed only in
        // onDestroy.
        ClassConcrete.getInstance().addObserver(this);
        super.onResume();

        if (mView != null) {
            boolean isLogin = Utils.isLogin();
            refreshView(isLogin);
        }
    }


    private void refreshView(boolean isLogin) {
        // Pull-to-refresh works only for a logged-in user or when viewing someone from an
        // activity.
        pullToRefreshView.setEnabled(isLogin || isFromActivity);
        if (mHeaderViewHolder != null) {
            // In the tab-hosted case the target always follows the logged-in account, so an empty
            // server id (logged out) shows the logged-in prompt and clears both lists below.
            targetUserId = isFromActivity ? targetUserId : applicationEx.getServerId();
            showUnLoginView(isFromActivity ? false : (StringUtils.isEmpty(targetUserId) ? true : false));

            mHeaderViewHolder.personalHomePageHeaderView.setTargetUserId(targetUserId);
            if (StringUtils.isEmpty(targetUserId)) {
                data.clear();
                gridImgsData.clear();
                mAdapter.notifyDataSetChanged();
                gridAdapter.notifyDataSetChanged();
                titleText.setText("个人空间");
                refuelCountText.setText("0赞");
            }

            if (mHeaderViewHolder.personalHomePageHeaderView.isMySelf() && isRefreshAll) {
                isRefreshAll = false;
                if (isLogin) {
                    onRefresh();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The location client is stopped and released before the observer is removed and the base
        // class tears down.
        deactivate();
        ClassConcrete.getInstance().removeObserver(PersonalHomePageFragment.this);
        super.onDestroy();
    }

    @Override
    public void init() {
        super.init();


        // City lookup and the settings button apply only to the tab-hosted own space; the
        // activity-hosted view shows a back button instead.
        if (!isFromActivity) {
            updateCity();
            titleLeft.setVisibility(View.GONE);
            titleRight.setVisibility(View.VISIBLE);
            titleText.setText(applicationEx.getCurrentUser().getNickName());
        } else {
            titleLeft.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.GONE);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                             @Override
                                             public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                 super.onScrollStateChanged(recyclerView, newState);
                                             }

                                             @Override
                                             public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
                                                 super.onScrolled(recyclerview, dx, dy);
                                                 // Every scroll step re-evaluates where the radio
                                                 // group should sit.
                                                 changeRadioGroupTagStatus();
                                             }

                                         }
        );
        // Screen-Y threshold for pinning the tabs; for example, on a screen with density 3, 70 dp
        // is 210 px.
        titleHeight = UIUtils.dip2px(getActivity(), 70);
        initGridAdapter();
        initRadioGroupLayut();
    }

    private float titleHeight;

    private void changeRadioGroupTagStatus() {
        // flag is true once the header's tab slot has scrolled up to the threshold or above it.
        // Example: slot top at 500 px with a 210 px threshold gives false, so while the header row
        // is still the first visible item the tabs stay in the header; at 150 px flag becomes true
        // and the tabs move to the pinned root container.
        boolean flag = getFixLayoutTop() <= titleHeight ? true : false;
        if (MugenLoadUtil.findFirstVisibleItemPosition(recyclerView) <= 0 && !flag) {
            removeTabFromRootView();

            addTabInContentView();

        } else {
            removeTabFromContentView();

            addTabInRootView();
        }
    }

    private float getFixLayoutTop() {
        // Returns 0 before the header holder exists, which makes flag true and pins the tabs to
        // the root container.
        return mHeaderViewHolder == null ? 0 : getViewLocationOnScreenY(mHeaderViewHolder.fixLayout);
    }

    private float getViewLocationOnScreenY(View v) {

        int position[] = new int[2];

        v.getLocationOnScreen(position);
        // getLocationOnScreen fills x at index 0 and y at index 1.
        return position[1];
    }

    private void initRadioGroupLayut() {
        mRadioGroupLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_personal_home_radiogroup, null, false);
        // The empty listener makes the strip clickable, so taps on its blank area are consumed by
        // the strip itself.
        mRadioGroupLayout.setOnClickListener(view -> {
        });
        refuelCountText = (TextView) mRadioGroupLayout.findViewById(R.id.refuel_count_text);
        show_type_radio_group = (RadioGroup) mRadioGroupLayout.findViewById(R.id.show_type_radio_group);

        // The listener runs after the check has changed, so isShowList reports the new mode, and
        // the saved first-visible position belongs to the mode being left. Switching to the list
        // stores the grid position, and switching to the grid stores the list position.
        show_type_radio_group.setOnCheckedChangeListener((radioGroup, id) -> {
            // Each mode pages on its own, so a finished list must not stop the grid from loading
            // more, and the other way round.
            setHasLoadedAllItems(false);
            boolean isShowList = isShowList();
            int lastVisibleItemPosition = MugenLoadUtil.findFirstVisibleItemPosition(recyclerView);
            if (isShowList) {
                lastGridIndex = lastVisibleItemPosition;
                showFeedList();
            } else {
                CustomEventUtil.onEvent(getActivity(), "个人空间_动态照片墙切换5_3_2");
                lastListIndex = lastVisibleItemPosition;
                showFeedPics();
            }
            refreshAdapter();
        });

        // The tabs start inside the header row.
        addTabInContentView();
    }

    private void addTabInContentView() {
        // createHeader(null) also creates the header holder if needed; the child-count check keeps
        // the strip from being added twice.
        int childCount = createHeader(null).fixLayout.getChildCount();
        if (childCount == 0) {
            createHeader(null).fixLayout.addView(mRadioGroupLayout);
        }
    }

    private void removeTabFromContentView() {
        createHeader(null).fixLayout.removeAllViews();
    }

    private void addTabInRootView() {
        int childCount = fixLayout.getChildCount();
        if (childCount == 0) {
            fixLayout.addView(mRadioGroupLayout);
        }
    }

    private void removeTabFromRootView() {
        if (fixLayout != null) {
            fixLayout.removeAllViews();
        }
    }

    private void initGridAdapter() {
        // Passing this as the holder factory routes cell creation to createHolder, which returns
        // grid cells while grid mode is selected.
        gridAdapter = new BaseRecyclerViewAdapter<FeedPicVO>(gridImgsData, R.layout.adapter_personal_imgs, this);
        mDividerGridItemDecoration = new DividerGridItemDecoration(getActivity());
        mDividerGridItemDecoration.setHasHeader(true);
        gridAdapter.setHeaderView(getHeaderView());
    }

    @Override
    public void onLoadMore() {
        if (pageIndex > getFirstPage() || mGridImgPageIndex > 0) {
            // loadData(false) then requests pageIndex in list mode or mGridImgPageIndex in grid
            // mode.
            isLoadingMore = true;
            loadData(false);
        }
    }

    private int lastListIndex = 0;
    private int lastGridIndex = 0;

    @Override
    public void loadData(boolean isRefresh) {

        // Nothing is requested when there is no target user, such as a logged-out own space.
        if (!StringUtils.isEmpty(targetUserId)) {
            // A refresh resets loading state and saved scroll positions and reloads the header.
            // When hosted from an activity, the header is reloaded only while its user data is
            // still missing.
            if (isRefresh) {
                this.setHasLoadedAllItems(false);
                lastListIndex = 0;
                lastGridIndex = 0;
                if (mHeaderViewHolder != null) {
                    if (!isFromActivity || mHeaderViewHolder.getUserVO() == null) {
                        mHeaderViewHolder.personalHomePageHeaderView.loadUserPageInfo();
                    }
                }
            }

            RequestParams params = new RequestParams();
            // The list uses the base class pageIndex and response handler, which feeds parseData.
            // The grid uses its own page counter and handler.
            if (isShowList()) {
                params.put("page", pageIndex);
                params.put("feeduserid", targetUserId);
                params.put("userid", applicationEx.getServerId());
                applicationEx.getServiceHelper().getCommunityService().getFeedByUserId(params, getNaturalHttpResponseHandler());
            } else {
                if (isRefresh) {
                    mGridImgPageIndex = 1;
                }
                params.put("page", mGridImgPageIndex);
                params.put("feeduserid", targetUserId);
                params.put("userid", applicationEx.getServerId());
                applicationEx.getServiceHelper().getMyService().getFeedPic(mGetFeedPicHandler, params);
            }
        }
    }

    @Override
    public List<NoteVO> parseData(String result) {
        // The server data is expected to be a JSON array of notes.
        return JSON.parseArray(result, NoteVO.class);
    }

    private boolean isShowList() {
        // Before the radio group is inflated, list mode is assumed.
        return show_type_radio_group == null || show_type_radio_group.getCheckedRadioButtonId() == R.id.showlist_btn;
    }

    private RecyclerView.LayoutManager getGridLayoutManager() {
        if (mGridLayoutManager == null) {
            // Three columns. View type 2 (a picture) takes one cell and any other type, such as
            // the header, takes the whole row. For example, the header fills row one and the
            // pictures then sit three to a row.
            mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = gridAdapter.getItemViewType(position);
                    return (2 == type) ? 1 : mGridLayoutManager.getSpanCount();

                }
            });
        }
        return mGridLayoutManager;
    }

    @Override
    public void postDataUpdate(final Object data) {
    }

    @Override
    public boolean onDataUpdate(Object data) {
        // A one-element array serves as a mutable flag. Only type 2 events are handled, and true
        // means this observer consumed the event.
        final boolean[] isUpdate = new boolean[]{false};
        EventBean mEventBean = (EventBean) data;
        if (mEventBean.getType() == 2) {
            switch (mEventBean.getClickId()) {
                case R.id.add_parise_to_feed:
                    isUpdate[0] = true;
                    // Liking or unliking a post changes the displayed count by one, never below
                    // zero.
                    refreshRefuelCount(1);
                    break;
                case R.id.remove_parise_to_feed:
                    isUpdate[0] = true;
                    refreshRefuelCount(-1);
                    break;
                case R.id.share_feed:
                    NoteVO mNote = (NoteVO) mEventBean.getObj();
                    if (mNote != null) {
                        UmengUtil.shareFeed(getActivity(), mNote);
                    }
                    isUpdate[0] = true;
                    break;
                case R.id.refresh_feed_list_item:
                    isUpdate[0] = changedItem((NoteVO) mEventBean.getObj());
                    break;
                case R.id.show_keybord:
                    isUpdate[0] = showKeybord((NoteVO) mEventBean.getObj());
                    break;
                case R.id.delete_feed:
                    isUpdate[0] = removedItem((NoteVO) mEventBean.getObj());
                    break;
                case R.id.load_user_info:

                    // The analytics event is sent only when viewing a user from an activity.
                    if (isFromActivity) {
                        CustomEventUtil.onFirEyeEvent("57805105352ef21118a15f5d", targetUserId);
                    }

                    break;
                case R.id.update_feed_public:
                    isUpdate[0] = changedItem((NoteVO) mEventBean.getObj());
                    break;
                case R.id.update_feed_private:
                    isUpdate[0] = changedItem((NoteVO) mEventBean.getObj());
                    break;
                case R.id.refresh_personal_user_info:
                    PersonalSpaceVO userVO = (PersonalSpaceVO) mEventBean.getObj();
                    if (userVO != null) {
                        // Header data is applied only when it belongs to the user being shown.
                        if (userVO.getUserid().equals(targetUserId)) {
                            titleText.setText(userVO.getNickname());
                            refuelCountText.setText(userVO.getPraisecount() + "赞");
                            showLayer(userVO);
                            isUpdate[0] = true;
                        }
                    } else {
                        // A null user payload counts as handled right away.
                        return true;
                    }
                    break;
                case R.id.post_count_text:
                    showFeedList();
                    isUpdate[0] = true;
                    break;
            }
        }
        return isUpdate[0];
    }

    private boolean showKeybord(NoteVO mNoteVO) {
        boolean result = true;
        {
            // getHeaderView inflates on demand and never returns null, so the header always shifts
            // data indexes by one. Example: the note at data index 4 is adapter position 5.
            int headerSize = getHeaderView() == null ? 0 : 1;
            if (mNoteVO != null
                    && mNoteVO.getPoisition() > -1
                    && mNoteVO.getPoisition() < data.size()) {
                NoteVO vo = data.get(mNoteVO.getPoisition());
                //必须加判断，如果数据发送了改变又没有来得及刷新，这时如果点击有可能会出现问题
                if (vo.getId().equals(mNoteVO.getId())) {
                    // Scrolls so the item's top sits itemHeight above keyBoardY, putting its
                    // bottom at the keyboard line. Example: keyBoardY 1200 and height 400 place
                    // the top at 800.
                    int realIndex = headerSize + vo.getPoisition();
                    int itemHeight = MugenLoadUtil.getItemHeight(recyclerView, realIndex);
                    MugenLoadUtil.scrollToPositionWithOffset(recyclerView, realIndex, FeedQuickReplyActivity.keyBoardY - itemHeight);
                    changeRadioGroupTagStatus();
                    return result;
                }
            }
        }
        return false;
    }

    private boolean removedItem(NoteVO mNoteVO) {
        if (mNoteVO != null
                && mNoteVO.getPoisition() > -1
                && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            //必须加判断，如果数据发送了改变又没有来得及刷新，这时如果点击有可能会出现问题
            if (vo.getId().equals(mNoteVO.getId())) {
                data.remove(mNoteVO.getPoisition());
                // The +1 accounts for the header row. The full refresh waits 400 ms so the removal
                // animation can run before every row is rebound with its new index.
                mAdapter.notifyItemRemoved(mNoteVO.getPoisition() + 1);
                titleText.postDelayed(() -> mAdapter.notifyDataSetChanged(), 400);
                changeRadioGroupTagStatus();
                return true;
            }
        }
        return false;
    }

    private boolean changedItem(NoteVO mNoteVO) {
        if (mNoteVO != null
                && mNoteVO.getPoisition() > -1
                && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            //必须加判断，如果数据发送了改变又没有来得及刷新，这时如果点击有可能会出现问题
            if (vo.getId().equals(mNoteVO.getId())) {
                // The incoming note replaces the stored one only after its id matches the entry at
                // that index.
                data.set(mNoteVO.getPoisition(), mNoteVO);
                mAdapter.notifyItemChanged(mNoteVO.getPoisition() + 1);
                return true;
            }
        }
        return false;
    }

    private void refreshRefuelCount(int count) {
        // Skipped once the view is destroyed or the count label does not exist yet.
        if (!isDestroy && mView != null && refuelCountText != null) {
            try {
                String refuelCount = refuelCountText.getText().toString().trim();

                // Example: "12赞" parses to 12, a like makes it 13 and shows "13赞". Text without 赞
                // counts as 0, results below zero are clamped to 0, and a non-numeric prefix
                // throws and is caught, leaving the label unchanged.
                int lastRefreshCount = (refuelCount.endsWith("赞")) ? Integer.valueOf(refuelCount.replace("赞", "")) : 0;
                lastRefreshCount += count;

                if (lastRefreshCount < 0) {
                    lastRefreshCount = 0;
                }
                refuelCountText.setText(lastRefreshCount + "赞");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private List<FeedPicVO> gridImgsData = new ArrayList<>();

    private NaturalHttpResponseHandler mGetFeedPicHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            showShortToast(errorMessage);
            // Both failure and completion end the refresh or load-more indicator.
            setSwipeRefreshLoadedState();
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            setSwipeRefreshLoadedState();
            if (result.OK()) {
                List<FeedPicVO> mList = JSON.parseArray(result.getData(), FeedPicVO.class);
                // Page 1 replaces the grid contents, and later pages append to it.
                if (mGridImgPageIndex == 1) {
                    gridImgsData.clear();
                }
                int size = 0;
                if (!Utils.isListEmpty(mList)) {
                    size = mList.size();
                    gridImgsData.addAll(mList);
                }

                if (size > 0) {
                    mGridImgPageIndex++;
                }
                gridAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Does nothing unless the path is non-empty and the file exists. Otherwise it fetches an
     * upload token, uploads the file, then posts the stored paths to the server, and finally
     * updates the saved user and the header image.
     */
    public void uploadUserLogo(String protraitPath) {

        final UserModel mUser = applicationEx.getCurrentUser();
        final File protraitFile = new File(protraitPath);

        if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {

            showProgressDialog("上传中");

            final List<String> paths = new ArrayList<String>();
            paths.add(protraitPath);

            final JSONObject params = new JSONObject();
            try {
                // userid and mobileid are sent with the uploaded paths, wrapped under "data" in
                // the final request.
                params.put("userid", applicationEx.getCurrentUser().getServerId());
                params.put("mobileid", applicationEx.getSid());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String[] pathArray = paths.toArray(new String[paths.size()]);

            final List<String> uploadPahts = new ArrayList<>();

            RequestParams OSSTokenParams = new RequestParams();
            // The token request is made for an avatar ("logo") upload.
            OSSTokenParams.put("flag", "logo");
            OSSTokenParams.put("product", "fit");
            ApiHttpClient.get(URLs.USER_OSSTOKEN_URL, OSSTokenParams, new ValidationHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String responseString) throws Exception {
                    super.onSuccess(statusCode, responseString);
                    final OSSToken ossToken = OSSToken.parse(responseString);

                    // The client is built from the fetched token, so each upload uses fresh
                    // credentials.
                    final OSS OSSClient = OSSClientHelper.getOSSClient(applicationEx, ossToken);

                    Observable.from(pathArray).flatMap(new Func1<String, Observable<String>>() {
                        @Override
                        public Observable<String> call(String path) {
                            return OSSClientHelper.getPutResultObservable(path, ossToken, OSSClient);
                        }
                    }).filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String uploadPath) {
                            // Empty results are dropped, so a failed put lowers the collected
                            // count and onCompleted reports failure.
                            return !StringUtils.isEmpty(uploadPath);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.d("onCompleted:", "onCompleted()");

                            // The update request is sent only when every selected path produced an
                            // uploaded path.
                            if (uploadPahts.size() == paths.size()) {
                                try {
                                    JSONArray uploadPathsJson = new JSONArray();
                                    for (String uploadPath : uploadPahts) {
                                        uploadPathsJson.put(uploadPath);
                                    }
                                    params.put("pics", uploadPathsJson);

                                    JSONObject jsonRequest = new JSONObject();
                                    jsonRequest.put("data", params);

                                    ApiHttpClient.post(PersonalHomePageFragment.this.getActivity(), URLs.USER_UPDATEUSERLOGO_URL, jsonRequest, new ValidationHttpResponseHandler() {
                                        @Override
                                        public void onFailure(int statusCode, String errorMessage, String responseString) {
                                            super.onFailure(statusCode, errorMessage, responseString);
                                            dismissProgressDialog();
                                            showShortToast(errorMessage);
                                        }

                                        @Override
                                        public void onComplete(Result result) {
                                            super.onComplete(result);
                                            dismissProgressDialog();
                                            if (result.OK()) {
                                                // On success the response message carries the new
                                                // avatar URL, which is saved to the local user
                                                // record; the header shows the local file right
                                                // away.
                                                String bigUrl = result.getMsg();
                                                mUser.setAvatarUrl(bigUrl);
                                                applicationEx.getDBService().updateUser(mUser);
                                                mHeaderViewHolder.personalHomePageHeaderView.loadNewToppic(protraitPath);
                                                showShortToast("头像上传成功");
                                            } else {
                                                showShortToast("头像上传失败,请重现选择照片上传");
                                            }
                                        }
                                    });

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                dismissProgressDialog();
                                showShortToast("头像上传失败,请重现选择照片上传");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.d("onError:", e.getMessage());
                            dismissProgressDialog();
                            showShortToast("头像上传失败,请重现选择照片上传");
                        }

                        @Override
                        public void onNext(String uploadPath) {
                            LogUtil.d("onNext:", "uploadPath:" + uploadPath);
                            uploadPahts.add(uploadPath);
                        }
                    });

                }

                @Override
                public void onFailure(int statusCode, String errorMessage, String responseString) {
                    super.onFailure(statusCode, errorMessage, responseString);
                    dismissProgressDialog();
                    showShortToast(errorMessage);
                }
            });

        }

    }

    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> resultList) {
        // Without a result preview the editor is closed at once.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }
        // Only the first edited image becomes the avatar.
        if (!isDestroy && resultList != null && resultList.size() != 0) {
            uploadUserLogo(resultList.get(0));
        }
    }

    private void refreshAdapter() {
        // An item count of 1 or less means only the header is showing. If the user has notes but
        // none are listed, the empty text is shown as it is.
        if (mHeaderViewHolder.personalHomePageHeaderView.userVO != null && mHeaderViewHolder.personalHomePageHeaderView.userVO.getNotecount() > 0
                && recyclerView.getAdapter().getItemCount() <= 1) {
            mHeaderViewHolder.emptyText.setVisibility(View.VISIBLE);
        } else {
            // In one's own space with zero notes, the empty text becomes a prompt that opens the
            // community tab, finishing the hosting activity first when hosted from one.
            if (mHeaderViewHolder.personalHomePageHeaderView.userVO != null && mHeaderViewHolder.personalHomePageHeaderView.isMySelf && mHeaderViewHolder.personalHomePageHeaderView.userVO.getNotecount() == 0) {
                if (recyclerView.getAdapter().getItemCount() == 1) {
                    mHeaderViewHolder.emptyText.setText("快去【社区】\n发点你的瘦身动态吧~");
                    mHeaderViewHolder.emptyText.setVisibility(View.VISIBLE);
                    mHeaderViewHolder.emptyText.setOnClickListener(view -> {
                        if (isFromActivity) {
                            getActivity().finish();
                        }
                        MainActivity.launchActivity(getActivity(), R.id.community_radiobtn, 0, null);
                    });
                    return;
                }
            }
            mHeaderViewHolder.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        // Both adapters call this method, so the holder type follows the mode selected at creation
        // time.
        return isShowList() ? new FeedItemHolder(itemView).setFrom(FeedItemView.FROM_PERSONALHOME) : new GridImgViewHolder(itemView);
    }

    @Override
    public HeaderViewHolder createHeader(View headerView) {
        // The argument is ignored; the holder is always built once around the shared header view.
        if (mHeaderViewHolder == null) {
            mHeaderViewHolder = new HeaderViewHolder(getHeaderView());
            if (!isFromActivity) {
            }
        }
        return mHeaderViewHolder;
    }

    private void showFeedList() {
        gotopImg.setVisibility(View.GONE);
        // Swaps the layout manager, the adapter and the divider decoration; showFeedPics does the
        // reverse.
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(mAdapter);
        recyclerView.removeItemDecoration(mDividerGridItemDecoration);
        // Index 0 is the header, so the restore target is at least the first content row.
        if (lastListIndex < 1) {
            lastListIndex = 1;
        }
        show_type_radio_group.check(R.id.showlist_btn);
        // The first page for this mode is loaded only if that mode has no data yet.
        if (Utils.isListEmpty(data)) {
            loadData(false);
        }
        if (mAdapter.getItemCount() > 1) {
            // Offsets by the tab strip's height so the restored row sits below the pinned tabs.
            MugenLoadUtil.scrollToPositionWithOffset(recyclerView, lastListIndex, show_type_radio_group.getHeight());
            changeRadioGroupTagStatus();
        }
    }

    private void showFeedPics() {
        gotopImg.setVisibility(View.GONE);
        recyclerView.setLayoutManager(getGridLayoutManager());
        recyclerView.setAdapter(gridAdapter);
        recyclerView.addItemDecoration(mDividerGridItemDecoration);
        if (lastGridIndex < 1) {
            lastGridIndex = 1;
        }
        show_type_radio_group.check(R.id.showimg_btn);
        if (Utils.isListEmpty(gridImgsData)) {
            loadData(false);
        }

        if (gridAdapter.getItemCount() > 1) {
            MugenLoadUtil.scrollToPositionWithOffset(recyclerView, lastGridIndex, show_type_radio_group.getHeight());
            changeRadioGroupTagStatus();
        }
    }

    private void updateCity() {
        UserModel currentUser = applicationEx.getCurrentUser();
        String currentUserid = applicationEx.getServerId();
        if (currentUser != null && !StringUtils.isEmpty(currentUserid)) {
            // Only for the logged-in user's own space; an empty city or the placeholder 胖星球 starts
            // a location fix.
            if (currentUser.getServerId().equals(targetUserId)) {
                String city = currentUser.getCity();
                if (StringUtils.isEmpty(city) || city.equals("胖星球")) {
                    startLocate();
                }
            }
        }
    }

    private void startLocate() {
        if (mLocationClient == null) {
            // The client is built with this fragment as its listener and reused on later starts.
            mLocationClient = LocationUtil.getAMapLocationClient(getActivity(), mLocationClient, mLocationOption, this);
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    private void stopLocate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    private void updateUserCity(final String city) {
        try {
            ValidationHttpResponseHandler handler =  new ValidationHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, String errorMessage, String responseString) {
                    super.onFailure(statusCode, errorMessage, responseString);
                }

                @Override
                public void onComplete(Result result) {
                    // The city is written to the local user record only after the server accepts
                    // it.
                    super.onComplete(result);
                    if (result.OK()) {
                        UserModel userModel = applicationEx.getCurrentUser();
                        userModel.setCity(city);
                        applicationEx.getDBService().updateUser(userModel);
                    }
                }
            };

            JSONObject paramObject = new JSONObject();
            paramObject.put("city", city);

            applicationEx.getServiceHelper().getMyService().setPersonalInfo(getActivity(), handler, paramObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    class HeaderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.personal_home_page_header_view)
        PersonalHomePageHeader personalHomePageHeaderView;

        @BindView(R.id.empty_text)
        TextView emptyText;

        @BindView(R.id.fix_layout)
        RelativeLayout fixLayout;

        /**
         * Avatar taps on one's own profile open a single-image selector whose edited result
         * returns through onTuEditTurnAndCutFragmentEditedUrlList. For another user, the avatar
         * opens full screen.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            personalHomePageHeaderView.setToppicImgOnclick(view -> {
                if (personalHomePageHeaderView.isMySelf()) {
                    ImageSelectorTypeVO typeVO = new ImageSelectorTypeVO();
                    typeVO.setMaxSize(1);
                    typeVO.setWaterType(5);
                    DefineCameraUtils.showSingleImageSelector(PersonalHomePageFragment.this.getActivity(), PersonalHomePageFragment.this, typeVO);
                } else if (personalHomePageHeaderView.userVO != null) {
                    List<String> topics = new ArrayList<>();
                    String pic = personalHomePageHeaderView.userVO.getPic();
                    topics.add(pic);
                    ImagePagerActivity.launchActivity(PersonalHomePageFragment.this.getActivity(), 0, topics);
                }
            });
        }

        @Override
        public void initData() {
            personalHomePageHeaderView.refreshUserInfo();
            // A logged-out own space shows zero likes; otherwise the title takes the loaded
            // nickname and the empty-state text is updated.
            if (!isFromActivity && !Utils.isLogin()) {
                refuelCountText.setText("0赞");
            } else {
                if (personalHomePageHeaderView.userVO != null) {
                    if (!StringUtils.isEmpty(personalHomePageHeaderView.userVO.getNickname())) {
                        titleText.setText(personalHomePageHeaderView.userVO.getNickname());
                    }
                    refreshAdapter();
                }
            }

        }

        public PersonalSpaceVO getUserVO() {
            return personalHomePageHeaderView != null ? personalHomePageHeaderView.userVO : null;
        }
    }

    class GridImgViewHolder extends BaseRecyclerViewHolder<FeedPicVO> {

        @BindView(R.id.photo_img)
        ImageView photo_img;

        public GridImgViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            // Square cells: (screen width − 10 dp) / 3. Example: 1080 px wide at density 3 gives
            // (1080 − 30) / 3 = 350 px.
            photo_img.getLayoutParams().height = (applicationEx.getWidthPixels() - UIUtils.dip2px(getActivity(), 10)) / 3;
            GlideUtil.loadCropSquare(getActivity(), item.getThumbnail(), photo_img);
        }

        @OnClick(R.id.photo_img)
        public void Onclick(View v) {
            // Opens the picture detail with this cell's position and the full grid list.
            FeedPicDetailActivity.launchActivity(getContext(), position, gridImgsData);
        }
    }

    public void showLayer(PersonalSpaceVO userVO) {
        if (userVO != null) {
            if (AppConfig.isShowPersonalHomeLayer()) {
                // Shown only while the AppConfig flag allows it and the user has a positive
                // tarento type and a non-empty description.
                if (userVO.getTarentoType() > 0 && !StringUtils.isEmpty(userVO.getTarentoDesc())) {
                    AppConfig.setShowPersonalHomeLayer(true);
                    layerViewstub.inflate();
                    layerViewstub.setVisibility(View.VISIBLE);

                    // These views come from the layout the stub has just inflated.
                    ProfileImageView layerTopicImg = (ProfileImageView) findViewById(R.id.layer_toppic_img);
                    TextView layerTarentoRemarkText = (TextView) findViewById(R.id.layer_tarento_remark_text);
                    View layerBgView = findViewById(R.id.layer_bg_view);

                    layerTopicImg.loadProfileImaage(userVO.getPic(), userVO.getSex(), userVO.getTarentoType());
                    layerTarentoRemarkText.setText(userVO.getTarentoDesc());
                    // Tapping the background hides the layer again.
                    layerBgView.setOnClickListener(view -> {
                        layerViewstub.setVisibility(View.GONE);
                    });
                }
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Creates the client in high-accuracy mode only if none exists yet.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    @Override
    public void deactivate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // The client is released and cleared, so a later startLocate builds a new one.
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (!isDestroy && aMapLocation != null) {
            LogUtil.d("定位成功=====>", aMapLocation + "");
            String city = aMapLocation.getCity();

            // Location stops after the first result, so the city is sent at most once per fix.
            stopLocate();

            if (!StringUtils.isEmpty(city)) {
                //已经定位到城市
                if (city.endsWith("市")) {
                    city = city.replace("市", "");
                }
                updateUserCity(city);
            }
        }
    }

    public  void showUnLoginView(boolean isShow) {
        if (unLoginLayout != null) {
            if (isShow) {
                titleRight.setVisibility(View.GONE);
                unLoginLayout.setVisibility(View.VISIBLE);
                // The host settings entry appears only in debug builds.
                hostSet.setVisibility(LogUtil.isDebug ? View.VISIBLE : View.GONE);
                // Both buttons open the same register/login screen.
                registButton.setOnClickListener(onClickListener);
                loginButton.setOnClickListener(onClickListener);
            } else {
                if (isFromActivity) {
                    titleRight.setVisibility(View.GONE);
                } else {
                    titleRight.setVisibility(View.VISIBLE);
                }
                unLoginLayout.setVisibility(View.GONE);
                hostSet.setVisibility(View.GONE);
            }
        }
    }

    private View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.regist_button:
                RegisterLoginActivity.launchActivity(getActivity());
                break;
            case R.id.login_button:
                RegisterLoginActivity.launchActivity(getActivity());
                break;
        }
    };
}
