/*
 * Shows the running history screen, hosting GpsRecordFragment. On init it also retries uploads of
 * run records that failed earlier.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDaoHelper;
import com.callelia.fitness.business.outdoor.gps.dao.IGpsTrackDao;
import com.callelia.fitness.business.outdoor.gps.fragment.GpsRecordFragment;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UIUtils;

import java.util.List;

/**
 * gps的历史运动记录
 */
public class GpsRecordActivity extends BaseActivity {

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GpsRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("历史跑步记录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gps_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Reuses a fragment already in the container, for example after the activity is recreated,
        // instead of adding a second one.
        GpsRecordFragment recordFragment = (GpsRecordFragment) getSupportFragmentManager().findFragmentById(R.id.gps_record_contentFrame);
        if (recordFragment == null) {

            recordFragment = GpsRecordFragment.newInstance();
            UIUtils.addFragmentToActivity(this.getSupportFragmentManager(),
                    recordFragment, R.id.gps_record_contentFrame);
        }

        final IMainDao mainDao = applicationEx.getUserDaoHelper().getMainDao();
        // Species 2 records are the ones the presenter's failure handler writes; each one's URL is
        // a track database name.
        List<HttpRecordModel> httpRecordModels = mainDao.getHttpRecordModelsBySpecies(2);
        if (httpRecordModels != null && httpRecordModels.size() > 0) {
            for (final HttpRecordModel httpRecordModel : httpRecordModels) {
                String dbUrl = httpRecordModel.getUrl();
                //上传数据到服务器
                GpsTrackDaoHelper gpsTrackDaoHelper = applicationEx.getGpsTrackDaoHelper(dbUrl);
                IGpsTrackDao gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
                GpsTrackMetaModel trackModel = gpsTrackDao.getGpsTrackMeta();
                // A database without a meta record is skipped, and its retry record stays.
                if (trackModel != null) {
                    applicationEx.getServiceHelper().getGpsTrackService().addGpsTrack(trackModel, new ValidationHttpResponseHandler() {
                        @Override
                        public void onComplete(Result result) {
                            super.onComplete(result);
                            // The retry record is deleted only on success, so a failed retry is
                            // attempted again the next time this screen opens.
                            if (result.OK()) {
                                mainDao.deleteHttpRecordModel(httpRecordModel);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
