package com.callelia.fitness.business.outdoor.gps.utils;

import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Pace per kilometre of a GPS run. */
public class GpsUtilsTest {

    @Test
    public void eachFullKilometreGetsThePaceOfItsOwnStretch() {
        // Northwards in steps of 0.001 degree (111.2 m): 30 s a step for the first km, then 20 s.
        ArrayList<LatLngVO> track = new ArrayList<>();
        int time = 0;
        for (int i = 0; i < 20; i++) {
            LatLngVO p = new LatLngVO();
            p.setLatitude(30 + i * 0.001);
            p.setLongitude(120);
            p.setTime(time);
            track.add(p);
            time += i < 9 ? 30000 : 20000;
        }
        assertEquals(Arrays.asList(269, 179), GpsUtils.getAllPace(track));
        assertEquals(Arrays.asList(), GpsUtils.getAllPace(new ArrayList<>(track.subList(0, 9))));
    }

    @Test
    public void aPaceShowsTwoDigitsForItsMinutesAndSeconds() {
        assertEquals("05'03''", GpsUtils.formatNormalSecond(303)); // the history's, from the saved seconds a km
        assertEquals("05'30''", GpsUtils.formatNormalMin(5.5f)); // the run's own, from minutes a km
    }
}
