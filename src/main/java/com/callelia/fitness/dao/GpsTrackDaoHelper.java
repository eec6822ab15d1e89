package com.callelia.fitness.dao;

public class GpsTrackDaoHelper {
}
