/*
 * Turns the course list carried in the intent into BeautyCourseVO objects for the main screen, and
 * routes a tapped course to the next screen. initCourseData reads a JSON array string from the
 * "value" extra, parses each element and hands the list to the activity's adapter. showCourse
 * reads the tapped course back from that adapter. Free courses go to the free subscription screen;
 * paid courses go to the package list.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.os.Bundle;

import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.freesubscribe.SubscribeFreeActivity;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyCourseVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackageListActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 课程订阅主界面presenter实现
 */
public class SubscribeMainPresenterImpl implements SubscribeMainPresenter {

    private SubscribeMainActivity subscribeMainView;

    private ApplicationEx applicationEx;

    private IBeautyOnLineService beautyOnLineService;

    /**
     * Shared with the adapter through setAdapter. Items are only ever appended, so a second
     * initCourseData call would list every course twice.
     */
    private List<BeautyCourseVO> beautyCourseVOs = new ArrayList<BeautyCourseVO>();

    public SubscribeMainPresenterImpl(SubscribeMainActivity subscribeMainView) {
        this.subscribeMainView = subscribeMainView;
        this.applicationEx = ApplicationEx.getInstance();
        this.beautyOnLineService = applicationEx.getServiceHelper().
                getBeautyOnLineService();
    }


    public void initCourseData(Bundle extras) {
        // With null extras, nothing is shown. If parsing fails at element k, elements 0 to k-1
        // stay in the list, but setAdapter is never called, so the screen stays empty.
        if (extras !=null) {
            String value = extras.getString("value");
            try {
                JSONArray jsonArray = new JSONArray(value);
                for (int i=0,len=jsonArray.length();i<len;i++) {
                    BeautyCourseVO beautyCourseVO = BeautyCourseVO.parse(
                            jsonArray.getJSONObject(i));
                    beautyCourseVOs.add(beautyCourseVO);
                }

                subscribeMainView.setAdapter(beautyCourseVOs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示课程
     * @param position
     */
    public void showCourse(int position) {
        BeautyCourseVO beautyCourseVO = (BeautyCourseVO)subscribeMainView.getAdapter().getItem(position);

        Bundle bundle = new Bundle();
        /**
         * 0是免费
         */
        if (beautyCourseVO.getIsFree() == 0) {
            bundle.putSerializable("beautyCourse", beautyCourseVO);
            Utils.jumpUI(subscribeMainView, SubscribeFreeActivity.class,false,false, bundle);
        } else {
            bundle.putString("coursePackagesId", beautyCourseVO.getCoursePackagesId());
            Utils.jumpUI(subscribeMainView, ServicePackageListActivity.class,false,false, bundle);
        }
    }

}
