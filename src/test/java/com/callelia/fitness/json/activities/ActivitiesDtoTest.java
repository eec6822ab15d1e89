package com.callelia.fitness.json.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activity banners are read from an OK answer only; a failed answer gives an empty list. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesDtoTest {

    @Test
    public void readsBannersOfOkAnswerOnly() throws Exception {
        ActivitiesDto ok = ActivitiesDto.parse(new JSONObject("{\"head\":{\"ret\":0},\"data\":{\"version\":\"3\",\"indexInfoDto\":["
                + "{\"type\":\"1\",\"clickUrl\":\"http://127.0.0.1/a\",\"androidUrl\":\"a.png\",\"param\":\"x\"},{\"androidUrl\":\"b.png\"}]}}"));
        assertEquals("3", ok.getVersion());
        assertEquals(2, ok.getActivityDto().size());
        assertEquals("http://127.0.0.1/a", ok.getActivityDto().get(0).getClickUrl());
        assertEquals("0", ok.getActivityDto().get(1).getType()); // no type: a banner a tap doesn't open

        ActivitiesDto failed = ActivitiesDto.parse(new JSONObject("{\"head\":{\"ret\":1,\"msg\":\"err\"},\"data\":{\"indexInfoDto\":[{}]}}"));
        assertTrue(failed.getActivityDto().isEmpty());
    }
}
