/*
 * Writes a gam.json word list into the app's download directory and builds a SensitivewordFilter
 * over it, then checks matches in min and max mode and with the list switched off.
 */
package com.callelia.fitness.qingplus.utils.sensitivewordfilter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.callelia.fitness.main.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SensitivewordFilterTest {

    private SensitivewordFilter filterWith(String json) throws Exception {
        File dir = new File(AppConfig.Path.APPDOWNLOAD);
        dir.mkdirs();
        // Overwritten on each call, and the filter is built only after the write, so each filter
        // reads the JSON just passed in.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "gam.json"))) {
            out.write(json.getBytes("UTF-8"));
        }
        // The activity is built but not set up; only its context is handed to the filter.
        return new SensitivewordFilter(Robolectric.buildActivity(Activity.class).get());
    }

    @Test
    public void findsAWordAnywhereButNotItsPrefixAndNothingWhenTheListIsClosed() throws Exception {
        SensitivewordFilter filter = filterWith("{\"isOpen\":true,\"keyworks\":[\"坏蛋\",\"坏蛋头子\"]}");
        // 坏蛋 inside a longer sentence is found in min mode.
        assertTrue(filter.isContaintSensitiveWord("你这个坏蛋啊", SensitivewordFilter.minMatchTYpe));
        assertTrue(filter.isContaintSensitiveWord("坏蛋头子", SensitivewordFilter.maxMatchType));
        // 坏天气 shares only the first character of 坏蛋, so a partial prefix is not a match.
        assertFalse(filter.isContaintSensitiveWord("坏天气", SensitivewordFilter.minMatchTYpe));
        // Null text gives false rather than an error.
        assertFalse(filter.isContaintSensitiveWord(null, SensitivewordFilter.minMatchTYpe));

        // With isOpen false, even an exact listed word is not matched.
        assertFalse(filterWith("{\"isOpen\":false,\"keyworks\":[\"坏蛋\"]}")
                .isContaintSensitiveWord("坏蛋", SensitivewordFilter.minMatchTYpe));
    }
}
