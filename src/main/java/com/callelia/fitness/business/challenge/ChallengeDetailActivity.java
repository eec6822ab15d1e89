/*
 * Shows the detail screen of one challenge: reads the project and achievement ids from the launch
 * extras, fetches the detail through the injected service, then fills the header views and
 * switches between an open layout with seven day tabs and a not-open layout with a sign-up image
 * and a join button. The detail DTO stored by the success callback is the shared state that every
 * later step reads, and the share button is added only once it has arrived. Sharing renders a card
 * off screen, loads two images on a worker thread, then shows a screenshot dialog on the main
 * thread. ChallengeDetailActivity_ViewBinding fills the view fields and
 * ChallengeDetailActivity_MembersInjector fills the service.
 */
package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.dto.ChallengeDetailDTO;
import com.callelia.fitness.business.challenge.dto.PartakeInfoDTO;
import com.callelia.fitness.business.challenge.fragment.ChallengeDayCheckFragment;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.dialog.ScreenShotShareDialog;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class ChallengeDetailActivity extends BaseActivity {


    /**
     * Set by ChallengeDetailActivity_MembersInjector when init calls inject; null before that, so
     * initData must not run earlier.
     */
    @Inject
    ChallengeService challengeService;

    /**
     * This and the other view fields below are assigned by ChallengeDetailActivity_ViewBinding and
     * set back to null by its unbind.
     */
    TextView challenge_detail_name_tv;
    TextView challenge_detail_checked_days_tv;
    ImageView challenge_detail_medal_iv;
    TextView challenge_detail_notopen_tv;
    LinearLayout challenge_detail_remind_layout;
    LinearLayout challenge_detail_join_avatar_layout;
    TextView challenge_detail_join_num_tv;
    LinearLayout challenge_detail_notopen_days_layout;
    ImageView challenge_detail_notopen_bg_iv;
    LinearLayout challenge_detail_open_layout;
    CommonTabLayout mTabLayout;
    ViewPager mViewPager;

    private int type;
    private String projectId;
    private String achievementId;

    /**
     * Current user taken in init; shareProject reads its nickname and avatar URL.
     */
    private UserModel userModel;

    /**
     * Extras keys here must match the ones init reads; a null projectId makes the screen skip its
     * request.
     */
    public static void launchActivity(Activity context, String projectId, String achievementId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("achievementId", achievementId);
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, context, ChallengeDetailActivity.class);
    }

    /**
     * Null until the detail request succeeds; onClick checks for null, and shareProject is only
     * reachable after the success callback has set it.
     */
    private ChallengeDetailDTO mChallengeDetailDTO;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();


        this.mTitleBar.setDividerVisible(false);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        // Injection has to come before initData, which calls challengeService.
        getActivityComponent().inject(this);
        userModel = this.applicationEx.getCurrentUser();
        Bundle bundle = getIntent().getExtras();
        // With no extras the three fields keep their defaults, so projectId stays null and
        // initData returns at once.
        if (bundle != null) {
            this.type = bundle.getInt("type");
            this.projectId = bundle.getString("projectId");
            this.achievementId = bundle.getString("achievementId");
        }
        initData();
    }

    private void initData() {
        // Empty or missing project id: no request is sent, the title bar gets no share button and
        // no detail view is filled.
        if (StringUtils.isEmpty(projectId)) {
            return;
        }
        mRxManager.add(challengeService.getChallengeDetail(projectId, achievementId)
                .subscribe(new ResponseSubscriber<ChallengeDetailDTO>() {
                    @Override
                    protected void responseOnNext(ChallengeDetailDTO dto) {
                        mChallengeDetailDTO = dto;

                        // The share action is attached only here, after the DTO is stored, which
                        // keeps shareProject from reading a null detail.
                        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
                        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareProject();
                            }
                        });

                        initView();
                    }

                    @Override
                    protected void responseOnError(int errorType, String errorMsg) {

                    }
                }));
    }


    /**
     * Builds a share card off screen, fills in project name and user nickname, then loads the
     * images and snapshots the card.
     */
    private void shareProject() {

        View mViewShareChallenge = getLayoutInflater().inflate(R.layout.screen_shot_challenge, null);
        // The inflated view has no parent, so it is measured and laid out at screen size before
        // anything can be drawn from it.
        QJShareUtils.layoutView(mViewShareChallenge, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        final LinearLayout screen_shot_challenge_layout = (LinearLayout) mViewShareChallenge.findViewById(R.id.screen_shot_challenge_layout);
        final ImageView challenge_project_bg_iv = (ImageView) mViewShareChallenge.findViewById(R.id.challenge_project_bg_iv);
        final TextView challenge_project_name_tv = (TextView) mViewShareChallenge.findViewById(R.id.challenge_project_name_tv);
        final ImageView challenge_user_avatar_iv = (ImageView) mViewShareChallenge.findViewById(R.id.challenge_user_avatar_iv);
        final TextView challenge_user_nickname_tv = (TextView) mViewShareChallenge.findViewById(R.id.challenge_user_nickname_tv);
        TextView challenge_user_desc_tv = (TextView) mViewShareChallenge.findViewById(R.id.challenge_user_desc_tv);

        challenge_project_name_tv.setText(mChallengeDetailDTO.getProjectName());
        challenge_user_nickname_tv.setText(userModel.getNickName());

        try {
            // A separate thread is needed because FutureTarget.get blocks until Glide finishes
            // loading.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!StringUtils.isEmpty(userModel.getAvatarUrl())) {
                            FutureTarget<Bitmap> futureTarget = Glide.with(ChallengeDetailActivity.this)
                                    .asBitmap()
                                    .load(userModel.getAvatarUrl())
                                    .submit();
                            // Blocks this worker thread until the avatar bitmap is ready, or
                            // throws one of the two exceptions caught below.
                            Bitmap bitmap = futureTarget.get();
                            challenge_user_avatar_iv.setImageBitmap(bitmap);
                        } else {
                            // With no avatar URL a default head image is set as the background
                            // instead.
                            challenge_user_avatar_iv.setBackgroundResource(R.mipmap.icon_header_woman);
                        }

                        // The project image is loaded only when a sign-up picture URL exists;
                        // otherwise the card keeps its layout default.
                        if (!StringUtils.isEmpty(mChallengeDetailDTO.getSignUpPic())) {
                            FutureTarget<Bitmap> futureTarget = Glide.with(ChallengeDetailActivity.this)
                                    .asBitmap()
                                    .load(mChallengeDetailDTO.getSignUpPic())
                                    .submit();
                            Bitmap bitmap = futureTarget.get();
                            challenge_project_bg_iv.setImageBitmap(bitmap);
                        }

                        // The snapshot is taken only after both images are fetched, so they appear
                        // in the shared card; the dialog is shown on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScreenShotShareDialog.create(QJShareUtils.loadBitmapFromView(screen_shot_challenge_layout)).show(getSupportFragmentManager(), "ScreenShotShareDialog");
                            }
                        });

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fills the header from the fetched DTO, then picks a layout by project state.
     */
    private void initView() {
        challenge_detail_name_tv.setText(mChallengeDetailDTO.getProjectName());
        challenge_detail_checked_days_tv.setText(mChallengeDetailDTO.getClocks());
        StImageUtils.loadCommonImage(ChallengeDetailActivity.this, mChallengeDetailDTO.getMedalPic(), 0, challenge_detail_medal_iv);

        PartakeInfoDTO partakeInfoDTO = mChallengeDetailDTO.getPartakeInfoDTO();
        // If there is no participation info, the join count text keeps its layout value.
        if (partakeInfoDTO != null) {
            challenge_detail_join_num_tv.setText(partakeInfoDTO.getPartakeNum());

        }

        // State 0 shows the open layout with day tabs and state 1 shows the not-open layout; any
        // other value leaves visibilities as inflated and builds no tabs.
        int state = mChallengeDetailDTO.getProjectState();

        if (state == 0) {
            showOpenView();
            initOpenTab();
        } else if (state == 1) {
            showNotOpenView();
        }
    }

    /**
     * Hides the tabs and pager and shows the sign-up image and the open layout, the clickable area
     * that onClick turns into a payment launch.
     */
    private void showNotOpenView() {
        challenge_detail_notopen_tv.setVisibility(View.VISIBLE);
        challenge_detail_remind_layout.setVisibility(View.GONE);
        challenge_detail_notopen_days_layout.setVisibility(View.VISIBLE);
        challenge_detail_notopen_bg_iv.setVisibility(View.VISIBLE);
        StImageUtils.loadCommonImage(ChallengeDetailActivity.this, mChallengeDetailDTO.getSignUpPic(), 0, challenge_detail_notopen_bg_iv);
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        challenge_detail_open_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showNotOpenView: each view it hides is shown here and each one it shows is hidden.
     */
    private void showOpenView() {
        challenge_detail_notopen_tv.setVisibility(View.GONE);
        challenge_detail_remind_layout.setVisibility(View.VISIBLE);
        challenge_detail_notopen_days_layout.setVisibility(View.GONE);
        challenge_detail_notopen_bg_iv.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        challenge_detail_open_layout.setVisibility(View.GONE);
    }


    /**
     * Wired through the binding's debounced listener for challenge_detail_open_layout; opens the
     * payment screen with the challenge's product item id and empty strings for the other three
     * text arguments.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.challenge_detail_open_layout:
                if (mChallengeDetailDTO != null) {
                    M7PayActivity.launchActivity(this, mChallengeDetailDTO.getProductItemId(), "", "", "", true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Seven titles, one tab and one fragment each; getPageTitle indexes this array by pager
     * position.
     */
    private String[] mTabTitles = {"1", "2", "缺", "今", "5", "6", "7"};

    private ArrayList<Fragment> mTabFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Entries are appended without clearing, so the tab and fragment counts match the title count
     * only when this runs once per activity.
     */
    private void initOpenTab() {

        for (int i = 0; i < mTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTabTitles[i], 0, 0));
            mTabFragments.add(ChallengeDayCheckFragment.newInstance());
        }

        mTabLayout.setTabData(mTabEntities);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Tab clicks move the pager, and the page listener below moves the tab back, so the two
        // stay in step whichever the user touches.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Always opens on the first day tab.
        mViewPager.setCurrentItem(0);
    }


    /**
     * Serves the fragments already built in initOpenTab rather than creating them on demand, so
     * getCount and getItem depend on that list being filled first.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }


        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mTabFragments.get(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_detail;
    }
}
