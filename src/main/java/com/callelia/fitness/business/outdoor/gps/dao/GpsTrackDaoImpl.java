/*
 * Implements IGpsTrackDao over the helper's two ORMLite DAOs: one metadata row per database file
 * and an append-only list of track rows. Every method catches SQLException, prints it and carries
 * on, so callers see a failure only as a null result or a write that did not happen.
 */
package com.callelia.fitness.business.outdoor.gps.dao;

import com.j256.ormlite.dao.Dao;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;

import java.sql.SQLException;
import java.util.List;

public class GpsTrackDaoImpl implements IGpsTrackDao {

    private GpsTrackDBOpenHelper openHelper;

    private GpsTrackDaoImpl(GpsTrackDBOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public static IGpsTrackDao getInstance(GpsTrackDBOpenHelper openHelper) {
        return new GpsTrackDaoImpl(openHelper);
    }

    @Override
    public void saveGpsTrackMeta(GpsTrackMetaModel metaModel) {
        try {
            Dao<GpsTrackMetaModel, Integer> trackMetaDao = openHelper.getGpsTrackMetaDao();
            List<GpsTrackMetaModel> gpsTrackMetaModels = trackMetaDao.queryForAll();
            if(gpsTrackMetaModels != null && gpsTrackMetaModels.size() > 0){
                GpsTrackMetaModel temp = gpsTrackMetaModels.get(0);
                metaModel.setId(temp.getId());
                trackMetaDao.update(metaModel);
            }else{
                trackMetaDao.create(metaModel);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public GpsTrackMetaModel getGpsTrackMeta() {
        try {
            List<GpsTrackMetaModel> gpsTrackMetaModels = openHelper.getGpsTrackMetaDao().queryForAll();
            if(gpsTrackMetaModels != null && gpsTrackMetaModels.size() > 0){
                return gpsTrackMetaModels.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void saveGpsTrack(GpsTrackModel trackModel) {
        try {
            openHelper.getGpsTrackDao().create(trackModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<GpsTrackModel> getAllGpsTrack() {
        try {
            return openHelper.getGpsTrackDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
