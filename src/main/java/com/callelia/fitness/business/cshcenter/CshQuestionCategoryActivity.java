/*
 * Shows one top-level question category as tabs. launchActivity passes the category and a starting
 * tab index; init reads them, titles the bar with the category name and builds one
 * CshQuestionListFragment per sub-category. The titles and fragments are handed to
 * SlidingTabLayout together with the ViewPager, so their orders must match.
 */
package com.callelia.fitness.business.cshcenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.fragment.CshQuestionListFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题分类
 */
public class CshQuestionCategoryActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Sub-categories of questionCategoryRsDTO. When this is null, no tabs are built.
     */
    private List<QuestionCategoryDTO>   questionCategoryDTOS;
    private QuestionCategoryRsDTO       questionCategoryRsDTO;

    /**
     * Filled once in initTabLayout; index i holds the fragment for sub-category i.
     */
    private ArrayList<Fragment>         mTabFragments = new ArrayList<>();

    /**
     * The tab to select first. It is 0 when the extra is absent, since Bundle.getInt returns 0 for
     * a missing key.
     */
    private int                         postion;

    public static void launchActivity(Activity activity, int postion, QuestionCategoryRsDTO questionCategoryRsDTO) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionCategoryRsDTO", questionCategoryRsDTO);
        bundle.putInt("postion", postion);
        ActivityUtils.startActivity(bundle, activity, CshQuestionCategoryActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setBackgroundResource(R.drawable.bg_question_category_top);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            questionCategoryRsDTO = bundle.getParcelable("questionCategoryRsDTO");
            postion               = bundle.getInt("postion");

            // The title is set here rather than in setTitleBar because the name is only known
            // after reading the extras.
            mTitleBar.setTitleMainText(questionCategoryRsDTO.getName());
            questionCategoryDTOS = questionCategoryRsDTO.getQuestionCategoryDTOS();

            initTabLayout();
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csh_question_category;
    }

    /**
     * 初始化指标
     */
    private void initTabLayout() {

        if(questionCategoryDTOS == null ){
            return;
        }

        int size = questionCategoryDTOS.size();
        // Titles line up one-to-one with fragments. For example, three sub-categories yield three
        // titles and three fragments in the same order.
        ArrayList<String> mTitles = new ArrayList<>(size);
        for (QuestionCategoryDTO questionCategoryDTO : questionCategoryDTOS) {
            mTitles.add(questionCategoryDTO.getName());
            mTabFragments.add(CshQuestionListFragment.newInstance(questionCategoryDTO));
        }

        tablayout.setViewPager(viewpager, mTitles.toArray(new String[mTitles.size()]), this, mTabFragments);
        // Called after setViewPager so the tabs exist. For example, postion 2 opens on the third
        // sub-category.
        tablayout.setCurrentTab(postion);
    }

    /**
     * A pager adapter backed by mTabFragments, with each page title taken from
     * questionCategoryDTOS at the same index.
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
            return questionCategoryDTOS.get(position).getName();
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mTabFragments.get(position);
        }
    }
}
