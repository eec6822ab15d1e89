/*
 * Hosts the GPS history list fragment and, each time the screen initialises, resends stored track
 * uploads that are still pending. Each pending record under species 2 names a track database in
 * its url field. That database's metadata is posted through the GPS track service, and the pending
 * record is deleted only when the server reports success. getTitleHeight and setTitleAlpha let
 * other code read the title bar height and fade its background.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.GpsTrackDaoHelper;
import com.callelia.fitness.dao.find.IGpsTrackDao;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.step.gps.fragment.GpsRecordFragment;
import com.callelia.fitness.util.UIUtils;

import java.util.List;

/**
 * GPS历史记录
 */
public class GpsRecordActivity extends BaseActivity {

	@BindView(R.id.gps_record_title_layout)
	RelativeLayout gpsRecordTitleLayout;

	@BindView(R.id.gps_record_title_bg_view)
	View gpsRecordTitleBgView;

	public static void launchActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, GpsRecordActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_gps_record;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		GpsRecordFragment gpsRecordFragment = (GpsRecordFragment) getSupportFragmentManager()
				.findFragmentById(R.id.gps_record_contentFrame);
		// After a recreation the fragment manager already holds the fragment, so a new one is
		// added only when none is found.
		if (gpsRecordFragment == null) {
			gpsRecordFragment = GpsRecordFragment.newInstance();
			UIUtils.addFragmentToActivity(getSupportFragmentManager(),
					gpsRecordFragment, R.id.gps_record_contentFrame);
		}


        /*发送未上传的记录*/
		final IMainDao mainDao = applicationEx.getUserDaoHelper().getMainDao();
		List<HttpRecordModel> httpRecordModels = mainDao.getHttpRecordModelsBySpecies(2);
		if(httpRecordModels != null && httpRecordModels.size() > 0) {
			for (final HttpRecordModel httpRecordModel : httpRecordModels) {
				// The url field holds the name of the track database, not a web address; it is
				// used to open that record's GPS store.
				String dataBaseName = httpRecordModel.getUrl();
				GpsTrackDaoHelper gpsTrackDaoHelper = applicationEx.getGpsTrackDaoHelper(dataBaseName);
				IGpsTrackDao gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
				GpsTrackMetaModel gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();
				// A record whose track has no metadata is skipped and stays pending.
				if(gpsTrackMetaModel != null) {
					applicationEx.getServiceHelper().getGpsTrackService().addGpsTrack(
							gpsTrackMetaModel, new ValidationHttpResponseHandler(){
								@Override
								public void onComplete(Result result) {
									super.onComplete(result);
									// Failed uploads leave the record in place, so it is retried
									// the next time this screen initialises.
									if (result.OK()) {
										mainDao.deleteHttpRecordModel(httpRecordModel);
									}
								}
							});
				}
			}
		}
	}


	@OnClick({ R.id.gps_record_title_left })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gps_record_title_left:
			finish();
			break;
		}
	}

	public int getTitleHeight() {
		return gpsRecordTitleLayout.getHeight();
	}

	/**
	 * Only the background view's alpha changes, so the title text and button stay fully visible.
	 */
	public void setTitleAlpha(float alpha) {
		gpsRecordTitleBgView.setAlpha(alpha);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
