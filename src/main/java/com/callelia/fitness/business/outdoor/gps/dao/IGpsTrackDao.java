/*
 * Storage operations for one GPS track database: a single metadata record plus the list of
 * recorded track rows.
 */
package com.callelia.fitness.business.outdoor.gps.dao;

import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;

import java.util.List;

public interface IGpsTrackDao {
    void saveGpsTrackMeta(GpsTrackMetaModel gpsTrackModel);

    GpsTrackMetaModel getGpsTrackMeta();

    void saveGpsTrack(GpsTrackModel gpsTrackModel);

    List<GpsTrackModel> getAllGpsTrack();
}
