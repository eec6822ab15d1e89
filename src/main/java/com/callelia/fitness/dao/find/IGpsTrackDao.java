package com.callelia.fitness.dao.find;

public interface IGpsTrackDao {
}
