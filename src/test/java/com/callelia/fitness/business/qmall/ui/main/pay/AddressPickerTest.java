/*
 * Opens the address form, taps its district row, and picks one name per level in the picker
 * dialog: province, city, district, street. Each pick waits until that level's list holds the
 * name, so the picker must load children after each tap. After the street is picked, the form
 * shows the four names joined by spaces and the picker is closed.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The address form's district picker lists each level of the server's areas under the one chosen, and hands the choice back to the form. */
@RunWith(RobolectricTestRunner.class)
public class AddressPickerTest {
    /**
     * Each test gets its own server, started and stopped around it.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Beijing is nested four levels deep, down to a street, while Shanghai stops at its city,
        // so only the Beijing path can be picked level by level.
        server = StubServer.start(Shown.data("ws/mall/v7/area/getareas", "[{\"id\":\"11\",\"name\":\"北京\",\"children\":[{\"id\":\"1101\","
                + "\"name\":\"北京市\",\"children\":[{\"id\":\"110105\",\"name\":\"朝阳区\",\"children\":[{\"id\":\"110105001\",\"name\":\"建外街道\"}]}]}]},"
                + "{\"id\":\"31\",\"name\":\"上海\",\"children\":[{\"id\":\"3101\",\"name\":\"上海市\"}]}]"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aDistrictIsPickedLevelByLevel() throws Exception {
        ActivityController<QMallUpdateUserInfoActivity> form = Robolectric.buildActivity(QMallUpdateUserInfoActivity.class).setup();
        form.get().findViewById(R.id.user_district_layout).performClick();
        // The picker is the most recently shown dialog, and the same dialog is reused for every
        // level.
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String name : new String[]{"北京", "北京市", "朝阳区", "建外街道"}) {
            pick(picker, name);
        }
        String district = ((TextView) form.get().findViewById(R.id.user_district_tv)).getText().toString();
        form.pause().stop().destroy();
        assertEquals("北京 北京市 朝阳区 建外街道", district);
        // After the street, the deepest level, the picker has no further level to show.
        assertFalse(picker.isShowing());
    }

    /** Taps the row with that name once the picker lists it. */
    private static void pick(Dialog picker, String name) throws Exception {
        // The list is found in the dialog's view tree once and reused, since every level is listed
        // in it.
        ListView list = listIn(picker.getWindow().getDecorView());
        // A one-element array lets the lambda write the found row.
        int[] row = {-1};
        Shown.until(() -> {
            // A null adapter counts as zero rows, so the wait keeps polling until the level is
            // loaded.
            for (int i = 0; i < (list.getAdapter() == null ? 0 : list.getAdapter().getCount()); i++) {
                // On duplicate names the last matching row wins; a row that does not match leaves
                // the earlier index in place.
                row[0] = String.valueOf(list.getAdapter().getItem(i)).equals(name) ? i : row[0];
            }
            return row[0] >= 0;
        });
        // The row index is passed as both position and id; the view is null, so the listener must
        // not depend on it.
        list.performItemClick(null, row[0], row[0]);
    }

    /**
     * A depth-first search that returns the first ListView, or null if the tree has none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Views that are not groups skip the loop and fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
