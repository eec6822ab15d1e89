/*
 * Builds the "mine" profile tab: it shows the signed-in user's avatar, counts, latest photos,
 * partner entry, training-camp button and invite banner, and routes each tapped entry to its
 * screen. On start it draws the profile from a per-account disk cache, then asks the server for
 * fresh profile and customer-service data. Each profile result goes through bindData, which also
 * starts the photo request and the partner and banner setup. The shared field personalVO holds the
 * latest profile and is read by the click handlers. RxBus events refresh the data or set unread
 * badges, and a camera scan flow lets the user approve a TV login from a QR code.
 */
package com.callelia.fitness.qingplus.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.challenge.ChallengeMedalListActivity;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.personal.FansAndFollowActivity;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.business.personal.vo.PersonalSpaceVO;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivity;
import com.callelia.fitness.business.setting.SettingActivity;
import com.callelia.fitness.business.setting.zxing.android.CaptureActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.PlanWeightShowActivity;
import com.callelia.fitness.qingplus.mine.personal.CollectedActivity;
import com.callelia.fitness.qingplus.mine.personal.MyPlanEmptyActivity;
import com.callelia.fitness.qingplus.mine.personal.MyQingActivitesActivity;
import com.callelia.fitness.qingplus.mine.personal.MyVipServiceAcitivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.personal.adapter.FixedPhotoImageAdapter;
import com.callelia.fitness.qingplus.mine.personal.vo.CustomerServiceVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * Event tag that other code posts a Boolean under; refreshAfterDetePhoto reloads both profile
     * requests when the posted value is true.
     */
    public final static String RXBUS_REFRESH_PERSONAL_FRAGMENT = "RXBUS_REFRESH_PERSONAL_FRAGMENT";
    //fragment 标签
    public static final String FRAGMENT_TAG = "MineFragment";

    /**
     * Used both as the adapter's display limit and as the cap on how many feed pictures are copied
     * into the grid lists.
     */
    final static int MAX_PHOTO_SHOW_NUM = 4;

    /**
     * Injected in init by getActivityComponent().inject(this), so it is null until that call and
     * must not be used before it.
     */
    @Inject
    MineService mineService;

    @BindView(R.id.mine_partner_imageview_layout)
    RelativeLayout mine_partner_imageview_layout;

    @BindView(R.id.mine_vipservice_imageview_layout)
    RelativeLayout mine_vipservice_imageview_layout;
    @BindView(R.id.mine_fatscale_tip_imageview)
    ImageView mine_fatscale_tip_imageview;
    @BindView(R.id.mine_vipservice_tip_imageview)
    ImageView mine_vipservice_tip_imageview;
    @BindView(R.id.mine_useravatar_iv)
    ProfileImageView mine_useravatar_iv;
    @BindView(R.id.mine_username_tv)
    TextView mine_username_tv;
    @BindView(R.id.mine_codeid_tv)
    TextView mine_codeid_tv;
    @BindView(R.id.mine_feed_count_tv)
    TextView mine_feed_count_tv;
    @BindView(R.id.mine_follow_count_tv)
    TextView mine_follow_count_tv;
    @BindView(R.id.mine_fans_count_tv)
    TextView mine_fans_count_tv;

    @BindView(R.id.mine_invite_friends_banner)
    Banner mine_invite_friends_banner;

    @BindView(R.id.mine_pictures_gv)
    EmptyClickGridView mine_pictures_gv;
    @BindView(R.id.mine_pictures_line)
    View mine_pictures_line;

    @BindView(R.id.mine_send_feed_btn)
    TextView mine_send_feed_btn;

    @BindView(R.id.mine_empty_pictures_layout)
    TextView mine_empty_pictures_layout;

    @BindView(R.id.mine_vipservice_iv)
    ImageView mine_vipservice_iv;

    @BindView(R.id.mine_bindphone_tip_layout)
    RelativeLayout mine_bindphone_tip_layout;

    @BindView(R.id.mine_partner_layout)
    LinearLayout mine_partner_layout;

    /**
     * Replaced with a new instance each time getPicAdapter runs, so it always belongs to the
     * grid's current contents.
     */
    private FixedPhotoImageAdapter mPhotoImageAdapter;
    /**
     * Partner status values are stored as the tag of mine_partner_layout by initPartnerStatus and
     * read back in partnerLayoutOnclick; 0 means no partner id, 1 means one is set.
     */
    private static final int PARTNER_STATUS_FIND = 0;
    private static final int PARTNER_STATUS_VIEW = 1;
    /**
     * Status 4 skips the login check in partnerLayoutOnclick and opens the partner's personal page
     * instead of the partner router.
     */
    private static final int PARTNER_STATUS_VIEW_PERSONALPAGE = 4;
    private Tooltip.TooltipView mSecretaryTooltipView;
    /**
     * Request code passed to startActivityForResult in scan and matched in onActivityResult to
     * pick out the scanner's result.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Extra key under which the scanner result intent carries the decoded text.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";

    /**
     * Both badges are created once, with a null guard, and bound to their target layouts;
     * onHasNewMessageEvent skips a badge that is still null.
     */
    private Badge mServiceMessageBadge;
    private Badge mPartnerMessageBadge;

    /**
     * Training-camp page URL from the customer-service response; while it is null or empty the
     * camp button does nothing.
     */
    private String campyUrl;

    /**
     * Latest profile, first from the cache and then from the server; the click handlers null-check
     * it because taps can come before any data has arrived.
     */
    private PersonalSpaceVO personalVO;
    /**
     * Combined with the current server id in every cache read and write, so each account keeps its
     * own saved profile.
     */
    private final String CACHE_KEY = "PERSONAL_FRAGMENT_SPACE_DATA";

    private boolean isLoading = false;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * The order matters: RxBus registration and injection come first so mineService exists before
     * loadUserPageInfo calls it. The cached profile is drawn before the network request so the
     * screen is filled at once and later overwritten when fresh data arrives.
     */
    @Override
    public void init() {
        super.init();
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);
        //缓存数据
        showCacheData();
        //加载后端数据
        loadUserPageInfo();
        initToolTip();

    }

    /**
     * Runs twice on a normal start, once for the cached profile and once for the server response,
     * so every step here must tolerate being repeated. Zero notes shows the "send a feed" button
     * with the grid and empty hint hidden and the divider line shown; any positive count hides the
     * button and loads the latest pictures.
     */
    private void bindData() {
        if (personalVO != null) {
            mine_useravatar_iv.loadProfileImaage(personalVO.getPic(), personalVO.getSex(), personalVO.getTarentoType());
            mine_username_tv.setText(personalVO.getNickname());
            mine_codeid_tv.setText("ID:" + personalVO.getCodeid());
            mine_feed_count_tv.setText("" + personalVO.getNotecount());
            mine_follow_count_tv.setText("" + personalVO.getFollowcount());
            mine_fans_count_tv.setText("" + personalVO.getFanscount());
            // For example, notecount 3 gives true and triggers loadPics, while notecount 0 takes
            // the else branch and no picture request is sent.
            boolean isHavePics = personalVO.getNotecount() > 0;
            if (isHavePics) {
                mine_send_feed_btn.setVisibility(View.GONE);
                loadPics();
            } else {
                mine_send_feed_btn.setVisibility(View.VISIBLE);
                mine_empty_pictures_layout.setVisibility(View.GONE);
                mine_pictures_gv.setVisibility(View.GONE);
                mine_pictures_line.setVisibility(View.VISIBLE);
            }
            initPartnerStatus();
            initInvateFriends();

        }
    }

    /**
     * Fills the invite banner with two local image resources and sets it to auto-play; because
     * bindData calls this on every bind, the loader, images and click listener are set again each
     * time.
     */
    private void initInvateFriends() {
        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.mipmap.banner_invite_friends_haihaichi);
        bannerList.add(R.mipmap.banner_invite_friends_kafei);
        mine_invite_friends_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner hands back the Integer resource id as an Object, so it is turned back
                // into an int through its string form before being loaded.
                StImageUtils.loadCommonImage(context, "", Integer.parseInt(path.toString()), imageView);
            }
        });
        mine_invite_friends_banner.setImages(bannerList);
        mine_invite_friends_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The first banner gives step=0 and any other position gives step=1; for instance
                // a tap on position 1 opens the page with step=1.
                String path = "pages/my/pages/old-invite-new/main?step=" + (position == 0 ? "0" : "1");
                // The saved account-binding status is a JSON array of login-way records; if any
                // record's login way equals "byweixin" the mini program opens directly, otherwise
                // the user is offered a dialog that leads to account binding.
                String accountBindStatus = AppConfig.getAccountBindStatus(applicationEx);
                boolean isLoginWay = false;
                List<LoginWayVO> loginWayVOS = JSON.parseArray(accountBindStatus,LoginWayVO.class);
                for (LoginWayVO vo : loginWayVOS) {
                    if(vo.getLoginway().equals("byweixin")) {
                        isLoginWay = true;

                    }
                }

                if(isLoginWay) {
                    QJShareUtils.openYanXiaoChengXu(getActivity(), path);
                } else {
                    final CommonTipsDialog mTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "", "打开小程序需要您绑定微信账号，是否绑定微信？", "绑定微信", "取消");
                    mTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mTipsDialog.dismiss();
                        }
                    });
                    mTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mTipsDialog.dismiss();
                            AccountBindingActivity.launchActivity(getActivity());
                        }
                    });
                    mTipsDialog.show();
                }



            }
        });
        mine_invite_friends_banner.isAutoPlay(true);
        mine_invite_friends_banner.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mSecretaryTooltipView != null) {
            mSecretaryTooltipView.remove();
            mSecretaryTooltipView = null;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        //刷新绑定状态
        if (!isLoading) {
            // The dismissal flag key ends with the app's versionName, so closing the bind-phone
            // tip hides it only for the current version; after an upgrade the tip shows again
            // until the phone is bound or the tip is closed again. The string "true" written by
            // the close button is what hides it here.
            if (!StringUtils.isEmpty(appConfig.get("CONF_PERSONAL_BIND_MOBILE" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName))
                    && appConfig.get("CONF_PERSONAL_BIND_MOBILE" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName).equals("true"))
                mine_bindphone_tip_layout.setVisibility(View.GONE);
            else if (applicationEx.isBindMobile()) {
                mine_bindphone_tip_layout.setVisibility(View.GONE);
            } else {
                mine_bindphone_tip_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus stops delivering events to a destroyed
        // fragment.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Fires the customer-service and profile requests one after the other; each result updates its
     * own views independently, so their order of arrival does not matter.
     */
    public void loadUserPageInfo() {
        loadCustomerServiceInfo();
        loadPersonalSpaceInfo();
    }

    /**
     * 加载我的信息
     */
    private void loadPersonalSpaceInfo() {
        // The current server id is passed for both id arguments, so the server is asked for the
        // signed-in user's own space.
        mineService.getPersonalSpaceInfo(applicationEx.getServerId(), applicationEx.getServerId(), true)
                .subscribe(new ResponseSubscriber<PersonalSpaceVO>() {
                    @Override
                    protected void responseOnNext(PersonalSpaceVO personalSpaceVO) {
                        personalVO = personalSpaceVO;
                        // A null result changes nothing on screen, and errors are ignored, so
                        // whatever the cache or an earlier load drew stays visible.
                        if (personalVO != null) {
                            // Written before bindData so the next start can show this profile from
                            // the cache right away.
                            applicationEx.saveObject(personalVO, CACHE_KEY + applicationEx.getServerId());//保存用户数据缓存
                            bindData();

                            // Keeps the stored user record's partner id in step with the server's
                            // value.
                            UserModel currentUser = applicationEx.getCurrentUser();
                            currentUser.setPartnerId(personalVO.getPartnerid());
                            applicationEx.getDBService().updateUser(currentUser);
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }
                });
    }

    /**
     * 加载客服信息
     */
    private void loadCustomerServiceInfo() {
        mineService.getCustomerServiceInfo(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<CustomerServiceVO>() {
                    @Override
                    protected void responseOnNext(CustomerServiceVO customerService) {
                        int resId;
                        // An isBuy of 0 selects the "added" camp image; any other value selects
                        // the plain camp image.
                        if (customerService.getIsBuy() == 0) {
                            resId = R.mipmap.me_btn_camp_added;
                        } else {
                            resId = R.mipmap.me_btn_camp;
                        }

                        campyUrl = customerService.getUrl();

                        mine_vipservice_iv.setBackgroundResource(resId);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }
                });
    }

    /**
     * Reads the profile saved by loadPersonalSpaceInfo for the current account and binds it only
     * if one exists and can be read back.
     */
    private void showCacheData() {
        if (applicationEx.isExistDataCache(CACHE_KEY + applicationEx.getServerId())) {
            personalVO = (PersonalSpaceVO) applicationEx.readObject(CACHE_KEY + applicationEx.getServerId());
            if (personalVO != null) {
                bindData();
            }
        }
    }

    private void initToolTip() {
        // The guard keeps a repeated call from binding a second badge to the same layout.
        if (mServiceMessageBadge == null) {
            mServiceMessageBadge = new QBadgeView(getContext())
                    .bindTarget(mine_vipservice_imageview_layout)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, true)
                    .setBadgePadding(5, true)
                    .setBadgeBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        }

        // Each guide dot stays visible until its entry is tapped; the click handler then marks the
        // guide as seen and hides the dot, so it stays hidden on later visits.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_MINE_FATSCALE"))
            mine_fatscale_tip_imageview.setVisibility(View.VISIBLE);
        else
            mine_fatscale_tip_imageview.setVisibility(View.GONE);
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_MINE_VIPSERVICE"))
            mine_vipservice_tip_imageview.setVisibility(View.VISIBLE);
        else
            mine_vipservice_tip_imageview.setVisibility(View.GONE);
    }

    @OnClick(value = {R.id.mine_tvscan_tv, R.id.mine_useravatar_iv, R.id.mine_userinfo_layout,
            R.id.mine_feed_count_layout,
            R.id.mine_fans_count_layout,
            R.id.mine_weighttagret_tv,
            R.id.mine_follow_count_layout,
            R.id.mine_send_feed_btn,
            R.id.mine_partner_layout,
            R.id.mine_plan_tv,
            R.id.mine_datacenter_layout,
            R.id.mine_empty_pictures_layout,
            R.id.mine_diagnosis_tv,
            R.id.mine_bodyfile_layout,
            R.id.mine_property_layout,
            R.id.mine_kefu_tv,
            R.id.mine_setting_tv,
            R.id.mine_fatscale_layout,
            R.id.mine_vipservice_iv,
            R.id.mine_vipservice_layout,
            R.id.mine_medal_iv,
            R.id.mine_activitys_layout,
            R.id.mine_collect_layout,
            R.id.mine_order_layout,
            R.id.mine_bindphone_tip_layout,
            R.id.mine_bindphone_tip_close
    })
    public void onClick(View view) {
        // Most entries record an analytics event with a fixed code and then open their screen;
        // entries that need profile data return quietly while personalVO is still null.
        switch (view.getId()) {
            case R.id.mine_tvscan_tv:
                //TV二维码扫描登录
                QJAnalyticsUtils.recordEvent(getActivity(), "4013");
                scan();
                break;
            case R.id.mine_datacenter_layout: //数据仓库
                QJAnalyticsUtils.recordEvent(getActivity(), "4001");
                Utils.jumpUI(view.getContext(), DataCenterActivity.class);
                break;
            case R.id.mine_order_layout: //我的订单
                QJAnalyticsUtils.recordEvent(getActivity(), "4004");
                MyOrderListActivity.launchActivity(view.getContext(), MyOrderListActivity.TYPE_ORDER_CAMP);
                break;
            case R.id.mine_diagnosis_tv:
                //轻加诊断
                String diagnosisUrl = RxService.BASE_H5_URL + "/community/V6/views/diagnosis-app.html?userid=" + applicationEx.getServerId();
                WebViewActivity.launchActivity(getActivity(), diagnosisUrl);
                break;
            case R.id.mine_bodyfile_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4002");
                BodyFileActivity.launchActivity(getActivity());
                break;
            case R.id.mine_property_layout: //我的资产
                QJAnalyticsUtils.recordEvent(getActivity(), "4005");
                PropertyActivity.launchActivity(view.getContext(), PropertyActivity.INDEX_ACCOUNT);
                break;
            case R.id.mine_setting_tv:
                Utils.jumpNewTaskUI(view.getContext(), SettingActivity.class);
                break;
            case R.id.mine_fatscale_layout: //我的体脂秤
                QJAnalyticsUtils.recordEvent(getActivity(), "4003");
                // Marks the fat-scale guide as seen before opening the scale screen, so
                // initToolTip keeps its dot hidden from now on.
                ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_MINE_FATSCALE");
                mine_fatscale_tip_imageview.setVisibility(View.GONE);
                FatScaleMainActivity.launchActivity(getActivity());
                break;
            case R.id.mine_vipservice_iv: //我的训练营
            {
                // Nothing happens until loadCustomerServiceInfo has supplied a non-empty URL.
                if (!StringUtils.isEmpty(campyUrl)) {
                    WebViewActivity.launchActivity(getContext(), campyUrl);
                }
            }
            break;
            case R.id.mine_vipservice_layout: //客服中心
                QJAnalyticsUtils.recordEvent(getActivity(), "4006");
                // Marking this guide as seen also lets onHasNewMessageEvent start showing the
                // service badge, which is held back while the guide is still shown.
                ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_MINE_VIPSERVICE");
                mine_vipservice_tip_imageview.setVisibility(View.GONE);
                MyVipServiceAcitivity.launchActivity(getActivity());
                break;
            // The user-info area and the feed count share one action: both open the user's own
            // personal page, passed as a null user id.
            case R.id.mine_userinfo_layout: //个人中心
            case R.id.mine_feed_count_layout:
                PersonalInfoActivity.launchActivity(view.getContext(), null);
                break;
            case R.id.mine_fans_count_layout: //粉丝列表
                if (personalVO != null)
                    FansAndFollowActivity.launchFansActivity(view.getContext(), personalVO.getUserid(), personalVO.getNickname());
                break;
            case R.id.mine_follow_count_layout: //关注列表
                if (personalVO != null)
                    FansAndFollowActivity.launchFollowActivity(view.getContext(), personalVO.getUserid(), personalVO.getNickname());
                break;
            case R.id.mine_partner_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4007");
                partnerLayoutOnclick(view.getContext());
                break;
            case R.id.mine_kefu_tv:
                CshCenterMainActivity.launchActivity(getActivity());
                break;
            case R.id.mine_bindphone_tip_layout:
                MobileBindingActivity.launchActivity(view.getContext(), false, false);
                break;
            case R.id.mine_bindphone_tip_close:
                mine_bindphone_tip_layout.setVisibility(View.GONE);
                // Saves the per-version dismissal flag that onSupportVisible checks, so the tip
                // stays hidden on later visits in this version.
                appConfig.set("CONF_PERSONAL_BIND_MOBILE" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName, "true");
                break;
            case R.id.mine_weighttagret_tv: //减肥计划
                QJAnalyticsUtils.recordEvent(getActivity(), "4012");
                if (personalVO != null)
                    PlanWeightShowActivity.launchActivity(getActivity(), personalVO.getIntWeight(), personalVO.getTarWeight());
                break;
            case R.id.mine_plan_tv: //查看塑形计划
                QJAnalyticsUtils.recordEvent(getActivity(), "4011");
                if (personalVO == null) {
                    break;
                }
                // An empty plan id opens the "no plan" screen; otherwise the saved plan's detail
                // page opens.
                if (StringUtils.isEmpty(personalVO.getMyPlanId())) {
                    MyPlanEmptyActivity.launchActivity(getActivity());
                } else {
                    GeneratedPlanDetailActivity.launchSharePage(getActivity(), personalVO.getMyPlanId());
                }
                break;
            case R.id.mine_send_feed_btn: //发一条动态
                FeedEditActivity.launchActivity(view.getContext(), null);
                break;
            case R.id.mine_empty_pictures_layout:
                PersonalInfoActivity.launchActivity(view.getContext(), null);
                break;
            case R.id.mine_medal_iv:
                ChallengeMedalListActivity.launchActivity(getActivity());
                break;
            case R.id.mine_activitys_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4010");
                MyQingActivitesActivity.launchActivity(getActivity());
                break;
            case R.id.mine_collect_layout:
                QJAnalyticsUtils.recordEvent(getActivity(), "4009");
                Utils.jumpNewTaskUI(view.getContext(), CollectedActivity.class);
                break;
            default:
                break;
        }


    }


    /**
     * Stores the partner status as the layout tag, PARTNER_STATUS_FIND for an empty partner id and
     * PARTNER_STATUS_VIEW otherwise. It also copies the partner's avatar and id into the stored
     * user record, and creates the partner badge once.
     */
    private void initPartnerStatus() {

        if (personalVO != null) {
            if (StringUtils.isEmpty(personalVO.getPartnerid()))
                mine_partner_layout.setTag(PARTNER_STATUS_FIND);
            else
                mine_partner_layout.setTag(PARTNER_STATUS_VIEW);
            UserModel user = ApplicationEx.getInstance().getCurrentUser();
            user.setPartnerAvatar(personalVO.getPartnerpic());
            user.setPartnerId(personalVO.getPartnerid());
            ApplicationEx.getInstance().getDBService().updateUser(user);
        }

        if (mPartnerMessageBadge == null) {
            mPartnerMessageBadge = new QBadgeView(getContext())
                    .bindTarget(mine_partner_imageview_layout)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(0, true)
                    .setBadgePadding(5, true)
                    .setBadgeBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        }
    }


    /**
     * 陪练
     */

    private void partnerLayoutOnclick(Context context) {
        // Returns without action before the profile has loaded or before a status tag has been
        // set.
        if (personalVO == null) {
            return;
        }
        Object tag = mine_partner_layout.getTag();
        if (tag == null) {
            return;
        }
        // The tag holds an Integer, so it is read back through its string form; a tag of 1, for
        // example, needs a login and then opens the partner router.
        int status = Integer.valueOf(mine_partner_layout.getTag().toString());
        // All statuses except the personal-page one require a logged-in user; when Utils.isLogin
        // returns false the tap is dropped here.
        if (status != PARTNER_STATUS_VIEW_PERSONALPAGE) {
            if (!Utils.isLogin(context)) {
                return;
            }
        }
        if (status == PARTNER_STATUS_FIND || status == PARTNER_STATUS_VIEW) {
            ParterRouterPath.launchMyPartner();
        } else if (status == PARTNER_STATUS_VIEW_PERSONALPAGE) {
            PersonalInfoActivity.launchActivity(context, personalVO.getPartnerid());
        }
    }

    /**
     * 加载我的最新图片
     */
    public void loadPics() {
        // Requests the first page of feed pictures, giving the profile's user id as both the feed
        // owner and the requester; mGetFeedPicHandler handles the reply. It reads personalVO
        // without a null check, and bindData only calls it once that check has passed.
        RequestParams params = new RequestParams();
        params.put("page", 1);
        params.put("feeduserid", personalVO.getUserid());
        params.put("userid", personalVO.getUserid());
        ApplicationEx.getInstance().getServiceHelper().getMyService().getFeedPic(mGetFeedPicHandler, params);
    }

    /**
     * 设置默认adapter
     */
    private FixedPhotoImageAdapter getPicAdapter(List<String> tempList, List<String> bigImgList) {
        // The two lists are index-aligned, thumbnails for the grid and full URLs set as the large
        // images. A photo tap ignores its position and opens the user's own personal page.
        mPhotoImageAdapter = new FixedPhotoImageAdapter(getContext(),
                tempList,
                MAX_PHOTO_SHOW_NUM,
                new FixedPhotoImageAdapter.AdapterClickListener() {
                    @Override
                    public void onPhotoClickListener(View view, int position) {
                        PersonalInfoActivity.launchActivity(getActivity(), null);
                    }
                });
        mPhotoImageAdapter.setBigImgs(bigImgList);
        return mPhotoImageAdapter;
    }

    @RxBusReact(clazz = MessageCountVO.class, tag = "TAG_EVENT_ONHASNEWWMESSAGE")
    public void onHasNewMessageEvent(MessageCountVO messageCountVO, String tag) {
        // Only handled while the fragment is shown and visible to the user; events that arrive
        // while hidden are dropped and do not update the badges.
        if (this.isVisible() && this.getUserVisibleHint()) {
            int newMessageCount = messageCountVO.getAccSerUnreadCount();
            // Any positive service count is replaced by -1, so the badge does not show the number;
            // for example, 5 unread becomes -1 while 0 stays 0.
            if (newMessageCount > 0) newMessageCount = -1;
            if (mServiceMessageBadge != null) {
                // The service badge is updated only once the vip-service guide has been marked as
                // seen, so the guide dot and the badge are never set together.
                if (!ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_MINE_VIPSERVICE")) {
                    mServiceMessageBadge.setBadgeNumber(newMessageCount);
                }
            }
            if (mPartnerMessageBadge != null) {
                // The same variable is reused for the partner-apply count, which is passed to the
                // partner badge unchanged.
                newMessageCount = messageCountVO.getPartnerapply();
                mPartnerMessageBadge.setBadgeNumber(newMessageCount);
            }
        }

    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_PERSONAL_FRAGMENT)
    public void refreshAfterDetePhoto(boolean isRefresh, String tag) {
        if (isRefresh) {
            loadUserPageInfo();
        }
    }

    /**
     * Asks for camera permission first; when granted it opens the scanner with REQUEST_CODE_SCAN,
     * otherwise it shows a toast asking for camera access.
     */
    private void scan() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA).subscribe((granted) -> {
            if (granted) { // Always true pre-M
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            } else {
                // Oups permission denied
                ToastUtils.showShort(R.string.permission_access_camera);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result for the scan request is handled; a cancelled scan or another
        // request code leaves the screen as it is.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            String s = data.getStringExtra(DECODED_CONTENT_KEY);
            // Logs only the length of the decoded text, or 0 when it is null, not the text itself.
            LogUtils.i("MineScan", "解码结果： \n" + (s == null ? 0 : s.length()));

            // Text containing either marker is treated as a TV login code and needs the user's
            // confirmation before it is sent; any other text shows a toast saying the data does
            // not exist or has expired.
            if (s.contains("com.callelia.fitness") || s.contains("sytuuid")) {
                final CommonTipsDialog dialog = new CommonTipsDialog(getActivity());
                dialog.setTipsContent("是否授权轻+ TV登录？");
                dialog.setCancleMsg("取消");
                dialog.setConfirmMsg("登录");
                dialog.setOnPositiveListener((v) -> {
                    dialog.dismiss();
                    // The progress dialog opened here is closed by mValidationHttpResponseHandler
                    // on both success and failure.
                    showProgressDialog();
                    applicationEx.getServiceHelper().getMyService().qrCodeTvLogin(getActivity(), s, mValidationHttpResponseHandler);
                });
                dialog.setOnNegativeListener((v) -> {
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                dismissProgressDialog();
                ToastUtil.show("数据不存在或已过期");
            }
        }
    }

    /**
     * Completes the TV login flow started in onActivityResult: on success it shows a success
     * toast, on failure the server's error message, and in both cases it closes the progress
     * dialog.
     */
    ValidationHttpResponseHandler mValidationHttpResponseHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            ToastUtil.show("登录成功！");
            dismissProgressDialog();
        }

        @Override
        public void onFailure(int ret, String errMessage, String responseString) {
            super.onFailure(ret, errMessage, responseString);
            dismissProgressDialog();
            ToastUtil.show(errMessage);
        }
    };


    /**
     * Reply handler for loadPics. An empty or missing list shows the empty-pictures hint and the
     * divider line; otherwise it shows up to MAX_PHOTO_SHOW_NUM pictures in a four-column grid.
     */
    private NaturalHttpResponseHandler mGetFeedPicHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            List<FeedPicVO> picVOS = JSON.parseArray(result.getData(), FeedPicVO.class);
            if (Utils.isListEmpty(picVOS)) {
                mine_empty_pictures_layout.setVisibility(View.VISIBLE);
                mine_pictures_gv.setVisibility(View.GONE);
                mine_pictures_line.setVisibility(View.VISIBLE);
            } else {
                mine_empty_pictures_layout.setVisibility(View.GONE);
                mine_send_feed_btn.setVisibility(View.GONE);
                List<String> tempList = new ArrayList<String>();
                List<String> bigImgList = new ArrayList<String>();
                // Caps the list at MAX_PHOTO_SHOW_NUM: seven pictures give a size of 4, while two
                // pictures give 2.
                int size = picVOS.size() >= MAX_PHOTO_SHOW_NUM ? MAX_PHOTO_SHOW_NUM : picVOS.size();
                for (int i = 0; i < size; i++) {
                    FeedPicVO item = picVOS.get(i);
                    tempList.add(item.getThumbnail());
                    bigImgList.add(item.getUrl());
                }
                mine_pictures_line.setVisibility(View.GONE);
                mine_pictures_gv.setNumColumns(4);
                mine_pictures_gv.setVisibility(View.VISIBLE);
                mine_pictures_gv.setAdapter(getPicAdapter(tempList, bigImgList));
                // Taps on the grid's blank area also open the user's own personal page, matching
                // what a photo tap does.
                mine_pictures_gv.setOnTouchBlankPositionListener(event -> {
                    PersonalInfoActivity.launchActivity(getContext(), null);
                });
            }
        }

        @Override
        public void onFailure(int statusCode, String error_msg, String responeString) {
            super.onFailure(statusCode, error_msg, responeString);
        }
    };
}
