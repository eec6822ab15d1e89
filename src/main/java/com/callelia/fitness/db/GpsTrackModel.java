package com.callelia.fitness.db;

public class GpsTrackModel {
}
