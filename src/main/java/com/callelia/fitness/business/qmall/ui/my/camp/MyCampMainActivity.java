/*
 * Shows one weight-loss camp to its member, using the MyCampListDto passed in the intent extras.
 * It builds a pull-to-zoom scroll view from three inflated layouts: a header with the user, coach
 * and supervisor, a zoom image, and a content area. A radio group swaps a PK list fragment and a
 * course list fragment in one container. A single tab bar view moves between the content area and
 * a pinned head container as the scroll passes a threshold derived from screen width. The
 * mini-program button opens WeChat only when the stored bind status lists WeChat; otherwise a tips
 * dialog offers account binding, and its buttons report back through onClick.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCourseListFragment2;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.PKListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.views.ReportToastPopWindow;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseDetailDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.InstructorListDto;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;
import com.callelia.fitness.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the scroll listener, which moves the tab bar, and as the click listener for the
 * mini-program button and for both buttons of the tips dialog, which is created with this as its
 * listener.
 */
public class MyCampMainActivity extends BaseActivity implements PullToZoomScrollViewEx.OnScrollListener, View.OnClickListener {

    /**
     * MyCampMainActivity_ViewBinding assigns this and tabInHeadLayout; every other view field here
     * is looked up from layouts inflated in initScrollView.
     */
    PullToZoomScrollViewEx mPullToZoomScrollViewEx;


    RadioGroup radioGroup;
    /**
     * Both fragments are created on first use and then kept, so switching tabs back reuses the
     * same instance.
     */
    private PKListFragment pkFragment;
    private MyCourseListFragment2 courseFragment;

    RadioButton pkRadioButton;
    RadioButton courseRadioButton;

    /**
     * One inflated view that is always parented by either tabInContentLayout or tabInHeadLayout,
     * never both.
     */
    RelativeLayout tabLayout;
    LinearLayout tabInHeadLayout;
    LinearLayout tabInContentLayout;

    ImageView headerImageView;

    private MyCampListDto myCampListDto;

    private int headerHeight;
    private float changeTitleStatusHeight;

    /**
     * Stays 1 when the intent carries no extras; otherwise taken from the DTO.
     */
    private int weekNum = 1;
    private String campId;

    private String coachName = "";
    private String supervisorName = "";
    ImageView mCoachImageView;
    ImageView mSupervisorImageView;
    private ReportToastPopWindow reportToastPopWindow;
    TextView mCoachNameTextView;
    TextView mSupervisorNameTextView;
    ImageView mUserIconImageView;
    LinearLayout mCampCoachIconLayout;
    LinearLayout mCampSupervisorIconLayout;
    TextView mSeeMyCampDataBtn;//查看或编辑入营资料
    private boolean isFillIn = false;

    private String phase;
    /**
     * Replaced by the DTO's list, which may be null; initView checks for both null and empty.
     */
    private List<InstructorListDto> instructorListDto = new ArrayList<>();

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // initView later replaces this title with the camp phase.
        mTitleBar.setTitleMainText("减肥营");
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_ruyingshouce);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.launchActivity(MyCampMainActivity.this,URLs.QMALL_HANDBOOK);
            }
        });
    }

    private int type;
    private int courseType;
    private String orderno;
    @Override
    protected void init(Bundle state) {
        super.init(state);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_camp_main;
    }

    /**
     * Order matters: the extras must be read before the fragments are built from them,
     * initScrollView must run first because it looks up radioGroup and the header views, and
     * initView fills those views last.
     */
    protected void init() {

        // Without extras, the defaults stay: weekNum 1, type and courseType 0, and campId, phase
        // and orderno null.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            myCampListDto = (MyCampListDto) bundle.getSerializable("myCampListDto");
            type = myCampListDto.getType();
            courseType = myCampListDto.getCourseType();
            weekNum = myCampListDto.getWeekNum();
            campId = myCampListDto.getId();
            phase = myCampListDto.getPhase();
            isFillIn = myCampListDto.isFillIn();
            orderno = myCampListDto.getOrderNo();
            instructorListDto = myCampListDto.getInstructorListDto();

        }

        initScrollView();
        initRadioGroup();
        initView();
    }


    private void initScrollView() {
        // Inflated with a null parent because the scroll view attaches them through setHeaderView,
        // setZoomView and setScrollContentView.
        View headView = LayoutInflater.from(this).inflate(R.layout.qm_activity_my_camp_main_head, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.qm_activity_my_camp_main_content, null, false);
        View headContentView = LayoutInflater.from(this).inflate(R.layout.qm_activity_my_camp_main_zoom, null, false);
        // 获取View
        mSupervisorNameTextView = (TextView) headView.findViewById(R.id.camp_supervisor_name_textview);
        mCoachNameTextView = (TextView) headView.findViewById(R.id.camp_coach_name_textview);
        //用户头像
        mUserIconImageView = (ImageView) headView.findViewById(R.id.user_icon_imageview);
        mCoachImageView = (ImageView) headView.findViewById(R.id.camp_coach_icon_imageview);
        mSupervisorImageView = (ImageView) headView.findViewById(R.id.camp_supervisor_icon_imageview);
        mSeeMyCampDataBtn = (TextView) headView.findViewById(R.id.see_my_camp_data_btn);
        mCampSupervisorIconLayout = (LinearLayout) headView.findViewById(R.id.camp_supervisor_icon_layout);
        mCampCoachIconLayout = (LinearLayout) headView.findViewById(R.id.camp_coach_icon_layout);

        // Inflated detached; addTabInContentAndRemoveFromHead gives it its first parent at the end
        // of this method.
        tabLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.qm_my_camp_main_tab_layout, null, false);
        tabInContentLayout = (LinearLayout) contentView.findViewById(R.id.qm_camp_main_content_tab_layout);
        headerImageView = (ImageView) headContentView.findViewById(R.id.header_img);
        radioGroup = (RadioGroup) tabLayout.findViewById(R.id.qm_camp_main_radiogroup);
        pkRadioButton = (RadioButton) tabLayout.findViewById(R.id.qm_camp_main_pk_radiobtn);

        courseRadioButton = (RadioButton) tabLayout.findViewById(R.id.qm_camp_main_course_radiobtn);

        mPullToZoomScrollViewEx.setHeaderView(headView);
        mPullToZoomScrollViewEx.setZoomView(headContentView);
        mPullToZoomScrollViewEx.setScrollContentView(contentView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        // The header keeps a 3:2 ratio, so its height is width * 6 / 9.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenWidth / 9.0F * 6.0F));
        mPullToZoomScrollViewEx.setHeaderLayoutParams(headerParams);

        headerImageView.setBackgroundColor(Color.parseColor("#2C2826"));
        // Scroll threshold base is the header height, width * 6 / 9. For example, 1080 px gives
        // 720.
        headerHeight = (int) (mScreenWidth / 9.0F * 6.0F);
        // The tab pins once the scroll passes the header height minus dip2px(50). For example, 720
        // - 150 = 570 when dip2px returns 150.
        changeTitleStatusHeight = headerHeight - DisplayUtils.dip2px(this, 50.0F);
        // From here on, onScroll receives currentY and repositions the tab bar.
        mPullToZoomScrollViewEx.setOnScrollListener(this);

        // The tab bar starts inside the content area, below the header.
        addTabInContentAndRemoveFromHead();
    }


    /**
     * A view may have only one parent, so the tab bar is detached before it is added.
     * removeAllViews clears every child of that parent, not just the tab bar. onScroll calls this
     * on every scroll event, so the bar is re-added even when it is already in place.
     */
    private void addTabInContentAndRemoveFromHead() {

        if (tabInContentLayout == null) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) tabLayout.getParent();
        if(viewGroup != null){
            viewGroup.removeAllViews();
        }

        tabInContentLayout.addView(tabLayout);
    }

    /**
     * 添加PKTab条到头部
     */
    private void addTabInHeadAndRemoveFromContent() {

        if (tabInContentLayout == null) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) tabLayout.getParent();
        if(viewGroup != null){
            viewGroup.removeAllViews();
        }

        // tabInHeadLayout is the pinned container supplied by the view binding.
        tabInHeadLayout.addView(tabLayout);
    }

    /**
     * The PK tab is shown first. Each later check change replaces the container's content with the
     * fragment that matches the checked button; unknown ids do nothing.
     */
    private void initRadioGroup() {


        pkFragment = PKListFragment.newInstance(weekNum,campId,type,courseType);
        showStatusView(pkFragment,"PKListFragment");

        radioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            switch (id) {
                case R.id.qm_camp_main_pk_radiobtn:
                    if (pkFragment == null) {
                        pkFragment = PKListFragment.newInstance(weekNum,campId,type,courseType);
                    }
                    showStatusView(pkFragment,"PKListFragment");

                    break;
                case R.id.qm_camp_main_course_radiobtn:
                    if (courseFragment == null) {
                        // The course fragment receives the whole DTO, while the PK fragment
                        // receives only week, camp id, type and course type.
                        courseFragment = MyCourseListFragment2.newInstance(MyCampMainActivity.this,myCampListDto);
                    }
                    showStatusView(courseFragment,"MyCourseListFragment");

                    break;
                default:
                    break;
            }
            fragmentTransaction.commitAllowingStateLoss();
        });
    }


    /*************
     * 初始化各状态view
     *************/
    private void showStatusView(Fragment fragment, String tag) {
        // replace removes whatever fragment is in the container. commitAllowingStateLoss lets the
        // commit run even after the state is saved, at the cost of the change being lost if the
        // activity is restored.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.qm_camp_main_content_fragment, fragment,tag);
        ft.commitAllowingStateLoss();
    }


    public void showReportToast(CourseDetailDto courseDetailDto) {
        // 只在首次创建弹窗时提示
        if (reportToastPopWindow == null) {
            this.reportToastPopWindow = new ReportToastPopWindow(this);
            // Anchored to the title bar; the text embeds the unread report count.
            reportToastPopWindow.showMsg("您当前有" + courseDetailDto.getReportCount() + "条未读教练报告", courseDetailDto.getCustomerCourseId(),mTitleBar);
        }
    }



    /**
     * The coach and supervisor fields are still empty here, so the first two texts are blank until
     * the instructor loop or the fallback branch fills them.
     */
    private void initView(){
        // coachName：会员所对应的教练名称
        // supervisorName：会员所对应的督导名称
        mSupervisorNameTextView.setText("" + supervisorName);
        mCoachNameTextView.setText("" + coachName);
        mTitleBar.setTitleMainText(phase + "");
        mSeeMyCampDataBtn.setText(isFillIn?"查看入营资料":"编辑入营资料");
        UserModel userModel = applicationEx.getCurrentUser();

        StImageUtils.loadRoundUserAvatar(MyCampMainActivity.this, userModel.getGender(), userModel.getAvatarUrl(), mUserIconImageView);

        // Type 1 fills the supervisor slot and type 2 the coach slot, and other types are skipped.
        // A later entry of the same type overwrites an earlier one. A tap on the avatar opens the
        // profile only when the userId is non-empty.
        if (instructorListDto != null && instructorListDto.size()!=0) {
            for (int i = 0; i <instructorListDto.size(); i++) {
                final InstructorListDto info = instructorListDto.get(i);
                /**
                 * 教练类型：1督导，2教练
                 */
                if(info.getType() == 1){ //督导
                    StImageUtils.loadRoundUserAvatar(this, null, info.getPic(), mSupervisorImageView);
                    mSupervisorNameTextView.setText("督导:"+ info.getName());
                    if(!StringUtils.isEmpty(info.getUserId())){
                        mSupervisorImageView.setOnClickListener(v -> PersonalInfoActivity.launchActivity(this, info.getUserId()));
                    }
                }else if(info.getType() == 2){   //教练
                    StImageUtils.loadRoundUserAvatar(this, null, info.getPic(), mCoachImageView);
                    mCoachNameTextView.setText("教练:"+ info.getName());
                    if(!StringUtils.isEmpty(info.getUserId())){
                        mCoachImageView.setOnClickListener(v -> PersonalInfoActivity.launchActivity(this, info.getUserId()));
                    }
                }
            }
        }else{
            // A null or empty instructor list shows generic labels and a placeholder icon in both
            // slots.
            mSupervisorNameTextView.setText("督导");
            mCoachNameTextView.setText("教练");
            mSupervisorImageView.setBackgroundResource(R.drawable.qm_no_coach_icon);
            mCoachImageView.setBackgroundResource(R.drawable.qm_no_coach_icon);
        }

        mSeeMyCampDataBtn.setOnClickListener(v -> {
            // The form URL is built from the server id, the order number and the camp type as
            // text. The isFillIn flag only changes the label above, not the target.
            WebViewActivity.launchActivity(MyCampMainActivity.this,applicationEx.getServiceHelper().getQMallService().getDataInputFormH5(applicationEx.getServerId(),orderno,String.valueOf(type)));
        });

    }


    @Override
    public void onScroll(float currentY) {
        // For example, with a threshold of 570, a currentY of 600 pins the tab bar to the head,
        // and a currentY of 500 puts it back in the content area.
        if (currentY >= changeTitleStatusHeight) {
            addTabInHeadAndRemoveFromContent();
        } else {
            addTabInContentAndRemoveFromHead();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.qmall_my_camp_main_xiaochengxu_button://跳转微信小程序

                // The bind status is a JSON array of LoginWayVO. WeChat counts as bound when any
                // entry's loginway is exactly "byweixin".
                String bindStatus = AppConfig.getAccountBindStatus(applicationEx);
                LogUtils.i(bindStatus);
                List<LoginWayVO> loginWayVOList = JSON.parseArray(bindStatus, LoginWayVO.class);
                // 检查是否已绑定微信
                boolean weiXinStates=false;
                for (LoginWayVO loginWayVO : loginWayVOList) {
                    if (loginWayVO.getLoginway().equals("byweixin")){
                        weiXinStates=true;
                    }
                }

                if (weiXinStates) {
                    IWXAPI api = WXAPIFactory.createWXAPI(MyCampMainActivity.this, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_WX_MINI_PROGRAM_ID";  // 填小程序原始id
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }else {
                    // The dialog is built once and reused. Its confirm and cancel buttons arrive
                    // back in this same switch.
                    if(mTipsDialog==null){
                        mTipsDialog = AlertDialogUtil.getCommonTipsDialog(MyCampMainActivity.this,"","打开小程序需要您绑定微信账号，是否绑定微信？","绑定微信","取消", this);
                    }
                    mTipsDialog.show();
                }
                break;
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                // The dialog is dismissed first, then the account binding screen is opened so the
                // user can link WeChat.
                AccountBindingActivity.launchActivity(this);
                break;
        }
    }
    private CommonTipsDialog mTipsDialog;


}
