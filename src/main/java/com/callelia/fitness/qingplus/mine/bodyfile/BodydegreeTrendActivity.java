/*
 * Shows body-measurement history as a swipeable tab strip, with one BodyDegreeTrendFragment per
 * measurement type. launchActivity packs a BodyDegreeDto and a starting tab index into the intent.
 * init reads them back in initData, falling back to an empty BodyDegreeDto and tab 0, and builds a
 * fixed list of seven types. initTabAndFragments then turns that list into tab titles and
 * fragments, attaches them to the pager through the tab layout and selects the starting tab. Every
 * fragment receives the same BodyDegreeDto instance.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDataTypeEnums;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeTrendFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的-我的围度-历史记录Activity
 */
public class BodydegreeTrendActivity extends BaseActivity {

    @BindView(R.id.bodydegree_trend_root_layout)
    LinearLayout bodydegree_trend_root_layout;


    @BindView(R.id.bodydegree_trend_tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.bodydegree_trend_viewpager)
    ViewPager mViewPager;

    /**
     * Number of tabs that share the screen width once there are too many to fit.
     */
    static final int TAB_MAX_NUM = 4;

    /**
     * Stays 0, the first tab, when the intent has no extras.
     */
    private int tabIndex;

    private BodyDegreeDto bodyDegreeDto;

    private ArrayList<Fragment> mFragments;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的围度");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        initData();
    }

    private void initData() {

        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            // A missing key gives null here, which the check below replaces with an empty
            // BodyDegreeDto.
            bodyDegreeDto = bundle.getParcelable("bodyDegreeDto");
            tabIndex = bundle.getInt("tabIndex");
        }

        if(bodyDegreeDto == null){
            bodyDegreeDto = new BodyDegreeDto();
        }

        // List order is tab order, so the index given to launchActivity counts from height at 0 to
        // thigh at 6.
        List<BodyDegreeDataTypeEnums> dataTypes = new ArrayList<>();
        dataTypes.add(BodyDegreeDataTypeEnums.DataType_Height);//身高
        dataTypes.add(BodyDegreeDataTypeEnums.DataType_Arm);//臂围
        dataTypes.add(BodyDegreeDataTypeEnums.DataType_Chest);//胸围
        dataTypes.add(BodyDegreeDataTypeEnums.DataType_Waist);//腰围
        dataTypes.add(BodyDegreeDataTypeEnums.DataType_Hipline);//臀围
        dataTypes.add(BodyDegreeDataTypeEnums.DataType_Crus);//腿围
        dataTypes.add(BodyDegreeDataTypeEnums.DataType_Thigh);//大腿围

        initTabAndFragments(dataTypes);
    }

    private void initTabAndFragments(List<BodyDegreeDataTypeEnums> bodyDegreeDataTypeEnums) {

        // Titles and fragments are filled in the same loop, so title i always labels fragment i.
        String[] tabTitles = new String[bodyDegreeDataTypeEnums.size()];
        mFragments = new ArrayList<Fragment>(tabTitles.length);

        for (int i = 0; i < bodyDegreeDataTypeEnums.size(); i++) {
            BodyDegreeDataTypeEnums degreeDataType = bodyDegreeDataTypeEnums.get(i);
            tabTitles[i] = degreeDataType.getName();
            BodyDegreeTrendFragment fragment = BodyDegreeTrendFragment.newInstance(degreeDataType, this.bodyDegreeDto);
            mFragments.add(fragment);
        }

        // The literal 4 equals TAB_MAX_NUM. With seven types, each tab gets a fixed width of a
        // quarter of the screen, e.g. 1080 px / 4 = 270 px, turned into dp.
        if(tabTitles.length > 4){
            this.mTabLayout.setTabWidth(SizeUtils.px2dp(this.applicationEx.getWidthPixels()/TAB_MAX_NUM));
        }

        // The tabs exist only after this call, so the listeners and setCurrentTab must come after
        // it.
        this.mTabLayout.setViewPager(this.mViewPager, tabTitles, this, mFragments);


        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        this.mTabLayout.setCurrentTab(tabIndex);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bodydegree_trend;
    }

    /**
     * index selects the starting tab, e.g. 3 opens the waist tab.
     */
    public static void launchActivity(Activity activity, BodyDegreeDto bodyDegreeDto,int index){

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bodyDegreeDto", bodyDegreeDto);
        bundle.putInt("tabIndex",index);
        intent.putExtras(bundle);
        intent.setClass(activity, BodydegreeTrendActivity.class);
        activity.startActivity(intent);

    }
}
