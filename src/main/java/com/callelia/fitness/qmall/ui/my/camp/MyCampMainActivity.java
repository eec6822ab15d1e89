/*
 * Shows one training camp's detail screen, built from a MyCampListDto passed in the intent extras.
 * The screen is a pull-to-zoom scroll view whose header shows the user, supervisor and coach
 * avatars. Its content area holds a tab bar that switches between a PK list fragment and a course
 * list fragment. init reads the extras, builds the scroll view, wires the tabs and fills the
 * header, in that order, because the RadioGroup and header views exist only after initScrollView
 * inflates them. As the content scrolls, onScroll moves the single tab bar view between the
 * content and a layout under the title, so it sticks to the top.
 */
package com.callelia.fitness.qmall.ui.my.camp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qmall.ui.my.camp.fragment.MyCourseListFragment2;
import com.callelia.fitness.qmall.ui.my.camp.fragment.PKListFragment;
import com.callelia.fitness.qmall.ui.my.camp.views.ReportToastPopWindow;
import com.callelia.fitness.qmall.ui.my.camp.vo.CourseDetailDto;
import com.callelia.fitness.qmall.ui.my.camp.vo.InstructorListDto;
import com.callelia.fitness.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCampMainActivity extends BaseActivity implements View.OnClickListener, PullToZoomScrollViewEx.OnScrollListener {

    @BindView(R.id.title_right)
    TextView mRightBtn;

    @BindView(R.id.title_textView)
    TextView mTitleTextView;

    @BindView(R.id.qmall_my_camp_main_head_tab_layout)
    LinearLayout tabInHeadLayout;

    @BindView(R.id.title_left)
    TextView mLeftBtn;

    @BindView(R.id.qmall_title_layout)
    RelativeLayout mTitleLayout;

    @BindView(R.id.qm_my_camp_main_registered_scrollview)
    PullToZoomScrollViewEx mPullToZoomScrollViewEx;

    //tabLayout
    RelativeLayout tabLayout;
    LinearLayout tabInContentLayout;
    RadioGroup radioGroup;
    RadioButton pkRadioButton;
    RadioButton courseRadioButton;

    //head view
    TextView mSeeMyCampDataBtn;
    ImageView mUserIconImageView;

    //zoom view
    ImageView headerImageView;

    /**
     * Both fragments are created lazily and then kept, so switching back to a tab reuses the same
     * instance.
     */
    private PKListFragment pkFragment;
    private MyCourseListFragment2 courseFragment;
    private ReportToastPopWindow reportToastPopWindow;

    private int headerHeight;
    /**
     * Scroll offset in pixels at which the tab bar moves into the head layout; set in
     * initScrollView.
     */
    private float changeTitleStatusHeight;
    /**
     * Camp type from the DTO, passed to the PK fragment and used in the data-input page URL.
     */
    private int type;
    private int courseType;
    private String campId;
    private String phase;//哪期
    private String coachName = "";//教练
    private String supervisorName = "";//督导
    private int weekNum = 1;
    private boolean isFillIn = false;
    private String orderno;

    private MyCampListDto myCampListDto;
    private List<InstructorListDto> instructorListDto = new ArrayList<>();//存放督导，教练集合

    LinearLayout mCampSupervisorIconLayout;
    LinearLayout mCampCoachIconLayout;
    ImageView mSupervisorImageView;
    ImageView mCoachImageView;

    TextView mCoachNameTextView;
    TextView mSupervisorNameTextView;

    /**
     * 布局ID
     *
     * @return int
     */
    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_my_camp_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Runs after the base class has set up the activity, which presumably includes binding the
        // @BindView fields that the init steps below use.
        init();
    }

    protected void init() {

        Bundle bundle = getIntent().getExtras();
        // Without extras, the fields keep their defaults: weekNum 1, an empty instructor list, and
        // null campId, phase and orderno. With extras, the code expects a MyCampListDto under the
        // "myCampListDto" key.
        if (bundle != null) {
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
        // The order is required: initRadioGroup needs the radioGroup found in initScrollView, and
        // initView needs the header views found there.
        initScrollView();
        initRadioGroup();
        initView();
    }

    /**
     * 1.初始化ScrollView
     */
    private void initScrollView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.qm_activity_my_camp_main_head, null, false);
        View zoomView = LayoutInflater.from(this).inflate(R.layout.qm_activity_my_camp_main_zoom, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.qm_activity_my_camp_main_content, null, false);

        mSupervisorNameTextView = (TextView) headView.findViewById(R.id.camp_supervisor_name_textview);
        mCoachNameTextView = (TextView) headView.findViewById(R.id.camp_coach_name_textview);
        mUserIconImageView = (ImageView) headView.findViewById(R.id.user_icon_imageview);
        mCoachImageView = (ImageView) headView.findViewById(R.id.camp_coach_icon_imageview);
        mSupervisorImageView = (ImageView) headView.findViewById(R.id.camp_supervisor_icon_imageview);
        mSeeMyCampDataBtn = (TextView) headView.findViewById(R.id.see_my_camp_data_btn);

        mCampSupervisorIconLayout = (LinearLayout) headView.findViewById(R.id.camp_supervisor_icon_layout);
        mCampCoachIconLayout = (LinearLayout) headView.findViewById(R.id.camp_coach_icon_layout);

        // The tab bar is inflated on its own with no parent, so it can later be added to either
        // the content or the head layout.
        tabLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.qm_my_camp_main_tab_layout, null, false);
        tabInContentLayout = (LinearLayout) contentView.findViewById(R.id.qm_camp_main_content_tab_layout);

        headerImageView = (ImageView) zoomView.findViewById(R.id.header_img);
        radioGroup = (RadioGroup) tabLayout.findViewById(R.id.qm_camp_main_radiogroup);
        pkRadioButton = (RadioButton) tabLayout.findViewById(R.id.qm_camp_main_pk_radiobtn);
        courseRadioButton = (RadioButton) tabLayout.findViewById(R.id.qm_camp_main_course_radiobtn);

        mPullToZoomScrollViewEx.setHeaderView(headView);
        mPullToZoomScrollViewEx.setZoomView(zoomView);
        mPullToZoomScrollViewEx.setScrollContentView(contentView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;

        // The header is full screen width and two thirds of that as height, the same ratio
        // headerHeight uses below.
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (mScreenWidth / 9.0f * 6));

        mPullToZoomScrollViewEx.setHeaderLayoutParams(headerLayoutParams);

        headerImageView.setBackgroundColor(Color.parseColor("#2C2826"));

        // The stick threshold uses the header's 6/9 ratio. For example, 1080 px wide gives 720,
        // and the threshold is that minus dip2px(50).
        headerHeight = (int) (mScreenWidth / 9.0f * 6);

        changeTitleStatusHeight = headerHeight - DisplayUtils.dip2px(this, 50f);

        mPullToZoomScrollViewEx.setOnScrollListener(this);
        // The tab bar starts inside the scrolling content.
        addTabInContentAndRemoveFromHead();
    }

    /**
     * 设置tab在content中
     */
    private void addTabInContentAndRemoveFromHead() {
        if (tabInContentLayout != null) {
            ViewGroup parent = (ViewGroup) tabLayout.getParent();
            if (parent != null) {
                // A View can have only one parent, and addView fails if it already has one.
                // Clearing the current parent detaches the tab bar, and also anything else in that
                // container, before it is re-added.
                parent.removeAllViews();
            }
            tabInContentLayout.addView(tabLayout);
        }
    }

    /**
     * 设置tab在head中
     */
    private void addTabInHeadAndRemoveFromContent() {
        if (tabInContentLayout != null) {
            ViewGroup parent = (ViewGroup) tabLayout.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            // Runs on every onScroll call past the threshold; the removal above makes repeated
            // calls leave exactly one copy in the head layout.
            tabInHeadLayout.addView(tabLayout);
        }
    }

    /**
     * 2.初始化RadioGroup
     */
    private void initRadioGroup() {
        //默认加载PkFragment
        pkFragment = PKListFragment.newInstance(weekNum, campId, type,courseType);
        // The PK tab is shown first, before any radio button change is received.
        showStatusView(pkFragment, "PKListFragment");
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            switch (checkedId) {
                case R.id.qm_camp_main_pk_radiobtn://PK
                    if (pkFragment == null) {
                        pkFragment = PKListFragment.newInstance(weekNum, campId, type,courseType);
                    }
                    showStatusView(pkFragment, "PKListFragment");
                    break;
                case R.id.qm_camp_main_course_radiobtn://课程
                    if (courseFragment == null) {
                        // The course fragment gets the whole DTO, unlike the PK fragment, which
                        // gets individual fields.
                        courseFragment = MyCourseListFragment2.newInstance(this, myCampListDto);
                    }
                    showStatusView(courseFragment, "MyCourseListFragment");
                    break;
            }
            fragmentTransaction.commitAllowingStateLoss();
        });
    }

    private void showStatusView(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //这里 tag 也可以不写的，主要用于 FragmentActivity 的 getSupportFragmentManager().findFragmentByTag("tag") 查找
        ft.replace(R.id.qm_camp_main_content_fragment, fragment, tag);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost that the change may be lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * 弹出报告提醒框
     */
    public void showReportToast(CourseDetailDto courseDetailDto) {
        // The pop window is created and shown only on the first call; while the field holds it,
        // later calls change nothing.
        if (reportToastPopWindow == null) {
            reportToastPopWindow = new ReportToastPopWindow(this);
            reportToastPopWindow.showMsg("您当前有" + courseDetailDto.getReportCount() + "条未读教练报告", courseDetailDto.getCustomerCourseId(), mTitleLayout);
        }
    }

    /**
     * 3.初始化视图
     */
    private void initView() {

        //督导名称
        mSupervisorNameTextView.setText(supervisorName + "");
        //教练名称
        mCoachNameTextView.setText(coachName + "");
        //设置期数标题
        mTitleTextView.setText(phase + "");

        // isFillIn selects the label: with entry data already filled in the button reads as view,
        // otherwise as edit.
        mSeeMyCampDataBtn.setText(isFillIn ? "查看入营资料" : "编辑入营资料");

        UserModel user = applicationEx.getCurrentUser();
        GlideUtil.loadRoundUserAvatar(this, user.getGender(), user.getAvatarUrl(), mUserIconImageView);

        // With no instructors, both slots get generic labels and the no-coach drawable in place of
        // avatars.
        if (instructorListDto == null || instructorListDto.size() == 0) {
            mSupervisorNameTextView.setText("督导");
            mCoachNameTextView.setText("教练");
            mSupervisorImageView.setBackgroundResource(R.drawable.qm_no_coach_icon);
            mCoachImageView.setBackgroundResource(R.drawable.qm_no_coach_icon);
        } else {
            for (int i = 0; i < instructorListDto.size(); i++) {
                final InstructorListDto vo = instructorListDto.get(i);
                // Entries of type 1 fill the supervisor slot and type 2 the coach slot; any other
                // type is ignored. If two entries share a type, the later one overwrites the
                // earlier one's picture, name and click listener.
                if (vo.getType() == 1) {
                    GlideUtil.loadRoundUserAvatar(this,null, vo.getPic(), mSupervisorImageView);
                    mSupervisorNameTextView.setText("督导:" + vo.getName());
                    // The avatar opens a profile only when the entry has a user id; otherwise it
                    // stays without a click listener.
                    if (!StringUtils.isEmpty(vo.getUserId())) {
                        mSupervisorImageView.setOnClickListener(view -> {
                            PersonalInfoActivity.launchActivity(this, vo.getUserId());
                        });
                    }
                } else if (vo.getType() == 2) {
                    GlideUtil.loadRoundUserAvatar(this,null, vo.getPic(), mCoachImageView);
                    mCoachNameTextView.setText("教练:" + vo.getName());
                    if (!StringUtils.isEmpty(vo.getUserId())) {
                        mCoachImageView.setOnClickListener(view -> {
                            PersonalInfoActivity.launchActivity(this, vo.getUserId());
                        });
                    }
                }
            }
        }

        mSeeMyCampDataBtn.setOnClickListener(view -> {
            // The page URL is built from the server id, the order number and the camp type, then
            // opened in the web view activity.
            String url = applicationEx.getServiceHelper().getQMallService().getDataInputFormH5(applicationEx.getServerId(), orderno, String.valueOf(type));
            X5WebViewActivity.launchActivity(this, url);
        });
    }

    @Override
    public void onScroll(float scrollY) {

        float scrollRatio = scrollY / changeTitleStatusHeight;

        // Example: if the threshold works out to 570 px, a scrollY of 600 pins the tab bar under
        // the title, and scrolling back to 500 returns it to the content.
        if (scrollY >= changeTitleStatusHeight) {
            //tab粘在顶部
            addTabInHeadAndRemoveFromContent();
        } else {
            //tab恢复到内容中
            addTabInContentAndRemoveFromHead();
        }
    }

    @OnClick({
            R.id.title_left,
            R.id.title_right,
            R.id.camp_list_textView,
    })
    @Override
    public void onClick(View view) {

        // title_left closes this screen, title_right opens the handbook page in the web view, and
        // camp_list_textView opens the camp list activity.
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right://手册
                X5WebViewActivity.launchActivity(this, URLs.QMALL_HANDBOOK);
                break;
            case R.id.camp_list_textView://训练营列表
                Utils.jumpUI(this, MyCampListActivity.class, false, false);
                break;
        }
    }
}
