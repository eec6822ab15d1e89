/*
 * Shows five service pages in a ViewPager tied to a TabLayout under a collapsing AppBarLayout, and
 * swaps the app bar's header section, left shortcut and background to match the selected tab. init
 * registers the fragment on RxBus, loads a font from assets, then builds the tabs and the app bar,
 * and onDestroyView unregisters it again. Three RxBus handlers, keyed by the TAG_EVENT constants,
 * fill the diet, clock-in and course headers from posted DTOs and attach their click actions. The
 * course handler stores the latest YueZhiDTO and drops the cached description dialog, so the next
 * dialog is built from the new data.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7BonusDetailActivity;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.teacher.ThreeDayOnLineActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiClockActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBonusChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiDTO;
import com.callelia.fitness.qingplus.widget.AppBarStateChangeListener;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServeMainFragment extends BaseFragment{
    public static final String TAG_EVENT_ONINITSERVECLOCKINVIEW = "TAG_EVENT_ONINITSERVECLOCKINVIEW";
    public static final String TAG_EVENT_ONINITSERVEDIETVIEW = "TAG_EVENT_ONINITSERVEDIETVIEW";
    public static final String TAG_EVENT_ONINITSERVECOURSEVIEW = "TAG_EVENT_ONINITSERVECOURSEVIEW";
    /**
     * View fields are dereferenced directly by initTab and initAppBar, so they must be bound
     * before init runs or those calls throw NullPointerException.
     */
    AppBarLayout app_bar_layout;
    ImageView serve_main_left_iv;
    TextView serve_main_left_tv;
    LinearLayout serve_main_left_layout;
    ImageView serve_main_customer_iv;
    RelativeLayout serve_main_day_layout;
    TextView serve_main_day_tv;
    TabLayout tab_layout;
    ViewPager view_pager;
    //第一个页面
    RelativeLayout serve_main_index_layout;
    /**
     * Clicking this area opens ThreeDayOnLineActivity; the listener is attached in initAppBar.
     */
    RelativeLayout serve_main_index_three_layout;
    //第二个页面
    LinearLayout serve_main_sport_layout;
    LinearLayout serve_main_sport_count_layout;
    TextView serve_main_sport_day_tv;
    TextView serve_main_sport_count_tv;
    Button serve_main_sport_center_btn;
    //第三个页面
    LinearLayout serve_main_diet_layout;
    ImageView serve_main_diet_clock_iv;
    //第四个页面
    LinearLayout serve_main_clockin_layout;
    TextView serve_main_clockin_count_tv;
    TextView serve_main_clockin_percent_tv;
    Button serve_main_clockin_detail_btn;
    LinearLayout serve_main_clockin_question_layout;
    //第五个页面
    LinearLayout serve_main_course_layout;
    TextView serve_main_course_count_tv;
    Button serve_main_course_desc_btn;

    /**
     * Filled by ServeMainFragment_MembersInjector.injectMembers from its provider.
     */
    @Inject
    VipServeService vipServeService;
    /**
     * List order fixes the tab positions 0 to 4 that the tab listener and setAppBarBackground
     * branch on.
     */
    private List<Fragment> fragmentList;
    /**
     * Created in init before initAppBar applies it to the clock-in and course counters.
     */
    private Typeface fontFace;
    /**
     * Built on the first tap of the clock-in question area and reused for every later tap.
     */
    private Tooltip.TooltipView mQuestionTooltipView;
    /**
     * Latest course payload; stays null until the first course event, and both the course tab
     * shortcut and the description button read it.
     */
    private YueZhiDTO mYueZhiDTO;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_serve_main;
    }



    public static ServeMainFragment newInstance() {
        return new ServeMainFragment();
    }

    @Override
    public void init(){
        // Registration lets the @RxBusReact methods receive events; it is paired with the
        // unregister in onDestroyView.
        RxBus.getDefault().register(this);
        // Must come before initAppBar, which sets this typeface on three TextViews; the other way
        // round they would get a null typeface.
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        initTab();
        initAppBar();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops later events from reaching handlers
        // that write to views no longer on screen.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Receives the main tab reselect event with an Integer payload; the body is empty, so the
     * event has no effect here.
     */
    @RxBusReact(clazz = Integer.class,tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position,String tag){
    }

    private void initTab() {
        // The list is rebuilt on every init, so each init gets five fresh page fragments.
        fragmentList = new ArrayList<>();
        fragmentList.add(ServeIndexFragment.newInstance());
        fragmentList.add(ServeSportFragment.newInstance());
        fragmentList.add(ServeDietFragment.newInstance());
        fragmentList.add(ServeClockInFragment.newInstance());
        fragmentList.add(ServeCourseFragment.newInstance());


        // The adapter hands out the prebuilt instances from fragmentList instead of creating pages
        // on demand, and getCount follows the list size, which is 5.
        view_pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });


        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) to getTabAt(4) exist
        // only after this call; the texts are set afterwards because setup fills tab titles from
        // the adapter.
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.getTabAt(0).setText("服务");
        tab_layout.getTabAt(1).setText("运动");
        tab_layout.getTabAt(2).setText("饮食");
        tab_layout.getTabAt(3).setText("打卡");
        tab_layout.getTabAt(4).setText("课程");

        // Each branch shows exactly one of the five header layouts, relabels the left shortcut,
        // rebinds its click and sets the background. Position 0 gets the image background and
        // every other tab gets the gray color, the same rule setAppBarBackground applies.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0: the left shortcut opens ThreeDayOnLineActivity, the same target as
                // serve_main_index_three_layout.
                if (tab.getPosition() == 0) {
                    serve_main_index_layout.setVisibility(View.VISIBLE);
                    serve_main_sport_layout.setVisibility(View.GONE);
                    serve_main_diet_layout.setVisibility(View.GONE);
                    serve_main_clockin_layout.setVisibility(View.GONE);
                    serve_main_course_layout.setVisibility(View.GONE);

                    serve_main_left_tv.setText("3天瘦5斤");
                    serve_main_left_iv.setBackground(getResources().getDrawable(R.mipmap.service_ic_5jin2));
                    serve_main_left_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(ThreeDayOnLineActivity.class);
                        }
                    });

                    app_bar_layout.setBackground(getResources().getDrawable(R.mipmap.service_bg_top));
                } else if (tab.getPosition() == 1) {
                    serve_main_index_layout.setVisibility(View.GONE);
                    serve_main_sport_layout.setVisibility(View.VISIBLE);
                    serve_main_diet_layout.setVisibility(View.GONE);
                    serve_main_clockin_layout.setVisibility(View.GONE);
                    serve_main_course_layout.setVisibility(View.GONE);

                    serve_main_left_tv.setText("数据中心");
                    serve_main_left_iv.setBackground(getResources().getDrawable(R.mipmap.service_ic_date2));
                    serve_main_left_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CourseMarketIndexActivity.launchActivity(getActivity());
                        }
                    });

                    app_bar_layout.setBackgroundColor(getResources().getColor(R.color.window_background_gray));
                } else if (tab.getPosition() == 2) {
                    serve_main_index_layout.setVisibility(View.GONE);
                    serve_main_sport_layout.setVisibility(View.GONE);
                    serve_main_diet_layout.setVisibility(View.VISIBLE);
                    serve_main_clockin_layout.setVisibility(View.GONE);
                    serve_main_course_layout.setVisibility(View.GONE);

                    serve_main_left_tv.setText("饮食打卡");
                    serve_main_left_iv.setBackground(getResources().getDrawable(R.mipmap.service_ic_food2));
                    serve_main_left_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    app_bar_layout.setBackgroundColor(getResources().getColor(R.color.window_background_gray));
                } else if (tab.getPosition() == 3) {
                    serve_main_index_layout.setVisibility(View.GONE);
                    serve_main_sport_layout.setVisibility(View.GONE);
                    serve_main_diet_layout.setVisibility(View.GONE);
                    serve_main_clockin_layout.setVisibility(View.VISIBLE);
                    serve_main_course_layout.setVisibility(View.GONE);

                    serve_main_left_tv.setText("打卡明细");
                    serve_main_left_iv.setBackground(getResources().getDrawable(R.mipmap.service_ic_daka));
                    serve_main_left_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            M7BonusDetailActivity.lauchActivity(getActivity());
                        }
                    });
                    app_bar_layout.setBackgroundColor(getResources().getColor(R.color.window_background_gray));
                } else if (tab.getPosition() == 4) {
                    serve_main_index_layout.setVisibility(View.GONE);
                    serve_main_sport_layout.setVisibility(View.GONE);
                    serve_main_diet_layout.setVisibility(View.GONE);
                    serve_main_clockin_layout.setVisibility(View.GONE);
                    serve_main_course_layout.setVisibility(View.VISIBLE);

                    serve_main_left_tv.setText("课程介绍");
                    serve_main_left_iv.setBackground(getResources().getDrawable(R.mipmap.service_ic_lesson));
                    serve_main_left_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Before the first course event mYueZhiDTO is still null, so a tap
                            // here does nothing instead of failing on getTypeName.
                            if (!ObjectUtils.isEmpty(mYueZhiDTO)) {
                                showCourseDescDialog(mYueZhiDTO.getTypeName(), mYueZhiDTO.getExplain());
                            }
                        }
                    });

                    app_bar_layout.setBackgroundColor(getResources().getColor(R.color.window_background_gray));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Applies the counter font, wires the fixed click targets and the collapse listener, and
     * writes today's day into the header.
     */
    private void initAppBar() {
        serve_main_clockin_count_tv.setTypeface(fontFace);
        serve_main_clockin_percent_tv.setTypeface(fontFace);
        serve_main_course_count_tv.setTypeface(fontFace);

        serve_main_index_three_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ThreeDayOnLineActivity.class);
            }
        });

        // The left shortcut shows only when the bar is fully collapsed, on a white background.
        // When the bar is expanded or between states, the shortcut is hidden and the background
        // returns to the one for the selected tab.
        app_bar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    serve_main_left_layout.setVisibility(View.GONE);
                    setAppBarBackground(tab_layout.getSelectedTabPosition());
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    serve_main_left_layout.setVisibility(View.VISIBLE);
                    app_bar_layout.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    //中间状态
                    serve_main_left_layout.setVisibility(View.GONE);
                    setAppBarBackground(tab_layout.getSelectedTabPosition());
                }
            }
        });


        serve_main_customer_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CshCenterMainActivity.launchActivity(getActivity());
            }
        });

        serve_main_day_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandBookActivity.launchActivity(getActivity());
            }
        });

        // Formats the current date with the pattern dd, so on the 7th of a month the text reads
        // 07.
        serve_main_day_tv.setText(DateUtils.getCurrentDate("dd"));
    }

    /**
     * Restores the per-tab background after a collapse: an image for position 0 and the gray color
     * for any other position, including -1 when no tab is selected.
     */
    private void setAppBarBackground(int position) {
        if (position == 0) {
            app_bar_layout.setBackground(getResources().getDrawable(R.mipmap.service_bg_top));
        } else {
            app_bar_layout.setBackgroundColor(getResources().getColor(R.color.window_background_gray));
        }
    }

    /**
     * Receives a YueChiDTO posted with the diet tag; getIsRecord equal to 0 selects the smile
     * icon, and any other value selects the check icon.
     */
    @RxBusReact(clazz = YueChiDTO.class,tag = TAG_EVENT_ONINITSERVEDIETVIEW)
    public void initServeDietView(final YueChiDTO mYueChiDTO,String tag){
        if (mYueChiDTO.getIsRecord() == 0) {
            serve_main_diet_clock_iv.setBackgroundResource(R.mipmap.service_btn_smile);
        } else {
            serve_main_diet_clock_iv.setBackgroundResource(R.mipmap.service_btn_cheak);
        }

        // The listener captures this event's DTO, so a tap reflects the last diet event. A value
        // of 0 shows a toast, and any other value opens YueChiClockActivity.
        serve_main_diet_clock_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ObjectUtils.isEmpty(mYueChiDTO)) {
                    if (mYueChiDTO.getIsRecord() == 0) {
                        ToastUtils.showShort("今日打卡已完成，请明天继续坚持！");
                    } else {
                        ActivityUtils.startActivity(YueChiClockActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Receives a YKBonusChallengeDTO posted with the clock-in tag and rebinds both listeners on
     * every event.
     */
    @RxBusReact(clazz = YKBonusChallengeDTO.class,tag = TAG_EVENT_ONINITSERVECLOCKINVIEW)
    public void initServeClockinView(YKBonusChallengeDTO dto,String tag){
        // The values are turned into text by string concatenation, so a clocks value of 12
        // displays as 12.
        serve_main_clockin_count_tv.setText(dto.getClocks() + "");
        serve_main_clockin_percent_tv.setText(dto.getFullTimeRate() + "");

        serve_main_clockin_question_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tooltip is anchored to the view from the first tap and kept, so each later
                // tap shows the same instance again.
                if (mQuestionTooltipView == null) {
                    mQuestionTooltipView = ToolTipUtils.showToolTipAutoMiss(getActivity(), v, Tooltip.Gravity.BOTTOM, "全勤率 = 成功完成奖金挑战的次数\n / 参加奖金挑战的次数");
                }

                mQuestionTooltipView.show();
            }
        });

        serve_main_clockin_detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                M7BonusDetailActivity.lauchActivity(getActivity());
            }
        });
    }

    /**
     * Caches the course description dialog; initServeCourseView clears it so the next show builds
     * a new one.
     */
    private CommonTipsDialog courseDescDialog;

    @RxBusReact(clazz = YueZhiDTO.class,tag = TAG_EVENT_ONINITSERVECOURSEVIEW)
    public void initServeCourseView(YueZhiDTO mYueZhiDTO,String tag){
        // Stored first so the dialog and the click listeners read this event's data.
        this.mYueZhiDTO = mYueZhiDTO;
        // Without this reset, showCourseDescDialog would keep showing the previous title and
        // explanation, because it only builds a dialog when none is cached.
        if (courseDescDialog != null) {
            courseDescDialog.dismiss();
            courseDescDialog = null;
        }

        List<YueZhiCourseDTO> courseDTOS = mYueZhiDTO.getCourseDTOS();
        int unLockCourseNum = 0;
        // Counts the entries whose getIsLocked is 1; flags of 1, 0, 1 give 2. A null or empty list
        // leaves the count at 0.
        if (!ObjectUtils.isEmpty(courseDTOS)) {
            for (int i = 0; i < courseDTOS.size(); i++) {
                if (courseDTOS.get(i).getIsLocked() == 1) {
                    unLockCourseNum++;
                }
            }
        }
        serve_main_course_count_tv.setText(unLockCourseNum + "");

        serve_main_course_desc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than the parameter, so a tap after a later course event
                // shows that event's data.
                showCourseDescDialog(ServeMainFragment.this.mYueZhiDTO.getTypeName(), ServeMainFragment.this.mYueZhiDTO.getExplain());
            }
        });
    }

    /**
     * The dialog is created on the first call after each course event and kept in courseDescDialog. Its positive button
     * only closes it, and the empty last argument is passed as given.
     */
    private void showCourseDescDialog(String title, String content) {
        if (courseDescDialog == null) {
            courseDescDialog = QJDialogUtils.getCommonTipsDialog(getActivity(), title, content, "我知道了", "");
            courseDescDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    courseDescDialog.dismiss();
                }
            });
        }

        // When a dialog is already cached, the title and content passed in are ignored and the
        // cached text is shown; both callers pass the fields of mYueZhiDTO, so they match until
        // the next course event.
        courseDescDialog.show();
    }
}
