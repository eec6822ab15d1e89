/*
 * Hosts MyCourseListFragment for one camp: setTitleBar reads the camp and puts its name in the
 * title bar, and init then passes its id to the fragment.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCourseListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 课程列表(courseType 1 的营), 营信息由 extra "myCampListDto" 传入.
 */
public class MyOldCourseListActivity extends BaseActivity {

    private MyCampListDto campDto;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_old_course_list;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Read here rather than in init, so init depends on this having run first; otherwise
        // campDto is still null and the fragment gets no camp id.
        campDto = (MyCampListDto) getIntent().getSerializableExtra("myCampListDto");
        if (campDto != null) {
            mTitleBar.setTitleMainText(campDto.getName());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Without the extra, the no-argument newInstance is used, so the screen still opens
        // instead of failing on campDto.getId().
        addFragment(campDto == null ? MyCourseListFragment.newInstance() : MyCourseListFragment.newInstance(campDto.getId()),
                "MyCourseListFragment", R.id.content_fragment, false);
    }
}
